/*
 * Abstract binding for a zoomable photo page holding one PhotoView plus a position and an image
 * path variable; concrete subclasses implement the setters, while the getters return the last
 * stored values.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoViewBinding extends ViewDataBinding {
  public Integer mPosition;
  public String mImagePath;
  public final PhotoView photoView;
  public PhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }
  public abstract void setPosition(Integer Position);
  public Integer getPosition() { return mPosition; }
  public abstract void setImagePath(String ImagePath);
  public String getImagePath() { return mImagePath; }
}
