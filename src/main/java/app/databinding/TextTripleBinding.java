/*
 * Abstract binding that holds the title, time and detail text views of a three-line item;
 * subclasses carry out the binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextTripleBinding extends ViewDataBinding {

    public final AppCompatTextView detailView;

    public final AppCompatTextView timeView;

    public final AppCompatTextView titleView;

    public TextTripleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon, AppCompatTextView detailView, AppCompatTextView timeView,
        AppCompatTextView titleView
    ) {
        // After the root and the field count, the text views arrive in the order detail, time,
        // title, and each is stored under the matching name.
        super(_bindingComponent, _root, _localFieldCount);
        this.detailView = detailView;
        this.timeView = timeView;
        this.titleView = titleView;
    }
}
