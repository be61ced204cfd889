/*
 * Exposes six views of a date and filter picker layout, stored under names that differ from the
 * constructor parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.obvario.mrzy.customView.CustomDate;

public abstract class DatePickerBinding extends ViewDataBinding {

  public final CustomDate datePicker;

  public final ChipGroup flowGrade;

  public final RadioGroup referPublish;

  public final ChipGroup flowSubject;

  public final AppCompatTextView cancelButton;

  public final AppCompatTextView confirmButton;

  public DatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton buyue, AppCompatTextView textView, AppCompatTextView textView2,
      CustomDate customDate, ChipGroup filtrateType, ChipGroup selSex, RadioButton shenzhong,
      AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5,
      RadioGroup radioGroup3, AppCompatTextView zhongyao) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters map to fields by position, not by name: customDate becomes datePicker,
    // filtrateType becomes flowGrade, selSex becomes flowSubject, radioGroup3 becomes
    // referPublish, textView becomes cancelButton and textView2 becomes confirmButton; the other
    // six arguments are not stored.
    this.datePicker = customDate;
    this.flowGrade = filtrateType;
    this.referPublish = radioGroup3;
    this.flowSubject = selSex;
    this.cancelButton = textView;
    this.confirmButton = textView2;
  }
}
