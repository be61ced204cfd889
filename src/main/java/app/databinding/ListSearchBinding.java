/*
 * Holds the views of a searchable list, plus a bindable keyword string whose setter a subclass
 * supplies. The constructor copies five views by position into final fields, for example
 * cancelText into tvCount and searchClear into msgIcon.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView msgIcon;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @Bindable
  public String mKeyword;

  /**
   * Positional arguments in this order. tvCount, tvName and tvSubtitle share a type, so
   * swapping them still compiles.
   */
  public ListSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancelText, RecyclerView list, AppCompatImageView searchClear,
      AppCompatTextView searchTip, AppCompatTextView tipText) {
    // Superclass set-up comes first, then only reference copies.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = cancelText;
    this.recyclerView = list;
    this.msgIcon = searchClear;
    this.tvName = searchTip;
    this.tvSubtitle = tipText;
  }

  public abstract void setKeyword(@Nullable String Keyword);
  public String getKeyword() { return mKeyword; }
}
