/*
 * Declares an abstract profile-style binding that keeps five image and group views out of the
 * eighteen passed in. It also holds an mEnabled variable, which is set through the abstract
 * setEnabled.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.customView.CustomToolbar;

public abstract class ProfileBinding3 extends ViewDataBinding {
  /**
   * Null until assigned; no getter is declared, so readers use the field directly.
   */
  public Boolean mEnabled;

  @NonNull
  public final AppCompatImageView avatarIcon;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final AppCompatImageView bottomIcon;

  /**
   * Only avatarIcon, contentGroup, leftIcon, topIcon and bottomIcon are stored. arrowIcon,
   * rightIcon, toolbar and every text view are not kept.
   */
  public ProfileBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowIcon, AppCompatImageView avatarIcon, AppCompatTextView captionView,
      AppCompatImageView leftIcon, AppCompatTextView tvDetail, Group contentGroup,
      AppCompatImageView rightIcon, AppCompatTextView tvExtra, AppCompatImageView topIcon,
      AppCompatTextView tvHint, AppCompatTextView tvImgCount, AppCompatTextView tvNote,
      AppCompatTextView tvTag, AppCompatTextView tvTitle, AppCompatTextView tvContent,
      CustomToolbar toolbar, AppCompatImageView bottomIcon, AppCompatTextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIcon = avatarIcon;
    this.contentGroup = contentGroup;
    this.leftIcon = leftIcon;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);
}
