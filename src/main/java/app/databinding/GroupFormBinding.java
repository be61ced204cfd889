/*
 * Abstract data binding base that holds the views of a form row together with title and subtitle
 * values. The setters are abstract, so a concrete subclass decides how a new value reaches the
 * views, while the getters here only return the stored fields. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and then keeps nine of the views it
 * receives in public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class GroupFormBinding extends ViewDataBinding {
  public final AppCompatTextView action;

  public final AppCompatImageView clearIcon;

  public final Group group;

  public final AppCompatEditText input;

  public final AppCompatTextView hint;

  public final AppCompatTextView label;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final ConstraintLayout container;

  /**
   * Returned by getTitle; null until assigned.
   */
  public String mTitle;

  /**
   * Returned by getSubtitle; null until assigned.
   */
  public String mSubtitle;

  public GroupFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
      AppCompatImageView clearIcon, AppCompatTextView labelView, AppCompatTextView hintView,
      AppCompatTextView action, AppCompatEditText inputEdit, View divider, AppCompatImageView arrowIcon,
      AppCompatTextView subtitleView, View divider2, Group input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = subtitleView;
    this.clearIcon = arrowIcon;
    this.group = input;
    this.input = inputEdit;
    this.hint = hintView;
    this.label = labelView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
  }

  public abstract void setTitle(String title);
  public String getTitle() { return mTitle; }

  public abstract void setSubtitle(String subtitle);
  public String getSubtitle() { return mSubtitle; }
}
