/*
 * Abstract binding base with no variables that keeps an input field, an icon, an AbsoluteLayout
 * container and a video player view from its layout, storing each constructor argument in the
 * field of the same name after forwarding the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.AbsoluteLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  public final AbsoluteLayout container;

  public final AppCompatEditText input;

  public final AppCompatImageView icon;

  public final StandardGSYVideoPlayer player;

  public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText input, AppCompatImageView icon, AbsoluteLayout container,
      StandardGSYVideoPlayer player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.icon = icon;
    this.container = container;
    this.player = player;
  }
}
