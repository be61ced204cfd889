/*
 * Abstract base for a search toolbar layout that keeps the search input, list, toolbar and label
 * as public final fields; the constructor assigns each from its matching argument after
 * ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchToolbarBinding extends ViewDataBinding {
    public final AppCompatEditText searchInput;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final AppCompatTextView label;

    public SearchToolbarBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatEditText searchInput, RecyclerView recyclerView, Toolbar toolbar, AppCompatTextView label, View toolbarMultiState
    ) {
        super(bindingComponent, root, localFieldCount);
            this.searchInput = searchInput;
            this.recyclerView = recyclerView;
            this.toolbar = toolbar;
            this.label = label;
    }
}
