package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.customView.CustomToolbar;

/**
 * Abstract binding base for a toolbar layout that keeps references to a title text, a subtitle
 * text and a CustomToolbar.
 */
public abstract class ToolbarBinding3 extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final CustomToolbar toolbar;

    /**
     * Of the six view arguments, only titleView, subtitleView and toolbar are stored; avatar,
     * rightText and textView72 are dropped. The fields carry no nullness annotations.
     */
    public ToolbarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatImageView avatar, AppCompatTextView rightText, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView textView72, CustomToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
    }

}
