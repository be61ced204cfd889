/*
 * Abstract data-binding base for a settings options layout that keeps six of the thirteen views
 * its constructor receives: the title, two check boxes, and the hint, value and summary texts. The
 * three radio buttons, the icon, the subtitle, the radio group and the footer are accepted but not
 * stored. Code that needs those views cannot get them through this class's fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsOptionsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatCheckBox firstCheckBox;

  @NonNull
  public final AppCompatCheckBox secondCheckBox;

  @NonNull
  public final AppCompatTextView hintView;

  @NonNull
  public final AppCompatTextView valueView;

  @NonNull
  public final AppCompatTextView summaryView;

  public SettingsOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton checkBox, AppCompatRadioButton checkBox2, AppCompatRadioButton radioButton,
      AppCompatTextView titleView, AppCompatCheckBox firstCheckBox, AppCompatCheckBox secondCheckBox,
      AppCompatImageView icon, AppCompatTextView subtitleView, AppCompatTextView hintView,
      AppCompatTextView valueView, AppCompatTextView summaryView, RadioGroup list,
      AppCompatTextView footerView) {
    // Only the component, root and field count go to the superclass; the views are kept in this
    // class's own fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;

    this.hintView = hintView;
    this.valueView = valueView;
    this.summaryView = summaryView;
  }
}
