/*
 * Binds a guide screen made of a ViewPager2 and a tab indicator under a ConstraintLayout root. No
 * data reaches the views: setItems accepts a ModelLogin but keeps nothing, so each pass only
 * clears mDirtyFlags. The constructor maps three slots, gives the pager and the indicator to the
 * parent and queues one pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;
import app.login.ModelLogin;

public class GuideBinding extends ViewPagerTabBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The pager fills slot 1 and the indicator slot 2; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gideViewPager, 1);
        sViewsWithIds.put(R.id.tabIndicator, 2);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GuideBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public GuideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the pager first, then the tab indicator.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 0x2 is the only flag named. Setting it marks a pass as pending for
            // hasPendingBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flags: 0x2L invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 65 goes to setItems; any other id returns false.
        if (65 == variableId) {
            setItems((ModelLogin) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItems(@Nullable ModelLogin Items) {
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }
}
