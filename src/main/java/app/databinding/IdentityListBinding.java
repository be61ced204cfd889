/*
 * Maps a layout with a toolbar and a recycler view onto its parent binding; it binds no variables.
 * Its dirty-flag cycle only sets and clears one bit and never touches a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.R;
import com.obvario.mrzy.customView.CustomToolbar;

public class IdentityListBinding extends ToolbarListBinding2 {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The toolbar fills slot 1 and the recycler fills slot 2. Slot 0 is the root container.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.identityRecycler, 2);
    }

    public final ConstraintLayout container;

    public long dirtyFlags;

    public IdentityListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public IdentityListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recycler (slot 2) and the toolbar (slot 1) go to the parent in its own parameter
        // order.
        super(
                bindingComponent,
                root,
                0,
                (RecyclerView) bindings[2],
                (CustomToolbar) bindings[1]);
        dirtyFlags = -1;

        container = (ConstraintLayout) bindings[0];
        container.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is ever used. The constructor's -1 is replaced here.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole bind pass, so after the first pass
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }

}
