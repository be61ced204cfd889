package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding for the search list screen. The keyword is its only bindable value.
 */
public abstract class ListSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatImageView searchClear;

  @NonNull
  public final AppCompatTextView searchTip;

  @NonNull
  public final AppCompatTextView tipText;

  /**
   * Set through setKeyword, which accepts null, so this may be null.
   */
  @Bindable
  public String mKeyword;

  /**
   * Positional arguments in this order. cancelText, searchTip and tipText share a type, so
   * swapping them still compiles.
   */
  public ListSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancelText, RecyclerView list, AppCompatImageView searchClear,
      AppCompatTextView searchTip, AppCompatTextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.list = list;
    this.searchClear = searchClear;
    this.searchTip = searchTip;
    this.tipText = tipText;
  }

  public abstract void setKeyword(@Nullable String Keyword);
}
