/*
 * Holds typed references to six views of a layout on top of ViewDataBinding; the class is
 * abstract, so a concrete subclass supplies the binding logic and passes the views in.
 */
package app.databinding;

import android.view.View;
import android.widget.AbsoluteLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.customView.CircleImageView;

public abstract class AvatarBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AbsoluteLayout layout;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Views must be passed in the order layout, iconImage, avatarImage, nameView, tv, tvTitle, which
   * differs from the field order; each argument is stored unchanged in the field of the same name.
   */
  public AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsoluteLayout layout, AppCompatImageView iconImage, CircleImageView avatarImage,
      AppCompatTextView nameView, AppCompatTextView tv, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.layout = layout;
    this.nameView = nameView;
    this.tv = tv;
    this.tvTitle = tvTitle;
  }
}
