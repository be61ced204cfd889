/*
 * Abstract base for a layout whose only kept view is a RecyclerView, exposed as a final field
 * after the superclass constructor runs.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlainRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public PlainRecyclerBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
            this.recyclerView = recyclerView;
    }
}
