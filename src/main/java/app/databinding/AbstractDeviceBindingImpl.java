/*
 * Binds a device name onto one text view inside a constraint layout root. Setting the device info
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes
 * and clears the flags under the object lock. When either bit is set, it copies the device's name
 * into the text view, or null when no device info is held. The constructor maps two view slots
 * before any of this, so the views exist by the time the first rebind runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AbstractDeviceBindingImpl extends AbstractDeviceBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AbstractDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the root; the next constructor casts slot 0 to
        // the root layout and slot 1 to the name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AbstractDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obvario.mrzy.customView.CustomAppTextView) bindings[1]
            );
        // Clears the tag the layout used to mark this view for binding.
        this.deviceName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the 0x2 flag and schedules the first pass, so the name view gets a value even if
        // setDeviceInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1 bit, but 0x2 alone still passes
                // the 0x3 mask in executeBindings, so the name is rebound anyway.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the device info variable; any other id changes nothing and returns
        // false.
        if (16 == variableId) {
            // A value of any other type throws ClassCastException here.
            setDeviceInfo((com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeviceInfo(@Nullable com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo DeviceInfo) {
        this.mDeviceInfo = DeviceInfo;
        synchronized(this) {
            // OR keeps a 0x2 bit still pending from invalidateAll.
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
            // Reading and clearing in one synchronized block means a setDeviceInfo after this
            // point sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo deviceInfo = mDeviceInfo;
        java.lang.String deviceInfoDeviceName = null;

        // 0x3 covers the variable bit and the full-rebind bit; for example, flags 0x2 right after
        // construction give 0x2, which is nonzero, so the name is read.
        long dirtyFlagsForDeviceName = dirtyFlags & 0x3L;
        if (dirtyFlagsForDeviceName != 0) {
            // A null device info leaves deviceInfoDeviceName null, and that null is passed to the
            // view as is.
            if (deviceInfo != null) {
                // read deviceInfo.deviceName
                deviceInfoDeviceName = deviceInfo.getDeviceName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, deviceInfoDeviceName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DeviceInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
