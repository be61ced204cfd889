/*
 * Abstract base binding that holds a list, a container and an icon, plus a nullable Boolean
 * selected value that subclasses set through setSelected.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectableListBinding extends ViewDataBinding {
    public final RecyclerView list;

    public final ConstraintLayout container;

    public final AppCompatImageView icon;

    /**
     * Boxed, so it is null until a subclass stores a value, and getSelected then returns null.
     */
    public java.lang.Boolean mSelected;

    public SelectableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView list, ConstraintLayout container, AppCompatImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.container = container;
        this.icon = icon;
    }

    public abstract void setSelected(java.lang.Boolean selected);
    public java.lang.Boolean getSelected() { return mSelected; }
}
