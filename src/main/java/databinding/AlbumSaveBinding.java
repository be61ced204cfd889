/*
 * Shows one folder of a save-to-album list: its name in the subtitle text, and a label whose
 * visibility follows a checked Boolean. setViewModel and setChecked each store their value, raise
 * their own bit in mDirtyFlags and schedule a rebind. executeBindings takes and clears the bits
 * under the lock and refreshes only the views whose bits are set. invalidateAll sets bit 0x4,
 * which both masks include, so a full rebind refreshes everything.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvario.mrzy.R;

/**
 * Binding for one folder of the save-to-album list (item_album_save): the folder name under its
 * icon, and the label shown while checked is true. Variable ids: 16 viewModel, 32 checked.
 */
public class AlbumSaveBinding extends app.databinding.CheckableItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.folderIcon, 3);
        sViewsWithIds.put(R.id.folderTitle, 4);
        sViewsWithIds.put(R.id.folderArrow, 5);
        // Slots 1 and 2 are absent here because the two views bound by expressions are found by
        // their binding tags rather than by id.
        sViewsWithIds.put(R.id.cb, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AlbumSaveBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, two tagged views and four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AlbumSaveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the base constructor's parameters, not slot order, so slot
        // 1 goes third and slot 2 last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tags used to locate these two views are cleared once they are mapped.
        this.subtitle.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full rebind. The constructor's call here replaces the
                // all-ones start value.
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
        // Only 16 and 32 are accepted. Any other id returns false, so a caller can tell this
        // layout has no such variable.
        if (16 == variableId) {
            setViewModel((model.FolderItem) variable);
        }
        else if (32 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable model.FolderItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is raised under the lock before requestRebind, so the scheduled pass sees
            // it. The new value is not compared with the old, so setting the same folder again
            // still rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners registered on this binding hear of the change through id 32.
        notifyPropertyChanged(32);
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
            // The read and the clear happen under the lock the setters use, so a bit raised after
            // this point survives into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        model.FolderItem viewModel = mViewModel;
        java.lang.Boolean checked = mChecked;
        java.lang.String viewModelName = null;
        boolean checkedUnboxed = false;

        // 0x5 is a new folder or a full rebind: the folder name goes under the icon.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.getName();
            }
        }
        // 0x6 is a new checked value or a full rebind. A null checked unboxes to false.
        if ((dirtyFlags & 0x6L) != 0) {
            checkedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }
        // Example: setChecked(true) alone leaves 0x2. 0x2 & 0x5 is 0, so the subtitle keeps its
        // text, while 0x2 & 0x6 is 2, so the label's visibility is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null viewModel also reaches this call and passes a null name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            app.util.ViewExtKt.setVisible(this.label, checkedUnboxed);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): checked
        flag 2 (0x4L): null
    flag mapping end*/
}
