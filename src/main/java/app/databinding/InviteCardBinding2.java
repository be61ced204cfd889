/*
 * Binds an invite card layout: a count label built from an Integer, and a free-text label. Each of
 * the two setters stores its value, sets one dirty bit and requests a rebind. executeBindings
 * takes a snapshot of the bits and clears them. It rebuilds the count string only when the number
 * or a full rebind is pending, and sets each label only when its own bit or the full-rebind bit is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.obvario.mrzy.R;

public class InviteCardBinding2 extends TipTextBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids for the three views passed to the superclass, which take slots 3 to 5.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.gradeName, 3);
        viewIdMap.put(R.id.saveCard, 4);
        viewIdMap.put(R.id.sendInviteLink, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView countText;
    public final androidx.appcompat.widget.AppCompatTextView textView;

    public InviteCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, 1 and 2 are the tagged count and text labels, and 3 to 5 come
        // from viewIdMap.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    public InviteCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.countText.setTag(null);
        this.textView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 is in both masks executeBindings tests, so both labels
                // are set on the next pass.
                mDirtyFlags = 0x4L;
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
        // Any id other than these two returns false and stores nothing.
        if (23 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (51 == variableId) {
            setNumber((java.lang.Integer) variable);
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
    public void setText(java.lang.String text) {
        this.mText = text;
        synchronized(this) {
            // Sets only the text bit, so the count label is not rebuilt when only the text
            // changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setNumber(java.lang.Integer number) {
        this.mNumber = number;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass raises its
            // bit again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        java.lang.Integer number = mNumber;
        java.lang.String mboundViewNumberJavaLangStringCommonNumberAnd = null;
        java.lang.String mboundViewNumberJavaLangStringCommonNumberJavaLangStringAnd = null;

        // 0x6 is number (0x2) or the full rebind (0x4). The string is joined around the number: 12
        // gives "共12人", and a null number gives "共null人", because Java string concatenation writes
        // null that way.
        if ((dirtyFlags & 0x6L) != 0) {
            mboundViewNumberJavaLangStringCommonNumberAnd = ("共" + (number));
            mboundViewNumberJavaLangStringCommonNumberJavaLangStringAnd = ((mboundViewNumberJavaLangStringCommonNumberAnd) + ("人"));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, mboundViewNumberJavaLangStringCommonNumberJavaLangStringAnd);
        }
        // 0x5 is text (0x1) or the full rebind (0x4); a null text is passed to the adapter as
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): number
        flag 2 (0x4L): null
    flag mapping end*/
}
