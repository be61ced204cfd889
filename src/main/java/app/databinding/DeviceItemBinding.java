/*
 * Holds direct references to the views of a device list row, plus a nullable DeviceInfo variable
 * for a subclass to bind. The constructor takes ten views in a fixed order and stores eight of
 * them. Field names and parameter names differ, so each field is tied to an argument position
 * rather than to a name. The class adds no binding logic of its own; rebinding comes from
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo;

public abstract class DeviceItemBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatarImage;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatCheckedTextView checkBox;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView subText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeImage;
    @androidx.annotation.NonNull
    public final com.obvario.mrzy.customView.CustomAppTextView deviceNameText;
    // variables
    @androidx.annotation.Nullable
    public DeviceInfo deviceInfo;
    public DeviceItemBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView avatarImage
        , androidx.appcompat.widget.AppCompatImageView avatarLevelImage
        , androidx.appcompat.widget.AppCompatImageView avatarStatus
        , androidx.appcompat.widget.AppCompatCheckedTextView checkBox
        , androidx.appcompat.widget.AppCompatTextView controlText
        , androidx.appcompat.widget.AppCompatTextView controlledText
        , androidx.appcompat.widget.AppCompatTextView countMonitorText
        , androidx.appcompat.widget.AppCompatTextView deviceMonitorText
        , androidx.appcompat.widget.AppCompatImageView deviceMonitored
        , com.obvario.mrzy.customView.CustomAppTextView deviceNameText
        ) {
        // localFieldCount tells ViewDataBinding how many observable fields to track for change
        // listeners.
        super(bindingComponent, root, localFieldCount);
        // Fields take these arguments: avatarImage from avatarStatus, nameText from controlText,
        // statusText from controlledText, subText from countMonitorText, countText from
        // deviceMonitorText, and closeImage from deviceMonitored. Callers must therefore pass the
        // views in this order.
        this.avatarImage = avatarStatus;
        this.checkBox = checkBox;
        this.nameText = controlText;
        this.statusText = controlledText;
        this.subText = countMonitorText;
        this.countText = deviceMonitorText;
        this.closeImage = deviceMonitored;
        this.deviceNameText = deviceNameText;
    }
}
