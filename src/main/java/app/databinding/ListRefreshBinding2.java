/*
 * Data binding for a refreshable list screen with an included title bar. Each handler setter
 * stores its value, sets a dirty bit (0x2 refresh, 0x4 load, 0x8 item; 0x1 marks a header change
 * and 0x10 a full invalidate) and requests a rebind, and executeBindings then applies only the
 * views tied to the bits that are set. The button click goes through a ClickHandler to onClick,
 * which reads the refresh and load handlers only at that moment. The header binding is observed as
 * local field 0 and is rebound, invalidated and given the lifecycle owner along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickHandler;
import app.belrebex.PageViewModel;
import app.teacher.belrebex.BelreBexPhotoFragment;

import com.obvario.mrzy.R;

public class ListRefreshBinding2 extends RefreshListBinding3 implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Six binding slots: slot 0, the root, includes the title bar layout at slot 2, slot 1 is
        // the tagged button, and the ids below map the list views to slots 3 to 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0
                , new String[]{"layout_title_bar"}
                , new int[]{2}
                , new int[]{R.layout.layout_title_bar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.smartRefreshLayout, 3);
        viewIdMap.put(R.id.multiStateView, 4);
        viewIdMap.put(R.id.recycleView, 5);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1L;

    public ListRefreshBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    public ListRefreshBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (com.kennyc.view.MultiStateView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
                , (ToolbarBinding) bindings[2]
        );
        this.button.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(header);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear the flags under the lock, so a setter that runs during this pass sets
        // bits for a later pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PageViewModel itemHandler = this.itemHandler;

        // 0x10 is set only by invalidateAll, so the listener is attached on the first pass after
        // construction and not again on later handler changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.button.setOnClickListener(this.clickListener);
        }
        // 0x18 means item handler or full invalidate; e.g. after setItemHandler the flags are 0x8,
        // which skips the listener step but updates the header. Refresh and load handler changes
        // (0x2, 0x4) reach no view here.
        if ((dirtyFlags & 0x18L) != 0) {

            this.header.setViewModel(itemHandler);
        }
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than 3, 19 or 54.
        if (3 == variableId) {
            setRefreshHandler((app.belrebex.BelreBexPhotoVM) variable);
        } else if (19 == variableId) {
            setLoadHandler((BelreBexPhotoFragment) variable);
        } else if (54 == variableId) {
            setItemHandler((PageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRefreshHandler(@Nullable app.belrebex.BelreBexPhotoVM refreshHandler) {
        this.refreshHandler = refreshHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLoadHandler(@Nullable BelreBexPhotoFragment loadHandler) {
        this.loadHandler = loadHandler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setItemHandler(@Nullable PageViewModel itemHandler) {
        this.itemHandler = itemHandler;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone satisfies both checks in executeBindings, so the
            // other bits it overwrites are not needed.
            dirtyFlags = 0x10L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRefreshState((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is a change of the whole observed header; it sets 0x1 and returning true asks for
     * a rebind, while other field ids are ignored.
     */
    public final boolean onChangeRefreshState(ToolbarBinding RefreshState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // refreshHandler != null
        boolean refreshHandlerJavaLangObjectNull = false;
        // refreshHandler
        app.belrebex.BelreBexPhotoVM refreshHandler = this.refreshHandler;


        // sourceId is not checked because the button's ClickHandler, id 1, is the only one. With
        // no refresh handler the click does nothing; loadHandler is passed as it is, even if null.
        refreshHandlerJavaLangObjectNull = (refreshHandler) != (null);
        if (refreshHandlerJavaLangObjectNull) {


            refreshHandler.showPermissionDialog(loadHandler, button);
        }
    }
}
