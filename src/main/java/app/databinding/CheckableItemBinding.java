/*
 * Abstract view binding for a checkable list row: the constructor keeps references to the row's
 * title, subtitle, icon, check box and label views, and the class carries a FolderItem and a
 * nullable checked flag for a concrete subclass to bind into those views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import model.FolderItem;

public abstract class CheckableItemBinding extends ViewDataBinding {
    public CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView leading, AppCompatTextView title, AppCompatTextView subtitle, AppCompatImageView trailing, AppCompatCheckBox checkBox, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.icon = trailing;
        this.checkBox = checkBox;
        this.label = label;
    }

    /**
     * Subclasses decide how a new checked value reaches the views, while getChecked only returns
     * what mChecked holds, which stays null until something assigns it.
     */
    public abstract void setChecked(Boolean checked);
    public Boolean getChecked() { return mChecked; }

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    public final AppCompatImageView icon;

    public final AppCompatCheckBox checkBox;

    public final AppCompatTextView label;

    public FolderItem mViewModel;
    public FolderItem getViewModel() { return mViewModel; }

    public Boolean mChecked;
}
