/*
 * Binds a list screen whose title bar is an included layout with its own ToolbarBinding. The
 * constructor maps eight slots, registers the included binding as local field 0 and requests a
 * full bind. setListState stores a PageViewModel and marks it dirty; executeBindings passes it to
 * the title bar's view model and then runs the title bar's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also pass through to the included binding, so the two
 * stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class FileTypeListBinding extends RefreshListBinding4  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    static {
        // Eight slots: the title bar layout is included into the root at slot 0, and its binding
        // lands in slot 1.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0
            , new String[] {"layout_title_bar"}
            , new int[] {1}
            , new int[] {com.obvario.mrzy.R.layout.layout_title_bar});
        viewIdMap = new SparseIntArray();
        // The remaining ids map to slots 2 to 7, one view each.
        viewIdMap.put(com.obvario.mrzy.R.id.rv_subject, 2);
        viewIdMap.put(com.obvario.mrzy.R.id.v_line, 3);
        viewIdMap.put(com.obvario.mrzy.R.id.rv_file_type, 4);
        viewIdMap.put(com.obvario.mrzy.R.id.smartRefreshLayout, 5);
        viewIdMap.put(com.obvario.mrzy.R.id.multiStateView, 6);
        viewIdMap.put(com.obvario.mrzy.R.id.rv_file, 7);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FileTypeListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    public FileTypeListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the included title bar binding.
        super(bindingComponent, root, 1
            , bindings[6] == null ? null : (com.kennyc.view.MultiStateView) bindings[6]
            , bindings[7] == null ? null : (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , bindings[4] == null ? null : (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , bindings[2] == null ? null : (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , bindings[5] == null ? null : (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (ToolbarBinding) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included binding, so its changes reach onFieldChange with local field id
        // 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // A full rebind here also forces the title bar to rebind all of its own views.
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
        // Pending work in the included binding counts as pending work here too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (54 == variableId) {
            setListState((app.belrebex.PageViewModel) variable);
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
                // Local field 0 is the title bar registered by setContainedBinding; any other
                // local id returns false.
                return onChangeFileType((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setListState(app.belrebex.PageViewModel listState) {
        this.mListState = listState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeFileType(ToolbarBinding titleBar, int fieldId) {
        // Only field id 0 marks the title bar dirty (bit 0x1) and returns true; any other id
        // leaves the flags untouched and returns false.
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
            mDirtyFlags = 0;
        }
        app.belrebex.PageViewModel listState = mListState;

        // 0x6 is listState (0x2) or the full rebind (0x4); a null listState is passed through as
        // null. The 0x1 bit is not tested here, and the call below runs on every pass.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setViewModel(listState);
        }
        // Runs the included binding's own pending bindings after its view model has been set, so
        // it sees the new value.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): listState
        flag 2 (0x4L): null
    flag mapping end*/
}
