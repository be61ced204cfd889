/*
 * Abstract binding for a photo item that keeps the rounded image view and a public
 * BelreBexPhotoEntity field; the shadow view passed to the constructor is not stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.customView.RoundedImageView;
import com.obvario.mrzy.ui.teacher.classes.entity.BelreBexPhotoEntity;

public abstract class PhotoItemBinding extends ViewDataBinding {
  public BelreBexPhotoEntity entity;
  public final RoundedImageView image;
  public PhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView image, View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
