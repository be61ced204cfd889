/*
 * Holds the multi-state view, recycler and refresh layout of a list layout for subclasses, which
 * find the views and pass them in; it adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding {
    @NonNull
    public final MultiStateView multiStateView;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots the subclass will
     * register.
     */
    public RefreshListBinding2(Object bindingComponent, View root, int localFieldCount, MultiStateView multiStateView, RecyclerView recycler, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.multiStateView = multiStateView;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }
}
