/*
 * Base binding for the create-dialog layout that keeps its title, subtitle and input views and can
 * attach itself to an already inflated view through the static bind methods.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CreateDialogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    @NonNull
    public final  AppCompatEditText input;

    /**
     * Five views are passed in but only the title, subtitle and input are stored; the icon and
     * footer views are accepted and dropped.
     */
    public CreateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,@NonNull AppCompatImageView iconView
        ,@NonNull AppCompatTextView titleText
        ,@NonNull AppCompatTextView subtitleText
        ,@NonNull AppCompatEditText input
        ,@NonNull AppCompatTextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.input = input;
    }

    /**
     * Uses the default binding component from DataBindingUtil, so callers need not supply one.
     */
    public static CreateDialogBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CreateDialogBinding bind(@NonNull View view,
                                           @Nullable Object bindingComponent) {
        // The binding returned for dialog_create_dialog is cast down to this class, which only
        // succeeds when that layout's binding extends it.
        return (CreateDialogBinding)bind(bindingComponent, view, com.obvario.mrzy.R.layout.dialog_create_dialog);
    }
}
