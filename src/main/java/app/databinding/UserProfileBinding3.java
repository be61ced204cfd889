/*
 * Abstract binding base for a layout, keeping an avatar image, a badge image, a frame container,
 * name and phone text views and a ConstraintLayout root field. It also holds a UserEntity user
 * field that has no setter here and stays null until assigned. The constructor forwards the
 * component, root and local field count to ViewDataBinding before storing the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.common_ui.login.entity.UserEntity;

public abstract class UserProfileBinding3 extends ViewDataBinding {
  public final AppCompatImageView avatar;

  public final AppCompatImageView badge;

  public final FrameLayout container;

  public final AppCompatTextView nameView;

  public final AppCompatTextView phoneView;

  public final ConstraintLayout root;

  public UserEntity user;

  public UserProfileBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatar, FrameLayout container, AppCompatImageView avatar1,
      AppCompatImageView avatar2, AppCompatTextView nameView, AppCompatTextView phoneView,
      AppCompatImageView avatar3, AppCompatImageView avatar4, ConstraintLayout root,
      View styleFollowLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar3;
    this.badge = avatar2;
    this.container = container;
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.root = root;
  }
}
