/*
 * Binds a layout that is a FrameLayout wrapping a RecyclerView, with no variables or expressions.
 * The dirty-flag cycle runs only because ViewDataBinding expects it. invalidateAll sets bit 0b1
 * and requests a rebind, and since executeBindings has nothing to apply, it only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.R;

public class SimpleRecyclerBinding extends RecyclerListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.recycler, 1);
  }

  public long mDirtyFlags = -1L;

  // views
  public final FrameLayout rootFrame;

  public SimpleRecyclerBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 is the root FrameLayout and 1 is the recycler found by ID.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public SimpleRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0b1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    // Clearing the bits under the lock is what lets hasPendingBindings report false after the
    // first pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
