/*
 * Declares the abstract binding for a user row layout, with a UserEntity variable field. The
 * constructor accepts eight views but keeps only the root layout, icon, title text and content
 * text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Entry point into the data binding layout.
 */
public abstract class UserBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentText;
    // variables
    @Nullable
    public com.obvario.mrzy.common_ui.login.entity.UserEntity mUser;

    /**
     * arrow, icon2, titleText2 and line are accepted to match the constructor's shape but are not
     * stored, so this class offers no field for them.
     */
    public UserBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatImageView arrow
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.appcompat.widget.AppCompatImageView icon
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatTextView contentText
            , androidx.appcompat.widget.AppCompatImageView icon2
            , androidx.appcompat.widget.AppCompatTextView titleText2
            , android.view.View line
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.titleText = titleText;
        this.contentText = contentText;
    }

}
