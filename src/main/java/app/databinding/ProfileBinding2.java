/*
 * Abstract data-binding base whose constructor takes a title view, a subtitle view and a circular
 * avatar but stores none of them. It forwards only the component, root and field count.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.customView.CircleImageView;

public abstract class ProfileBinding2 extends ViewDataBinding {

  public ProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, AppCompatTextView subtitleView, CircleImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
