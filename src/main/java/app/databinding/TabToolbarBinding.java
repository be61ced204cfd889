/*
 * Abstract binding for a tabbed screen with a toolbar that exposes a fragment container, a
 * TabLayout, a CustomToolbar and a ViewPager2 as fields. There are no data variables, so
 * subclasses only capture these views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obvario.mrzy.customView.CustomToolbar;

public abstract class TabToolbarBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public final TabLayout tabLayout;

  public final CustomToolbar toolbar;

  public final ViewPager2 viewPager;

  public TabToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, TabLayout tabLayout, CustomToolbar toolbar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // All four constructor views are stored unchanged; nothing else is assigned.
    this.fragmentContainer = fragmentContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
