/*
 * Binds a message list-item layout holding a date text view and a message text view, with no
 * variables. The views are mapped into the superclass at construction. The dirty flag only shows
 * whether the empty binding pass is still pending.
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
public class MessageItemBinding3 extends TwoTextBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Assigns slots 1 and 2 of the three-slot bindings array; slot 0 is the root layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.messageDate, 1);
        sViewsWithIds.put(R.id.messageText, 2);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings reports true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public MessageItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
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
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        // Marks the binding dirty and requests a pass; nothing is bound except clearing the flag.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so the pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public MessageItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (messageDate) and slot 2 (messageText) go to the superclass in that order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this always returns false.
        return false;
    }

}
