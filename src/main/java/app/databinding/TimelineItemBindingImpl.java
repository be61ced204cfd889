/*
 * Captures the views of one timeline entry, which holds time, day and month texts, a tag text,
 * divider and line views, and an album RecyclerView. The single list variable is stored by
 * setPhotos in the superclass field items. executeBindings writes no view and only clears the
 * flags that invalidateAll sets, so rebind passes leave every view unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class TimelineItemBindingImpl extends ListPageBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // None of the nine children has an expression, so slots 1 to 9 are all resolved by id.
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.v_oval, 2);
        sViewsWithIds.put(R.id.v_line_top, 3);
        sViewsWithIds.put(R.id.v_line_bottom, 4);
        sViewsWithIds.put(R.id.tv_day, 5);
        sViewsWithIds.put(R.id.tv_month, 6);
        sViewsWithIds.put(R.id.v_divider, 7);
        sViewsWithIds.put(R.id.rv_album, 8);
        sViewsWithIds.put(R.id.tv_tag, 9);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TimelineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots are mapped: the root ConstraintLayout at 0 and the nine id-mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public TimelineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raising this bit only makes hasPendingBindings true until the next pass clears
                // it.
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
        // This binding's list variable uses id 64; any other id returns false.
        if (64 == variableId) {
            setPhotos((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhotos(java.util.List photos) {
        // Only the field is assigned: no dirty bit is raised and no rebind is requested.
        this.items = photos;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on a variable, so the pass just resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photos
        flag 1 (0x2L): null
    flag mapping end*/
}
