/*
 * Declares the view fields and variables of a teacher profile screen with two RecyclerViews, an
 * avatar and several text views. The setters for the presenter, user info and view model are left
 * to a subclass. The constructor takes the views in layout order and keeps a subset of them under
 * different names. The getters return the m-prefixed fields, which stay null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obvario.mrzy.common_ui.login.entity.UserEntity;
import app.teacher.me.MeMenuController;
import teacher.TeacherInfoFragment;

public abstract class TeacherListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView helpButton;

  @NonNull
  public final RecyclerView teachingRecycler;

  @NonNull
  public final AppCompatTextView backButton;

  @NonNull
  public final RecyclerView userHelpRecycler;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView teachingButton;

  @NonNull
  public final AppCompatTextView schoolText;

  @NonNull
  public final AppCompatTextView versionText;
  public final AppCompatTextView anchorView;

  public MeMenuController mPresenter;

  /**
   * An ObservableField, so the UserEntity it wraps can change without the reference itself
   * changing.
   */
  public ObservableField<UserEntity> mUserInfo;

  public TeacherInfoFragment mViewModel;

  /**
   * Parameters are renamed when stored. tipText becomes helpButton, teacherList becomes
   * teachingRecycler, countText becomes backButton and subjectList becomes userHelpRecycler.
   * addIcon becomes avatarImage, gradeText becomes teachingButton and fieldMon becomes
   * versionText. Match by position when editing.
   */
  public TeacherListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout rootLayout, AppCompatImageView backIcon,
      AppCompatImageView searchIcon, AppCompatImageView settingIcon, AppCompatTextView yearText,
      AppCompatTextView tipText, AppCompatImageView moreIcon, AppCompatTextView teacherMon,
      RecyclerView teacherList, CollapsingToolbarLayout titleText, AppCompatTextView countText,
      RecyclerView subjectList, AppCompatImageView addIcon, AppCompatTextView nameText,
      AppCompatTextView gradeText, AppCompatTextView schoolText, AppCompatTextView fieldMon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.helpButton = tipText;
    this.teachingRecycler = teacherList;
    this.backButton = countText;
    this.userHelpRecycler = subjectList;
    this.avatarImage = addIcon;
    this.nameText = nameText;
    this.teachingButton = gradeText;
    this.schoolText = schoolText;
    this.versionText = fieldMon;
    this.anchorView = teacherMon;
  }

  public abstract void setPresenter(@Nullable MeMenuController presenter);
  public MeMenuController getPresenter() { return mPresenter; }

  public abstract void setUserInfo(@NonNull ObservableField<UserEntity> userInfo);
  public ObservableField<UserEntity> getUserInfo() { return mUserInfo; }

  /**
   * The view model variable is typed as TeacherInfoFragment, and the setter's contract forbids
   * null.
   */
  public abstract void setViewModel(@NonNull TeacherInfoFragment viewModel);
  public TeacherInfoFragment getViewModel() { return mViewModel; }

}
