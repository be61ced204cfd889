/*
 * Binds the identity list row layout. The constructor looks up seven views by id or root position
 * into a slot array and passes them to the superclass, which holds them. No variable or observable
 * field affects any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;
import com.obvario.mrzy.common_ui.login.entity.UserEntity;

/**
 * Identity row with no bound expressions. The variable setter takes the value without storing it,
 * and executeBindings() only clears the pending bit.
 */
public class IdentityItemBinding extends ContainerBinding {

    /**
     * No included layouts in this row.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six id-only views fill slots 1 to 6; slot 0 is the root container.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.identityDelete, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.identityUserAvatar, 3);
        sViewsWithIds.put(R.id.identityUserName, 4);
        sViewsWithIds.put(R.id.identityUserSwitch, 5);
        sViewsWithIds.put(R.id.ivSelf, 6);
    }

    public IdentityItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public IdentityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange never has a field to route.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (FrameLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            );
        // Clears the binding tag left on the root container.
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            // Id 17 is recognized, so the caller gets true, but the value is dropped.
            case 17: {
                setUserEntity((UserEntity) variable);
                break;
            }
            default: {
                return false;
            }
        }

        return true;
    }

    public void setUserEntity(UserEntity vm) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
