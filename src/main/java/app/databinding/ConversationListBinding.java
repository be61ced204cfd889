/*
 * Binds a conversation list screen: it pulls the list, search field, toolbar and several plain
 * views out of the inflated layout and routes clicks on the search field to the view model's
 * openSearch. Setting the view model only stores it, marks a dirty bit and requests a rebind. The
 * click listener is attached only by an executeBindings run that follows invalidateAll. Clicks
 * travel through ClickHandler back into onClick, which reads the current view model at click time,
 * so the listener never needs reattaching when the model changes. Dirty flags are read and cleared
 * under the object lock so that setters and rebinding can run on different threads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.message.ConversationViewModel;
import callback.ClickHandler;
import com.obvario.mrzy.R;

public class ConversationListBinding extends SearchBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to their slots in the bindings array (slots 2 to 8). Slots 0 and 1, the root
     * and the search field, are not listed here, so they are found by their binding tags instead.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_top_bg, 2);
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.v_top, 4);
        viewsWithIds.put(R.id.v_bottom, 5);
        viewsWithIds.put(R.id.view_place, 6);
        viewsWithIds.put(R.id.view_search, 7);
        viewsWithIds.put(R.id.conversationList, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    // listeners
    public final android.view.View.OnClickListener clickListener;
    // dirty flag
    public  long dirtyFlags = -1L;
    /**
     * This constructor will initialize all the views and then call setRootTag
     * to finish implementation expected in the View.setTag()
     *
     * @param bindingComponent The binding component, used to pass in DataBindingComponent
     *                         to BindingAdapters.
     * @param root The root view that these binding are associated with
     */
    public ConversationListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root, the tagged search field and the seven views listed in
        // viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    public ConversationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, the list
        // in slot 8 comes first and the search field in slot 1 comes second.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[2]
            );
        // Clears the binding tags that were used to locate these views, once the views have been
        // mapped.
        this.search.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);

        setRootTag(root);
        // Source id 1 is handed back to onClick; this binding has only the one listener.
        this.clickListener = new ClickHandler(this, 1);
        // Sets the full-refresh bit 0x2, so that the next executeBindings attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 65 is the id this binding uses for the view model variable. Any other id is reported as
        // not handled.
        if (65 == variableId) {
            setViewModel((ConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ConversationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the view model change. executeBindings tests only 0x2, so this bit
            // by itself changes no view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the flags and clears them inside one lock, so that a setter running during this
        // pass sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After invalidateAll the flags are 0x2, so the listener is set. After only setViewModel
        // they are 0x1, so this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.search.setOnClickListener(this.clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        ConversationViewModel viewModel = this.viewModel;
        // A click that arrives before any view model is set does nothing.
        if ((viewModel) != null) {
            viewModel.openSearch(getRoot().getContext());
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
