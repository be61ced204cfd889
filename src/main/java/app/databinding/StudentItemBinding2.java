/*
 * Binds one student row: a StudentsEntity fills an avatar and three text views, and a Boolean
 * chooses whether an icon or a checkbox is shown. Each setter stores its value, sets its own dirty
 * bit (0x1 for the student, 0x2 for selectable), notifies observers and requests a rebind, while
 * invalidateAll sets 0x4. executeBindings copies and clears the flags under the lock. It then
 * updates only the view groups whose mask matches, so changing one variable leaves the other's
 * views untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.ui.teacher.classes.entity.StudentsEntity;

public class StudentItemBinding2 extends StudentItemBinding {

  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * No id map is needed, because all seven views fill slots 0 to 6 of the bindings array; the
   * constructor clears each one's tag afterwards.
   */
  public static final SparseIntArray viewsWithIds = null;

  public long mDirtyFlags = -1L;

  public StudentItemBinding2(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  public StudentItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.avatarView.setTag(null);
    this.iconView.setTag(null);
    this.nameText.setTag(null);
    this.itemLayout.setTag(null);
    this.selectCheck.setTag(null);
    this.teacherText.setTag(null);
    this.userNum.setTag(null);
    setRootTag(root);
    // rebind dependencies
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String studentAvatarUrl = null;
    String userNumText = null;
    String memberCountText = null;
    java.util.ArrayList studentUsers = null;
    java.lang.Integer studentUserNum = null;
    boolean isSelectable = false;
    java.lang.String studentName = null;
    boolean notSelectable = false;
    StudentsEntity student = mStudent;
    java.lang.Boolean selectable = mSelectable;

    // Mask 0x5 means the student changed or everything is invalid. After construction the flags
    // are 0x4, and setStudent then setSelectable make 0x7, which passes both masks. A later
    // setSelectable alone gives 0x2, and 0x2 & 0x5 is 0, so the avatar and texts are not reloaded.
    if ((dirtyFlags & 0x5L) != 0) {

      if (student != null) {
        // read student.avatarUrl
        studentAvatarUrl = student.getAvatarUrl();
        // read student.users
        studentUsers = student.getUsers();
        // read student.name
        studentName = student.getName();
        // read student.userNum
        studentUserNum = student.getUserNum();
      }

      // String concatenation turns a null userNum, including the case of a null student, into the
      // text null before the fixed suffix.
      userNumText = (studentUserNum) + "\u53f7";
      // member count from the size of student.users
      memberCountText = ((studentUsers != null) ? (studentUsers.size()) : (0)) + "\u4f4d\u6210\u5458";
    }
    if ((dirtyFlags & 0x5L) != 0) {
      imageadapter.ImageBindingAdapter.loadImage(this.avatarView, null, studentAvatarUrl, 0, 1, 0.0F, 0, 0.0F, false, null);
      // nameText receives the member count, taken from the size of users (0 when null) followed by
      // a fixed suffix, so 3 users give text starting with 3; teacherText receives the student's
      // name.
      textadapter.TextBindingAdapter.setText(this.nameText, memberCountText);
      textadapter.TextBindingAdapter.setText(this.teacherText, studentName);
      textadapter.TextBindingAdapter.setText(this.userNum, userNumText);
    }
    // safeUnbox maps a null Boolean to false, so an unset selectable shows the icon and hides the
    // checkbox; within this block the two values are always opposite.
    if ((dirtyFlags & 0x6L) != 0) {
        // read safeUnbox(selectable)
        isSelectable = ViewDataBinding.safeUnbox(selectable);
        // read !safeUnbox(selectable)
        notSelectable = ViewDataBinding.safeUnbox(!isSelectable);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      app.util.ViewExtKt.setVisible(this.iconView, notSelectable);
      app.util.ViewExtKt.setVisible(this.selectCheck, isSelectable);
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 16 takes a StudentsEntity and id 25 a Boolean; any other id returns false, and a value of
    // the wrong type fails at the cast.
    if (16 == variableId) {
      setStudent((StudentsEntity) variable);
    }
    else if (25 == variableId) {
      setSelectable((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectable(java.lang.Boolean Selectable) {
    this.mSelectable = Selectable;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  public void setStudent(StudentsEntity Student) {
    this.mStudent = Student;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

}
