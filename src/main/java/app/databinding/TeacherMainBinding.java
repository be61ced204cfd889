/*
 * Concrete binding for the teacher main screen that maps the root ConstraintLayout, a ViewPager2
 * and a BottomNavigationView and binds no variables or observed fields. Its rebind cycle therefore
 * tracks a single invalidation bit: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obvario.mrzy.R;

public class TeacherMainBinding extends BottomTabsBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.mainViewpagerTeacher, 1);
        viewIds.put(R.id.navViewTeacher, 2);
    }
    public long dirtyFlags = -1L;
    public final ConstraintLayout root;

    /**
     * Three slots: slot 0 is the root and slots 1 and 2 come from the viewIds table, with no
     * included layouts.
     */
    public TeacherMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public TeacherMainBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange can
        // report no change for every call.
        super(_bindingComponent, _root, 0, (ViewPager2) bindings[1], (BottomNavigationView) bindings[2]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = (long)0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
