/*
 * Base binding for the login layout. The constructor receives nine views and keeps eight of them
 * as fields. Subclasses supply the setters for the presenter and activity variables, and the
 * getters read those values back from mPresenter and mActivity.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.common_ui.login.ActivityLogin;

import app.login.ModelLogin;

public abstract class LoginBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logoIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView eyeIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clearIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView forgotText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox rememberBox;

    /**
     * backIcon is the one view argument that is not stored in a field.
     */
    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,@NonNull ConstraintLayout rootLayout
        ,@NonNull AppCompatImageView backIcon
        ,@NonNull AppCompatEditText inputField
        ,@NonNull AppCompatTextView titleText
        ,@NonNull AppCompatImageView logoIcon
        ,@NonNull AppCompatImageView eyeIcon
        ,@NonNull AppCompatImageView clearIcon
        ,@NonNull AppCompatTextView forgotText
        ,@NonNull AppCompatCheckBox rememberBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.titleText = titleText;
        this.logoIcon = logoIcon;
        this.eyeIcon = eyeIcon;
        this.clearIcon = clearIcon;
        this.forgotText = forgotText;
        this.rememberBox = rememberBox;
    }
    /**
     * Neither variable field is assigned in this class, so the getters return null until something
     * sets them.
     */
    @Nullable
    public ModelLogin mPresenter;
    @Nullable
    public ActivityLogin mActivity;

    /**
     * Abstract, so each concrete binding decides how a new activity is stored and whether a rebind
     * follows.
     */
    public abstract void setActivity(@Nullable ActivityLogin activity);
    public ActivityLogin getActivity() { return mActivity; }

    /**
     * Same contract as setActivity, for the ModelLogin presenter read back by getPresenter.
     */
    public abstract void setPresenter(@Nullable ModelLogin presenter);
    public ModelLogin getPresenter() { return mPresenter; }
}
