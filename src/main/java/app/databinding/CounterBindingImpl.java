/*
 * Shows a student count as the title of a fixed-layout header. setCount stores the Integer and
 * sets dirty bit 0x1, and invalidateAll sets 0x2. When either bit is set, executeBindings turns
 * the count into text and writes it to the title view. Three other views in the header are found
 * by id but get no bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvario.mrzy.R;

public class CounterBindingImpl extends CounterBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids map to slots 2 to 4; slot 0 is the root and slot 1 the title.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gradeIcon, 2);
        sViewsWithIds.put(R.id.quitIcon, 3);
        sViewsWithIds.put(R.id.gradeTitle, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CounterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the highest index, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CounterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume each slot holds that view type; if a view moves to another slot, this
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind: 0x2 passes the 0x3 mask, so the title is formatted from whatever
                // count is stored, including null.
                mDirtyFlags = 0x2L;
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
        // 51 is the count's id; other ids change nothing and return false.
        if (51 == variableId) {
            // Takes an Integer or null; a Long or any other type throws ClassCastException.
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // OR keeps a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear in one locked step, so a setCount during the pass sets a new bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        Integer count = mCount;
        java.lang.String countTitleInt = null;

        // With flags 0x1 after setCount, 0x1 & 0x3 = 1, so the text is rebuilt; with flags 0 the
        // view is left alone.
        long dirtyFlagsForTitleIntString = dirtyFlags & 0x3L;
        if (dirtyFlagsForTitleIntString != 0) {
                // A null count gives empty text instead of a count followed by the fixed
                // suffix. A count of 3 gives "3" followed by the suffix.
                countTitleInt = count != null ? count + "\u4f4d\u5b66\u751f" : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask as the formatting step, so countTitleInt is never written while
            // still at its null default.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, countTitleInt);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): null
    flag mapping end*/
}
