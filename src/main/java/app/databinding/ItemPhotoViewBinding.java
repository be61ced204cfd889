/*
 * Binds a full-size photo item, a PhotoView inside a FrameLayout, loaded from an image path and a
 * list position. setPosition, setImagePath and invalidateAll each set their own bit and request a
 * rebind. executeBindings clears the bits under the lock and, on any of them, calls
 * ImageBindingAdapter.loadImage once with both current values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import imageadapter.ImageBindingAdapter;

public class ItemPhotoViewBinding extends PhotoViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is found by its binding tag: slot 0 is the container and slot 1
     * the photo view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout container;

    public ItemPhotoViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }
    public ItemPhotoViewBinding(DataBindingComponent bindingComponent, @NonNull View root,
                                @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (PhotoView) bindings[1]);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.photoView.setTag(null);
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
            // Bits are 0x1 position, 0x2 image path and 0x4 full invalidation; mask 0x7 in
            // executeBindings matches any of them.
            mDirtyFlags = 0x4L;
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
            // 58 and 61 are the ids of position and imagePath; the casts throw ClassCastException
            // if a value of another type is passed.
            if (58 == variableId) {
                setPosition((Integer) variable);
            }
            else if (61 == variableId) {
                setImagePath((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setImagePath(@Nullable String imagePath) {
        this.mImagePath = imagePath;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer position = this.mPosition;
        String imagePath = this.mImagePath;
        int safeUnboxPosition = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null position into 0.
            safeUnboxPosition = ViewDataBinding.safeUnbox(position);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Both values are read from the fields during the pass, so setting position and image
            // path back to back still loads only once, with the latest of each.
            ImageBindingAdapter.loadImage(this.photoView, null, imagePath, 0, safeUnboxPosition, 0f, 0, 0f, false
                , null);
        }
    }
}
