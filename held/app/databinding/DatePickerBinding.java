package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.obvario.mrzy.customView.CustomDate;

/**
 * Binding for the date picker layout, which MainBinding holds as planTime. Only six of the views
 * the constructor receives are exposed as fields.
 */
public abstract class DatePickerBinding extends ViewDataBinding {

  public final CustomDate customDate;

  public final ChipGroup filtrateType;

  public final RadioGroup radioGroup3;

  public final ChipGroup selSex;

  public final AppCompatTextView textView;

  public final AppCompatTextView textView2;

  public DatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton buyue, AppCompatTextView textView, AppCompatTextView textView2,
      CustomDate customDate, ChipGroup filtrateType, ChipGroup selSex, RadioButton shenzhong,
      AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5,
      RadioGroup radioGroup3, AppCompatTextView zhongyao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customDate = customDate;
    this.filtrateType = filtrateType;
    this.radioGroup3 = radioGroup3;
    this.selSex = selSex;
    this.textView = textView;
    this.textView2 = textView2;
  }
}
