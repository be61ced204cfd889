/*
 * Holds a tab pager's TabLayout, RecyclerView and toolbar child binding by reference. The binding
 * of the view-model variable is left to subclasses through setViewModel, and getViewModel simply
 * reads the stored field back.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.belrebex.PageViewModel;

/**
 * Base for a tab pager layout that embeds an ToolbarBinding and exposes a PageViewModel variable.
 */
public abstract class TabPagerBinding6 extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @androidx.annotation.NonNull
    public final ToolbarBinding innerBinding;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;
    // variables
    @androidx.annotation.Nullable
    public PageViewModel mViewModel;
    public TabPagerBinding6(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView episodicTerm
        , com.google.android.material.tabs.TabLayout tabLayout
        , ToolbarBinding innerBinding
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.innerBinding = innerBinding;
        // recycleView is filled from the episodicTerm argument, so callers must pass the
        // RecyclerView first.
        this.recycleView = episodicTerm;
    }
    /**
     * getViewModel returns mViewModel, so it reflects a new value only if the implementation
     * assigns that field.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable PageViewModel ViewModel);
    public PageViewModel getViewModel() { return mViewModel; }
}
