/*
 * Binds a class-member row to a StudentFamilyUser and loads the user's avatar into avatarView.
 * setUser stores the user, sets dirty bit 0b1 and schedules a rebind, while invalidateAll sets bit
 * 0b10. executeBindings runs on either bit, reads getUserAvatar from the stored user and passes it
 * to ImageBindingAdapter.loadImage. The name and control views found by ID get no bound values
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import imageadapter.ImageBindingAdapter;
import com.obvario.mrzy.R;
import com.obvario.mrzy.common_ui.entity.UserBaseEntity;
import com.obvario.mrzy.ui.teacher.classes.entity.StudentFamilyUser;

public class StudentMemberBinding extends StudentFamilyBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 2 and 3 come from IDs. Slot 1 is the avatar image, found by its binding tag, and slot 0
   * is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.userName, 2);
    sViewsWithIds.put(R.id.memberControl, 3);
  }

  public long mDirtyFlags = -1L;

  // views
  public final ConstraintLayout rootLayout;

  public StudentMemberBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public StudentMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.avatarView.setTag(null);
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
      mDirtyFlags = 0b10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (16 == variableId) {
      setUser((StudentFamilyUser) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUser(StudentFamilyUser Student) {
    this.mStudent = Student;
    synchronized(this) {
      mDirtyFlags |= 0b1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The stored user is read through its UserBaseEntity type, which is where getUserAvatar is
    // declared.
    UserBaseEntity Student = mStudent;
    String studentUserAvatar = null;
    // For example, the constructor leaves the flags at 0b10, and 0b10 & 0b11 = 2, so the first
    // pass reads the avatar of whatever user is held. With no user, the avatar string stays null
    // and loadImage is still called with it.
    if ((dirtyFlags & 0b11L) != 0) {
      if (Student != null) {
        studentUserAvatar = Student.getUserAvatar();
      }
    }
    if ((dirtyFlags & 0b11L) != 0) {
      ImageBindingAdapter.loadImage(this.avatarView, null, studentUserAvatar, 0, 1, 0.0F, 0, 0.0F, false, null);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
