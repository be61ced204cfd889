/*
 * Binding for action_sheet. The constructor maps the layout's three views into an array, gives the
 * list and the cancel text to the base class and registers this binding on the root. There are no
 * variables, so setVariable stores nothing and executeBindings only clears the dirty flags; a
 * rebind request does no work on views.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvario.mrzy.R;

/**
 * Binding for action_sheet. Both views are found by id; there is nothing to bind.
 */
public class ActionSheetBindingImpl extends ActionSheetBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The list and cancel text fill slots 1 and 2 of the bindings array. The root takes slot
        // 0, which is why mapBindings is asked for 3 views.
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActionSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActionSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag the mapper read. setRootTag then stores this binding on the root,
        // so it can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: with no variables there is nothing to track one by one.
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
            // Returns true for any id and any value, and stores nothing.
            return variableSet;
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
            // Reads and resets the flags under the lock, so a concurrent invalidateAll is either
            // seen here or left pending for the next pass.
            mDirtyFlags = 0;
        }
        // Nothing is written to views. Clearing the flags is what makes hasPendingBindings report
        // false afterwards.
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
