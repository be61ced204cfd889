/*
 * Binds a contact details layout with one expression: the Boolean enabled variable sets the
 * visibility of a content group. setEnabled stores the value, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * lock and reapplies visibility when either bit is set. Construction scans 19 slots, passes 18
 * views to the parent and keeps slot 0 as the scroll view root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;
import app.util.ViewExtKt;

public class ContactInfoBinding extends ProfileBinding3  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.orCode, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.titleTIp, 6);
        sViewsWithIds.put(R.id.location, 7);
        sViewsWithIds.put(R.id.realLocation, 8);
        sViewsWithIds.put(R.id.locationJump, 9);
        sViewsWithIds.put(R.id.emil, 10);
        sViewsWithIds.put(R.id.realEmil, 11);
        sViewsWithIds.put(R.id.emilJump, 12);
        sViewsWithIds.put(R.id.weChart, 13);
        sViewsWithIds.put(R.id.realWeChart, 14);
        sViewsWithIds.put(R.id.weChartJump, 15);
        sViewsWithIds.put(R.id.phoneBack, 16);
        sViewsWithIds.put(R.id.phone, 17);
        sViewsWithIds.put(R.id.phoneJump, 18);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    public ContactInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 19, one more than the highest index, 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ContactInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the content group that the enabled expression drives. The other slots are
        // passed in the parent's parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.obvario.mrzy.customView.CustomToolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // This view carries a binding expression, and its tag was needed only to find it during
        // mapping.
        this.contentGroup.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Because the flags are read and cleared under the lock, a setter that runs at the same
        // time either lands in this snapshot or leaves a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the field once so the value used below cannot change partway through the pass.
        java.lang.Boolean enabled = mEnabled;
        boolean enabledValue = false;
        // Mask 0x3 covers bit 0x1 from setEnabled and bit 0x2 from invalidateAll. After
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so visibility is applied even if
        // enabled was never set.
        long enabledChanged = dirtyFlags & 0x3L;
        if (enabledChanged != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset enabled is passed on as
            // false.
            enabledValue = ViewDataBinding.safeUnbox(enabled);
        }
        if (enabledChanged != 0L) {
            // Runs only when a relevant bit is set, so an unrelated rebind leaves the group as it
            // is.
            ViewExtKt.setVisible(this.contentGroup, enabledValue);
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
            // Overwrites the flags with 0x2, which falls inside the 0x3 mask, so a full invalidate
            // reapplies the visibility.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //setters
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        // The value is stored before the bit is set, so any pass that sees the bit also sees the
        // new value.
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers using id 67, the same id that setVariable routes here.
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 67 reaches setEnabled, and a non-Boolean under that id throws
        // ClassCastException. Every other id returns false.
        if (67 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): null
    flag mapping end*/
}
