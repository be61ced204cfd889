/*
 * Binds a list row whose nameView shows the name of an InviteSchoolItem given as the data variable
 * and read as an ItemInfo. setData stores the item, raises dirty bit 0x1, notifies property 44 and
 * requests a rebind; invalidateAll raises bit 0x2. executeBindings swaps the bits out under the
 * object lock and, when either is set, writes data.getName() into nameView, or null when no item
 * is set. The three binding slots hold the root layout, the name view and the view found by
 * R.id.join.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

import model.InviteSchoolItem;
import model.ItemInfo;

public class JoinBinding extends TextItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id goes to slot 2, which the constructor passes to the superclass.
        sViewsWithIds.put(R.id.join, 2);
    }
    // views
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView nameView;

    public JoinBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public JoinBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        // Bit 0x2 alone triggers the text write, so the first bind sets nameView to null if
        // setData was never called.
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
        // Any other id returns false; a value that is not an InviteSchoolItem fails the cast with
        // ClassCastException.
        if (44 == variableId) {
            setData((InviteSchoolItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(InviteSchoolItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one lock keeps a concurrent setData bit for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        ItemInfo data = mData;

        // Mask 0x3 covers the data bit and the full-invalidate bit, e.g. flags 0x1 after setData
        // or 0x2 after invalidateAll both rewrite the text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, dataName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
