/*
 * Binds a user-selection screen with a toolbar, a recycler and header texts, shows an Integer
 * position as text and wires a back-or-finish click on titleView. setPosition stores the value,
 * sets flag 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings turns the
 * position into text on either flag but attaches the click handler only when 0x2 is set, so later
 * position changes do not wire it again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;
import app.util.ViewExtKt;

public class SelectUserBinding extends ToolbarRecyclerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 3 to 8. Slots 0 to 2 are not listed, so nine slots are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.userRecycler, 4);
        sViewsWithIds.put(R.id.selectBack, 5);
        sViewsWithIds.put(R.id.tipSelectTitle, 6);
        sViewsWithIds.put(R.id.countEnd, 7);
        sViewsWithIds.put(R.id.confirm, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SelectUserBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SelectUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.obvario.mrzy.customView.CustomToolbar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.titleView.setTag(null);
        this.emptyView.setTag(null);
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
            // Assigned over the all-ones start, so the first pass runs both branches below.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // dirty flags: 0x1L position, 0x2L invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by a concurrent setPosition are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.position;
        java.lang.String positionStringOfPosition = null;
        android.content.Context positionStatefulSettersAndroidContentContextGetContextGetResourcesResourcesNull = null;

        // Mask 0x3 means a position change or a full invalidate. Concatenation turns 7 into "7"
        // and a null position into "null", not an empty text.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read "" + position
                    positionStringOfPosition = "" + position;
        }
        // Mask 0x2 only: after a bare setPosition the flags are 0x1, and 0x1 & 0x2 = 0, so the
        // click setup is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

                    // read SelectUserBinding.this.getRoot().getContext()
                    positionStatefulSettersAndroidContentContextGetContextGetResourcesResourcesNull = getRoot().getContext();

            // The Context comes from the root view, so this setup needs no outside reference.
            ViewExtKt.setClickBackOrFinish(this.titleView, positionStatefulSettersAndroidContentContextGetContextGetResourcesResourcesNull, false);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyView, positionStringOfPosition);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 48 routes to setPosition, the same id it notifies; other ids return false.
        if (48 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }
}
