/*
 * Binds an add-class layout whose title-bar views come from AbstractTitleBarBinding, and loads one
 * image from the assigned app.classes.ClassHandler. Construction maps the inflated views into a
 * slot array, hands slots 1–3 to the superclass, keeps slot 0 as the root, then calls
 * invalidateAll so the first executeBindings pass runs with the full-invalidate bit set. Setting
 * the handler marks bit 0x1 and requests a rebind. executeBindings snapshots and clears
 * mDirtyFlags under the lock, then updates the image when bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class AddClassBinding extends AbstractTitleBarBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 0 and 1 (the root and the image) are not listed here; mapBindings fills them from the
     * views' binding tags, which the constructor then sets to null.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_add_class, 2);
        sViewsWithIds.put(R.id.v_line1, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public AddClassBinding(DataBindingComponent _bindingComponent, View _root) {
        // The slot count of 4 covers the root, the image and the two listed ids.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }
    public AddClassBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (androidx.appcompat.widget.AppCompatImageView) _bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) _bindings[2]
            , (android.view.View) _bindings[3]
            );
        this.imageView.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0];
        this.mRoot.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Stays 0 when no handler is set, so setImage receives resource 0 in that case.
        int viewModelGetImageRes0 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        app.classes.ClassHandler viewModel = mViewModel;

        // 0x3 combines 0x1 (handler replaced) and 0x2 (full invalidate). For example, after
        // construction the flags are 0x2, 0x2 & 0x3 is nonzero, and the image is loaded once.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelGetImageRes0 = viewModel.getImageRes();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            imageadapter.ImageBindingAdapter.setImage(this.imageView, null, null, viewModelGetImageRes0, 3, 0.0f, 0, 0.0f, false, null);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 16 is the only one this layout accepts. Any other id returns false so the
        // caller can tell nothing was set, and a value of another type fails the cast.
        if (16 == variableId) {
            setClassHandler((app.classes.ClassHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClassHandler(app.classes.ClassHandler classHandler) {
        this.mViewModel = classHandler;
        synchronized(this) {
            // OR-ing in 0x1 keeps a pending full-invalidate bit if the handler is assigned before
            // the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): classHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
