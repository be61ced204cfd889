/*
 * Provides the abstract data-binding base for a toolbar layout, holding the file view, icon,
 * constraint layout and title text as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.customView.TBSFileView;

public abstract class AbstractToolbarBinding extends ViewDataBinding {

    @NonNull
    public final TBSFileView fileView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final AppCompatTextView titleView;


    /**
     * Forwards the binding component, root and local field count to ViewDataBinding first, as Java
     * requires, then keeps the views that subclasses and callers reach through these fields.
     */
    public AbstractToolbarBinding(Object bindingComponent, @NonNull View root, int localFieldCount
            , TBSFileView fileView, AppCompatImageView iconView, ConstraintLayout layout, Toolbar toolbar, AppCompatTextView titleView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.fileView = fileView;
        this.iconView = iconView;
        this.layout = layout;
        this.titleView = titleView;
    }
}
