/*
 * Binds a user identity layout with a back icon, an avatar, a name, a recover action and a self
 * marker, and evaluates no expressions, so its only state is the dirty-flag field. Construction
 * scans 6 slots and passes all of them, including the root container at slot 0, to the parent. It
 * then tags the root and schedules a first pass, which only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class IdentityUserBinding extends LayoutBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.identityUserAvatar, 2);
        sViewsWithIds.put(R.id.identityUserName, 3);
        sViewsWithIds.put(R.id.recoverIdentity, 4);
        sViewsWithIds.put(R.id.ivSelf, 5);
    }
    public long mDirtyFlags = -1L;

    public IdentityUserBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: the root at 0, then the five ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public IdentityUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, goes to the parent as a view field instead of being
        // kept in this class.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tag that located the container during mapping.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a pass only zeroes the flags, and hasPendingBindings
            // then reports false.
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial value of -1 has every bit set, so the binding reports pending work
            // before its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than OR-ing, leaving only 0x2 set; any nonzero value counts as
            // pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //setters
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is cast to the user entity type, a mismatched type throws ClassCastException, and
        // every other id returns false.
        if (17 == variableId) {
            setUser((com.obvario.mrzy.common_ui.login.entity.UserEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setUser(@Nullable com.obvario.mrzy.common_ui.login.entity.UserEntity User) {
    }
}
