/*
 * Concrete binding for a page with a custom toolbar, a tab layout and a ViewPager2, none bound to
 * data. The constructor finds the three views by id, passes them to TabPagerBinding4 and keeps the
 * root layout. executeBindings only resets the dirty flags, and setVariable accepts any id without
 * storing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class TabPagerBinding5 extends TabPagerBinding4  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the toolbar, tab layout and pager take slots 1 to 3, so mapBindings
        // is asked for 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPage, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1 marks a bind as pending from construction on.
     */
    public long mDirtyFlags = -1L;

    public TabPagerBinding5(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TabPagerBinding5(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The parent takes the tab layout from slot 2 first, then the toolbar from slot 1 and the
        // pager from slot 3.
        super(bindingComponent, root, 0, (com.google.android.material.tabs.TabLayout)bindings[2]
            , (com.obvario.mrzy.customView.CustomToolbar)bindings[1]
            , (androidx.viewpager2.widget.ViewPager2)bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag lets the binding be retrieved from the root view, and invalidateAll then
        // schedules the empty first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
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
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false ;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
