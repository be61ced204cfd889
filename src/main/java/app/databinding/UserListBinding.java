/*
 * Abstract data-binding base for a layout with a root ConstraintLayout, three image views, nine
 * text views and a user RecyclerView. It is bound to an observable UserEntity, a UserPresenter and
 * a UserActionHandler. The constructor stores the fourteen views in final fields, and subclasses
 * implement the three setters for the variables held in the public fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.common_ui.login.entity.UserEntity;

import handler.UserActionHandler;
import presenter.UserPresenter;

public abstract class UserListBinding extends ViewDataBinding {

    /**
     * Wrapped in an ObservableField, so the UserEntity can change inside it while this reference
     * stays the same.
     */
    public androidx.databinding.ObservableField<UserEntity> user;
    public UserPresenter presenter;
    public UserActionHandler viewModel;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView funBack;
    @NonNull
    public final AppCompatImageView functionIcon;
    @NonNull
    public final AppCompatTextView helpTitle;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView versionText;

    @NonNull
    public final AppCompatTextView logoutView;

    @NonNull
    public final AppCompatTextView userGradeName;

    @NonNull
    public final RecyclerView userList;

    @NonNull
    public final AppCompatImageView userAvatar;

    @NonNull
    public final AppCompatTextView userRealName;

    @NonNull
    public final AppCompatTextView phone;

    @NonNull
    public final AppCompatTextView role;

    @NonNull
    public final AppCompatTextView status;
    public UserListBinding(@NonNull Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView back,
            @NonNull AppCompatImageView search,
            @NonNull AppCompatTextView caption,
            @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView detail,
            @NonNull AppCompatTextView hint,
            @NonNull RecyclerView userList,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView name,
            @NonNull AppCompatTextView phone,
            @NonNull AppCompatTextView role,
            @NonNull AppCompatTextView status) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters are stored by position, not by name: back goes to funBack, search to
        // functionIcon, caption to helpTitle, subtitle to versionText, detail to logoutView, hint
        // to userGradeName, icon to userAvatar and name to userRealName. Callers must pass views
        // in this order.
        this.rootLayout = rootLayout;
        this.funBack = back;
        this.functionIcon = search;
        this.helpTitle = caption;
        this.title = title;
        this.versionText = subtitle;
        this.logoutView = detail;
        this.userGradeName = hint;
        this.userList = userList;
        this.userAvatar = icon;
        this.userRealName = name;
        this.phone = phone;
        this.role = role;
        this.status = status;
    }
    /**
     * The parameter is named users but receives the single ObservableField held in user.
     */
    public abstract void setUser(@Nullable androidx.databinding.ObservableField<UserEntity> users);
    public abstract void setPresenter(@Nullable UserPresenter presenter);
    public abstract void setViewModel(@Nullable UserActionHandler viewModel);
}
