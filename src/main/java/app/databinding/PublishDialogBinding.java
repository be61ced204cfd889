/*
 * Binds a dialog layout whose twelve id-mapped views and root layout are handed to a
 * DatePickerBinding superclass or kept here. Only the view model variable id is recognized, and no
 * views are set from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.obvario.mrzy.R;
import com.obvario.mrzy.customView.CustomDate;

import app.teacher.vm.HomeVm;

/**
 * Dialog layout with no bound expressions. Its only dirty bit is 0x2, set by invalidateAll(), and executeBindings() just
 * clears it.
 */
public class PublishDialogBinding extends DatePickerBinding {

    /**
     * No included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve id-only views fill slots 1 to 12; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.confirm, 2);
        sViewsWithIds.put(R.id.publisher, 3);
        sViewsWithIds.put(R.id.referPublish, 4);
        sViewsWithIds.put(R.id.myRelease, 5);
        sViewsWithIds.put(R.id.agentScan, 6);
        sViewsWithIds.put(R.id.publishGrade, 7);
        sViewsWithIds.put(R.id.flowGrade, 8);
        sViewsWithIds.put(R.id.workSubjectTitle, 9);
        sViewsWithIds.put(R.id.flowSubject, 10);
        sViewsWithIds.put(R.id.realseDate, 11);
        sViewsWithIds.put(R.id.dateView, 12);
    }

    public PublishDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: root plus the twelve id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public PublishDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order, so
        // each cast must match the view type in its slot.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (CustomDate) bindings[12]
            , (ChipGroup) bindings[8]
            , (ChipGroup) bindings[10]
            , (RadioButton) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[11]
            , (RadioGroup) bindings[4]
            , (AppCompatTextView) bindings[9]
            );
        // The root is held here because the superclass constructor takes no root layout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets the first pending bit; the rebind it requests only clears it.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero so hasPendingBindings() reports pending work until the first executeBindings().
                this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending only between an invalidateAll() and the next executeBindings().
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            // Id 65 returns true so a caller that sets the view model on this layout is not told
            // it is unknown.
            case 65: {
                setViewModel((HomeVm) variable);
                break;
            }
            default: {
                return false;
            }
        }

        return true;
    }

    /**
     * Accepts the view model without storing it or marking anything dirty.
     */
    public void setViewModel(HomeVm vm) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change callback returns false.
        return false;
    }
}
