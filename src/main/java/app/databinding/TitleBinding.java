/*
 * Abstract base for a layout holding one title text view, passed in at construction and kept as
 * the public final titleView.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;

    public TitleBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
            this.titleView = titleView;
    }
}
