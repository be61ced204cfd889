/*
 * Abstract base binding that holds a back button, a recycler view and a toolbar, and requires
 * subclasses to accept a MyGradesVm through setHandler.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.teacher.me.MyGradesVm;

import com.obvario.mrzy.customView.CustomToolbar;

public abstract class ToolbarListBinding3 extends ViewDataBinding {
    public final AppCompatImageView backButton;

    public final RecyclerView recyclerView;

    public final CustomToolbar toolbar;

    public ToolbarListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backButton, RecyclerView recyclerView, CustomToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * No field for the handler is declared in this class.
     */
    public abstract void setHandler(MyGradesVm handler);
}
