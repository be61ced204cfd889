/*
 * Holds the views of a grade home screen: a collapsing header, a refresh layout, tabs and a pager.
 * It also holds two variable references whose setters a subclass supplies. The constructor stores
 * fourteen of the passed views by position into final fields. Each argument goes to the field at
 * its position, even where the names differ, for example actionText to cancelButton and usageCount
 * to classNameText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.obvario.mrzy.customView.CustomDoubleText;
import com.obvario.mrzy.customView.CustomToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.belrebex.GradeHomeVm;
import app.teacher.gradehome.GradeHomeFragment;

public abstract class HomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final MaterialCardView managerCountLayout;

  @NonNull
  public final AppCompatTextView inviteCountText;

  @NonNull
  public final AppCompatTextView batchButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView deleteCountText;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView classNameText;

  @NonNull
  public final CustomDoubleText groupNameItem;

  @NonNull
  public final CustomDoubleText batchCountItem;

  @NonNull
  public final CustomDoubleText gradeNameItem;

  @NonNull
  public final CustomDoubleText schoolNameItem;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * getTeacherInfo returns this as is; it is null until something assigns it.
   */
  @Nullable
  public GradeHomeVm mTeacherInfo;

  /**
   * Typed as the fragment itself, so the binding holds a reference to that fragment for as long as
   * it is set.
   */
  @Nullable
  public GradeHomeFragment mClassInfo;

  /**
   * Arguments are stored by position. The four CustomDoubleText ones go to groupNameItem,
   * batchCountItem, gradeNameItem and schoolNameItem in that order. The AppCompatTextView ones go
   * to cancelButton, batchButton, deleteCountText and inviteCountText. Reordering arguments of the
   * same type still compiles but moves content between views.
   */
  public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatTextView actionText, AppCompatTextView moreText,
      AppCompatTextView subtitleText, AppCompatTextView teacherInfo, AppCompatTextView tipText,
      CollapsingToolbarLayout toolbarLayout, MaterialCardView cardBox, AppCompatTextView classList,
      SmartRefreshLayout refreshLayout, TabLayout tabBar, AppCompatTextView gradeLabel,
      AppCompatTextView lessonLabel, AppCompatTextView materialLabel, CustomToolbar toolbar,
      TextView usageCount, CustomDoubleText usageGrade, CustomDoubleText usageLesson,
      CustomDoubleText usageMaterial, CustomDoubleText usageWord, View lineOne, View lineTwo,
      View lineThree, View lineFour, AppCompatImageView logoIcon, View bottomLine,
      ViewPager2 viewPager) {
    // Superclass set-up comes first, then only reference copies.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = actionText;
    this.batchButton = moreText;
    this.deleteCountText = teacherInfo;
    this.managerCountLayout = cardBox;
    this.inviteCountText = classList;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabBar;
    this.toolbar = toolbar;
    this.classNameText = usageCount;
    this.groupNameItem = usageGrade;
    this.batchCountItem = usageLesson;
    this.gradeNameItem = usageMaterial;
    this.schoolNameItem = usageWord;
    this.viewPager = viewPager;
  }

  /**
   * Abstract; each implementation decides how the value is stored and rebound.
   */
  public abstract void setTeacherInfo(@Nullable GradeHomeVm TeacherInfo);
  public GradeHomeVm getTeacherInfo() { return mTeacherInfo; }

  public abstract void setClassInfo(@Nullable GradeHomeFragment ClassInfo);
  public GradeHomeFragment getClassInfo() { return mClassInfo; }
}
