/*
 * Abstract binding base for a toolbar with back and action images: the constructor forwards the
 * component, root and observed-field count to ViewDataBinding and keeps the two images and the
 * custom toolbar as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView imageBack;
    public final androidx.appcompat.widget.AppCompatImageView imageAction;
    public final com.obvario.mrzy.customView.CustomToolbar toolbar;

    public ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView imageBack
            , androidx.appcompat.widget.AppCompatImageView imageAction
            , com.obvario.mrzy.customView.CustomToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.imageAction = imageAction;
        this.toolbar = toolbar;
    }
}
