/*
 * Binds a toolbar-and-list screen whose layout embeds a second layout with its own binding. The
 * included binding is registered as observed local field 0, so a change it reports sets bit 0x1
 * here. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also forward
 * to that child binding, so the parent and the included layout refresh and stay lifecycle-aware
 * together. The parent writes no view itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class ScanControlBindingImpl extends RecyclerToolbarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots are reserved in the include table, the same count passed to mapBindings
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits directly under the root (index 0), fills slot 1, and is inflated from
        // include_scanning_control_more.
        sIncludes.setIncludes(0, 
            new String[] {"include_scanning_control_more"},
            new int[] {1},
            new int[] {R.layout.include_scanning_control_more});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ScanControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings builds the child binding for the include and places it in slot 1; the
        // toolbar and recycler are found by id in slots 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ScanControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot used for the included
        // binding.
        super(bindingComponent, root, 1
            , (ItemStatsBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.obvario.mrzy.customView.CustomToolbar) bindings[2]
            );
        // Registers the child so its property changes reach onFieldChange; without this, child
        // changes would not mark the parent dirty.
        setContainedBinding(this.contentLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh of the parent also rebinds the included
        // layout.
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so callers waiting on this
        // binding also wait for the child.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so LiveData expressions in the included layout observe the same
        // lifecycle.
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding, the only observed field; every other id
                // returns false.
                return onViewModelChanged((ItemStatsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(ItemStatsBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the child raises bit 0x1; other field ids are reported as
            // unhandled.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The parent has no expressions of its own, so its pass clears the flags and then runs the
        // child's pending bindings.
        executeBindingsOn(contentLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
