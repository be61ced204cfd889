/*
 * Holds the views of a student row with a selection checkbox, plus a selectable flag and the
 * student entity as bindable fields. The constructor copies seven views by position: rootLayout
 * becomes itemLayout, checkBox becomes selectCheck, gradeText becomes teacherText and classText
 * becomes userNum.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.ui.teacher.classes.entity.StudentsEntity;

public abstract class StudentItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final AppCompatCheckBox selectCheck;

  @NonNull
  public final AppCompatTextView userNum;

  @NonNull
  public final AppCompatTextView teacherText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * Boxed, so it may be null as well as true or false.
   */
  @Bindable
  public Boolean mSelectable;

  @Bindable
  public StudentsEntity mStudent;

  /**
   * There are three AppCompatTextView arguments; swapping any two still compiles but moves text
   * between nameText, teacherText and userNum.
   */
  public StudentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarView, AppCompatImageView iconView, AppCompatTextView nameText,
      ConstraintLayout rootLayout, AppCompatCheckBox checkBox, AppCompatTextView gradeText,
      AppCompatTextView classText) {
    // Superclass set-up comes first; the assignments only copy references.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.nameText = nameText;
    this.itemLayout = rootLayout;
    this.selectCheck = checkBox;
    this.teacherText = gradeText;
    this.userNum = classText;
  }

  public abstract void setSelectable(@Nullable Boolean Selectable);
}
