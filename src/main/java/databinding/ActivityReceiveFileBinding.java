/*
 * Holds typed references to the six views of the received-files layout. The constructor assigns
 * each one exactly once from its arguments. _localFieldCount is passed on to ViewDataBinding,
 * which uses it to size its tracking of observable fields.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the received files screen (activity_recive_file): the toolbar, the download
 * progress, the refreshable file list and its empty tip. It has no variables.
 */
public abstract class ActivityReceiveFileBinding extends ViewDataBinding {

    @NonNull
    public final com.obvario.mrzy.customView.CustomToolbar toolbar;

    @NonNull
    public final android.widget.ProgressBar progressView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView downloadProgress;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tipNoData;

    /**
     * Arguments come in the order the fields are declared. Two of them are AppCompatTextView, so
     * swapping downloadProgress and tipNoData would still compile but bind the wrong views.
     */
    protected ActivityReceiveFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.obvario.mrzy.customView.CustomToolbar toolbar,
            android.widget.ProgressBar progressView,
            androidx.appcompat.widget.AppCompatTextView downloadProgress,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.appcompat.widget.AppCompatTextView tipNoData) {
        // The base constructor must run before the final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.progressView = progressView;
        this.downloadProgress = downloadProgress;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.tipNoData = tipNoData;
    }
}
