/*
 * Shows a UserEntity as an avatar, a real name and a user-type label. setUser stores the entity,
 * sets bit 0x1 and schedules a rebind. executeBindings takes the flags under the lock, reads the
 * three user values when the user or invalidate bit is set, then picks the label by type and
 * writes all three views together. Bits 0x10 and 0x20 are set only on the local copy to route the
 * type branch and never reach mDirtyFlags.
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

import com.obvario.mrzy.common_ui.login.entity.UserEntity;

public class UserInfoBindingImpl extends UserItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id: slot 0 is the root and slots 1 to 3 are the icon and two texts,
     * all cleared of their tags in the constructor.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    public final ConstraintLayout rootLayout;

    public UserInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, VIEWS_WITH_IDS));
    }
    public UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.nameText.setTag(null);
        this.descText.setTag(null);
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
        // ID 16 is the only variable; other IDs return false.
        if (16 == variableId) {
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
        notifyPropertyChanged(16);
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
        // Starts true and is cleared only inside the non-student branch, so its value matters only
        // when 0x10 is set.
        boolean userTypeIsTeacher = true;
        String userTypeText = null;
        long userDirty = dirtyFlags & 0x3L;
        String userUserRealName;
        int userUserType2;
        boolean userTypeIsStudent;
        String userUserAvatar2;
        if (userDirty != 0) {
            if (user != null) {
                userUserRealName = user.getUserRealName();
                userUserAvatar2 = user.getUserAvatar();
                userUserType2 = user.getUserType();
            } else {
                userUserRealName = null;
                userUserAvatar2 = null;
                // A null user reads as type 0, which falls through to the label for a non-student
                // whose type is not 2.
                userUserType2 = 0;
            }
            // Type 1 selects the student branch and marks local bit 0x20; every other type,
            // including 0 from a null user, marks 0x10.
            userTypeIsStudent = userUserType2 == 1;
            if (userDirty != 0) {
                if (userTypeIsStudent) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            userUserRealName = null;
            userUserAvatar2 = null;
            userUserType2 = 0;
            userTypeIsStudent = false;
        }
        long notStudentDirty = dirtyFlags & 0x10L;
        // text shown when the user is not a student: teacher or unfinished registration
        String teacherOrUnregisteredText;
        if (notStudentDirty != 0) {
            // For example, type 2 keeps userTypeIsTeacher true and picks the first literal, while
            // type 0 or 3 clears it and picks the second.
            if (userUserType2 != 2) {
                userTypeIsTeacher = false;
            }
            if (notStudentDirty != 0) {
                dirtyFlags |= userTypeIsTeacher ? 0x8L : 0x4L;
            }
            teacherOrUnregisteredText = userTypeIsTeacher ? "\u8001\u5e08" : "\u672a\u5b8c\u6210\u6ce8\u518c";
        } else {
            teacherOrUnregisteredText = null;
        }
        long bindDirty = dirtyFlags & 0x3L;
        if (bindDirty != 0) {
            // For a student, teacherOrUnregisteredText stays null, but it is not used in that
            // case.
            userTypeText = userTypeIsStudent ? "\u5b66\u751f" : teacherOrUnregisteredText;
        }

        if (bindDirty != 0) {
            // A null user passes a null avatar here and a null name below, while the label still
            // gets the fallback literal.
            ImageBindingAdapter.loadImage(this.icon, null, userUserAvatar2, 0, 4, 0.0F, 0, 0.0F, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userUserRealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, userTypeText);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
        flag 2 (0x4L): user type is not teacher
        flag 3 (0x8L): user type is teacher
        flag 4 (0x10L): user type is not student
        flag 5 (0x20L): user type is student
    flag mapping end*/
}
