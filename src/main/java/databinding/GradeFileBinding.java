/*
 * Binds the grade file screen with no data expressions. mapBindings fills five slots, the root at
 * 0 and the toolbar, tab strip, pager and fragment container at 1 to 4, and the second constructor
 * hands these views to TabToolbarBinding. invalidateAll raises the single full-rebind bit and
 * schedules executeBindings, which only clears it so that hasPendingBindings turns false.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvario.mrzy.R;

/**
 * Binding for the grade file screen (activity_grade_file). It has no variables: the toolbar, tabs,
 * pager and fragment container are found by id and the activity drives them.
 */
public class GradeFileBinding extends app.databinding.TabToolbarBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are array slots that the constructor's casts read back. Slot 4, the
        // container, is passed first.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.container, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GradeFileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public GradeFileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order rather than slot order; a
        // mismatch would fail at the cast or misplace a view.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.obvario.mrzy.customView.CustomToolbar) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's binding tag is cleared once it has served to find the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit and means a full rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id is reported as set, though there is no variable to store.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this clear, hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
        // Nothing is written to views. Clearing the flags is what makes hasPendingBindings report
        // false afterwards.
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
