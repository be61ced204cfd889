/*
 * Holds references to a pull-to-refresh layout, the RecyclerView inside it and a label text, with
 * no variables or binding logic of its own. The constructor stores each view under the field of
 * the same name, in argument order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBinding5 extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public RefreshListBinding5(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView labelText
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        ) {
        // localFieldCount sets how many observable fields ViewDataBinding tracks for this layout.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.labelText = labelText;
        this.refreshLayout = refreshLayout;
    }
}
