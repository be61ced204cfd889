/*
 * Binding for a LinearLayoutCompat root with a custom toolbar and two image views, with no
 * variables and nothing to bind. The constructor maps four slots, hands the three id-mapped views
 * to the superclass and requests one bind. executeBindings only clears the flags, after which
 * hasPendingBindings reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.obvario.mrzy.R;

public class ToolbarCardFileBinding extends ToolbarBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.card, 2);
        viewIdMap.put(R.id.file, 3);
    }
    // views
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public ToolbarCardFileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, and the toolbar, card and file views at 1 to 3 by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    public ToolbarCardFileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the card and file images before the toolbar, which is not the
        // slot order.
        super(bindingComponent, root, 0, bindings[2] == null ? null : (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , bindings[3] == null ? null : (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , bindings[1] == null ? null : (com.obvario.mrzy.customView.CustomToolbar) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it marks a full rebind.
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
        // Clearing the flags is the whole pass, since no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
