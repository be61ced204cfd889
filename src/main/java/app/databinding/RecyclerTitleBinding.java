/*
 * Abstract binding for a titled list section that exposes its title text view and RecyclerView so
 * callers can set the heading and attach an adapter to the list.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTitleBinding extends ViewDataBinding {
    public RecyclerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView title, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.list = list;
    }

    public final AppCompatTextView title;

    public final RecyclerView list;
}
