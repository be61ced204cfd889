/*
 * Binds a search screen to a ClassGrownupVM model so that tapping the clear icon calls the model's
 * clearSearch with that icon and the search input. setModel only records the model and sets bit
 * 0x1. The view work happens once, when the invalidate bit 0x2 is set, by attaching the click
 * listener. Because onClick reads mModel when the tap happens, a model set after the listener is
 * attached still receives clicks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import app.belrebex.ClassGrownupVM;

import com.kennyc.view.MultiStateView;
import com.obvario.mrzy.R;

public class SearchPageBindingImpl extends MultiStateListBinding
        implements ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Ids fill slots 2 to 5; slot 0 is the root and slot 1 is the clear icon, whose tags the
        // constructor clears.
        VIEWS_WITH_IDS.put(R.id.view_search, 2);
        VIEWS_WITH_IDS.put(R.id.et_search, 3);
        VIEWS_WITH_IDS.put(R.id.multiStateView, 4);
        VIEWS_WITH_IDS.put(R.id.recycleView, 5);
    }
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;

    public SearchPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, VIEWS_WITH_IDS));
    }
    public SearchPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (MultiStateView) bindings[4]
            , (RecyclerView) bindings[5]
            , (View) bindings[2]
            );
        this.clearIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Built with this callback and source id 1; onClick does not look at the id.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ID 65 is handled; a value for it that is not a ClassGrownupVM throws
        // ClassCastException on the cast.
        if (65 == variableId) {
            setModel((ClassGrownupVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(ClassGrownupVM Model) {
        mModel = Model;
        synchronized(this) {
            // Set under the lock so executeBindings cannot clear it between its read and its
            // reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 from setModel is not tested here, so changing the model triggers a pass that
        // updates no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clearIcon.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        ClassGrownupVM model = mModel;
        // Taps before a model is set are dropped.
        if (model != null) {
            model.clearSearch(clearIcon, searchInput);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
