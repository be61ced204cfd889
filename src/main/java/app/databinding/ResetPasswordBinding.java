/*
 * Concrete binding for a reset-password screen with a CustomToolbar, an input field, several texts
 * and a group. Its one variable is a BaseActivity stored as the view model. Setting it flags bit
 * 0x1, notifies observers of property 18 and schedules a rebind. executeBindings then hands the
 * toolbar and that activity to ViewExtKt.setClickBackOrFinish. Dirty bits are read and cleared
 * together under the object's lock, so a change made during a rebind is kept for the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.base.BaseActivity;
import app.util.ViewExtKt;
import com.obvario.mrzy.R;

public class ResetPasswordBinding extends EditToolbarBinding{

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1, the toolbar, has no entry here because it carries a bound expression and is
        // located through its binding tag instead.
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.group, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.contentOne, 5);
        sViewsWithIds.put(R.id.contentTwo, 6);
        sViewsWithIds.put(R.id.inputContent, 7);
        sViewsWithIds.put(R.id.confirmReset, 8);
        sViewsWithIds.put(R.id.tipReset, 9);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ResetPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, 0 to 9: the root, the tagged toolbar and the eight id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ResetPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order; the toolbar is passed last, from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.obvario.mrzy.customView.CustomToolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit, separate from 0x1 for the view model. executeBindings
            // tests the mask 0x3, so either bit reapplies the toolbar handling.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * @return true if the binding has pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the variable with the given id.
     * @return false if the id is not one of this binding's variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 18 is this binding's only variable id. Any other id returns false, telling the
            // caller the variable does not belong here; a value that is not a BaseActivity throws
            // ClassCastException on the cast.
            if (18 == variableId) {
                setViewModel((BaseActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(BaseActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs the bit in rather than assigning, so an invalidate-all bit set earlier is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 18 changed; the views themselves update on the
        // rebind requested next.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and resetting the bits in one locked step means a setter call arriving mid-pass
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseActivity viewModel = mViewModel;
        // Example: right after construction the flags are 0x2, and after setViewModel they include
        // 0x1. Both pass this test, and a null view model is still passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtKt.setClickBackOrFinish(this.toolbar, viewModel, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
