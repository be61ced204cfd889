/*
 * Binds a toolbar-and-list layout that has no variables. Construction maps the views, wraps the
 * optional included view in a GradeItemBinding and marks the binding dirty. The first
 * executeBindings then wires the toolbar's back-or-finish behaviour once, and nothing sets that
 * bit again except another invalidateAll. Dirty state is a single bit held in mDirtyFlags under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.R;
import com.obvario.mrzy.customView.CustomToolbar;

import app.util.ViewExtKt;

public class InviteBindingImpl extends ToolbarListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 2 and 3 only; the root and toolbar slots are not listed here, and their tags
     * are cleared after mapping.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.saveInviteView, 2);
        VIEWS_WITH_IDS.put(R.id.inviteRecycler, 3);
    }
    public final ConstraintLayout rootLayout;

    public InviteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: root 0, toolbar0 1, included view 2, list 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, VIEWS_WITH_IDS));
    }
    public InviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , bindings[2] != null ? GradeItemBinding.bind((View) bindings[2]) : null
            , (CustomToolbar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports true for any ID and stores nothing, so no variable can mark this binding dirty.
        boolean variableSet = true;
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
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            ViewExtKt.setClickBackOrFinish(this.toolbar0, getRoot().getContext(), false);
        }
    }
    /**
     * Starts all ones, but field initializers run before the constructor body, so the
     * constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
