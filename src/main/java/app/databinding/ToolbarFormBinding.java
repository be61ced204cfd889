/*
 * Abstract binding base for a form layout: it keeps the confirm button, input field, left and
 * right icons and the subtitle and title texts, and holds a ClassReportVM in mViewModel.
 * setViewModel is abstract, so a concrete subclass stores the model and schedules the rebind.
 * getViewModel just returns the field, which is null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.belrebex.ClassReportVM;

import com.obvario.mrzy.customView.CustomToolbar;

public abstract class ToolbarFormBinding extends ViewDataBinding {
  public final AppCompatButton confirmButton;

  public final AppCompatEditText inputText;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView titleView;

  public ClassReportVM mViewModel;

  public ToolbarFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, AppCompatEditText inputText, AppCompatImageView leftIcon,
      AppCompatImageView rightIcon, CustomToolbar toolbar, AppCompatTextView subtitleView,
      AppCompatTextView textView2, AppCompatTextView titleView, View view1, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.inputText = inputText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(ClassReportVM viewModel);
  public ClassReportVM getViewModel() { return mViewModel; }
}
