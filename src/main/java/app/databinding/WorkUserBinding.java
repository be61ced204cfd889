/*
 * Abstract data-binding base that exposes a user icon view, a user name view and a mutable
 * EntityWOrkUser field. The constructor stores the icon and name views but not the third text view
 * it is given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.ui.teacher.home.entity.EntityWOrkUser;

public abstract class WorkUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView userIcon;

  @NonNull
  public final AppCompatTextView userName;

  public EntityWOrkUser user;

  public WorkUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView name, AppCompatTextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userIcon = icon;
    this.userName = name;
  }
}
