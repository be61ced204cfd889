/*
 * Binds a search page: a search field, a clear button, an empty-state text, a list and an included
 * title bar. Two variables drive it: a PageViewModel passed on to the title bar, and a
 * search-state object that receives clicks. The clear button gets a fixed listener, built in the
 * constructor, that calls back into onClick here. The empty text gets a DismissListener rebuilt
 * around the current search state. Dirty bits 0x2 and 0x4 track the two variables, 0x8 a full
 * rebind and 0x1 title bar changes, and the title bar is invalidated, checked, given the lifecycle
 * owner and rebound together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class SearchPageBinding extends databinding.SearchListBinding implements callback.ClickHandler.ClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    static {
        // Eight slots: the title bar layout is included into the root at slot 0, and its binding
        // lands at slot 3.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0
            , new String[] {"layout_title_bar"}
            , new int[] {3}
            , new int[] {com.obvario.mrzy.R.layout.layout_title_bar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.obvario.mrzy.R.id.view_search, 4);
        viewIdMap.put(com.obvario.mrzy.R.id.et_search, 5);
        viewIdMap.put(com.obvario.mrzy.R.id.multiStateView, 6);
        viewIdMap.put(com.obvario.mrzy.R.id.recycleView, 7);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public DismissListener dismissListener;
    public final android.view.View.OnClickListener clickListener;

    public SearchPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    public SearchPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included title bar. Slots 1 and 2 are tagged views whose tags are
        // cleared below; slots 4 to 7 come from viewIdMap.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , bindings[1] == null ? null : (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , bindings[6] == null ? null : (com.kennyc.view.MultiStateView) bindings[6]
            , bindings[7] == null ? null : (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (ToolbarBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.clearButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the title bar as local field 0, so its changes arrive through onFieldChange.
        setContainedBinding(this.titleBar);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the full-rebind bit, which every mask in executeBindings includes.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false and stores nothing.
        if (54 == variableId) {
            setListState((app.belrebex.PageViewModel) variable);
        }
        else if (65 == variableId) {
            setSearchState((app.belrebex.PhotoEditSelectStudentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchState((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setListState(app.belrebex.PageViewModel listState) {
        this.mListState = listState;
        synchronized(this) {
            // The listState bit; executeBindings passes the value on to the title bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setSearchState(app.belrebex.PhotoEditSelectStudentVM searchState) {
        this.mSearchState = searchState;
        synchronized(this) {
            // The searchState bit makes the next pass rebuild the empty text's listener; onClick
            // reads the field directly, so the clear button uses the new value at once.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeSearchState(ToolbarBinding titleBar, int fieldId) {
        // Only field id 0 sets the title bar bit and returns true; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Snapshot and clear under the lock, so a setter that runs during this pass schedules
            // another one.
            mDirtyFlags = 0;
        }
        DismissListener searchStateOnClick = null;
        app.belrebex.PageViewModel listState = mListState;
        app.belrebex.PhotoEditSelectStudentVM searchState = mSearchState;

        // 0xc is searchState (0x4) or full rebind (0x8). A null searchState yields a null
        // listener, which clears emptyText's click handler.
        if ((dirtyFlags & 0xcL) != 0) {
            if (searchState != null) {
                searchStateOnClick = (dismissListener == null ? (dismissListener = new DismissListener()) : dismissListener).setHandler(searchState);
            }
        }
        // The clear button's listener never changes, so it is set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.clearButton.setOnClickListener(clickListener);
        }
        // 0xa is listState (0x2) or the full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleBar.setViewModel(listState);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.emptyText.setOnClickListener(searchStateOnClick);
        }
        // Runs after the title bar's view model is set, so the included binding sees the new
        // value.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class DismissListener implements android.view.View.OnClickListener {
        public app.belrebex.PhotoEditSelectStudentVM handler;
        public DismissListener setHandler(app.belrebex.PhotoEditSelectStudentVM handler) {
            this.handler = handler;
            // Returns the listener itself so the result can go straight into setOnClickListener; a
            // null handler gives null.
            return this.handler == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on to markDismissed.
            this.handler.markDismissed(arg0);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.belrebex.PhotoEditSelectStudentVM searchState = mSearchState;
        boolean searchStateJavaLangObjectNull = false;

        // clickListener is the only listener created with this callback, so sourceId needs no
        // check. With no search state the click does nothing; otherwise the clear button and the
        // search field are passed to resetInput.
        searchStateJavaLangObjectNull = (searchState) != (null);
        if (searchStateJavaLangObjectNull) {
            searchState.resetInput(clearButton, searchInput);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): listState
        flag 2 (0x4L): searchState
        flag 3 (0x8L): null
    flag mapping end*/
}
