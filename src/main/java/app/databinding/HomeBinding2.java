/*
 * Declares the view fields and bound variables of a home screen layout. The layout combines an app
 * bar, a drawer, a ViewPager2 and a SmartRefreshLayout, plus a nested DateFilterBinding for a date
 * filter section. The constructor takes the views in layout order and copies them into final
 * fields under its own names. Four abstract setters, for the presenter, login flag, user info and
 * view model, leave their handling to a subclass. The three public variable fields are plain
 * references without getters, and each is null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obvario.mrzy.common_ui.login.entity.UserEntity;
import com.obvario.mrzy.customView.CustomAppTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import home.vm.HomeVm;
import ui.studenthome.StudentHomeFragment;

public abstract class HomeBinding2 extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView expandView;

  @NonNull
  public final AppCompatTextView codeText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final ConstraintLayout dateView;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatTextView emptyView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView reloadView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ViewPager2 homeViewPage;

  @NonNull
  public final RadioButton machineCardView;

  /**
   * A binding of its own, so the date filter section's views are reached through this object
   * rather than as fields of the home binding.
   */
  @NonNull
  public final DateFilterBinding filterBinding;

  @NonNull
  public final CustomAppTextView cardTypeView;

  @NonNull
  public final AppCompatTextView greetingView;

  @NonNull
  public final RadioButton scanCardView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final AppCompatTextView welcomeView;

  @NonNull
  public final AppCompatImageView loggedInView;

  /**
   * A boxed Boolean, so it can still be null even though setLoggedIn declares a non-null
   * parameter.
   */
  public Boolean loggedIn;

  public HomeVm viewModel;

  /**
   * Held as an ObservableField, so the UserEntity inside can change without this reference being
   * replaced.
   */
  public ObservableField<UserEntity> userInfo;

  /**
   * Parameter names differ from field names. arrowIcon becomes expandView, imageView becomes
   * reloadView and pager becomes homeViewPage. firstTab and secondTab become machineCardView and
   * scanCardView, appText becomes cardTypeView, tipText becomes greetingView, emptyText2 becomes
   * welcomeView and settingsIcon becomes loggedInView. Edits must follow position, not name.
   */
  public HomeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatImageView arrowIcon, AppCompatImageView avatarImage,
      AppCompatTextView codeText, CoordinatorLayout content, AppCompatTextView dateText,
      ConstraintLayout dateView, AppCompatTextView emptyText, AppCompatTextView emptyView,
      DrawerLayout drawerLayout, AppCompatImageView imageView,
      AppCompatTextView nameText, ViewPager2 pager, RadioButton firstTab, DateFilterBinding dateFilter,
      CustomAppTextView appText, AppCompatTextView tipText, RadioButton secondTab,
      AppCompatImageView tipLogo, SmartRefreshLayout refreshLayout, AppCompatImageView bannerImage,
      AppCompatTextView emptyText2, RadioGroup radioGroup, AppCompatImageView settingsIcon,
      CollapsingToolbarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.expandView = arrowIcon;
    this.codeText = codeText;
    this.dateText = dateText;
    this.dateView = dateView;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.drawerLayout = drawerLayout;
    this.reloadView = imageView;
    this.nameText = nameText;
    this.homeViewPage = pager;
    this.machineCardView = firstTab;
    this.filterBinding = dateFilter;
    this.cardTypeView = appText;
    this.greetingView = tipText;
    this.scanCardView = secondTab;
    this.refreshLayout = refreshLayout;
    this.bannerImage = bannerImage;
    this.welcomeView = emptyText2;
    this.loggedInView = settingsIcon;
  }

  /**
   * The presenter is a StudentHomeFragment, and this is the only setter whose parameter is marked
   * nullable.
   */
  public abstract void setPresenter(@Nullable StudentHomeFragment presenter);

  public abstract void setLoggedIn(@NonNull Boolean loggedIn);

  public abstract void setUserInfo(@NonNull ObservableField<UserEntity> userInfo);

  public abstract void setViewModel(@NonNull HomeVm viewModel);
}
