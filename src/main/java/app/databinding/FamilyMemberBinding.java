/*
 * Binds a member list header whose title shows a count. setCount stores the Integer, sets dirty
 * bit 0x1 and requests a rebind. executeBindings rebuilds the title text when bit 0x1 or the
 * invalidate bit 0x2 is set, and passes it to TextBindingAdapter. Construction scans 5 slots,
 * passes slots 1 to 4 to the parent and keeps slot 0 as the root layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;
import textadapter.TextBindingAdapter;

public class FamilyMemberBinding extends TextBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 has no entry because the title view is found by its binding tag.
        sViewsWithIds.put(R.id.sortMember, 2);
        sViewsWithIds.put(R.id.managerMember, 3);
        sViewsWithIds.put(R.id.searchView, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FamilyMemberBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FamilyMemberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title view carries an expression, and its tag served only to locate it during
        // mapping.
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.Integer count = mCount;
        String titleText = null;
        // After construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the title is built
        // once even before any count is set.
        long countChanged = dirtyFlags & 0x3L;
        if (countChanged != 0L) {
            // String concatenation turns a null count into the text null, so an unset count shows
            // null inside the parentheses. With a count of 12, the result is the fixed prefix
            // followed by 12 and a closing parenthesis.
            String prefix = "学生家庭 (" + count;
            titleText = prefix + ")";
        }
        if (countChanged != 0L) {
            // Runs only when a relevant bit is set, so other rebinds leave the title untouched.
            TextBindingAdapter.setText(this.titleView, titleText);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x2, which falls inside the 0x3 mask, so the next pass
            // rebuilds the title.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //setters
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 50, the same id that setVariable routes to setCount.
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is handled, and a non-Integer under it throws ClassCastException. Any other
        // id returns false.
        if (50 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): null
    flag mapping end*/
}
