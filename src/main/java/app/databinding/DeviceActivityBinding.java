/*
 * Declares the abstract binding for a device-list screen. It holds the back button, the
 * RecyclerView, the title text and the toolbar, plus two variable fields: a MyDeviceActivity
 * reference and a nullable loading flag. A concrete subclass implements setDevice and setLoading.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Entry point into the data binding layout.
 */
public abstract class DeviceActivityBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.obvario.mrzy.customView.CustomAppTextView titleText;
    @NonNull
    public final com.obvario.mrzy.customView.CustomToolbar toolbar;
    // variables
    @Nullable
    public com.obvario.mrzy.ui.teacher.me.activity.MyDeviceActivity mDevice;

    @Nullable
    public java.lang.Boolean mLoading;

    /**
     * Stores views that a subclass has already located; localFieldCount goes straight to the base
     * binding.
     */
    public DeviceActivityBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatImageView backButton
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.obvario.mrzy.customView.CustomAppTextView titleText
            , com.obvario.mrzy.customView.CustomToolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    public abstract void setDevice(@Nullable com.obvario.mrzy.ui.teacher.me.activity.MyDeviceActivity device);

    public abstract void setLoading(@Nullable java.lang.Boolean loading);


}
