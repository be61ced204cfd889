/*
 * Data binding base for one device list item: a subclass passes in the deviceName view and
 * implements setDeviceInfo, while getDeviceInfo only reads mDeviceInfo, which this class never
 * assigns, so it stays null until a subclass sets it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.customView.CustomAppTextView;
import com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo;

/**
 * Abstract base of the scanned-device item layout (item_scan_devices): the device name view and
 * the deviceInfo variable it shows.
 */
public abstract class AbstractDeviceBinding extends ViewDataBinding {

    @NonNull
    public final CustomAppTextView deviceName;

    @Bindable
    protected DeviceInfo mDeviceInfo;

    protected AbstractDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomAppTextView deviceName) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned after super so the view field is fixed for the binding's whole life.
        this.deviceName = deviceName;
    }

    public abstract void setDeviceInfo(@Nullable DeviceInfo deviceInfo);

    @Nullable
    public DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }
}
