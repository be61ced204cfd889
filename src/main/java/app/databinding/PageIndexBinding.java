/*
 * Binds a page item that shows an image taken from a title string and a caption built from a
 * position number. setTitle and setPosition, called directly or through setVariable ids 61 and 35,
 * store values in inherited fields, set their own dirty bits and request a rebind. executeBindings
 * takes and clears the bits, then redoes only what changed. The caption is rebuilt for a position
 * change or a full refresh, and the image is reloaded for a title change or a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

import imageadapter.ImageBindingAdapter;
import textadapter.TextBindingAdapter;

public class PageIndexBinding extends ItemImageBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView pageText;

    static {
        // Slot 3 is found by its view id rather than a binding tag and becomes the processLayer
        // text view passed to the superclass.
        sViewsWithIds.put(R.id.processLayer, 3);
    }

    public PageIndexBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.pageText.setTag(null);
        // Clears binding tags on the views that mapBindings found by tag; the id-mapped view in
        // slot 3 has none to clear.
        this.imageView.setTag(null);
setRootTag(root);
        invalidateAll();
    }

    public PageIndexBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 the image view, 2 the page text and 3 the id-mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with the full-refresh bit 0x4, which both masks in
                // executeBindings include.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id maps to exactly one setter. A value of the wrong boxed type for a matching id
        // throws ClassCastException at the cast.
        if (61 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read into locals once, so every branch in this pass uses the same
        // values.
        java.lang.String title = mTitle;
        java.lang.Integer position = mPosition;
        java.lang.String pageTextAndroidStringPlusAndroidStringJectPosition = null;
        java.lang.String pageTextAndroidStringPlusAndroidStringJectPositionAndroidStringPage = null;

        // Mask 0x6 is position plus full refresh, so a title change alone leaves the caption
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: position 7 gives "第 7" and then "第 7 页". A null position is concatenated as
            // the text null.
            pageTextAndroidStringPlusAndroidStringJectPosition = ("第 " + position);
            pageTextAndroidStringPlusAndroidStringJectPositionAndroidStringPage = (pageTextAndroidStringPlusAndroidStringJectPosition + " 页");
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(this.pageText, pageTextAndroidStringPlusAndroidStringJectPositionAndroidStringPage);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 is title plus full refresh, so a position change alone does not reload the
            // image. The title is the third argument and all other arguments are fixed.
            ImageBindingAdapter.loadImage(this.imageView, null, title, 0, 5, 10f, 0, 0f, false, null);
        }
    }

    // Dirty flags: 0x1 title, 0x2 position, 0x4 all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
