/*
 * Binds the file-name dialog: back icon, title, name input, cancel and confirm buttons, and the
 * root container. No variables or observed fields are declared, so there is nothing to compute.
 * The dirty mask only tracks whether a rebind is pending, and the views keep whatever content the
 * layout or callers give them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class FileNameDialogBinding extends CreateDialogBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 5 are the dialog's views found by id; slot 0 is the root container, which is found
   * through its tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.fileName, 3);
    sViewsWithIds.put(R.id.cancel, 4);
    sViewsWithIds.put(R.id.confirm, 5);
  }

  public final ConstraintLayout container;

  public long mDirtyFlags = -1L;

  public FileNameDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, 
    ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FileNameDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order of the arguments must match CreateDialogBinding's constructor: back in slot 1,
    // cancel in slot 4, confirm in slot 5, the input in slot 3 and the title in slot 2.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatEditText) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough because nothing else is tracked. It keeps hasPendingBindings true
      // until the next executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No view depends on data, so this pass only resets the mask, after which hasPendingBindings
    // reports false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }


}
