/*
 * Binds a file-list fragment layout that has one variable, flag, which drives the visibility of
 * emptyLabel. setFlag sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the mask, and when either bit is set it passes the unboxed
 * flag to setVisible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

/**
 * Entry point into the data binding layout.
 */
public class FileFragmentBinding extends ListRefreshBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Fills slots 2 to 7 of the eight-slot bindings array; slot 0 is the root and slot 1 is the
     * text view that carries a binding.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.fileRecycler, 3);
        sViewsWithIds.put(R.id.uploadFromPc, 4);
        sViewsWithIds.put(R.id.uploadFromFile, 5);
        sViewsWithIds.put(R.id.referShadow, 6);
        sViewsWithIds.put(R.id.upload, 7);
    }

    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    /**
     * Bit 0x1 means flag changed and 0x2 means full invalidation; the starting -1 keeps every bit
     * set until the first pass.
     */
    public long mDirtyFlags = -1L;

    public FileFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 67 is recognised; any other id returns false and changes nothing.
        if (67 == variableId) {
            setFlag((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFlag(@Nullable java.lang.Boolean Flag) {
        // The value is stored before the bit is set, so the pass that follows reads the new value.
        this.flag = Flag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 2, which the 3L test in executeBindings also matches, so a
            // full pass refreshes emptyLabel.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock means a setFlag that runs during the pass sets a new bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.Boolean flag = this.flag;

        boolean flagBoolean = false;
        // Example: after setFlag(null) the mask is 0x1, 0x1 & 3 is nonzero, and safeUnbox yields
        // false, so setVisible receives false.
        if ((dirtyFlags & 3L) != 0) {
            flagBoolean = ViewDataBinding.safeUnbox(flag);
        }
        if ((dirtyFlags & 3L) != 0) {
            app.util.ViewExtKt.setVisible(this.emptyLabel, flagBoolean
            );
        }
    }

    public FileFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the only text view cast here and the only slot missing from sViewsWithIds; the
        // other slots follow the ids registered there.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLabel.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass applies flag, which is false while still unset.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

}
