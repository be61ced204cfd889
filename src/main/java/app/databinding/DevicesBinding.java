/*
 * Binds a device list layout: a ConstraintLayout root with a name text view in slot 1 and a
 * recycler in slot 2, both handed to ListHeaderBinding. invalidateAll sets the dirty flag and
 * requests a rebind, and executeBindings just clears it, so the binding writes nothing to its
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.R;

public class DevicesBinding extends ListHeaderBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.devicesName, 1);
    sViewsWithIds.put(R.id.recycler, 2);
  }
  public long mDirtyFlags = -1L;
  // views
  public final ConstraintLayout root;

  public DevicesBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root at index 0 plus the two ids registered in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public DevicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.root = (ConstraintLayout) bindings[0];
    // Clears the root's data-binding tag, then setRootTag records this binding on the root so a
    // later bind on the same view can find it.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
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
    // Reports every variable as set, for any id, without storing it.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
