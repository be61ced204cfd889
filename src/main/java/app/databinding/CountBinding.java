/*
 * Abstract data-binding base with a label view and two bindable values, a LayoutOptions item and
 * an Integer count. Subclasses implement setItem and setCount, while the getters just return the
 * public mItem and mCount fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import layout.LayoutOptions;

public abstract class CountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView label;

  public LayoutOptions mItem;

  public Integer mCount;

  public CountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setItem(@Nullable LayoutOptions item);
  public LayoutOptions getItem() { return mItem; }

  public abstract void setCount(@Nullable Integer count);
  public Integer getCount() { return mCount; }
}
