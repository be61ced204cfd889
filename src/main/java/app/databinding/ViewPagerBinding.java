/*
 * Binds a paged screen with an included title bar, tab texts and a ViewPager2. It forwards a
 * PageViewModel to the included header and sends tab clicks to an ActionHandler. The constructor
 * maps six slots, with slot 3 holding the included title-bar binding, registers that header as a
 * contained binding and creates two click listeners that report back with source ids 1 and 2.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each also act on the
 * header. The presenter is only stored, because onClick reads it when a tab is tapped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.belrebex.ActionHandler;
import app.belrebex.PageViewModel;

public class ViewPagerBinding extends TabPagerBinding3 implements callback.ClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. The include entry places layout_title_bar's binding at slot 3 under
        // the root (index 0), and tv_page and viewPage are found by id at slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {3}, new int[] {com.obvario.mrzy.R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obvario.mrzy.R.id.tv_page, 4);
        sViewsWithIds.put(com.obvario.mrzy.R.id.viewPage, 5);
    }
    // views
    public final ConstraintLayout mRoot;
    // listeners
    public final android.view.View.OnClickListener mTitleClickListener;
    public final android.view.View.OnClickListener mBackClickListener;

    public ViewPagerBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
    }
    public ViewPagerBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The 1 reserves one observed local field, used for the header so its changes reach
        // onFieldChange as local field 0.
        super(_bindingComponent, _root, 1
            , (app.databinding.ToolbarBinding) _bindings[3], (androidx.appcompat.widget.AppCompatTextView) _bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) _bindings[4], (androidx.appcompat.widget.AppCompatTextView) _bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) _bindings[5]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0];
        this.mRoot.setTag(null);
        // Registers the header as contained in this binding, so it is handled as part of this
        // binding's refresh cycle.
        setContainedBinding(this.header);
        this.tabOne.setTag(null);
        this.tabThree.setTag(null);
        setRootTag(_root);
        // listeners
        mTitleClickListener = new callback.ClickHandler(this, 1);
        mBackClickListener = new callback.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewState
        app.belrebex.PageViewModel viewState = mViewState;

        // 0xa is viewState (0x2) or full invalidate (0x8), so the header's view model is set on
        // the first pass and whenever setViewState runs.
        if ((dirtyFlags & 0xaL) != 0) {
            this.header.setViewModel(viewState);
        }
        // Listeners are attached only on a full invalidate; a new presenter needs no reattach
        // since clicks read mPresenter directly.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tabOne.setOnClickListener(mBackClickListener);
            this.tabThree.setOnClickListener(mTitleClickListener);
        }
        // Runs the header's own pending bindings after this binding's, so the view model just
        // passed in is applied in the same pass.
        ViewDataBinding.executeBindingsOn(header);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the header has any.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidating the header as well means a full refresh rebinds both layouts.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks bit 0x1 and returns true, signalling the change needs a rebind; other field
     * ids return false.
     */
    public final boolean onChangeViewModel(app.databinding.ToolbarBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header so it follows this binding's lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 54 and 65 are accepted. Any other id returns false, and a value of another type
        // fails the cast.
        if (54 == variableId) {
            setViewState((app.belrebex.PageViewModel) variable);
        }
        else if (65 == variableId) {
            setPresenter((app.belrebex.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(PageViewModel ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setPresenter(ActionHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 marks the presenter, yet no executeBindings branch tests it, because onClick
            // fetches mPresenter at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Case 1 comes from tabThree and calls onTabThreeClick; case 2 comes from tabOne and calls
        // onTabOneClick. Both pass the root view's context, and with no presenter a tap does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                app.belrebex.ActionHandler presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onTabThreeClick(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                app.belrebex.ActionHandler presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onTabOneClick(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): viewState
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
