/*
 * Binds a two-section referral screen under a toolbar and wires two click behaviours. The
 * constructor maps thirteen slots, passes slots 1–12 to ToolbarBinding2, keeps slot 0 as a
 * NestedScrollView root and creates one click listener that routes back to onClick. invalidateAll
 * sets bit 0x2, and the first executeBindings pass uses it to attach the title listener and the
 * toolbar's back-or-finish action. Setting the ConfirmLoginVm only records it and sets bit 0x1,
 * because the listener reads the current view state at click time rather than through a bound
 * expression.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.teacher.me.ConfirmLoginVm;
import com.obvario.mrzy.R;

public class ReferBinding extends ToolbarBinding2 implements callback.ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists slots 3 to 12. Slots 1 and 2 (the toolbar and the title text) are found through
     * binding tags, which the constructor clears afterwards.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topTip, 3);
        sViewsWithIds.put(R.id.referOne, 4);
        sViewsWithIds.put(R.id.referTitle, 5);
        sViewsWithIds.put(R.id.referTip, 6);
        sViewsWithIds.put(R.id.referOneContent, 7);
        sViewsWithIds.put(R.id.referImage, 8);
        sViewsWithIds.put(R.id.referTwo, 9);
        sViewsWithIds.put(R.id.referTwoTitle, 10);
        sViewsWithIds.put(R.id.referTwoTip, 11);
        sViewsWithIds.put(R.id.referTwoImage, 12);
    }
    // views
    public final androidx.core.widget.NestedScrollView mRoot;
    // listeners
    public final android.view.View.OnClickListener mBackClickListener;

    public ReferBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 13, sIncludes, sViewsWithIds));
    }
    public ReferBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Arguments go in the superclass parameter order, not in slot order. For example, slot 8
        // (referImage) comes first, and the title (2), toolbar (1) and topTip (3) come last.
        super(_bindingComponent, _root, 0
            , (androidx.appcompat.widget.AppCompatImageView) _bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) _bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) _bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) _bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) _bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) _bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) _bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) _bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) _bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) _bindings[2]
            , (com.obvario.mrzy.customView.CustomToolbar) _bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) _bindings[3]
            );
        this.mRoot = (androidx.core.widget.NestedScrollView) _bindings[0];
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(_root);
        // listeners
        mBackClickListener = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate sets 0x2, so the listeners are attached on the first pass and
        // after invalidateAll, not when the view state changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(mBackClickListener);
            // The context comes from the root view; the false flag is passed unchanged to
            // setClickBackOrFinish.
            app.util.ViewExtKt.setClickBackOrFinish(this.toolbar, getRoot().getContext(), false);
        }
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
            mDirtyFlags = 0x2L;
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
        // Variable id 33 is the only one accepted. Other ids return false, and a value of another
        // type fails the cast.
        if (33 == variableId) {
            setViewState((ConfirmLoginVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(ConfirmLoginVm ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Bit 0x1 falls outside the 0x2 mask in executeBindings, so a new view state only
            // marks pending work and reaches the UI through onClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewState != null
        boolean viewStateJavaLangObjectNull = false;
        // viewState
        ConfirmLoginVm viewState = mViewState;

        // A click with no view state set does nothing.
        viewStateJavaLangObjectNull = (viewState) != (null);
        if (viewStateJavaLangObjectNull) {
            viewState.requestCameraPermission();
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/
}
