/*
 * Drives a row with an image and a label inside a LinearLayoutCompat from a LayoutOptions item and
 * an Integer count. Setters store the value in inherited fields, set a dirty bit and request a
 * rebind. executeBindings then copies and clears the flags and updates only the views whose inputs
 * changed. sViewsWithIds is null, so mapBindings finds all three views by their layout tags, which
 * the constructor clears afterwards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import layout.LayoutOptions;

public class StatusInfoBinding extends CountBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;

    // bit 1: item changed, bit 2: count changed, bit 3: everything is rebound
    public long mDirtyFlags = -1L;

    public StatusInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public StatusInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2]);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.label.setTag(null);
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
        synchronized(this) {
                // 8 is the full-rebind bit, and both masks in executeBindings include it, so the
                // first bind after construction sets the image, the text and the color.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 49, 16 and 9 route to the three setters. Any other id returns false, telling the
        // caller the variable does not belong to this layout.
        if (49 == variableId) {
            setIconValue((java.lang.Integer) variable);
        }
        else if (16 == variableId) {
            setItem((LayoutOptions) variable);
        }
        else if (9 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // not used by this layout's bindings
    public void setIconValue(@Nullable java.lang.Integer IconValue) {
    }

    @Override
    public void setItem(@Nullable LayoutOptions Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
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
            // Flags are copied and zeroed under the lock, so a setter that runs during the bind
            // sets its bit again and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LayoutOptions item = this.mItem;
        int itemWidth = 0;
        java.lang.Integer itemLimit = null;
        java.lang.Integer count = mCount;
        int androidxDatabindingViewDataBindingSafeUnboxCount = 0;

        // 0xa means item (0x2) or full rebind (0x8). A null item leaves width 0 and limit null,
        // and these are still written below.
        if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    itemWidth = item.getWidth();
                    itemLimit = item.getLimit();
                }
        }
        // 0xc means count (0x4) or full rebind (0x8), and safeUnbox turns a null count into 0.
        // Example: setCount(5) after a bind gives flags 0x4, which fails 0xa and passes 0xc, so
        // only the text color is set, to 5.
        if ((dirtyFlags & 0xcL) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxCount = androidx.databinding.ViewDataBinding.safeUnbox(count);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            imageadapter.ImageBindingAdapter.loadImage(this.mboundView1, itemLimit, null, 0, 0, 0.0F, 0, 0.0F, false, null);
            this.label.setText(itemWidth);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.label.setTextColor(androidxDatabindingViewDataBindingSafeUnboxCount);
        }
    }
}
