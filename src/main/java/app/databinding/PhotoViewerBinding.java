/*
 * Abstract base for a photo viewer layout binding that stores a title text, a PhotoView, a
 * subtitle text and a toolbar, each passed in by the subclass constructor. It declares no
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PhotoViewerBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final com.github.chrisbanes.photoview.PhotoView photoView;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final com.obvario.mrzy.customView.CustomToolbar toolbar;

    public PhotoViewerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText, com.github.chrisbanes.photoview.PhotoView photoView, androidx.appcompat.widget.AppCompatTextView subtitleText
        , com.obvario.mrzy.customView.CustomToolbar toolbar) {
        // Only the binding component, root and field count go to ViewDataBinding; the four views
        // are kept in this class's own final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.photoView = photoView;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

}
