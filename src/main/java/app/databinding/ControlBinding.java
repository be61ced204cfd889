/*
 * Binds a layout whose ConstraintLayout root holds one title text view, mapped into slot 1 and
 * handed to TitleBinding. Construction calls invalidateAll, which marks the binding dirty and
 * requests a rebind; executeBindings only clears the flag, so no view is written there. The one
 * data path is setVariable, which writes a folder name into the title view at once instead of
 * through the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class ControlBinding extends TitleBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.control, 1);
  }
  /**
   * Starting at -1 keeps hasPendingBindings true until the first executeBindings runs.
   */
  public long mDirtyFlags = -1L;
  // views
  public final ConstraintLayout root;

  public ControlBinding(DataBindingComponent bindingComponent, View root) {
    // Slot count 2 is the root at index 0 plus the one id listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        );
    this.root = (ConstraintLayout) bindings[0];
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
    boolean variableSet = false;
      // 16 is the folder a picker row shows (FolderAdapter).
      if (16 == variableId && variable instanceof model.FolderItem) {
        titleView.setText(((model.FolderItem) variable).getName());
        variableSet = true;
      }
      // Any other id, or a value that is not a FolderItem, leaves the title untouched and returns
      // false.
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
