/*
 * Binds a main screen layout that holds a ViewPager2 and a BottomNavigationView, handing both to
 * the superclass and clearing the root's binding tag. It has no bindable variables, so
 * executeBindings pushes nothing to the views and only clears the dirty flag. invalidateAll still
 * sets a bit and requests a rebind, so hasPendingBindings reports true until that rebind runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public class MainBinding3 extends MainBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        // The pager goes to slot 1 and the navigation view to slot 2. Slot 0 is the root, which is
        // found by its tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mainViewpager, 1);
        viewsWithIds.put(R.id.navView, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    // dirty flag
    public  long dirtyFlags = -1L;
    /**
     * This constructor will initialize all the views and then call setRootTag
     * to finish implementation expected in the View.setTag()
     *
     * @param bindingComponent The binding component, used to pass in DataBindingComponent
     *                         to BindingAdapters.
     * @param root The root view that these binding are associated with
     */
    public MainBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the pager and the navigation view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public MainBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the pager (slot 1) and then the navigation view (slot 2) to the superclass.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapping, because nothing else in this binding needs
        // it.
        this.root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any variable id, without storing anything.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no values to apply, a rebind only resets the flag. This makes
            // hasPendingBindings return false afterwards.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value would do here, since no code tests individual bits.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts at -1 and is set to 0x1 by invalidateAll, so this stays true until
            // the first executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
