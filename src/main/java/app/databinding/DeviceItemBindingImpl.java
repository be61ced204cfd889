/*
 * Binds one device row from a DeviceInfo: the device name goes into one text view, and two views
 * are shown or hidden by the device's print and scan capabilities. setDeviceInfo stores the
 * object, sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings
 * snapshots and clears the flags, reads all three DeviceInfo values when either bit is set, and
 * applies them through a shared visibility helper and the text adapter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;
import com.obvario.mrzy.customView.CustomAppTextView;
import com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo;

public class DeviceItemBindingImpl extends DeviceItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These seven ids have no binding expression, so they are resolved by id into slots 4 to
        // 10; slots 1 to 3 are the tagged, bound views.
        sViewsWithIds.put(R.id.delete, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.deviceIcon, 6);
        sViewsWithIds.put(R.id.referTitle, 7);
        sViewsWithIds.put(R.id.deviceState, 8);
        sViewsWithIds.put(R.id.stateIcon, 9);
        sViewsWithIds.put(R.id.selectDevice, 10);
    }
    // views
    public final android.widget.FrameLayout rootLayout;

    public DeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has eleven slots: the root FrameLayout at 0 and one slot per child view
        // captured by tag or by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (CustomAppTextView) bindings[1]
            );
        // These three are the only views that bindings write, so these are the only views whose
        // lookup tags are cleared.
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deviceNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the mask 0x3 includes it, so the first pass after
                // construction writes all three views.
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
        // Only this one variable id is accepted; any other id returns false.
        if (16 == variableId) {
            setDeviceInfo((DeviceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeviceInfo(DeviceInfo DeviceInfo) {
        this.deviceInfo = DeviceInfo;
        synchronized(this) {
            // A new DeviceInfo raises bit 0x1, which the 0x3 mask in executeBindings catches on
            // the next pass.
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
        // Copying and zeroing under the lock means a setDeviceInfo call during the pass leaves its
        // bit set for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceInfoDeviceName = null;
        DeviceInfo deviceInfo = this.deviceInfo;
        boolean deviceInfoIsCanScan = false;
        boolean deviceInfoIsCanPrint = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null deviceInfo, the name stays null and both flags stay false, so both
                // capability views are hidden.
                if (deviceInfo != null) {
                    // read deviceInfo.deviceName
                    deviceInfoDeviceName = deviceInfo.getDeviceName();
                    // read deviceInfo.isCanScan
                    deviceInfoIsCanScan = deviceInfo.isCanScan();
                    // read deviceInfo.isCanPrint
                    deviceInfoIsCanPrint = deviceInfo.isCanPrint();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Print capability drives nameText and scan capability drives statusText; each boolean
            // is passed straight to the helper.
            app.util.ViewExtKt.setVisible(this.nameText, deviceInfoIsCanPrint);
            app.util.ViewExtKt.setVisible(this.statusText, deviceInfoIsCanScan);
            textadapter.TextBindingAdapter.setText(this.deviceNameText, deviceInfoDeviceName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
