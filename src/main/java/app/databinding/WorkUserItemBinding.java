/*
 * Shows a work-user row with the avatar and real name taken from an EntityWOrkUser, plus a score
 * text. setUser stores the object in the inherited user field, sets dirty bit 1L and requests a
 * rebind. executeBindings then reads the avatar and name and writes them to userIcon and userName.
 * Only userScore is found by id, at slot 3. The icon and name views at slots 1 and 2 are found by
 * their tags, which the constructor clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;
import com.obvario.mrzy.ui.teacher.home.entity.EntityWOrkUser;

public class WorkUserItemBinding extends WorkUserBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only userScore is listed; slots 1 and 2 are left for the tagged views that
        // executeBindings writes.
        sViewsWithIds.put(R.id.userScore, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // bit 0: the bound item changed, bit 1: everything is rebound
    public long mDirtyFlags = -1L;

    public WorkUserItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public WorkUserItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userIcon.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 2L drops any pending 1L, which loses nothing since 2L alone passes the
                // 0x3 test and rebinds both views.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16 is handled. Other ids return false, and a value of the wrong type under 16
        // fails the cast.
        if (16 == variableId) {
            setUser((com.obvario.mrzy.ui.teacher.home.entity.EntityWOrkUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.obvario.mrzy.ui.teacher.home.entity.EntityWOrkUser User) {
        this.user = User;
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
            // Reading and zeroing the flags under one lock means a setUser during the bind sets 1L
            // again and is picked up by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userUserAvatar = null;
        com.obvario.mrzy.ui.teacher.home.entity.EntityWOrkUser user = this.user;
        java.lang.String userUserRealName = null;

        // A null user leaves avatar and name null, and they are still passed on, so the views are
        // written with null rather than left as before.
        if ((dirtyFlags & 0x3L) != 0) {
                if (user != null) {
                    userUserRealName = user.getUserRealName();
                    userUserAvatar = user.getUserAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            imageadapter.ImageBindingAdapter.loadImage(this.userIcon, null, userUserAvatar, 0, 1, 0.0F, 0, 0.0F, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userUserRealName);
        }
    }
}
