/*
 * Binds the device scan screen. The constructor maps seven views from the inflated tree, passes
 * six of them to RecyclerPageBinding and keeps the root ConstraintLayout itself. The layout has no
 * bindable expressions, so executeBindings only clears the dirty flag. The flag therefore matters
 * only to hasPendingBindings, between invalidateAll and the next bind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.R;
import com.obvario.mrzy.customView.CustomAppTextView;

public class DeviceScanBinding extends RecyclerPageBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Indices 1 to 6 are found by id; index 0, the root, is found through its tag.
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.refreshDevice, 3);
    sViewsWithIds.put(R.id.devicesRecycle, 4);
    sViewsWithIds.put(R.id.cancel, 5);
    sViewsWithIds.put(R.id.startScan, 6);
  }
  // views
  public final ConstraintLayout rootLayout;

  public DeviceScanBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public DeviceScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order rather than index order. For example,
    // bindings[1] is back, bindings[5] is cancel, bindings[4] is devicesRecycle, bindings[3] is
    // refreshDevice, bindings[6] is startScan and bindings[2] is title.
    super(bindingComponent, root, 0
      , (AppCompatImageView) bindings[1]
      , (AppCompatImageView) bindings[5]
      , (RecyclerView) bindings[4]
      , (AppCompatTextView) bindings[3]
      , (AppCompatTextView) bindings[6]
      , (CustomAppTextView) bindings[2]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // A single bit is enough when nothing is bound; it only makes hasPendingBindings
            // report true until executeBindings clears it.
            dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for every id, including ids this layout does not declare, so callers cannot use
    // the result to detect an unknown variable.
    boolean variableSet = true;
    return variableSet;
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
}
