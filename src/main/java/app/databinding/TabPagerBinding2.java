/*
 * Abstract binding holding a ViewPager2 and its TabLayout, taken in the order tab layout then
 * pager and stored unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pagerView;

  @NonNull
  public final TabLayout tabLayout;

  public TabPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 pagerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerView = pagerView;
    this.tabLayout = tabLayout;
  }
}
