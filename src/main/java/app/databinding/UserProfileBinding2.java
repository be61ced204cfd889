/*
 * Shows a user's avatar, school name and real name in a profile header. setUser stores the user
 * and sets dirty bit 1, and the constructor's invalidateAll sets bit 4. executeBindings clears the
 * flags under the object lock and, when either bit is set, reads the user once and pushes its
 * avatar string and the two names into the views. Nothing is observed, so later edits to the same
 * user object appear only after setUser or invalidateAll runs again.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvario.mrzy.R;
import com.obvario.mrzy.common_ui.login.entity.UserEntity;
import com.obvario.mrzy.common_ui.login.entity.UserSchoolEntity;

import imageadapter.ImageBindingAdapter;

public class UserProfileBinding2 extends UserInfoBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new user and bit 4 a full invalidate; the -1 start is replaced by 4 in the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots 4 to 7 are found by id; slots 0 to 3, the root layout and the three views that get
        // data, are found by binding tag.
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.vSwitchOccupationLogo, 5);
        sViewsWithIds.put(R.id.recoverIdentity, 6);
        sViewsWithIds.put(R.id.ivSelf, 7);
    }

    public UserProfileBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 8 is the bindings array length, slots 0 to 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public UserProfileBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 observable slots: the user is a plain object, so onFieldChange never has anything to
        // handle.
        super(bindingComponent, view, 0, (AppCompatImageView)bindings[4], (ConstraintLayout)bindings[0], (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2], (AppCompatImageView)bindings[7], (AppCompatTextView)bindings[6], (View)bindings[5]);
        this.layout.setTag((Object)null);
        this.avatar.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags = 0L;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The user is read once into a local, so a setUser call during this pass only sets bit 1
        // for the next pass.
        UserEntity userEntity = user;
        String titleTxt = null;
        String userName = null;
        String userAvatar = null;
        // 5 is 1|4, so the views refresh on a new user or a full invalidate. Example: setUser(u)
        // leaves flags 1, and 1&5 = 1, so the block runs.
        if ((flags & 5) != 0L) {
            UserSchoolEntity userSchoo = null;
            // With no user, or a user without a school entity, the matching strings stay null.
            if (userEntity != null) {
                userSchoo = userEntity.getSchoolEntity();
                userAvatar = userEntity.getUserAvatar();
                userName = userEntity.getUserRealName();

            }
            if (userSchoo != null) {
                titleTxt = userSchoo.getSchoolName();
            }
        }

        if ((flags & 5) != 0L) {
            // Null values are passed on as they are, so a null user empties both text views.
            ImageBindingAdapter.bindImage(avatar, null, userAvatar, 0, 1, 0.0F, 0, 0.0F, false, null);
            TextViewBindingAdapter.setText(titleText, titleTxt);
            TextViewBindingAdapter.setText(subtitleText, userName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // 17 is the user variable, the id setUser passes to notifyPropertyChanged. Ids other than
        // 17 and 21 return false.
        if (17 == variableId) {
            this.setUser((UserEntity) value);
        } else {
            if (21 != variableId) {
                return false;
            }
            // The value is cast to Integer, so a non-Integer argument throws ClassCastException.
            setFlag((Integer) value);
        }

        return true;
    }

    public void setUser(@Nullable UserEntity user) {
        this.user = user;
        synchronized(this) {
            // Set under the lock so it cannot interleave with executeBindings reading and clearing
            // the flags.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setFlag(@Nullable Integer flag) {
    }
}
