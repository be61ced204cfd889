package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.base.BaseActivity;

/**
 * Base for an editable toolbar layout. It keeps five of the nine views it is given, plus a
 * BaseActivity variable named viewModel.
 */
public abstract class EditToolbarBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group group;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText inputText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @androidx.annotation.NonNull
    public final com.obvario.mrzy.customView.CustomToolbar toolbar;
    // variables
    @androidx.annotation.Nullable
    public BaseActivity mViewModel;
    /**
     * Subclasses pass views in this parameter order. The fields are bound by position in the body,
     * so reordering parameters changes which view each field refers to.
     */
    public EditToolbarBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView clear
        , androidx.appcompat.widget.AppCompatTextView cancelBtn
        , androidx.appcompat.widget.AppCompatTextView emptyView
        , androidx.appcompat.widget.AppCompatTextView errorView
        , androidx.constraintlayout.widget.Group group
        , com.google.android.material.textfield.TextInputEditText inputText
        , androidx.appcompat.widget.AppCompatTextView searchBtn
        , androidx.appcompat.widget.AppCompatTextView titleText
        , com.obvario.mrzy.customView.CustomToolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = cancelBtn;
        this.group = group;
        this.inputText = inputText;
        this.subtitleText = searchBtn;
        this.toolbar = toolbar;
    }
}
