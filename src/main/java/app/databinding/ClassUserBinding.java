/*
 * Holds the views of a class member row, plus two bindable variables: an editable flag and the
 * member's info, whose setters a subclass supplies. The constructor stores each view argument in
 * the field of the same name. The argument order, not the types, therefore decides which view
 * lands in which field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo;

public abstract class ClassUserBinding extends ViewDataBinding {
  /**
   * Boxed, so it can be null as well as true or false; getEditable returns it unchanged.
   */
  @Bindable
  public Boolean mEditable;

  @Bindable
  public ClassUserInfo mUserInfo;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final RecyclerView studentRecycler;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView totalCountText;

  /**
   * Arguments after _localFieldCount must come in this order; here moreIcon comes before editIcon
   * and deleteIcon, unlike the field declarations.
   */
  public ClassUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionText, AppCompatImageView avatarView, AppCompatImageView closeIcon,
      AppCompatImageView moreIcon, AppCompatImageView editIcon, AppCompatImageView deleteIcon,
      RecyclerView studentRecycler, AppCompatTextView nameText, AppCompatTextView subtitleText,
      AppCompatTextView titleText, AppCompatTextView totalCountText) {
    // Superclass set-up comes first; the assignments below only copy references.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.avatarView = avatarView;
    this.closeIcon = closeIcon;
    this.moreIcon = moreIcon;
    this.editIcon = editIcon;
    this.deleteIcon = deleteIcon;
    this.studentRecycler = studentRecycler;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.totalCountText = totalCountText;
  }

  public abstract void setEditable(@Nullable Boolean Editable);
  public Boolean getEditable() { return mEditable; }

  public abstract void setUserInfo(@Nullable ClassUserInfo UserInfo);
  public ClassUserInfo getUserInfo() { return mUserInfo; }
}
