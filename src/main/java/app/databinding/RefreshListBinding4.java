/*
 * Abstract base for a refreshable list screen. It keeps a state view, three recycler views, a
 * refresh layout and an included toolbar binding, and it holds a PageViewModel list state that
 * subclasses set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.belrebex.PageViewModel;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding4 extends ViewDataBinding {
    public PageViewModel mListState;

    public final MultiStateView stateView;

    public final RecyclerView recyclerView;

    public final RecyclerView rvFileType;

    public final RecyclerView rvSubject;

    public final SmartRefreshLayout refreshLayout;

    public final ToolbarBinding titleBar;

    /**
     * v1 is not stored, and loadingLayout is kept as titleBar.
     */
    public RefreshListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            MultiStateView stateView, RecyclerView recyclerView, RecyclerView secondRecyclerView,
            RecyclerView thirdRecyclerView, SmartRefreshLayout refreshLayout,
            ToolbarBinding loadingLayout, View v1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateView = stateView;
        this.recyclerView = recyclerView;
        this.rvFileType = secondRecyclerView;
        this.rvSubject = thirdRecyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = loadingLayout;
    }

    public abstract void setListState(PageViewModel listState);
    /**
     * Returns null until setListState has stored a value.
     */
    public PageViewModel getListState() { return mListState; }
}
