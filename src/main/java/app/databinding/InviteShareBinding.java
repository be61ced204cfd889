/*
 * Binds a layout that has no variables. It finds the root, a back image, a cancel text view, a
 * RecyclerView and an included section, and keeps no state beyond the dirty flags. Because there
 * are no setters, executeBindings has nothing to write and only clears the flags. That clearing is
 * what makes hasPendingBindings report false afterwards.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.R;

public class InviteShareBinding extends RecyclerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All four views are found by id rather than by tag, filling slots 1 to 4 after the root
        // in slot 0.
        sViewsWithIds.put(R.id.saveInviteView, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.controlRecycler, 3);
        sViewsWithIds.put(R.id.cancel, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Every bit stays set until invalidateAll in the constructor narrows the value to 0x1.
     */
    public long mDirtyFlags = -1L;
    public InviteShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public InviteShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The saveInviteView slot is wrapped with GradeItemBinding.bind to give a nested binding.
        // If the layout lacks that view, the nested binding is null.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (RecyclerView) bindings[3]
            , bindings[1] != null ? GradeItemBinding.bind((View) bindings[1]) : null
            );
        // Only the root carries a layout tag here, so it is the only view whose tag is cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single 0x1 bit marks a full refresh, since there are no variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock is the whole pass; no view is changed here.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
