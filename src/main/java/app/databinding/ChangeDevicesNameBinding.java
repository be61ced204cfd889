/*
 * Holds typed references to four text and input views of the item_change_devices_name_layout
 * layout, so callers reach them without looking views up by id. A view is attached through the
 * static bind methods, which resolve that layout resource and cast the base class result to this
 * type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public abstract class ChangeDevicesNameBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText nameInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleLabel;

    /**
     * The constructor keeps four of the views under new field names: editTextHint becomes
     * hintLabel, nickName becomes nameInput, hintTitle becomes subtitleLabel and titleName becomes
     * titleLabel.
     */
    public ChangeDevicesNameBinding(Object _bindingComponent, View root_, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView addDevices
        , androidx.appcompat.widget.AppCompatTextView editTextHint
        , androidx.appcompat.widget.AppCompatTextView hintTitle
        , androidx.appcompat.widget.AppCompatEditText nickName
        , androidx.appcompat.widget.AppCompatTextView titleName
    ) {
        super(_bindingComponent, root_, localFieldCount);
        this.hintLabel = editTextHint;
        this.nameInput = nickName;
        this.subtitleLabel = hintTitle;
        this.titleLabel = titleName;
    }
    public static ChangeDevicesNameBinding bind(@NonNull View view) {
        // Passes the default binding component from DataBindingUtil, so this gives the same result
        // as the two-argument form called with that component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChangeDevicesNameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base bind checks the view against this layout id, so the cast only matches a view
        // inflated from item_change_devices_name_layout.
        return (ChangeDevicesNameBinding)bind(bindingComponent, view, R.layout.item_change_devices_name_layout);
    }
}
