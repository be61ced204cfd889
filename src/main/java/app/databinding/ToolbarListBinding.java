/*
 * Holds a recycler list and two toolbar references: the binding of an included layout, stored as
 * toolbar, and a custom toolbar view, stored as toolbar0.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarListBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    public final GradeItemBinding toolbar;
    @NonNull
    public final com.obvario.mrzy.customView.CustomToolbar toolbar0;

    /**
     * Parameter and field names cross over: the topbar parameter fills toolbar and the toolbar
     * parameter fills toolbar0, so callers must not swap them.
     */
    public ToolbarListBinding(Object _bindingComponent, View root_, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView2
        , GradeItemBinding topbar
        , com.obvario.mrzy.customView.CustomToolbar toolbar
    ) {
        super(_bindingComponent, root_, localFieldCount);
        this.itemList = recyclerView2;
        this.toolbar = topbar;
        this.toolbar0 = toolbar;
    }
}
