/*
 * Concrete binding for a screen with an included title bar, a TabLayout and a RecyclerView, whose
 * one variable is a PageViewModel. The title bar is a nested ToolbarBinding held as innerBinding.
 * Invalidation, pending checks and the lifecycle owner are all passed down to it. Each rebind
 * forwards the view model when needed and then runs the nested binding's own executeBindings.
 * Dirty bits are 0x1 for a title bar change, 0x2 for the view model and 0x4 for invalidate-all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class TabListBinding extends TabPagerBinding6{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in total. The include attached under root slot 0 places the title bar
        // layout's binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"layout_title_bar"}
            , new int[] {1}
            , new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.recycleView, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TabListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 1 comes from the include, and slots 2 and 3 from the id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TabListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observable-slot count, used for the nested title bar binding registered below.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (app.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title bar binding as observable slot 0, so its change notifications reach
        // onFieldChange and set bit 0x1.
        setContainedBinding(this.innerBinding);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all bindings, including the included title bar, dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is set alone; it is part of the 0x6 mask, so the next pass forwards the view
            // model.
            mDirtyFlags = 4L;
        }
        // The nested binding is invalidated too, so it rebinds all of its own views rather than
        // only those its own changes mark.
        innerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * @return true if this binding or the included title bar has pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as well, because executeBindings runs it through
        // executeBindingsOn.
        if (innerBinding.hasPendingBindings()) {
            return true;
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
            // 54 is the only variable id accepted here; any other id returns false.
            if (54 == variableId) {
                setViewModel((app.belrebex.PageViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(app.belrebex.PageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2; together with invalidate-all bit 0x4 it makes up the 0x6 mask that forwards
            // the view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to the included title bar binding as well.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar then shares this binding's lifecycle owner for its own
        // observations.
        this.innerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the title bar binding registered by setContainedBinding in the
                // constructor.
                return onTitleBarChanged((app.databinding.ToolbarBinding) object, fieldId
        );
        }
        return false;
    }
    public final boolean onTitleBarChanged(app.databinding.ToolbarBinding TitleBarChanged, int fieldId) {
        // Only a whole-object change (fieldId 0) marks bit 0x1; other field ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.belrebex.PageViewModel viewModel = mViewModel;
        // Bit 0x1 alone, a title bar change, does not pass the view model again; the nested
        // binding keeps the one it already has.
        if ((dirtyFlags & 0x6L) != 0) {
            this.innerBinding.setViewModel(viewModel);
        }
        // Runs on every pass whatever the bits, so pending work in the title bar is carried out
        // together with this binding.
        executeBindingsOn(innerBinding);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
