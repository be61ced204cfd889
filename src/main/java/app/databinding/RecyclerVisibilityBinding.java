/*
 * Binds a container holding a RecyclerView and an icon whose visibility follows a nullable
 * Boolean. setSelected stores the value and sets bit 0x1. executeBindings takes a snapshot of the
 * flags and clears them. When that bit or the full-rebind bit 0x2 is set, it unboxes the value and
 * passes it to setVisible for the icon. The root view itself serves as the superclass's container.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.obvario.mrzy.R;

public class RecyclerVisibilityBinding extends SelectableListBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.homeContentRecycler, 2);
    }

    public RecyclerVisibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 also serves as the container, the tagged icon is at 1, and
        // the RecyclerView is at 2 by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    public RecyclerVisibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Tags are cleared once the views are held, since mapping was their only use.
        this.container.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false and leaves the flags unchanged.
        if (32 == variableId) {
            setSelected((java.lang.Boolean) variable);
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
    public void setSelected(java.lang.Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setSelected call during this pass schedules a fresh
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        boolean androidxDbindingViewDataBindingSafeUnboxSelected = false;

        // 0x3 is selected (0x1) or the full rebind (0x2). safeUnbox turns a null Boolean into
        // false, so a null selected value acts like false instead of throwing.
        if ((dirtyFlags & 0x3L) != 0) {
            androidxDbindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same guard as the unboxing, so the icon is only touched when the value was
            // recomputed.
            app.util.ViewExtKt.setVisible(this.icon, androidxDbindingViewDataBindingSafeUnboxSelected);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): null
    flag mapping end*/
}
