/*
 * Abstract binding for a popup entry with an image, a title and a subtitle. The constructor stores
 * only the three views, and the public AccountItem field is left for subclasses or callers to set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import model.AccountItem;

public abstract class PopupBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  public AccountItem data;

  public PopupBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView image, AppCompatTextView subtitle, AppCompatTextView title) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  
}
