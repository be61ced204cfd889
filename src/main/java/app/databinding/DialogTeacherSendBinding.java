/*
 * Declares the typed view fields of the teacher send dialog layout, plus static methods that bind
 * an existing view of that layout through ViewDataBinding.bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.R;

public abstract class DialogTeacherSendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView messageView;

  @NonNull
  public final AppCompatTextView confirmView;

  @NonNull
  public final AppCompatTextView cancelView;

  @NonNull
  public final AppCompatTextView tipView;

  @NonNull
  public final AppCompatTextView hintView;

  @NonNull
  public final AppCompatTextView footerView;

  /**
   * Views arrive by position and are kept under the field names. The local field count goes
   * unchanged to ViewDataBinding.
   */
  public DialogTeacherSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeButton, AppCompatTextView titleView, AppCompatTextView messageView,
      AppCompatTextView confirmView, AppCompatTextView cancelView, AppCompatTextView tipView,
      AppCompatTextView labelView, AppCompatTextView hintView, AppCompatTextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleView = titleView;
    this.messageView = messageView;
    this.confirmView = confirmView;
    this.cancelView = cancelView;
    this.tipView = tipView;
    this.hintView = hintView;
    this.footerView = footerView;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, which is null when none has been
   * set.
   */
  public static DialogTeacherSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for the dialog_teacher_send layout id. The view
   * passed in is expected to be the root of that layout.
   */
  @Deprecated
  public static DialogTeacherSendBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTeacherSendBinding) ViewDataBinding.bind(component, view, R.layout.dialog_teacher_send);
  }
}
