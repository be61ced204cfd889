/*
 * Abstract base for a layout with a title text view above a list; the constructor keeps both views
 * as public final fields for subclasses and callers.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final RecyclerView listView;

    public ListHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView title, RecyclerView listView
    ) {
        super(bindingComponent, root, localFieldCount);
            this.titleView = title;
            this.listView = listView;
    }
}
