/*
 * Holds the views of a searchable class list screen, plus a bindable view-model reference that the
 * subclass binds from. The constructor copies ten of the passed views into final fields. Each
 * field takes the argument at its matching position: for example, etSearch gets searchEdit and
 * gradeNameText gets usageEmptyHint.
 */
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
 * Subclasses must supply setListState; getListState only reads the field.
 */
public abstract class ClassSearchBinding extends ViewDataBinding {
  @NonNull
  public final CustomDoubleText userCountItem;

  @NonNull
  public final CustomDoubleText teacherCountItem;

  @NonNull
  public final AppCompatTextView primaryAction;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatTextView secondaryAction;

  @NonNull
  public final CustomDoubleText inStudentCountItem;

  @NonNull
  public final CustomDoubleText studentCountItem;

  @NonNull
  public final TextView gradeNameText;

  @Bindable
  public ClassDetailViewModel mListState;

  /**
   * The four CustomDoubleText arguments are stored by position: topLeftText to inStudentCountItem,
   * topRightText to studentCountItem, bottomLeftText to userCountItem and bottomRightText to
   * teacherCountItem. Passing them in another order still compiles but puts each count in a
   * different item.
   */
  public ClassSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatEditText searchEdit, AppCompatTextView cancelText,
      AppCompatTextView searchText, CollapsingToolbarLayout toolbarLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, CustomToolbar toolbar,
      TextView usageEmptyHint, CustomDoubleText topLeftText,
      CustomDoubleText topRightText, CustomDoubleText bottomLeftText,
      CustomDoubleText bottomRightText, View usageBackdrop, View usageCrumb,
      View usageLeftAction, View usageLine, View usageLogo, View usageRightAction) {
    // Java requires the superclass constructor first; _localFieldCount sizes the superclass's
    // tracking of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = searchEdit;
    this.primaryAction = cancelText;
    this.secondaryAction = searchText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.gradeNameText = usageEmptyHint;
    this.inStudentCountItem = topLeftText;
    this.studentCountItem = topRightText;
    this.userCountItem = bottomLeftText;
    this.teacherCountItem = bottomRightText;
  }

  public abstract void setListState(@Nullable ClassDetailViewModel ListState);
  /**
   * Returns whatever mListState holds, which is null until something assigns it.
   */
  public ClassDetailViewModel getListState() { return mListState; }
}
