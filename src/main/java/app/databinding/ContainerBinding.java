/*
 * Exposes the frame layout of a container screen as its only field; the constructor receives seven
 * views but stores only container, so the back, exit, menu, user, rotate and unzoom views cannot
 * be reached through this type.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

  public final FrameLayout container;

  public ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, FrameLayout container, AppCompatImageView exit,
      AppCompatImageView nvMenu, AppCompatTextView nvUser, AppCompatImageView rotate,
      AppCompatImageView unzoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
