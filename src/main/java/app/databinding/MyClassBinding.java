/*
 * Binding for a screen with a toolbar, an image and a RecyclerView, where no variable drives any
 * view. The constructor passes three id-mapped views to the superclass and requests one bind.
 * setHandler is accepted for its variable id but stores nothing and sets no flag. Once
 * executeBindings clears the initial full-rebind bit, the binding stays idle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.obvario.mrzy.R;

public class MyClassBinding extends ToolbarListBinding3  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.actor, 1);
        viewIdMap.put(R.id.tool_bar, 2);
        viewIdMap.put(R.id.myClassRecycler, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MyClassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three id-mapped views at 1 to 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    public MyClassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.obvario.mrzy.customView.CustomToolbar) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the full rebind; hasPendingBindings returns true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, so the caller sees that the variable was not taken.
        if (33 == variableId) {
            setHandler((app.teacher.me.MyGradesVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHandler(app.teacher.me.MyGradesVm handler) {
        // the handler is not bound to any view
    }

    @Override
    public void executeBindings() {
        // No view is bound, so a pass only clears the flags, which ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
