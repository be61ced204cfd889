/*
 * Binds a two-button dialog layout to a dialog handler object. The constructor maps the inflated
 * view tree into slots, hands four of them to the superclass and calls invalidateAll, which marks
 * a full rebind. setHandler stores the handler and sets its dirty bit. executeBindings then takes
 * and clears the dirty bits under the lock, and puts one shared ClickForwarder on both buttons, or
 * clears their listeners when the handler is null. The tip title is accepted as a variable but
 * drives no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.obvario.mrzy.R;

public class BackTitleBinding extends QuitGradeDialogBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps two view ids to binding slots 3 and 4; slots 0 to 2 are filled from the layout's tagged
     * views.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.back, 3);
        viewIdMap.put(R.id.tipTitle, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public ClickForwarder clickHandler;

    public BackTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 and 2 are tagged views, and 3 and 4 come from viewIdMap.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    public BackTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The layout tags were only needed to find these views during mapping, so they are cleared
        // once the views are held in fields.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the first full bind, replacing the all-ones initial value of mDirtyFlags with the
        // single full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the 0x4 bit is part of every mask executeBindings
                // tests, so earlier pending bits need not survive.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false, so the caller can tell that the variable
        // belongs to no field here.
        if (6 == variableId) {
            setTipTitle((String) variable);
        }
        else if (15 == variableId) {
            setHandler((dialog2.QuitGradeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setTipTitle(String tipTitle) {
        // the tip title is not bound to any view
    }
    @Override
    public void setHandler(dialog2.QuitGradeDialog handler) {
        this.mHandler = handler;
        synchronized(this) {
            // Set under the same lock executeBindings uses to read and clear the flags, so a
            // change made during a pass is kept for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear, so bits that setters raise while this pass runs schedule
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickForwarder handlerOnClick = null;
        dialog2.QuitGradeDialog handler = mHandler;

        // 0x6 is the handler bit (0x2) or the full rebind (0x4). With a handler, the cached
        // forwarder is created once and then repointed; without one, handlerOnClick stays null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (handler != null) {
                handlerOnClick = (clickHandler == null ? (clickHandler = new ClickForwarder()) : clickHandler).setListener(handler);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both buttons share one forwarder, so the handler receives the clicked view and tells
            // the buttons apart from it.
            this.confirmButton.setOnClickListener(handlerOnClick);
            this.cancelButton.setOnClickListener(handlerOnClick);
        }
    }
    // Listener Stub Implementations
    public static class ClickForwarder implements android.view.View.OnClickListener {
        public dialog2.QuitGradeDialog listener;
        public ClickForwarder setListener(dialog2.QuitGradeDialog listener) {
            this.listener = listener;
            // Returns null for a null listener, so a button gets no click listener rather than one
            // that forwards to nothing.
            return this.listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): tipTitle
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
