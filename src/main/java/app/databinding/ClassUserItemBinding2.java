/*
 * Binds one class-member row. A ClassUserInfo variable drives an avatar image and a user name,
 * while the checkbox is only looked up and never written. setUserInfo marks bit 0x1 and requests a
 * rebind. When bit 0x1 or the full-refresh bit 0x2 is set, executeBindings reads the avatar list
 * and username and hands them to the shared image and text binding adapters. A null user info or
 * an empty avatar list leads to null values being passed rather than an exception.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import textadapter.TextBindingAdapter;
import com.obvario.mrzy.R;
import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo;
import imageadapter.ImageBindingAdapter;

import java.util.List;

public class ClassUserItemBinding2 extends ClassUserItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The checkbox has an id but no binding expression, so it sits in slot 3, after the root,
        // avatar and username in slots 0 to 2.
        sViewsWithIds.put(R.id.rb_preview, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView usernameView;

    /**
     * Every bit stays set until the constructor's invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;
    public ClassUserItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root, avatar, username and checkbox.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ClassUserItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatCheckBox) bindings[3]
            );
        // Clears the layout tags only on the root, avatar and username. The checkbox was found by
        // id and has no tag to clear.
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.usernameView = (AppCompatTextView) bindings[2];
        this.usernameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 63 is the id setUserInfo notifies. Any other id returns false and stores nothing.
        if (63 == variableId) {
            setUserInfo((ClassUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable ClassUserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x3 mask, so a new user info always refreshes both the image
            // and the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // userInfo.avatar
        List<String> userInfoAvatar = null;
        // userInfo
        ClassUserInfo userInfo = this.userInfo;
        // userInfo.avatar.get(0)
        String userInfoAvatarGet0 = null;
        // userInfo != null
        boolean userInfoJavaLangObjectNull = false;
        // userInfo.username
        String userInfoUsername = null;

        // 0x3 covers both bits. Either a new user info or a full refresh reloads both views.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null user info, the avatar list and the username both stay null.
            userInfoJavaLangObjectNull = (userInfo) != (null);
            if (userInfoJavaLangObjectNull) {

                userInfoAvatar = userInfo.getAvatar();
                userInfoUsername = userInfo.getUsername();
            }

            if (userInfoAvatar != null) {
                // read userInfo.avatar.get(0)
                userInfoAvatarGet0 = ViewDataBinding.getFromList(userInfoAvatar, 0);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both adapters are called even when the values are null; how a null URL or null text
            // is displayed depends on those adapters.
            ImageBindingAdapter.setImageUrl(this.avatarView, null, userInfoAvatarGet0, 0, 1, 0.0F, 0, 0.0F, false, null);
            TextBindingAdapter.setText(this.usernameView, userInfoUsername);
        }
    }
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
