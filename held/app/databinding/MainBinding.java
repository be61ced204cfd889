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

/**
 * Binding for the home screen layout. Each view field is final and assigned once in the
 * constructor, so the view references never change for the life of the binding. The data variables
 * are supplied through the abstract setters below.
 */
public abstract class MainBinding extends ViewDataBinding {

  public final AppBarLayout appBar;

  public final AppCompatImageView buttonLayout;

  public final DynamicCircleView customCircleView;

  public final AppCompatTextView customToolbarTitle;

  public final AppCompatImageView helpLayout;

  public final DrawerLayout mainActivity;

  public final CustomDoubleText mrStudentQushi;

  public final AppCompatImageView nvMenu;

  public final AppCompatTextView nvUser;

  public final ViewPager2 pager;

  public final RadioButton pigai;

  /**
   * Nested binding of the included date picker layout. It has its own views and its own dirty
   * state.
   */
  public final DatePickerBinding planTime;

  public final CustomAppTextView refresh;

  public final AppCompatTextView selectSchool;

  public final RadioButton shangke;

  public final SmartRefreshLayout smartRefresh;

  public final AppCompatImageView topTitleScan;

  public final CustomDoubleText totalPigai;

  public final CustomDoubleText totalStudent;

  public final AppCompatTextView totalText;

  public final CustomDoubleText totalTijiao;

  /**
   * These variables are public and mutable, and stay null until the matching setter or an
   * assignment fills them.
   */
  public HomeFragment presenter;

  public HomeVm viewModel;

  public androidx.databinding.j_2<UserEntity> user;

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
    // The base class must be initialised before any field is assigned. _localFieldCount sizes the
    // table of observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.buttonLayout = buttonLayout;
    this.customCircleView = customCircleView;
    this.customToolbarTitle = customToolbarTitle;
    this.helpLayout = helpLayout;
    this.mainActivity = mainActivity;
    this.mrStudentQushi = mrStudentQushi;
    this.nvMenu = nvMenu;
    this.nvUser = nvUser;
    this.pager = pager;
    this.pigai = pigai;
    this.planTime = planTime;
    this.refresh = refresh;
    this.selectSchool = selectSchool;
    this.shangke = shangke;
    this.smartRefresh = smartRefresh;
    this.topTitleScan = topTitleScan;
    this.totalPigai = totalPigai;
    this.totalStudent = totalStudent;
    this.totalText = totalText;
    this.totalTijiao = totalTijiao;
  }

  public abstract void setPresenter(HomeFragment presenter);

  public abstract void setUser(androidx.databinding.j_2<UserEntity> user);

  public abstract void setViewModel(HomeVm viewModel);
}
