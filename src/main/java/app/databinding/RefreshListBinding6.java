/*
 * Concrete binding for a refreshable list layout: a root FrameLayout around a SmartRefreshLayout,
 * a RecyclerView and a no-data text. The three inner views are located by id through sViewsWithIds
 * and handed to the parent class. There are no variables or observed fields, so a rebind only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class RefreshListBinding6 extends RefreshListBinding5 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array; slot 0 is the root and needs no id
        // entry.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.fileRecycler, 2);
        sViewsWithIds.put(R.id.noData, 3);
    }
    // views
    public final android.widget.FrameLayout mboundView0;

    public RefreshListBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, 0 to 3: the root plus the three id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RefreshListBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: RecyclerView from 2,
        // text from 3, refresh layout from 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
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
            // Single dirty bit. With no variables, it only marks that the construction-time rebind
            // is still pending.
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
            // Only the flag is reset, which makes hasPendingBindings report false after this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
