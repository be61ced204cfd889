/*
 * Abstract binding for a screen with a CustomToolbar over a RecyclerView, exposing the title,
 * subtitle and empty-state text views along with a nullable position for a concrete subclass to
 * bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.customView.CustomToolbar;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    public ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView emptyView, AppCompatTextView navMore, View searchShadow, AppCompatTextView navBack, CustomToolbar toolbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.emptyView = emptyView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    /**
     * Takes a boxed Integer so null can be passed; how the value is applied is left to the
     * subclass, and the position field starts as null.
     */
    public abstract void setPosition(Integer position);

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView emptyView;

    public final CustomToolbar toolbar;

    public final RecyclerView recyclerView;

    public Integer position;
}
