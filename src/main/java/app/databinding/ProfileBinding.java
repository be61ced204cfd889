/*
 * Binds a teacher profile screen. It shows avatar, name and school from an observable user entity,
 * a fixed version label, and four click targets. setUserInfo registers the ObservableField in
 * local slot 0, so a change of its value reaches onFieldChange, which sets bit 0x1 and triggers a
 * rebind. The view model and presenter are set without observation. executeBindings resolves the
 * user chain with null checks. Only on a full refresh does it attach four ClickHandler listeners,
 * whose ids lead back to onClick, which hands each click to the presenter when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;
import com.obvario.mrzy.common_ui.login.entity.UserEntity;
import com.obvario.mrzy.common_ui.login.entity.UserSchoolEntity;

import callback.ClickHandler;
import imageadapter.ImageBindingAdapter;
import app.teacher.me.MeMenuController;
import teacher.TeacherInfoFragment;
import textadapter.TextBindingAdapter;

/**
 * Implementing the callback lets one onClick method serve all four listeners; the integer id each
 * ClickHandler was built with tells them apart.
 */
public class ProfileBinding extends TeacherListBinding  implements ClickHandler.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    public final View.OnClickListener helpListener;
    public final View.OnClickListener profileListener;
    public final View.OnClickListener teachingListener;
    public final View.OnClickListener backListener;

    static {
        // Slots 8 to 18 are found by view id rather than binding tags; they are passed to the
        // superclass but get no bindings here.
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.toolbar_layout, 9);
        sViewsWithIds.put(R.id.clRootContent, 10);
        sViewsWithIds.put(R.id.funBack, 11);
        sViewsWithIds.put(R.id.functionIcon, 12);
        sViewsWithIds.put(R.id.helpTitle, 13);
        sViewsWithIds.put(R.id.userHelpRecycler, 14);
        sViewsWithIds.put(R.id.helpBack, 15);
        sViewsWithIds.put(R.id.teacherBack, 16);
        sViewsWithIds.put(R.id.teachingManagerTitle, 17);
        sViewsWithIds.put(R.id.teachingRecycler, 18);
    }

    public ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observer slot that setUserInfo uses. Casts pick
        // views by slot index: 1 to 7 are the tagged views bound below and 8 to 18 are the
        // id-mapped ones.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags on the root and the seven tagged views after mapBindings has
        // found them.
        this.backButton.setTag(null);
        this.schoolText.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.teachingButton.setTag(null);
        this.helpButton.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        // listeners
        this.helpListener = new ClickHandler(this, 3);
        this.profileListener = new ClickHandler(this, 1);
        this.teachingListener = new ClickHandler(this, 4);
        this.backListener = new ClickHandler(this, 2);
        // Must come after the listeners are created, because the first binding pass attaches them
        // and would otherwise attach null.
        invalidateAll();
    }

    public ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root at 0, tagged views 1 to 7, and id-mapped views 8 to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops any pending bits. 0x8 falls in both masks, so a full pass
                // rebinds user data as well as the listeners and the version label.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 19, 62 and 65 go to the three setters. A value of the wrong type for a matching id
        // throws ClassCastException at the cast.
        if (19 == variableId) {
            setViewModel((teacher.TeacherInfoFragment) variable);
        }
        else if (62 == variableId) {
            setUserInfo((androidx.databinding.ObservableField<com.obvario.mrzy.common_ui.login.entity.UserEntity>) variable);
        }
        else if (65 == variableId) {
            setPresenter((app.teacher.me.MeMenuController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable teacher.TeacherInfoFragment ViewModel) {
        // The view model and presenter are read only in onClick. Their bits 0x2 and 0x4 fall in no
        // executeBindings mask, so setting them updates no view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@Nullable androidx.databinding.ObservableField<com.obvario.mrzy.common_ui.login.entity.UserEntity> UserInfo) {
        // Moves the slot 0 observer to the new field, so that later value changes of this field
        // reach onFieldChange and a replaced field stops triggering rebinds.
        updateRegistration(0, UserInfo);
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable app.teacher.me.MeMenuController Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot in use; it holds the user info field registered in
                // setUserInfo.
                return onUserInfoChanged((androidx.databinding.ObservableField<com.obvario.mrzy.common_ui.login.entity.UserEntity>) object, fieldId);
        }
        return false;
    }
    public final boolean onUserInfoChanged(androidx.databinding.ObservableField<com.obvario.mrzy.common_ui.login.entity.UserEntity> UserInfo, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the framework's whole-object change id. Returning true asks for a
            // rebind, and bit 0x1 makes executeBindings reread the user.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps bits set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.obvario.mrzy.common_ui.login.entity.UserEntity> userInfo = mUserInfo;
        UserEntity userInfo0 = null;
        String userInfo0Avatar = null;
        UserSchoolEntity userInfo0School = null;
        String userInfo0UserName = null;
        String userInfo0SchoolSchoolName = null;
        // Mask 0x9 is user info plus full refresh. Each link (field, user, school) is checked for
        // null, so a missing link leaves the dependent strings null instead of throwing.
        if ((dirtyFlags & 0x9L) != 0) {

                if (userInfo != null) {
                    userInfo0 = userInfo.get();
                }


                if (userInfo0 != null) {
                    userInfo0Avatar = userInfo0.getUserAvatar();
                    userInfo0School = userInfo0.getSchoolEntity();
                    userInfo0UserName = userInfo0.getUserRealName();
                }


                if (userInfo0School != null) {
                    userInfo0SchoolSchoolName = userInfo0School.getSchoolName();
                }
        }
        // Runs only on the full-refresh pass, because the listeners and the fixed version label
        // depend on no bound variable.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(backListener);
            this.avatarImage.setOnClickListener(profileListener);
            this.teachingButton.setOnClickListener(teachingListener);
            this.helpButton.setOnClickListener(helpListener);
            TextBindingAdapter.setText(this.versionText, "版本号: 1.5.20");
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextBindingAdapter.setText(this.schoolText, userInfo0SchoolSchoolName);
            // The avatar string goes to the shared image adapter; it is null when no user is set.
            ImageBindingAdapter.loadImage(this.avatarImage, null, userInfo0Avatar, 0, 1, 0f, 0, 0f, false, null);
            TextBindingAdapter.setText(this.nameText, userInfo0UserName);
        }
    }

    // Click ids: 1 avatar, 2 back, 3 help, 4 teaching
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Avatar click: needs a presenter, a user field and a non-null user, while the view model
        // may be null and is passed as it is. Example: a user whose avatar is A leads to
        // previewImage(viewModel, avatarImage, A); if any of the three is missing, the click does
        // nothing.
        if (sourceId == 1) {
            androidx.databinding.ObservableField<com.obvario.mrzy.common_ui.login.entity.UserEntity> userInfo = mUserInfo;
            TeacherInfoFragment viewModel = mViewModel;
            MeMenuController presenter = mPresenter;
            if (presenter != null && userInfo != null) {
                UserEntity userInfo0 = userInfo.get();
                if (userInfo0 != null) {
                    String userInfo0Avatar = userInfo0.getUserAvatar();
                    presenter.previewImage(viewModel, this.avatarImage, userInfo0Avatar);
                }
            }
        }
        else if (sourceId == 2) {
            // Back-button click: calls openOccupationList with the root view's context, and is
            // ignored when no presenter is set.
            MeMenuController presenter = mPresenter;
            if (presenter != null) {
                presenter.openOccupationList(getRoot().getContext());
            }
        }
        else if (sourceId == 3) {
            // Help-button click: calls openUserInfoEdit with the root view's context, and is
            // ignored when no presenter is set.
            MeMenuController presenter = mPresenter;
            if (presenter != null) {
                presenter.openUserInfoEdit(getRoot().getContext());
            }
        }
        else if (sourceId == 4) {
            MeMenuController presenter = mPresenter;
            if (presenter != null) {
                // super.rootLayout names the superclass field, not this class's CoordinatorLayout
                // field of the same name.
                presenter.showConfirmDialog(getRoot().getContext(), super.rootLayout);
            }
        }
    }

    // Dirty flags: 0x1 userInfo, 0x2 viewModel, 0x4 presenter, 0x8 static bindings
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
