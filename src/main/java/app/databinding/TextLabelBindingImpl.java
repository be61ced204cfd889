/*
 * Binds a layout whose root is itself a TextView to a single String title. setTitle stores the
 * string, raises bit 0x1 and requests a rebind. invalidateAll raises bit 0x2. executeBindings
 * snapshots and clears the flags and, when either bit is set, writes the current title through the
 * shared text adapter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TextLabelBindingImpl extends TextValueBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The only view is the root, so nothing is looked up by id.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView textView;

    public TextLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A single slot is mapped, and slot 0 is the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public TextLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; 0x2 & 0x3 is nonzero, so the first pass writes the
                // title even while it is still null.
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
        // Only this id sets the title; any other id returns false.
        if (64 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Raises bit 0x1, so the next pass writes the new title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing inside the lock means a setTitle call during the pass sets its bit again for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null title is passed to the adapter as-is.
            textadapter.TextBindingAdapter.setText(this.textView, title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
