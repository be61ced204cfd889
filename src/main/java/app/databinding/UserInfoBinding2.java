/*
 * Abstract binding for a user info row that keeps the root layout, avatar, title and subtitle
 * views, plus a public UserEntity field with no setter in this class.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.common_ui.login.entity.UserEntity;

public abstract class UserInfoBinding2 extends ViewDataBinding {
  public UserEntity user;
  public final ConstraintLayout layout;
  public final AppCompatImageView avatar;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  public UserInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView actionView, ConstraintLayout root, AppCompatImageView avatarView,
      AppCompatTextView titleView, AppCompatTextView subtitleView,
      AppCompatImageView secondaryView, AppCompatTextView secondaryText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are renamed from parameters: root becomes layout, avatarView becomes avatar,
    // titleView becomes titleText and subtitleView becomes subtitleText; the action, secondary and
    // divider views are not stored.
    this.layout = root;
    this.avatar = avatarView;
    this.titleText = titleView;
    this.subtitleText = subtitleView;
  }
}
