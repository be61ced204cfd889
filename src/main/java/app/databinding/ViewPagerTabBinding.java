/*
 * Abstract binding for a tabbed pager layout that exposes its ViewPager2 and TabLayout so callers
 * can attach an adapter and link the tabs to the pages.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabBinding extends ViewDataBinding {
    public ViewPagerTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager2 viewPager, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    public final ViewPager2 viewPager;

    public final TabLayout tabLayout;
}
