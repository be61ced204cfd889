/*
 * Declares the views and variables of a home screen built on a drawer, a collapsing app bar, a
 * refresh container and a view pager. The constructor takes twenty-five view arguments and keeps
 * twenty-one of them, often under field names unrelated to the parameter names. Because of that,
 * only the argument order ties each field to its view. Three variables are held in public fields:
 * a fragment presenter, a home view model and an observable user holder. Each is assigned through
 * an abstract setter that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obvario.mrzy.common_ui.login.entity.UserEntity;
import com.obvario.mrzy.customView.CustomAppTextView;
import com.obvario.mrzy.customView.CustomDoubleText;
import com.obvario.mrzy.customView.DynamicCircleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.teacher.vm.HomeVm;
import ui.teacherhome.HomeFragment;

public abstract class MainBinding extends ViewDataBinding {

  public final AppBarLayout appBar;

  public final AppCompatImageView expandView;

  public final DynamicCircleView circleView;

  public final AppCompatTextView customToolbarTitle;

  public final AppCompatImageView deviceView;

  public final DrawerLayout drawerLayout;

  public final CustomDoubleText linkSecond;

  public final AppCompatImageView refreshIcon;

  public final AppCompatTextView schoolNameView;

  public final ViewPager2 homeViewPage;

  public final RadioButton machineCardTab;

  /**
   * Holds the binding of a nested layout rather than a view, so its own fields, such as datePicker
   * and the two chip groups, are reached through this object.
   */
  public final DatePickerBinding filterLayout;

  public final CustomAppTextView subjectView;

  public final AppCompatTextView greetingView;

  public final RadioButton scanCardTab;

  public final SmartRefreshLayout smartRefresh;

  public final AppCompatImageView topTitleScan;

  public final CustomDoubleText linkFourth;

  public final CustomDoubleText linkThird;

  public final AppCompatTextView welcomeView;

  public final CustomDoubleText linkFirst;

  public HomeFragment presenter;

  public HomeVm viewModel;

  /**
   * Held as an ObservableField, so the UserEntity inside can change without the holder itself
   * being replaced through setUser.
   */
  public androidx.databinding.ObservableField<UserEntity> user;

  public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatImageView buttonLayout, DynamicCircleView customCircleView,
      AppCompatTextView customToolbarTitle, CoordinatorLayout homeLayout,
      AppCompatImageView helpLayout, DrawerLayout mainActivity, CustomDoubleText mrStudentQushi,
      AppCompatImageView nvMenu, AppCompatTextView nvUser, ViewPager2 pager, RadioButton pigai,
      DatePickerBinding planTime, CustomAppTextView refresh, AppCompatTextView selectSchool,
      RadioButton shangke, AppCompatImageView showNow, SmartRefreshLayout smartRefresh,
      AppCompatImageView topTitleScan, CustomDoubleText totalPigai, CustomDoubleText totalStudent,
      AppCompatTextView totalText, RadioGroup radioGroup, CustomDoubleText totalTijiao,
      CollapsingToolbarLayout zhrGuanjian) {
    super(_bindingComponent, _root, _localFieldCount);
    // homeLayout, showNow, radioGroup and zhrGuanjian are not stored. Mismatched pairs to keep in
    // mind when changing the order include buttonLayout to expandView, helpLayout to deviceView,
    // nvMenu to refreshIcon, nvUser to schoolNameView, refresh to subjectView, selectSchool to
    // greetingView and totalText to welcomeView.
    this.appBar = appBar;
    this.expandView = buttonLayout;
    this.circleView = customCircleView;
    this.customToolbarTitle = customToolbarTitle;
    this.deviceView = helpLayout;
    this.drawerLayout = mainActivity;
    this.linkSecond = mrStudentQushi;
    this.refreshIcon = nvMenu;
    this.schoolNameView = nvUser;
    this.homeViewPage = pager;
    this.machineCardTab = pigai;
    this.filterLayout = planTime;
    this.subjectView = refresh;
    this.greetingView = selectSchool;
    this.scanCardTab = shangke;
    this.smartRefresh = smartRefresh;
    this.topTitleScan = topTitleScan;
    this.linkFourth = totalPigai;
    this.linkThird = totalStudent;
    this.welcomeView = totalText;
    this.linkFirst = totalTijiao;
  }

  public abstract void setPresenter(HomeFragment presenter);

  public abstract void setUser(androidx.databinding.ObservableField<UserEntity> user);

  public abstract void setViewModel(HomeVm viewModel);
}
