/*
 * Declares the abstract binding for a user list item: an icon, a name text, a description text and
 * a nullable UserEntity variable field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Entry point into the data binding layout.
 */
public abstract class UserItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descText;
    // variables
    @Nullable
    public com.obvario.mrzy.common_ui.login.entity.UserEntity mUser;

    /**
     * Stores the three views a subclass has already located; localFieldCount goes straight to the
     * base binding.
     */
    public UserItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatImageView icon
            , androidx.appcompat.widget.AppCompatTextView nameText
            , androidx.appcompat.widget.AppCompatTextView descText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.nameText = nameText;
        this.descText = descText;
    }

}
