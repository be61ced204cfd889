/*
 * Shows a user's avatar image, school name and real name in an identity-switch layout, driven by a
 * UserEntity variable. setUser stores the user, marks bit 0x1 and asks for a rebind, while
 * invalidateAll marks bit 0x4. executeBindings takes and clears the flags under the lock. When
 * either bit is set, it reads the user's fields and pushes them through the image and text
 * adapters. The user field and the view fields belong to the parent class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;
import com.obvario.mrzy.common_ui.login.entity.UserEntity;
import com.obvario.mrzy.common_ui.login.entity.UserSchoolEntity;
import imageadapter.ImageBindingAdapter;
import textadapter.TextBindingAdapter;

public class IdentitySwitchBinding extends UserAvatarBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.identityDelete, 4);
        sViewsWithIds.put(R.id.moveView, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.vSwitchOccupationLogo, 7);
        sViewsWithIds.put(R.id.identityUserSwitch, 8);
        sViewsWithIds.put(R.id.ivSelf, 9);
    }
    public long dirtyFlags = -1;
    public IdentitySwitchBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
         // Ten slots: the four tagged views plus the six views with ids.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public IdentitySwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's constructor, not the slot order; slot 0, the
        // FrameLayout, is the root of this layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Only the tag-mapped views have their tags cleared, because the tags are needed only
        // during lookup.
        this.avatarFrame.setTag(null);
        this.badgeView.setTag(null);
        this.nameView.setTag(null);
        this.roleView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 0x4 is the full-refresh bit and lies inside the 0x5 mask in executeBindings, so a
            // full refresh rebinds the user fields just as setUser's 0x1 does.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setUser that arrives during the
            // bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserEntity user = this.user;
        java.lang.String userUserEntityGetSchoolEntityGetSchoolName = null;
        java.lang.String userUserEntityGetUserAvatar = null;
        java.lang.String userUserEntityGetUserRealName = null;
        // Example: after setUser alone the flags are 0x1, and 0x1 & 0x5 = 0x1, so the block runs.
        // A null user leaves all three strings null, and they are passed on as null.
        if ((dirtyFlags & 0x5L) != 0) {
            UserSchoolEntity userSchoolEntity = null;
            if (user != null) {
                userSchoolEntity = user.getSchoolEntity();
                userUserEntityGetUserAvatar = user.getUserAvatar();
                userUserEntityGetUserRealName = user.getUserRealName();
            }
            // This is checked on its own because a user with no school entity still supplies an
            // avatar and a name.
            if (userSchoolEntity != null) {
                userUserEntityGetSchoolEntityGetSchoolName = userSchoolEntity.getSchoolName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapter.loadImage(this.badgeView, null, userUserEntityGetUserAvatar, 0, 1, 0.0f, 0, 0.0f, false, null);
            // nameView receives the school name and roleView receives the real name.
            TextBindingAdapter.setText(this.nameView, userUserEntityGetSchoolEntityGetSchoolName);
            TextBindingAdapter.setText(this.roleView, userUserEntityGetUserRealName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        switch(variableId) {
            // Id 21 goes to setIndex and id 17 sets the user; any other id returns false so the
            // caller knows it was not handled.
            case 21 : {
                setIndex((java.lang.Integer) variable);
                return true;
            }
            case 17 : {
                setUser((UserEntity) variable);
                return true;
            }
        }
        return false;
    }
    public void setUser(@androidx.annotation.Nullable UserEntity User) {
        this.user = User;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 17, the same id that setVariable routes here.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setIndex(@androidx.annotation.Nullable java.lang.Integer Index) {
        // not used, ignore
    }
}
