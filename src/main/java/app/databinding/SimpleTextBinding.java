/*
 * Abstract binding base for a text-with-icon item: it passes the component, root and
 * observed-field count to ViewDataBinding, keeps the label and icon views, and carries a
 * FolderItem in a plain mutable field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import model.FolderItem;

public abstract class SimpleTextBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView textLabel;
    public final androidx.appcompat.widget.AppCompatImageView imageIcon;

    public SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView textLabel
            , androidx.appcompat.widget.AppCompatImageView imageIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textLabel = textLabel;
        this.imageIcon = imageIcon;
    }
    public FolderItem viewModel;
}
