/*
 * Shows one action-sheet option: a text view whose string resource comes from item.getWidth() and
 * whose colour comes from the imgHeight Integer. setItem raises bit 0x1 and setImgHeight bit 0x2,
 * each followed by a scheduled rebind, and invalidateAll raises 0x4. executeBindings reads and
 * clears the bits, then sets the text only for 0x1 or 0x4 and the colour only for 0x2 or 0x4.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvario.mrzy.R;

/**
 * Binding for item_normal: the text comes from item.width, a string resource id, and its colour
 * from imgHeight. Variable ids: 16 item, 69 imgHeight.
 */
public class ItemNormalBindingImpl extends ItemNormalBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is mapped by id. The root and the text view are both found by their binding
        // tags, so a null table is passed to mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that let mapBindings find the text view.
        this.tv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit, inside both masks used by executeBindings.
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
        // item (16) is checked first, then imgHeight (69); any other id returns false.
        if (16 == variableId) {
            setItem((layout.LayoutOptions) variable);
        }
        else if (69 == variableId) {
            setImgHeight((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable layout.LayoutOptions Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setImgHeight(@Nullable java.lang.Integer ImgHeight) {
        this.mImgHeight = ImgHeight;
        synchronized(this) {
            // As with setItem, setting the same value twice still triggers a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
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
            // The setters raise their bits under the same lock, so nothing set after this clear is
            // lost.
            mDirtyFlags = 0;
        }
        layout.LayoutOptions item = mItem;
        java.lang.Integer imgHeight = mImgHeight;
        int itemWidth = 0;
        int imgHeightUnboxed = 0;

        // 0x5 is a new item or a full rebind. The item's width is the string resource of its label.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.width
                itemWidth = item.getWidth();
            }
        }
        // 0x6 is a new colour or a full rebind. A null colour unboxes to 0.
        if ((dirtyFlags & 0x6L) != 0) {
            imgHeightUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(imgHeight);
        }
        // Example: setImgHeight alone leaves 0x2. 0x2 & 0x5 is 0, so the text is not looked up
        // again, while 0x2 & 0x6 is 2, so only the colour changes.
        if ((dirtyFlags & 0x5L) != 0) {
            // setText(int) treats the value as a string resource id and looks that string up.
            this.tv.setText(itemWidth);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setTextColor takes a packed ARGB int, such as 0xFF000000 for opaque black, so the
            // Integer must hold a resolved colour, not a colour resource id.
            this.tv.setTextColor(imgHeightUnboxed);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): imgHeight
        flag 2 (0x4L): null
    flag mapping end*/
}
