/*
 * Concrete binding for the teacher class tab screen: it maps the root layout, an included title
 * bar, two TabLayouts and a ViewPager2 out of the inflated view tree and forwards a PageViewModel
 * to the included binding. Setters and change callbacks only set bits in dirtyFlags and request a
 * rebind; executeBindings later reads and clears those bits under the lock and applies what they
 * mark, then runs the included binding's own pass. Invalidation, the pending check and the
 * lifecycle owner all cascade into pageBottom, so the outer and inner bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.belrebex.PageViewModel;
import com.google.android.material.tabs.TabLayout;
import com.obvario.mrzy.R;

public class TeacherClassTabBinding extends MainTabsBinding {
    /**
     * Slot 0, the root, includes layout_title_bar at slot 1; the size 5 matches slots 0 to 4
     * filled by mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray viewIds;
    static {
        includes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {1}, new int[] {R.layout.layout_title_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tabLayout, 2);
        viewIds.put(R.id.tab_class, 3);
        viewIds.put(R.id.viewPager, 4);
    }
    /**
     * Bit 0x1 marks a title bar change, 0x2 a new view model and 0x4 a full invalidation; the
     * constructor's invalidateAll replaces the initial all-ones value with 0x4.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout root;

    public TeacherClassTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    public TeacherClassTabBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Slots follow the tables above: 1 is the included title bar, 2 is tabLayout, 3 is
        // tab_class and 4 is viewPager.
        super(_bindingComponent, _root, 1, (TabLayout) bindings[3], (TabLayout) bindings[2], (ToolbarBinding) bindings[1], (ViewPager2) bindings[4]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setContainedBinding(this.pageBottom);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a change arriving during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = (long)0;
        }

        PageViewModel viewModel = this.mViewModel;

        // Mask 6 covers 0x2 and 0x4, so the view model is pushed after setViewModel or
        // invalidateAll; a title bar change alone (0x1) skips this but still reaches the nested
        // pass below.
        if ((dirtyFlags & 6) != 0) {
            this.pageBottom.setViewModel(viewModel);
        }
        ViewDataBinding.executeBindingsOn(this.pageBottom);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (pageBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        pageBottom.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole value
    public final boolean onChangeTitleBar(ToolbarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (54 == variableId) {
            setViewModel((PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pageBottom.setLifecycleOwner(lifecycleOwner);
    }

}
