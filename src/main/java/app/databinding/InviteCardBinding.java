/*
 * Binds an invite card whose ConstraintLayout root carries seven id-mapped views, handing them to
 * UserCardBinding in that superclass's parameter order rather than in slot order. The view in slot
 * 1 is wrapped in a nested GradeItemBinding3, so that part of the card has its own binding. There
 * are no variables, and executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class InviteCardBinding extends UserCardBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.saveView, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.img_top, 3);
    sViewsWithIds.put(R.id.tv_class, 4);
    sViewsWithIds.put(R.id.gradeSn, 5);
    sViewsWithIds.put(R.id.closeDialog, 6);
    sViewsWithIds.put(R.id.saveInviteCard, 7);
  }
  /**
   * -1 keeps hasPendingBindings true until executeBindings first runs.
   */
  public long mDirtyFlags = -1L;

  public InviteCardBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root at index 0 plus the seven ids numbered 1 to 7 in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public InviteCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[5]
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[7]
        , bindings[1] != null ? GradeItemBinding3.bind((View) bindings[1]) : null
        , (AppCompatTextView) bindings[4]
        );
    // Clears the tag on the superclass's layout view before setRootTag ties this binding to the
    // root.
    this.layout.setTag(null);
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
