/*
 * Binds a camera scan screen whose included result-analysis layout is held as a child binding. A
 * ScanVm variable supplies an image-URL LiveData that drives the flash button's image. The same
 * view model is passed down to the child and, together with the activity variable, handles overlay
 * clicks. Dirty bits are 0x1 for the LiveData value, 0x2 for the child binding, 0x4 for the view
 * model, 0x8 for the activity and 0x10 for a full refresh. executeBindings reads and clears them
 * under the lock, applies each step whose mask matches, then runs the child's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import com.obvario.mrzy.R;
import com.obvario.mrzy.common_ui.homo.activity.ScanCameraActivity;
import imageadapter.ImageBindingAdapter;
import app.scan2.ScanVm;

public class ScanCameraBinding2 extends ScanCameraBinding implements ClickHandler.ClickCallback {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 8 is the slot count. The include sits under the root (slot 0) and is placed in slot 3,
        // which the constructor casts to RecyclerBinding3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[]{"scan_result_analysis"}
            , new int[]{3}
            , new int[]{R.layout.scan_result_analysis});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewView, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.v_mask, 6);
        sViewsWithIds.put(R.id.tv_hint, 7);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Built once in the constructor; ClickHandler calls back into onClick with source id 1.
     */
    public final android.view.View.OnClickListener mCallback4;
    public long dirtyFlags = -1;
    public ScanCameraBinding2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ScanCameraBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: field 0 is the image-URL LiveData and field 1 is the included child
        // binding.
        super(bindingComponent, root, 2
            , (RecyclerBinding3) bindings[3]
            , (androidx.camera.view.PreviewView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.obvario.mrzy.customView.CustomToolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        // Links the child binding to this one, so the child's rebind requests are routed through
        // this binding.
        setContainedBinding(this.rootView);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // flashButton and overlay were found by tag, so their tags are cleared after lookup.
        this.flashButton.setTag(null);
        this.overlay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 1);
        // Sets 0x10 so the first executeBindings does every step, including attaching the click
        // listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            // The binding also counts as pending when only the child has work, because
            // executeBindings runs the child's bindings too.
            if (this.rootView.hasPendingBindings()) {
                return true;
            }
            return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        // Invalidating the child as well keeps both bindings in step, so a full refresh redraws
        // the included layout too.
        this.rootView.invalidateAll();
            requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is registered in executeBindings through
                // updateLiveDataRegistration; field 1 is the contained child binding.
                return onTextChanged((LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onStateChanged((RecyclerBinding3) object, fieldId);
        }
        return false;
    }
    public final boolean onTextChanged(LiveData<java.lang.String> androidxLifecycleLiveDataJavaLangString, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed; any other id returns false, so no rebind
            // is requested.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onStateChanged(RecyclerBinding3 RecyclerBinding3, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScanVm viewModel = this.mViewModel;
        java.lang.String viewModelGetImageUrl = null;
        // 0x15 covers the LiveData value, the view model and a full refresh. Example: a new URL
        // posted to the LiveData sets only 0x1, so this block and the image load run, but the 0x14
        // step that hands the view model to the child does not.
        if ((dirtyFlags & 0x15L) != 0) {
            LiveData<java.lang.String> viewModelGetImageUrlLiveData = null;
            if (viewModel != null) {
                viewModelGetImageUrlLiveData = viewModel.getImageUrlLiveData();
            }

            // Registering again on each pass moves the observer to the current view model's
            // LiveData; with a null view model the registration is cleared and the image URL stays
            // null.
            updateLiveDataRegistration(0, viewModelGetImageUrlLiveData);

            if (viewModelGetImageUrlLiveData != null) {
                viewModelGetImageUrl = viewModelGetImageUrlLiveData.getValue();
            }
        }
        // Only a new view model (0x4) or a full refresh (0x10) updates the child's data model.
        if ((dirtyFlags & 0x14L) != 0) {
            this.rootView.setDataModel(viewModel);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ImageBindingAdapter.loadImage(this.flashButton, null, viewModelGetImageUrl, 0, 0, 0.0f, 0, 0.0f, false, null);
        }
        // The listener is attached only on a full refresh, which the constructor triggers once.
        if ((dirtyFlags & 0x10L) != 0) {
            this.overlay.setOnClickListener(mCallback4);
        }
        // Runs the child's pending bindings in the same pass, after this binding's own updates.
        ViewDataBinding.executeBindingsOn(this.rootView);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        switch(variableId) {
            // Id 33 sets the view model and id 18 sets the activity; other ids return false.
            case 33 : {
                setViewModel((ScanVm) variable);
                return true;
            }
            case 18 : {
                setActivity((ScanCameraActivity) variable);
                return true;
            }
        }
        return false;
    }
    @Override
    public void setActivity(@androidx.annotation.Nullable ScanCameraActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The activity is read only when the overlay is clicked, so setting it needs no view
            // update of its own.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable ScanVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner to the child lets its LiveData bindings observe under the same
        // lifecycle.
        this.rootView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        ScanVm viewModel = this.mViewModel;
        ScanCameraActivity activity = this.mActivity;

        // sourceId is not checked. With no view model the click does nothing, and a null activity
        // is passed through as it is.
        boolean viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.showClickHint(activity);
        }
    }
}
