/*
 * Concrete binding for a layout whose only bound view is a root FrameLayout, with no variables and
 * no observed fields. Construction maps that one view, tags the root and marks the binding dirty.
 * executeBindings then only clears the flag, because there is nothing to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FrameContainerBinding extends EmptyBinding{

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final android.widget.FrameLayout mboundView0;

    public FrameContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps one slot, index 0 for the root, with no includes and no id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public FrameContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag. While it is set, hasPendingBindings reports true until
            // executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * @return true if the binding has pending changes.
     */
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so the id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here; resetting the flag is what lets hasPendingBindings return false
        // after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
