/*
 * Abstract binding that holds a tab layout, a custom toolbar and a ViewPager2 for a tabbed pager
 * screen; a subclass supplies the views and carries out the binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obvario.mrzy.customView.CustomToolbar;

public abstract class TabPagerBinding4 extends ViewDataBinding {

    public final TabLayout tabLayout;

    public final CustomToolbar toolbar;

    public final ViewPager2 viewPager;

    public TabPagerBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout, CustomToolbar toolbar, ViewPager2 viewPager
    ) {
        // The root view and the local field count go to the superclass; the three views are only
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
