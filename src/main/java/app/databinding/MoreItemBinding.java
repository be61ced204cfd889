/*
 * Binds a FolderItem's name to a text label in a row. setLabel stores the item in the inherited
 * viewModel field and raises bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock; when either bit is set it reads the name, or uses null if there
 * is no item, and writes it to the label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

import model.FolderItem;
import textadapter.TextBindingAdapter;

public class MoreItemBinding extends SimpleTextBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 2 is the icon, found by id. The label in slot 1 and the root in slot 0 are tagged
        // views.
        viewsWithIds.put(R.id.iconMore, 2);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    public MoreItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public MoreItemBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the label and the icon reach the parent; the root container is kept in rootLayout
        // here.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[2]);
        dirtyFlags = -1;

        textLabel.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted, and a non-FolderItem value throws ClassCastException.
        if (16 == variableId) {
            setLabel((FolderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabel(FolderItem label) {
        // The item goes into the inherited viewModel field, which executeBindings reads back.
        this.viewModel = label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String labelName = null;
        FolderItem label = viewModel;

        // Either bit, 0x1 or 0x2, rereads the name.
        long dirtyFlagsForElement = dirtyFlags & 0x3L;
        if (dirtyFlagsForElement != 0) {
            if (label != null) {
                // read label.name
                labelName = label.getName();
            }
        }
        if (dirtyFlagsForElement != 0) {
            // With a null item, null is passed as the text.
            TextBindingAdapter.setText(this.textLabel, labelName);
        }
    }
}
