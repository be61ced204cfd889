/*
 * Abstract data-binding base for a text row that exposes title, subtitle and detail text views,
 * each set from the matching constructor argument. The image view passed to the constructor is not
 * kept.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView detailView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  public TextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatTextView titleView, AppCompatTextView subtitleView,
      AppCompatTextView detailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailView = detailView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
