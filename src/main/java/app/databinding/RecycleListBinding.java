/*
 * Binds a layout with a ConstraintLayout root and one recycler, which is mapped to slot 1 and
 * passed to RecyclerHandlerBinding. The handler arrives through setVariable id 3 and is routed to
 * setHandler. invalidateAll and executeBindings set and clear a dirty flag without writing any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.R;

import app.belrebex.ClassMainAlbumVM;

/**
 * A ConstraintLayout root with one recycler. It accepts a ClassMainAlbumVM handler that no
 * binding reads.
 */
public class RecycleListBinding extends RecyclerHandlerBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycleView, 1);
  }
  /**
   * -1 marks every bit dirty until the first executeBindings.
   */
  public long mDirtyFlags = -1L;
  // views
  public final ConstraintLayout root;

  public RecycleListBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root plus R.id.recycleView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public RecycleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.root = (ConstraintLayout) bindings[0];
    // Clears the root's binding tag; setRootTag then ties this binding to that root view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x2 as the full-invalidate flag; any nonzero value makes hasPendingBindings
        // true until executeBindings resets it to 0.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
      case 3 :
        // Throws ClassCastException if the value is not a ClassMainAlbumVM.
        setHandler((ClassMainAlbumVM) variable);
        variableSet= true;
        break;
      default:
        // Any id other than 3 returns false, telling the caller the variable does not belong to
        // this layout.
        variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setHandler(ClassMainAlbumVM Handler) {
    // This layout's bindings do not read the handler.
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
