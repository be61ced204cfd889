package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obvario.mrzy.customView.CustomDoubleText;
import com.obvario.mrzy.customView.CustomToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.teacher.classes.ClassDetailViewModel;

/**
 * Abstract binding for the class search screen. Its one bindable value is the list state view
 * model.
 */
public abstract class ClassSearchBinding extends ViewDataBinding {
  @NonNull
  public final CustomDoubleText bottomLeftText;

  @NonNull
  public final CustomDoubleText bottomRightText;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final AppCompatTextView searchText;

  @NonNull
  public final CustomDoubleText topLeftText;

  @NonNull
  public final CustomDoubleText topRightText;

  @NonNull
  public final TextView usageEmptyHint;

  /**
   * May be null, since setListState accepts null.
   */
  @Bindable
  public ClassDetailViewModel mListState;

  /**
   * Arguments are positional. The four CustomDoubleText views and the six trailing View parameters
   * are same-typed runs, where a swap still compiles.
   */
  public ClassSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatEditText searchEdit, AppCompatTextView cancelText,
      AppCompatTextView searchText, CollapsingToolbarLayout toolbarLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, CustomToolbar toolbar,
      TextView usageEmptyHint, CustomDoubleText topLeftText,
      CustomDoubleText topRightText, CustomDoubleText bottomLeftText,
      CustomDoubleText bottomRightText, View usageBackdrop, View usageCrumb,
      View usageLeftAction, View usageLine, View usageLogo, View usageRightAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.cancelText = cancelText;
    this.searchText = searchText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.usageEmptyHint = usageEmptyHint;
    this.topLeftText = topLeftText;
    this.topRightText = topRightText;
    this.bottomLeftText = bottomLeftText;
    this.bottomRightText = bottomRightText;
  }

  public abstract void setListState(@Nullable ClassDetailViewModel ListState);
}
