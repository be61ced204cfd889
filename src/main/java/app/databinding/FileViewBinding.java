/*
 * Binds the file view layout, which is a TabLayout above a ViewPager2, to the fields of
 * TabPagerBinding7, and keeps its own root ConstraintLayout. Nothing in the layout is driven by
 * data, so the bind pass only resets the dirty flag, and setVariable accepts any id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obvario.mrzy.R;

public class FileViewBinding extends TabPagerBinding7 {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fileType, 1);
    // Index 0, the root, is not listed because it is found through its tag; the 3 passed to
    // mapBindings counts it.
    sViewsWithIds.put(R.id.fileViewPage, 2);
  }
  // views
  public final ConstraintLayout rootLayout;

  public FileViewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public FileViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields; none are registered, and onFieldChange returns
    // false.
    super(bindingComponent, root, 0
      , (TabLayout) bindings[1]
      , (ViewPager2) bindings[2]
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
            // Sets the single pending bit; requestRebind then schedules executeBindings, which
            // clears it.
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
    boolean variableSet = true;
    return variableSet;
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
}
