/*
 * Binds a device fragment layout to a single DeviceGroup item, showing a fixed prefix joined with
 * the group's device name in textView. setItem and invalidateAll each set a dirty bit and request
 * a rebind; executeBindings takes and clears the bits under the lock and rewrites the text when
 * either bit is set. Nothing is observed, so a change inside the item only shows after setItem or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.R;

import textadapter.TextBindingAdapter;
import discovery.DeviceGroup;

public class FragmentDeviceBinding extends PhotoPickerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 4 are found by id; slot 0 is the root and slot 1 the tagged textView, giving
        // the 5 slots passed to mapBindings.
        sViewsWithIds.put(R.id.headIcon, 2);
        sViewsWithIds.put(R.id.editName, 3);
        sViewsWithIds.put(R.id.recyclerDevices, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentDeviceBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }
    public FragmentDeviceBinding(DataBindingComponent bindingComponent, @NonNull View root,
                                 @NonNull Object[] bindings) {
        // Views are cast in the parameter order of PhotoPickerBinding; the local field count is 0
        // because no observable is registered.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (RecyclerView) bindings[4]
            , (AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation and 0x1 a new item; executeBindings reacts to either
            // through mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 16 is the item variable's id; other ids are reported as not handled.
            if (16 == variableId) {
                setItem((DeviceGroup) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    public void setItem(@Nullable DeviceGroup item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringValueOfItemDevicesNameString = null;
            DeviceGroup item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.devicesName
                stringValueOfItemDevicesNameString = item.getDevicesName();
            }
            // Java string concatenation turns a null name, or a null item, into the text "null"
            // after the prefix; for a name "A" the result is the prefix followed by "A".
            stringValueOfItemDevicesNameString = "智能设备" + stringValueOfItemDevicesNameString;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.textView, stringValueOfItemDevicesNameString);
        }
    }
}
