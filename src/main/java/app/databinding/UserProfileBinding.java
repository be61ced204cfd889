/*
 * Concrete binding for the user profile page: it shows the user's avatar and real name from an
 * ObservableField<UserEntity>, sets a fixed version label, and wires six views to click listeners
 * that all route back into onClick with distinct source ids. The user, presenter and view model
 * setters each set their own dirty bit and request a rebind, but only the user bit drives view
 * updates, because presenter and view model are read when a click happens. Since setUser registers
 * the field at local id 0, later set calls on it reach onChangeUser and refresh the avatar and
 * name.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.common_ui.login.entity.UserEntity;
import com.obvario.mrzy.R;
import handler.UserActionHandler;
import imageadapter.ImageBindingAdapter;
import callback.ClickHandler;
import presenter.UserPresenter;
import textadapter.TextBindingAdapter;

public class UserProfileBinding extends UserListBinding implements ClickHandler.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // These ids fill slots 9 to 13 of the 14-slot array that mapBindings builds.
        viewIds.put(R.id.userGradeName, 9);
        viewIds.put(R.id.funBack, 10);
        viewIds.put(R.id.functionIcon, 11);
        viewIds.put(R.id.helpTitle, 12);
        viewIds.put(R.id.userHelpRecycler, 13);
    }
    /**
     * Bits: 0x1 user, 0x2 presenter, 0x4 view model, 0x8 full invalidation; the constructor's
     * invalidateAll replaces the initial all-ones value with 0x8.
     */
    public long dirtyFlags = -1L;

    /**
     * Each is a ClickHandler carrying a source id that onClick switches on: onClick6 (1) changes
     * the avatar, onClick3 (2) opens help, onClick2 (3) and onClick5 (4) report an icon click,
     * onClick1 (5) logs out and onClick4 (6) shows grade info.
     */
    public final View.OnClickListener onClick1, onClick2, onClick3, onClick4, onClick5, onClick6;

    public UserProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIds));
    }

    public UserProfileBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 1, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[11], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[9], (RecyclerView) bindings[13], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[8]);
        this.rootLayout.setTag(null);
        // Unlike the other views, funBack and functionIcon keep fixed tag strings rather than
        // having their tags cleared.
        this.funBack.setTag("2");
        this.functionIcon.setTag("0");
        this.helpTitle.setTag(null);
        this.userAvatar.setTag(null);
        this.userRealName.setTag(null);
        this.userGradeName.setTag(null);
        this.logoutView.setTag(null);
        this.versionText.setTag(null);
        setRootTag(_root);
        // The id passed here, not the field name, decides which onClick branch a view triggers.
        onClick1 = new ClickHandler(this, 5);
        onClick2 = new ClickHandler(this, 3);
        onClick3 = new ClickHandler(this, 2);
        onClick4 = new ClickHandler(this, 6);
        onClick5 = new ClickHandler(this, 4);
        onClick6 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = (long)0;
        }
        ObservableField<UserEntity> user = this.user;

        java.lang.String userImage = null;
        java.lang.String userName = null;

        // Mask 9 (0x1 | 0x8) means avatar and name are read only when the user changed or
        // everything was invalidated; a null field or null entity leaves both values null.
        if ((dirtyFlags & 9L) != 0) {

                if (user != null) {
                    // read user.get()
                    UserEntity userGet = user.get();

                    if (userGet != null) {
                        // read user.get().UserAvatar
                        userImage = userGet.getUserAvatar();
                        // read user.get().userRealName
                        userName = userGet.getUserRealName();
                    }
                }
        }
        // The listeners and the version text depend on no variable, so they are applied only on a
        // full invalidation (0x8).
        if ((dirtyFlags & 8) != 0) {
            // handler bindings
            this.funBack.setOnClickListener(onClick5);
            this.functionIcon.setOnClickListener(onClick2);
            this.helpTitle.setOnClickListener(onClick3);
            this.userAvatar.setOnClickListener(onClick6);
            this.userGradeName.setOnClickListener(onClick4);
            this.logoutView.setOnClickListener(onClick1);
            TextBindingAdapter.setText(this.versionText, "版本号: 1.5.20");
        }
        if ((dirtyFlags & 9L) != 0) {
            // With no user these calls receive null, leaving the adapters to decide what a missing
            // avatar or name shows.
            ImageBindingAdapter.loadCircleImage(this.userAvatar, null, userImage, 0, 1, 0.0F, 0, 0.0F, false, null);
            TextBindingAdapter.setText(this.userRealName, userName);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((ObservableField<UserEntity>) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole value
    public final boolean onChangeUser(ObservableField<UserEntity> user, int fieldId) {
        // Only a whole-value change sets the user bit; a true return lets the base binding
        // schedule a rebind, while any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        UserActionHandler viewModel = this.viewModel;
        // user
        ObservableField<UserEntity> user = this.user;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // user != null
        boolean userJavaLangObjectNull = false;
        // user.get()
        UserEntity userGet = null;
        UserPresenter presenter = this.presenter;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // user.get() != null
        boolean userGetJavaLangObjectNull = false;
        // user.get().UserAvatar
        java.lang.String userGetUserAvatar = null;

        // Every branch checks the view model for null first, so a click before setViewModel does
        // nothing; the presenter is passed to changeAvatar even when it is null.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                userJavaLangObjectNull = (user) != (null);
                // Changing the avatar also needs a user with a set entity, because the current
                // avatar value is passed along with the presenter and the avatar view.
                if (viewModelJavaLangObjectNull && userJavaLangObjectNull) {

                    userGet = user.get();

                    userGetJavaLangObjectNull = (userGet) != (null);
                    if (userGetJavaLangObjectNull) {

                        userGetUserAvatar = userGet.getUserAvatar();

                        viewModel.changeAvatar(presenter, userAvatar, userGetUserAvatar);
                    }
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {

                    viewModel.openHelp(getRoot().getContext());
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModel.onIconClick(functionIcon);
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModel.onIconClick(funBack);
                }
                break;
            }
            case 5: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.logout(getRoot().getContext());
                }
                break;
            }
            case 6: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showGradeInfo(getRoot().getContext(), rootLayout);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        if (62 == variableId) {
            setUser((ObservableField<UserEntity>) variable);
        }
        else if (19 == variableId) {
            setPresenter((UserPresenter) variable);
        }
        else if (65 == variableId) {
            setViewModel((UserActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(ObservableField<UserEntity> User) {
        // Registering before storing moves the observer from any previous field to the new one, so
        // only the current field's changes reach onChangeUser.
        updateRegistration(0, User);
        this.user = User;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    /**
     * Presenter and view model changes mark their bits and request a rebind, but executeBindings
     * applies nothing for 0x2 or 0x4 alone; the new values take effect at the next click.
     */
    @Override
    public void setPresenter(UserPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(UserActionHandler ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

}
