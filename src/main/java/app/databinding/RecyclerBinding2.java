/*
 * Abstract base that passes construction to ViewDataBinding and keeps the layout's RecyclerView in
 * the public final listView field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    public final RecyclerView listView;

    public RecyclerBinding2(Object bindingComponent, View root, int localFieldCount
        , RecyclerView listView
    ) {
        super(bindingComponent, root, localFieldCount);
            this.listView = listView;
    }
}
