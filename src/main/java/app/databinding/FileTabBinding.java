/*
 * Maps a layout made of a root ConstraintLayout, a TabLayout and a ViewPager2 into fields. The tab
 * layout and pager are handed up to TabPagerBinding2, and the root is kept here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obvario.mrzy.R;

/**
 * A tab and pager binding with no variables. executeBindings() only clears the pending bit.
 */
public class FileTabBinding extends TabPagerBinding2 {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fileType, 1);
        sViewsWithIds.put(R.id.fileViewPage, 2);
    }
    // views
    public final ConstraintLayout rootLayout;
    
    /**
     * The constructor's invalidateAll() overwrites this, so after construction it holds only 0 or
     * 0x1.
     */
    public long dirtyFlags = -1L;
    
    public FileTabBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the root, 1 for fileType and 2 for fileViewPage, matching
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FileTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange() always
        // returns false.
        super(bindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only bit this class sets. hasPendingBindings() stays true until executeBindings() clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings(), and again after each
        // invalidateAll().
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
