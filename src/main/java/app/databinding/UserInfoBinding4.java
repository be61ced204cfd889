/*
 * Binds a UserEntity to an avatar image and two text views. setUserEntity stores the entity in the
 * inherited user field and raises bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes
 * and clears the flags under the lock. When either bit is set it reads the real name, the avatar
 * source and the nested school entity's name, then writes all three views together. A null entity
 * or a null school entity leaves the matching values null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;
import com.obvario.mrzy.common_ui.login.entity.UserEntity;

import imageadapter.ImageBindingAdapter;
import textadapter.TextBindingAdapter;

public class UserInfoBinding4 extends UserProfileBinding3 {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // These six ids fill slots 4 to 9. Slots 0 to 3 are tagged views.
        viewsWithIds.put(R.id.identityDelete, 4);
        viewsWithIds.put(R.id.moveView, 5);
        viewsWithIds.put(R.id.back, 6);
        viewsWithIds.put(R.id.vSwitchOccupationLogo, 7);
        viewsWithIds.put(R.id.identityUserSwitch, 8);
        viewsWithIds.put(R.id.ivSelf, 9);
    }

    public long dirtyFlags;

    public UserInfoBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 10 is the size of the bindings array, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    public UserInfoBinding4(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order. For example, slot 6 (back) comes
        // first and the root FrameLayout (slot 0) comes second.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[6],
                (FrameLayout) bindings[0],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[9],
                (ConstraintLayout) bindings[5],
                (View) bindings[7]);
        dirtyFlags = -1;

        // Only the four tagged views, slots 0 to 3, have their tags cleared.
        container.setTag(null);
        avatar.setTag(null);
        nameView.setTag(null);
        phoneView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 17 is accepted, and a non-UserEntity value throws ClassCastException.
        if (17 == variableId) {
            setUserEntity((UserEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.user = userEntity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String userRealName = null;
        com.obvario.mrzy.common_ui.login.entity.UserEntity targetEntity = user;
        com.obvario.mrzy.common_ui.login.entity.UserSchoolEntity schoolEntity = null;
        java.lang.String schoolName = null;
        java.lang.String userAvatar = null;

        long dirtyFlagsForImage = dirtyFlags & 0x3L;
        if (dirtyFlagsForImage != 0) {

            if (targetEntity != null) {
                // read user.userRealName
                userRealName = targetEntity.getUserRealName();
                // read user.userAvatar
                userAvatar = targetEntity.getUserAvatar();
                // The school name sits one level deeper, so it needs its own null check below.
                schoolEntity = targetEntity.getSchoolEntity();
            }

            if (schoolEntity != null) {
                // read user.schoolEntity.schoolName
                schoolName = schoolEntity.getSchoolName();
            }
        }
        if (dirtyFlagsForImage != 0) {
            // No placeholder is given, so a null avatar source is passed on as is.
            ImageBindingAdapter.loadImage(this.avatar, null, userAvatar, 0, 1, 0f, 0, 0f, false, null);
            // nameView receives the school name and phoneView receives the real name.
            TextBindingAdapter.setText(this.nameView, schoolName);
            TextBindingAdapter.setText(this.phoneView, userRealName);
        }
    }
}
