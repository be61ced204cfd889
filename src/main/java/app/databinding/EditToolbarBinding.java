/*
 * Holds references to an edit screen's toolbar, input field, tip text, confirm text and a view
 * group, plus a nullable BaseActivity variable. The constructor receives nine views in a fixed
 * order and keeps five of them in fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.base.BaseActivity;

public abstract class EditToolbarBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView confirmButton;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group group;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText inputText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView tipText;
    @androidx.annotation.NonNull
    public final com.obvario.mrzy.customView.CustomToolbar toolbar;
    // variables
    @androidx.annotation.Nullable
    public BaseActivity mViewModel;
    public EditToolbarBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView back
        , androidx.appcompat.widget.AppCompatTextView confirmReset
        , androidx.appcompat.widget.AppCompatTextView contentOne
        , androidx.appcompat.widget.AppCompatTextView contentTwo
        , androidx.constraintlayout.widget.Group group
        , com.google.android.material.textfield.TextInputEditText inputText
        , androidx.appcompat.widget.AppCompatTextView tipReset
        , androidx.appcompat.widget.AppCompatTextView title
        , com.obvario.mrzy.customView.CustomToolbar toolbar
        ) {
        // localFieldCount is forwarded so ViewDataBinding can size its observed-field tracking.
        super(bindingComponent, root, localFieldCount);
        // confirmButton is filled from the confirmReset argument and tipText from tipReset, so
        // argument position, not field name, decides which view each field points to.
        this.confirmButton = confirmReset;
        this.group = group;
        this.inputText = inputText;
        this.tipText = tipReset;
        this.toolbar = toolbar;
    }
}
