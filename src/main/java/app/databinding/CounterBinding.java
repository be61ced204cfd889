/*
 * Abstract binding for a counter layout that exposes a title and a subtitle text view, plus a
 * nullable Integer count that subclasses apply through setCount.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CounterBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * Holds the last count handed to setCount; it stays null until a count is set.
   */
  public Integer mCount;

  public CounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView broke, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatImageView icon) {
    // Only the two text views are kept as fields; the image views passed in are not stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setCount(Integer count);
}
