/*
 * Abstract base binding for a searchable list screen. It holds a search input, a clear button, a
 * state view, a recycler, an included toolbar binding and an empty-state text. It carries two
 * state objects, each with an abstract setter for subclasses and a getter that returns the stored
 * field.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.belrebex.PageViewModel;
import app.belrebex.PhotoEditSelectStudentVM;
import app.databinding.ToolbarBinding;

import com.kennyc.view.MultiStateView;

public abstract class SearchListBinding extends ViewDataBinding {
    public PhotoEditSelectStudentVM mSearchState;

    public PageViewModel mListState;

    public final AppCompatEditText searchInput;

    public final AppCompatImageView clearButton;

    public final MultiStateView stateView;

    public final RecyclerView recyclerView;

    public final ToolbarBinding titleBar;

    public final AppCompatTextView emptyText;

    /**
     * quickIndexBar is accepted but not stored, and loadingLayout is kept as titleBar.
     */
    public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText searchInput, AppCompatImageView clearButton,
            MultiStateView stateView, RecyclerView recyclerView, ToolbarBinding loadingLayout,
            AppCompatTextView emptyText, View quickIndexBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.stateView = stateView;
        this.recyclerView = recyclerView;
        this.titleBar = loadingLayout;
        this.emptyText = emptyText;
    }

    public abstract void setSearchState(PhotoEditSelectStudentVM searchState);
    /**
     * Returns null until setSearchState has stored a value.
     */
    public PhotoEditSelectStudentVM getSearchState() { return mSearchState; }

    public abstract void setListState(PageViewModel listState);
    /**
     * Returns null until setListState has stored a value.
     */
    public PageViewModel getListState() { return mListState; }
}
