/*
 * Maps a root ConstraintLayout, a CustomToolbar and a FragmentContainerView for a layout with no
 * variables or observed fields, so its binding cycle only sets and clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.obvario.mrzy.R;
import com.obvario.mrzy.customView.CustomToolbar;

public class FragmentContainerBinding3 extends FragmentToolbarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout root;

    static {
        // Slot 1 gets the toolbar and slot 2 the container; slot 0, the root, is found by its
        // binding tag rather than by id.
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    public FragmentContainerBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 3 is the bindings array length, covering slots 0 to 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public FragmentContainerBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 observable slots, since nothing in this layout is watched.
        super(bindingComponent, view, 0, (FragmentContainerView)bindings[2], (CustomToolbar)bindings[1]);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to update, so the pass only clears the bit that invalidateAll set, and
        // hasPendingBindings turns false.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Accepts every variable id and ignores the value; no variables are stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }
}
