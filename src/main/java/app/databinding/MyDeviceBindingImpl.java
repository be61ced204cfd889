/*
 * Binds a device screen whose back button and title react to two variables: a loading Boolean and
 * the MyDeviceActivity host. Setters record the value, set a bit in mDirtyFlags and schedule a
 * rebind. executeBindings takes and clears the bits under the lock, attaches the click listener on
 * a full invalidate, and toggles the title's visibility when loading or everything changed. Clicks
 * go through the ClickHandler callback to onClick, which reads the current host at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import app.util.ViewExtKt;

import com.obvario.mrzy.R;
import com.obvario.mrzy.customView.CustomAppTextView;
import com.obvario.mrzy.customView.CustomToolbar;
import com.obvario.mrzy.ui.teacher.me.activity.MyDeviceActivity;

public class MyDeviceBindingImpl extends DeviceActivityBinding implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.toolbar, 3);
        VIEWS_WITH_IDS.put(R.id.localRecycler, 4);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;

    public MyDeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, VIEWS_WITH_IDS));
    }

    public MyDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (RecyclerView) bindings[4]
                , (CustomAppTextView) bindings[1]
                , (CustomToolbar) bindings[3]
        );
        this.backButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Source id 1 is passed to the handler, but onClick ignores the source id.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // ID 30 routes to setLoading and ID 12 to setDevice; any other ID returns false, and a
        // value of the wrong type throws ClassCastException on the cast.
        if (30 == variableId) {
            setLoading((Boolean) variable);
        } else {
            if (12 != variableId) {
                return false;
            }
            setDevice((MyDeviceActivity) variable);
        }
        return true;
    }

    @Override
    public void setDevice(MyDeviceActivity Device) {
        mDevice = Device;
        synchronized (this) {
            // Device changes set bit 0x2, which executeBindings does not test; onClick picks up
            // the new host directly from mDevice.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean Loading) {
        mLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loadingBoolean = false;
        Boolean loading = mLoading;
        // Mask 0x5 covers the loading bit and the invalidate bit. For example, setLoading(true)
        // leaves 0x1, so loadingDirty is 1 and the title's visibility is set from true.
        long loadingDirty = dirtyFlags & 0x5L;
        if (loadingDirty != 0) {
            // safeUnbox turns a null loading value into false, so an unset loading acts as false.
            loadingBoolean = ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(clickListener);
        }
        if (loadingDirty != 0) {
            ViewExtKt.setVisible(this.titleText, loadingBoolean);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        MyDeviceActivity device = mDevice;
        // A click before setDevice, or after setDevice(null), does nothing.
        if (device != null) {
            device.requestCameraPermission();
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): device
        flag 2 (0x4L): null
    flag mapping end*/
}
