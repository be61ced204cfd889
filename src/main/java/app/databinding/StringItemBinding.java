/*
 * Binds an item layout whose only bound view is an image, loaded from the string title variable.
 * setTitle marks bit 0x1 and invalidateAll() sets 0x2. executeBindings() loads the image when
 * either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import imageadapter.ImageBindingAdapter;

public class StringItemBinding extends ScanHeadBinding {

    /**
     * No included layouts and no id-only views; both bound views are found by their binding tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public StringItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root ConstraintLayout (0) and the image view (1).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public StringItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags so the views no longer carry them.
        this.icon.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, separate from 0x1 for a title change.
                this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = this.title;
        // Mask 0x3 covers both bits. Example: after setTitle with no full rebind pending,
        // dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so the image reloads.
        if ((dirtyFlags & 0x3L) != 0L) {
            // The title string is passed as the image source; the remaining arguments are fixed
            // values.
            ImageBindingAdapter.loadImage(this.icon, null, title, 0, 2, 10.0F, 0, 0.0F, false, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            // Id 61 is the title variable; any other id returns false.
            case 61: {
                setTitle((String) variable);
                break;
            }
            default: {
                return false;
            }
        }

        return true;
    }

    @Override
    public void setTitle(String vm) {
        // Stored before the bit is set, so the pass that sees 0x1 reads the new value.
        this.title = vm;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
