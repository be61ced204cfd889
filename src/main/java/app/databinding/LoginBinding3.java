/*
 * Abstract binding base for a layout, keeping six of its views (code text, edit field, icon, hint
 * text, save button and toolbar) and three variables: an observable title, a ModifyInfoVm handler
 * and an observable user. The variables are public fields whose setters are abstract, so a
 * concrete subclass stores each value and schedules the rebind. The constructor forwards the
 * component, root and local field count to ViewDataBinding before storing the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.teacher.me.ModifyInfoVm;

import com.obvario.mrzy.common_ui.login.entity.UserEntity;
import com.obvario.mrzy.customView.CustomToolbar;

public abstract class LoginBinding3 extends ViewDataBinding {
  public final AppCompatTextView codeView;

  public final AppCompatEditText input;

  public final AppCompatImageView icon;

  public final AppCompatTextView hintView;

  public final AppCompatTextView saveButton;

  public final CustomToolbar toolbar;

  public androidx.databinding.ObservableField<String> title;

  public ModifyInfoVm handler;

  public androidx.databinding.ObservableField<UserEntity> user;

  public LoginBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarView, AppCompatEditText input, AppCompatTextView hintView,
      View buttonArea, AppCompatTextView button, AppCompatTextView button2,
      AppCompatTextView saveButton, AppCompatTextView codeView, CustomToolbar toolbar,
      AppCompatImageView icon, AppCompatTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeView = codeView;
    this.input = input;
    this.icon = icon;
    this.hintView = hintView;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  public abstract void setTitle(androidx.databinding.ObservableField<String> title);

  public abstract void setHandler(ModifyInfoVm handler);

  public abstract void setUser(androidx.databinding.ObservableField<UserEntity> user);
}
