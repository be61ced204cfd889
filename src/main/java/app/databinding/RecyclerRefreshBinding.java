/*
 * Binds a refresh-list layout with a refresh container, a multi-state view and a RecyclerView, and
 * carries no variables. The constructor maps four slots by id, passes slots 1–3 to
 * RefreshListBinding2 in that constructor's order and keeps slot 0 as the root. invalidateAll sets
 * bit 0x1, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class RecyclerRefreshBinding extends RefreshListBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.multiStateView, 2);
        sViewsWithIds.put(R.id.recycleView, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public RecyclerRefreshBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }
    public RecyclerRefreshBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Slot order in this call differs from id order: the multi-state view (2) comes first,
        // then the recycler (3), then the refresh layout (1).
        super(_bindingComponent, _root, 0
            , (com.kennyc.view.MultiStateView) _bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) _bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) _bindings[1]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0];
        this.mRoot.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass does nothing but reset the flags, because the layout has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so nothing is stored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
