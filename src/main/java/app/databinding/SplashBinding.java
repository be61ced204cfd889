/*
 * Abstract binding for the splash layout, exposing an image and a title view. The EntitySplash
 * value lives in mSplash; subclasses write it in setSplash and getSplash returns it as stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.common_ui.entity.EntitySplash;

public abstract class SplashBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  public EntitySplash mSplash;

  public SplashBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView image, AppCompatTextView title) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
    this.title = title;
  }

	
  public abstract void setSplash(@Nullable EntitySplash Splash);
  public EntitySplash getSplash() { return mSplash; }

  
}
