/*
 * Holds typed, non-null references to the views of one layout: text labels, image views, two
 * constraint layouts and a SeekBar. Callers reach these views directly instead of searching the
 * hierarchy. The abstract class declares no bound variables. A concrete subclass supplies the
 * views through the constructor, which forwards the binding component, root and local field count
 * to ViewDataBinding and then assigns the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlaybackBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout controlsLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView currentTimeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView totalTimeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView animBackground;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView playButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final SeekBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareButton;

    /**
     * Parameters arrive in the layout's view order, which differs from the field order. Many
     * arguments share the types AppCompatImageView and AppCompatTextView, so a subclass must pass
     * each view in its exact position; a swap compiles but wires the wrong view.
     */
    public PlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatImageView backButton
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatImageView shareButton
        , androidx.appcompat.widget.AppCompatImageView nextButton
        , androidx.appcompat.widget.AppCompatImageView closeButton
        , androidx.appcompat.widget.AppCompatImageView playButton
        , androidx.appcompat.widget.AppCompatImageView previousButton
        , SeekBar progressBar
        , androidx.appcompat.widget.AppCompatImageView animBackground
        , androidx.constraintlayout.widget.ConstraintLayout controlsLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView currentTimeText
        , androidx.appcompat.widget.AppCompatTextView totalTimeText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , android.view.View whiteSpace
        ) {
        // ViewDataBinding must be built first, and _localFieldCount sizes its table of observed
        // fields; this class registers none itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.shareButton = shareButton;
        this.closeButton = closeButton;
        this.playButton = playButton;
        this.progressBar = progressBar;
        this.animBackground = animBackground;
        this.controlsLayout = controlsLayout;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
    }
}
