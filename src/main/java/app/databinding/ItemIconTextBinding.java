/*
 * Binds a row made of an icon and a text label to a LayoutOptions item and an optional Integer
 * color. Each setter stores its value in an inherited field, sets its own dirty bit and requests a
 * rebind. executeBindings snapshots and clears the bits under the lock, then updates only the
 * views whose inputs changed. invalidateAll sets a third bit, 0x4, which both update groups test,
 * so a full refresh runs every update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import imageadapter.ImageBindingAdapter;
import layout.LayoutOptions;

public class ItemIconTextBinding extends StatefulBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id map is needed, because all three views are located by their binding tags.
     */
    public static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label;
    // dirty flag
    public  long dirtyFlags = -1L;
    /**
     * This constructor will initialize all the views and then call setRootTag
     * to finish implementation expected in the View.setTag()
     *
     * @param bindingComponent The binding component, used to pass in DataBindingComponent
     *                         to BindingAdapters.
     * @param root The root view that these binding are associated with
     */
    public ItemIconTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the container in 0, the icon in 1 and the label in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public ItemIconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        // Each view's binding tag is cleared once it has been pulled from the bindings array.
        this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.icon = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.icon.setTag(null);
        this.label = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.label.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 selects the item and id 9 selects the color. Any other id returns false.
        if (16 == variableId) {
            setItem((LayoutOptions) variable);
        }
        else if (9 == variableId) {
            setColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable LayoutOptions ItemIcon) {
        // The item is kept in the inherited stateHolder field, which executeBindings reads back.
        // Bit 0x1 marks it as changed.
        this.stateHolder = ItemIcon;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setColor(@Nullable Integer color) {
        // The color is kept in the inherited count field. Bit 0x2 marks it as changed.
        this.count = color;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the flags and clears them in one lock, so that changes made during this pass are
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer itemItemIconImage = null;
        LayoutOptions itemItemIcon = this.stateHolder;
        java.lang.Integer itemColorColor = this.count;

        int itemColor = 0;
        int colorBgTintColor = 0;
        int itemItemIconLabel = 0;

        // Mask 0x5 covers the item bit 0x1 and the full-refresh bit 0x4. For example, flags of 0x2
        // from setColor alone skip this block and leave the icon and label text untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item, the label stays 0 and the image value stays null. safeUnbox then
            // turns that null into 0.
            if (itemItemIcon != null) {
                // read item.label
                itemItemIconLabel = itemItemIcon.getWidth();
                // read item.image
                itemItemIconImage = itemItemIcon.getLimit();
            }

            // read ViewDataBinding.safeUnbox(item.image)
            colorBgTintColor = ViewDataBinding.safeUnbox(itemItemIconImage);
        }
        // Mask 0x6 covers the color bit 0x2 and the full-refresh bit 0x4. A null color unboxes to
        // 0.
        if ((dirtyFlags & 0x6L) != 0) {
            // read ViewDataBinding.safeUnbox(color)
            itemColor = ViewDataBinding.safeUnbox(itemColorColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The unboxed item limit is passed as the fourth loadImage argument, with no URL or
            // drawable.
            ImageBindingAdapter.loadImage(this.icon, null, null, colorBgTintColor, 0, 0f, 0, 0f, false, null);
            // The int overload of setText treats its value as a string resource id.
            this.label.setText(itemItemIconLabel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setTextColor takes a packed ARGB int, so a color of 0 is fully transparent.
            this.label.setTextColor(itemColor);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x4 alone, and both masks above include that bit.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
