/*
 * Declares the device icon view and a deviceInfo value that the implementing binding fills through
 * setDeviceInfo. getDeviceInfo returns whatever was last set, or null before any set.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of one discovered device row (item_devices_layout): the device icon, and the
 * deviceInfo variable ScanDeviceAdapter sets through id 13.
 */
public abstract class ItemDevicesLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDevice;

    @Bindable
    protected com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo mDeviceInfo;

    protected ItemDevicesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView ivDevice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDevice = ivDevice;
    }

    public abstract void setDeviceInfo(@Nullable com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo deviceInfo);

    @Nullable
    public com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }
}
