/*
 * Binds a subject-and-date filter sheet. The constructor maps seven views, passes the two buttons,
 * the date view, the subject chip group and two labels to DateFilterBinding, and keeps the root
 * layout. setVariable accepts one variable, a HomeVm, under id 65, and the bind pass only clears
 * the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.teacher.vm.HomeVm;
import com.google.android.material.chip.ChipGroup;
import com.obvario.mrzy.R;
import com.obvario.mrzy.customView.CustomDate;

public class SubjectDatePickerBinding extends DateFilterBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 1 to 6; slot 0 is the root, found by tag, which is why 7 is passed to
    // mapBindings.
    sViewsWithIds.put(R.id.cancel, 1);
    sViewsWithIds.put(R.id.confirm, 2);
    sViewsWithIds.put(R.id.workSubjectTitle, 3);
    sViewsWithIds.put(R.id.flowSubject, 4);
    sViewsWithIds.put(R.id.realseDate, 5);
    sViewsWithIds.put(R.id.dateView, 6);
  }
  // views
  public final ConstraintLayout rootLayout;

  public SubjectDatePickerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public SubjectDatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order: cancel, confirm, dateView, flowSubject,
    // realseDate, workSubjectTitle, which takes them from indices 1, 2, 6, 4, 5 and 3.
    super(bindingComponent, root, 0
      , (AppCompatTextView) bindings[1]
      , (AppCompatTextView) bindings[2]
      , (CustomDate) bindings[6]
      , (ChipGroup) bindings[4]
      , (AppCompatTextView) bindings[5]
      , (AppCompatTextView) bindings[3]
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
            // Any non-zero value makes hasPendingBindings return true until executeBindings resets
            // the flag.
            dirtyFlags = 0x2L;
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
    // 65 is the generated id of the subject variable. The value is cast to HomeVm, so a value of
    // any other type throws ClassCastException here.
    if (65 == variableId) {
      setSubject((HomeVm) variable);
    }
    else {
      // Unknown ids leave the binding unchanged and return false.
      variableSet = false;
    }
    return variableSet;
  }

  public void setSubject(HomeVm Subject) {
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
}
