/*
 * Holds the views of a settings layout: six text views, an image view, a RadioGroup, three radio
 * buttons and two check boxes, all under a root ConstraintLayout. It has no variables. mapBindings
 * fills fourteen slots from the id table, and the second constructor hands slots 1 to 13 to
 * SettingsOptionsBinding. The dirty flag only signals that a first rebind is due after
 * construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class PageSettingBinding extends SettingsOptionsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot mapBindings uses for that id. They run from 1 to 13, so the array
        // size passed below must be 14, which leaves slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.pageSizeTitle, 2);
        sViewsWithIds.put(R.id.pageReview, 3);
        sViewsWithIds.put(R.id.referA3, 4);
        sViewsWithIds.put(R.id.referA4, 5);
        sViewsWithIds.put(R.id.referA5, 6);
        sViewsWithIds.put(R.id.referGroup, 7);
        sViewsWithIds.put(R.id.a3, 8);
        sViewsWithIds.put(R.id.a4, 9);
        sViewsWithIds.put(R.id.a5, 10);
        sViewsWithIds.put(R.id.isDoubleScan, 11);
        sViewsWithIds.put(R.id.isColorModel, 12);
        sViewsWithIds.put(R.id.confirm, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public PageSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public PageSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The superclass gets the slots in the order 8, 9, 10, 13, 12, 11, 3, 2, 4, 5, 6, 7, 1.
        // That is: a3, a4, a5, confirm, isColorModel, isDoubleScan, pageReview, pageSizeTitle,
        // referA3, referA4, referA5, referGroup and title. Each cast must match the view in that
        // slot or construction throws ClassCastException.
        super(bindingComponent, root, 0, (AppCompatRadioButton) bindings[8], (AppCompatRadioButton) bindings[9],
                (AppCompatRadioButton) bindings[10], (AppCompatTextView) bindings[13], (AppCompatCheckBox) bindings[12],
                (AppCompatCheckBox) bindings[11], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6],
                (RadioGroup) bindings[7], (AppCompatTextView) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
