/*
 * Binds the teacher send dialog: it maps a cancel button and eight text views by id under a
 * ConstraintLayout root and hands them to DialogTeacherSendBinding. With no variables or observed
 * fields, its rebind cycle only clears the dirty flag set when it is created.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SendDialogBinding extends DialogTeacherSendBinding {

    /**
     * null means the layout includes no other layouts.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The id-mapped views fill slots 1 to 9; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obvario.mrzy.R.id.sendDate, 1);
        sViewsWithIds.put(com.obvario.mrzy.R.id.sendWeek, 2);
        sViewsWithIds.put(com.obvario.mrzy.R.id.senTip, 3);
        sViewsWithIds.put(com.obvario.mrzy.R.id.dialogSendAlbum, 4);
        sViewsWithIds.put(com.obvario.mrzy.R.id.dialogSendScan, 5);
        sViewsWithIds.put(com.obvario.mrzy.R.id.dialogSendFile, 6);
        sViewsWithIds.put(com.obvario.mrzy.R.id.dialogSortScan, 7);
        sViewsWithIds.put(com.obvario.mrzy.R.id.dialogSortPrint, 8);
        sViewsWithIds.put(com.obvario.mrzy.R.id.cancel, 9);

    }


    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SendDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public SendDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The slots are passed in the order 9, 4, 6, 5, 8, 7, 3, 1, 2 to match
        // the parent's parameters, so the image button from slot 9 comes first; changing the order
        // would hand a view to the wrong parameter or fail a cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root is not among the arguments passed to the parent, so it is kept here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value; 0x1 is the only flag this binding
                // defines.
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id yields true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    public void executeBindings() {
        // A rebind only resets the flags, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
