/*
 * Abstract binding for a text editing header with back icon, title, subtitle, action icon, action
 * label and hint views. It also holds the current text string for a concrete subclass to bind into
 * those views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextEditBinding extends ViewDataBinding {
    public TextEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backIcon, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatImageView actionIcon, AppCompatTextView actionLabel, AppCompatTextView hintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionIcon = actionIcon;
        this.actionLabel = actionLabel;
        this.hintView = hintView;
    }

    /**
     * Subclasses define how a new value reaches the views; the public text field starts as null
     * until something assigns it.
     */
    public abstract void setText(String text);

    public final AppCompatImageView backIcon;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatImageView actionIcon;

    public final AppCompatTextView actionLabel;

    public final AppCompatTextView hintView;

    public String text;
}
