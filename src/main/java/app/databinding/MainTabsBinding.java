/*
 * Abstract data-binding base for a layout with two TabLayouts, a ViewPager2 and a nullable
 * ToolbarBinding, bound to a PageViewModel variable. The constructor stores the views, subclasses
 * implement setViewModel, and getViewModel reads mViewModel back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.belrebex.PageViewModel;

public abstract class MainTabsBinding extends ViewDataBinding {

    /**
     * Starts null and is the value getViewModel returns.
     */
    public PageViewModel mViewModel;

    @NonNull
    public final TabLayout tabFirst;

    @NonNull
    public final TabLayout tabSecond;

    /**
     * May be null, so code using this toolbar binding must check it before dereferencing.
     */
    @Nullable
    public final ToolbarBinding pageBottom;

    @NonNull
    public final ViewPager2 pager;
    public MainTabsBinding(@NonNull Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            @NonNull TabLayout tabFirst,
            @NonNull TabLayout tabSecond,
            @Nullable ToolbarBinding pageBottom,
            @NonNull ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabFirst = tabFirst;
        this.tabSecond = tabSecond;
        this.pageBottom = pageBottom;
        this.pager = pager;
    }
    public abstract void setViewModel(@Nullable PageViewModel viewModel);
    public PageViewModel getViewModel() { return mViewModel; }
}
