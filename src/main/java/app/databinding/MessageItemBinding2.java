/*
 * Maps a message item layout into views. The root ConstraintLayout stays here. The container,
 * image, avatar, description, name and time views go up to AvatarBinding through the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AbsoluteLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;
import com.obvario.mrzy.customView.CircleImageView;

/**
 * A binding with no variables. The views are mapped once and never updated by executeBindings().
 */
public class MessageItemBinding2 extends AvatarBinding {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Six ids fill slots 1 to 6 and the root takes slot 0, which is why mapBindings is asked for 7
     * slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ff_container, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
    }
    // views
    public final ConstraintLayout rootLayout2;
    
    /**
     * The constructor's invalidateAll() overwrites this, so after construction it is only 0 or
     * 0x1.
     */
    public long dirtyFlags = -1L;
    
    public MessageItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MessageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order. Slot 4, the
        // CircleImageView avatar, comes before slot 3, the description text.
        super(bindingComponent, root, 0, (AbsoluteLayout) bindings[1], (AppCompatImageView) bindings[2], (CircleImageView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6]);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no variables, this bit only makes hasPendingBindings() report pending work until executeBindings() runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // A local field count of 0 means no observables are registered, so there is nothing to
        // react to.
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing anything.
        return true;
    }
}
