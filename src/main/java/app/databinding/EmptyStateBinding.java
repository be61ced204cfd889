/*
 * Concrete binding for a layout whose only view is a ConstraintLayout root with no binding
 * expressions. The constructor passes that root to ContainerBinding2 as its container, and
 * executeBindings just clears the dirty flags, so rebinding changes nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EmptyStateBinding extends ContainerBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 so the binding counts as pending before it first executes.
     */
    public long mDirtyFlags = -1L;

    public EmptyStateBinding(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root) {
        // With no includes and no id map, mapBindings returns a one-slot array holding the tagged
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public EmptyStateBinding(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout)bindings[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Sets the flag so hasPendingBindings is true until the first, empty, executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false ;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value; executeBindings binds nothing that
        // could use it.
        return true;
    }
}
