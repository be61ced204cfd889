/*
 * Abstract data-binding base for a layout whose single exposed view is a JCameraView; subclasses
 * pass that view to the constructor, which keeps it in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cjt2325.cameralibrary.JCameraView;

public abstract class CameraBinding extends ViewDataBinding {
  @NonNull
  public final JCameraView camera;

  public CameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JCameraView camera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
  }
}
