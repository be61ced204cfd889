/*
 * Binds a dialog layout whose root includes a title-bar layout, and passes a PageViewModel subject
 * on to that included binding. Setters and the included binding's change callback only set bits in
 * mDirtyFlags and schedule a rebind. executeBindings later takes those bits and clears them. It
 * passes the subject to cancelHolder when the subject bit or the full-invalidate bit is set, then
 * executes the child binding. invalidateAll, hasPendingBindings and setLifecycleOwner also act on
 * the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.belrebex.PageViewModel;
import com.obvario.mrzy.R;

public class AddClassBinding2 extends DialogBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ten binding slots. setIncludes on slot 0 (the root) puts the included layout_title_bar
    // binding in slot 1, and sViewsWithIds fills slots 2 to 9 with the views found by ID.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {1}, new int[] {R.layout.layout_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label_name, 2);
    sViewsWithIds.put(R.id.et_name, 3);
    sViewsWithIds.put(R.id.label_check, 4);
    sViewsWithIds.put(R.id.checkboxView, 5);
    sViewsWithIds.put(R.id.label_group, 6);
    sViewsWithIds.put(R.id.btn_add, 7);
    sViewsWithIds.put(R.id.recycleView, 8);
    sViewsWithIds.put(R.id.tv_confirm, 9);
  }
  /**
   * Dirty bits: 0x1 means the included toolbar changed, 0x2 means the subject was set, and 0x4 is
   * a full invalidate. Starting at -1 keeps every bit set until the constructor's invalidateAll
   * replaces it with 0x4.
   */
  public long mDirtyFlags = -1L;
  public final ConstraintLayout rootLayout;

  public AddClassBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public AddClassBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppCompatButton) bindings[7]
        , (AppCompatCheckBox) bindings[5]
        , (AppCompatEditText) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[2]
        , (RecyclerView) bindings[8]
        , (ToolbarBinding) bindings[1]
        , (TextView) bindings[9]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the included binding to this one, so its rebind requests go through this binding.
    setContainedBinding(cancelHolder);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void executeBindings() {
    // The bits are copied and cleared under the lock. A setter that runs during this pass
    // therefore sets fresh bits for a later pass, and its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PageViewModel subject = mSubject;

    // 0x6 selects subject-set or full invalidate. For example, flags 0x2 give 0x2 & 0x6 = 2 and
    // pass the subject on. A lone toolbar change 0x1 gives 0, which skips that step, but the child
    // is still executed below.
    if ((dirtyFlags & 0x6L) != 0) {
        cancelHolder.setViewModel(subject);
    }
    executeBindingsOn(cancelHolder);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (cancelHolder.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    // The child is invalidated too, so a full rebind also refreshes the title bar.
    cancelHolder.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCancelHolder((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeCancelHolder(ToolbarBinding CancelHolder, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }


  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    cancelHolder.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (54 == variableId) {
      setSubject((PageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubject(PageViewModel Subject) {
    this.mSubject = Subject;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

}
