/*
 * Maps a root LinearLayoutCompat, a CustomToolbar and a NestedWebView for a layout with no
 * variables or observed fields, so the binding cycle only sets and clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;
import com.obvario.mrzy.customView.CustomToolbar;
import com.obvario.mrzy.customView.NestedWebView;

public class WebViewBinding2 extends WebViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayoutCompat root;

    static {
        // Slot 1 is the toolbar and slot 2 the web view; slot 0, the root, comes from its binding
        // tag.
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.appHost, 2);
    }

    public WebViewBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 3 is the bindings array length, slots 0 to 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public WebViewBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base constructor takes the web view before the toolbar, the reverse of slot order.
        super(bindingComponent, view, 0, (NestedWebView)bindings[2], (CustomToolbar)bindings[1]);

        this.root = (LinearLayoutCompat)bindings[0];
        this.root.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing to update; the pass only clears the bit, so hasPendingBindings returns false.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every variable id is accepted and the value ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }
}
