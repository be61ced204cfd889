/*
 * Binds one String variable, dotText, into a text view. setDotText stores the value, sets bit 0x1
 * and schedules a rebind. executeBindings copies and clears mDirtyFlags under the lock, then
 * writes the text when the value bit or the invalidate bit 0x2 is set. The lock keeps a setter's
 * bit from being lost between the read and the reset.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class ReferDotBindingImpl extends ReferDotBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Only the dot image has an id; the root and the text view fill slots 0 and 1, and their
        // tags are cleared in the constructor.
        VIEWS_WITH_IDS.put(R.id.referDot, 2);
    }

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView textView;

    public ReferDotBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, VIEWS_WITH_IDS));
    }
    public ReferDotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (AppCompatTextView) bindings[1];
        this.textView.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ID 16 is the only one accepted; any other ID returns false and leaves the
        // binding untouched.
        if (16 == variableId) {
            setDotText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDotText(String DotText) {
        this.dotText = DotText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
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
        // The value is read after the flags are cleared. A setDotText that lands in between sets
        // its bit again, so the text is also written on a later pass.
        String dotText11 = this.dotText;

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, dotText11);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dotText
        flag 1 (0x2L): null
    flag mapping end*/
}
