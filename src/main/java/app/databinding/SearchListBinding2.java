/*
 * Declares the view fields and two binding variables of a searchable list screen: a checkbox,
 * search and name inputs, the list views, an included toolbar binding and a title. Subclasses find
 * the views, pass them to the constructor and implement the setters for the page view model and
 * the presenter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.belrebex.ClassDivVM;
import app.belrebex.PageViewModel;

public abstract class SearchListBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final AppCompatEditText nameInput;
    @NonNull
    public final MultiStateView multiStateView;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Binding object of the included toolbar layout, not a single view.
     */
    @NonNull
    public final ToolbarBinding header;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * This class never assigns viewState or presenter; they change only through code outside it,
     * such as implementations of the abstract setters below.
     */
    @Nullable
    public PageViewModel viewState;
    @Nullable
    public ClassDivVM presenter;

    public SearchListBinding2(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, AppCompatCheckBox checkBox,
                      AppCompatEditText searchInput, AppCompatEditText nameInput, CollapsingToolbarLayout collapsingToolbar,
                      MultiStateView multiStateView, RecyclerView recycler, SmartRefreshLayout refreshLayout, ToolbarBinding header,
                      View divider, AppCompatTextView firstLabel, AppCompatTextView titleText,
                      AppCompatTextView secondLabel, AppCompatTextView thirdLabel, AppCompatTextView fourthLabel, AppCompatTextView fifthLabel,
                      View bottomView) {
        // Of the views passed in, only the eight kept below are reachable through this class.
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.searchInput = searchInput;
        this.nameInput = nameInput;
        this.multiStateView = multiStateView;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.header = header;
        this.titleText = titleText;
    }

    /**
     * Left abstract so each subclass decides how storing a new value marks its dirty flags and
     * requests a rebind.
     */
    public abstract void setViewState(@Nullable PageViewModel viewState);

    public abstract void setPresenter(@Nullable ClassDivVM presenter);
}
