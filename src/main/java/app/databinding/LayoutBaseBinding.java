/*
 * Abstract base binding whose constructor receives image views, text views and a container
 * ConstraintLayout. It keeps the container as a field and forwards the component, root and local
 * field count to ViewDataBinding. Subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBaseBinding extends ViewDataBinding {
    
    public final ConstraintLayout containerLayout;

    public LayoutBaseBinding (Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView backButton, ConstraintLayout containerLayout, AppCompatImageView exitButton
        , AppCompatTextView titleView, AppCompatImageView rightIcon, AppCompatTextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
    }

}
