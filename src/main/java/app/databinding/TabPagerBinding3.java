/*
 * Declares a tabbed pager screen's views: an included toolbar binding, three tab labels and a
 * ViewPager2, plus a page view model and an action handler as binding variables. Subclasses supply
 * the views and implement the setters; the getters read the fields back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.belrebex.ActionHandler;
import app.belrebex.PageViewModel;

public abstract class TabPagerBinding3 extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding header;
    @NonNull
    public final AppCompatTextView tabOne;
    @NonNull
    public final AppCompatTextView tabTwo;
    @NonNull
    public final AppCompatTextView tabThree;
    @NonNull
    public final ViewPager2 pager;
    /**
     * Never assigned in this class; the getters below return whatever a subclass setter stored, or
     * null before that.
     */
    @Nullable
    public PageViewModel mViewState;
    @Nullable
    public ActionHandler mPresenter;

    public TabPagerBinding3(Object bindingComponent, View root, int localFieldCount, ToolbarBinding header, AppCompatTextView tabOne,
                    AppCompatTextView tabTwo, AppCompatTextView tabThree, ViewPager2 pager) {
        // localFieldCount passes to ViewDataBinding as the number of observable slots.
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.pager = pager;
    }

    public abstract void setViewState(@Nullable PageViewModel viewState);
    public PageViewModel getViewState() { return mViewState; }

    public abstract void setPresenter(@Nullable ActionHandler presenter);
    public ActionHandler getPresenter() { return mPresenter; }
}
