/*
 * Binds a popup that shows a user's avatar and real name, taken from an AccountItem. setUser
 * stores the item, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the bits under the lock, walks from the item to its
 * UserEntity value, and pushes the avatar to the image and the real name to both text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.common_ui.login.entity.UserEntity;

import model.AccountItem;
import imageadapter.ImageBindingAdapter;

public class UserInfoBinding extends PopupBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id map is needed, because all four views are found by their binding tags.
     */
    public static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    // dirty flag
    public  long dirtyFlags = -1L;
    /**
     * This constructor will initialize all the views and then call setRootTag
     * to finish implementation expected in the View.setTag()
     *
     * @param bindingComponent The binding component, used to pass in DataBindingComponent
     *                         to BindingAdapters.
     * @param root The root view that these binding are associated with
     */
    public UserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in 0, the image in 1, the subtitle in 2 and the title in 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the image, subtitle and title in that order, matching slots 1, 2 and 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.image.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 selects the user. Any other id returns false.
        if (16 == variableId) {
            setUser((AccountItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable AccountItem User) {
        // Stored in the inherited data field, which executeBindings reads back.
        this.data = User;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the flags and clears them in one lock, so that a setUser call made during this
        // pass marks the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountItem user = this.data;
        java.lang.String userImageAvatar = null;
        UserEntity userValue = null;
        java.lang.String userNameRealName = null;

        // Mask 0x3 covers the user bit and the full-refresh bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // read user.value
            if (user != null) {
                userValue = user.getValue();
            }

            // If either the item or its value is null, both the name and the avatar stay null, and
            // the views are still updated with those nulls.
            if (userValue != null) {
                // read user.value.userRealName
                userNameRealName = userValue.getUserRealName();
                // read user.value.userAvatar
                userImageAvatar = userValue.getUserAvatar();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar string goes in as the third loadImage argument, with 4 as the fifth
            // argument.
            ImageBindingAdapter.loadImage(this.image, null, userImageAvatar, 0, 4, 0f, 0, 0f, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, userNameRealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, userNameRealName);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x2 alone, which the 0x3 masks above include.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
