/*
 * Shows a UserEntity as an avatar, a school name and a real name. setUser stores the user, sets
 * bit 0x1 and schedules a rebind. When the user bit or the invalidate bit is set, executeBindings
 * swaps out mDirtyFlags under the lock, reads the avatar, the name and the nested school entity,
 * then writes all three views. A null user, or a user without a school entity, gives the matching
 * views null values instead of failing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import imageadapter.ImageBindingAdapter;

import com.obvario.mrzy.R;
import com.obvario.mrzy.common_ui.login.entity.UserEntity;
import com.obvario.mrzy.common_ui.login.entity.UserSchoolEntity;

public class UserProfileBindingImpl extends UserBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Ids cover slots 4 to 7; slots 1 to 3 are the icon and two text views, whose tags the
        // constructor clears along with the root's.
        VIEWS_WITH_IDS.put(R.id.back, 4);
        VIEWS_WITH_IDS.put(R.id.vSwitchOccupationLogo, 5);
        VIEWS_WITH_IDS.put(R.id.recoverIdentity, 6);
        VIEWS_WITH_IDS.put(R.id.ivSelf, 7);
    }

    public UserProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, VIEWS_WITH_IDS));
    }
    public UserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, goes to the superclass; the rootLayout field used
        // below is not declared in this class.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (View) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.contentText.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ID 17 is handled; other IDs return false, and a value that is not a UserEntity
        // throws ClassCastException on the cast.
        if (17 == variableId) {
            setUser((UserEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(UserEntity User) {
        mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserEntity user = mUser;
        // User.schoolEntity.schoolName
        String userSchoolEntitySchoolName = null;
        // Mask 0x3 joins the user bit and the invalidate bit. For example, right after
        // construction the flags are 0x2, so the views are written once even with no user.
        long userDirty = dirtyFlags & 0x3L;
        // User.userRealName
        String userUserRealName;
        // User.userAvatar
        String userUserAvatar2;
        if (userDirty != 0) {
            // User.schoolEntity
            UserSchoolEntity userSchoolEntity;
            if (user != null) {
                userSchoolEntity = user.getSchoolEntity();
                userUserAvatar2 = user.getUserAvatar();
                userUserRealName = user.getUserRealName();
            } else {
                userUserRealName = null;
                userSchoolEntity = null;
                userUserAvatar2 = null;
            }
            // The school name stays null when either the user or its school entity is null.
            if (userSchoolEntity != null) {
                userSchoolEntitySchoolName = userSchoolEntity.getSchoolName();
            }
        } else {
            userUserRealName = null;
            userUserAvatar2 = null;
        }
        if (userDirty != 0) {
            // The school name goes to titleText and the real name to contentText.
            ImageBindingAdapter.loadImage(this.icon, null, userUserAvatar2, 0, 1, 0.0F, 0, 0.0F, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, userSchoolEntitySchoolName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, userUserRealName);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
