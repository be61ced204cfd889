/*
 * Defines the abstract data-binding base for a title bar, keeping its image, title text and
 * divider views as final fields and a ClassHandler view model that subclasses bind. The
 * constructor passes the root and local field count on to ViewDataBinding before storing the three
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.classes.ClassHandler;

public abstract class AbstractTitleBarBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final View divider;
    // variables
    public ClassHandler mViewModel;


    public AbstractTitleBarBinding(Object bindingComponent, @NonNull View root, int localFieldCount
            , AppCompatImageView imageView, AppCompatTextView titleView, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.divider = divider;
    }
}
