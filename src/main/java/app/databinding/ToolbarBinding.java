/*
 * Base binding for a toolbar layout that keeps a container, a toolbar, two icons and the title and
 * subtitle texts, with a PageViewModel variable whose setter subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.belrebex.PageViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * Public and not assigned in this class; the setViewModel implementations decide when it is
     * stored and whether the views refresh.
     */
    public PageViewModel mViewModel;
    public abstract void setViewModel(@Nullable PageViewModel viewModel);

    /**
     * All six view arguments are stored and all are marked non-null. The leftIcon, rightIcon and
     * subtitleText fields are declared after the constructor, yet they are still final fields
     * assigned exactly once here.
     */
    public ToolbarBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount
        ,@NonNull AppCompatImageView leftIcon
        ,@NonNull AppCompatImageView rightIcon
        ,@NonNull ConstraintLayout container
        ,@NonNull Toolbar toolbar
        ,@NonNull AppCompatTextView titleText
        ,@NonNull AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;

    @NonNull

    public final androidx.appcompat.widget.AppCompatImageView rightIcon;

    @NonNull

    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
}
