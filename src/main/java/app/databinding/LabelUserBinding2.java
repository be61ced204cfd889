/*
 * Shows one LabelUser as an avatar image and a real name. setUser stores the user in the inherited
 * labelUser field, sets flag 0x1 and requests a rebind. executeBindings reads the avatar and name
 * once and pushes them to icon and title. A three-slot array holds the root, icon and title.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LabelUserBinding2 extends LabelUserBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id table: none of the three views is looked up by id, so mapBindings gets null
     * here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LabelUserBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LabelUserBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // The value is assigned, not OR-ed, over the all-ones start value; the 0x3 mask in
            // executeBindings still matches 0x2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // dirty flags: 0x1L user, 0x2L invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvario.mrzy.ui.teacher.classes.entity.LabelUser user = this.labelUser;
        java.lang.String userUserRealName = null;
        java.lang.String userUserAvatar = null;

        // Mask 0x3 runs on a user change (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            // A null user leaves both avatar and name null, so the image load gets a null source
            // and the title text is cleared.
            if(user != null) {
                // read user.userRealName
                userUserRealName = user.getUserRealName();
                // read user.userAvatar
                userUserAvatar = user.getUserAvatar();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a user with name "A" and avatar "u" loads "u" into icon and sets title to
            // "A". The other loadImage arguments are fixed constants.
            imageadapter.ImageBindingAdapter.loadImage(this.icon, null, userUserAvatar, 0, 1, 0.0f, 0, 0.0f, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, userUserRealName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 16 routes to setUser; other ids return false.
        if (16 == variableId) {
            setUser((com.obvario.mrzy.ui.teacher.classes.entity.LabelUser) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(@Nullable com.obvario.mrzy.ui.teacher.classes.entity.LabelUser User) {
        this.labelUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }
}
