/*
 * Declares a binding for a collapsing-toolbar screen: cover image, back button, title, a
 * refreshable list inside a MultiStateView, and a nested ToolbarBinding. It is abstract, so
 * subclasses implement the two view-model setters. The two m-fields are public and start null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.belrebex.ClassGrownupPersonVM;
import app.belrebex.PageViewModel;

public abstract class MainScaffoldBinding extends ViewDataBinding {
  /**
   * Public, mutable and null until assigned; no getter is declared for either view model.
   */
  public PageViewModel mProfileViewModel;

  public ClassGrownupPersonVM mListViewModel;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * toolbarBinding is a nested ToolbarBinding, not a view.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * appBarLayout and collapsingToolbar are accepted but not kept as fields; the other seven
   * arguments are stored unchanged.
   */
  public MainScaffoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatImageView backButton, AppCompatImageView coverImage,
      CollapsingToolbarLayout collapsingToolbar, MultiStateView stateView, RecyclerView listView,
      SmartRefreshLayout refreshLayout, ToolbarBinding toolbarBinding,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.coverImage = coverImage;
    this.stateView = stateView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.toolbarBinding = toolbarBinding;
    this.titleView = titleView;
  }

  public abstract void setProfileViewModel(@Nullable PageViewModel profileViewModel);

  public abstract void setListViewModel(@Nullable ClassGrownupPersonVM listViewModel);
}
