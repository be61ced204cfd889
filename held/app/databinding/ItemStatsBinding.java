package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one statistics row. A subclass does the binding, driven by the colour and selection
 * variables below.
 */
public abstract class ItemStatsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final Group statsGroup;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView fifthText;

  public Integer firstColor;

  public Integer secondColor;

  public Integer thirdColor;

  public Boolean selected;

  public Integer fourthColor;

  public Integer fifthColor;

  public Integer sixthColor;

  /**
   * Every text parameter has the same type, so the call order must match the slots. A swap would
   * compile and show text in the wrong view.
   */
  public ItemStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelText, AppCompatTextView valueText, Group statsGroup,
      AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText,
      AppCompatTextView fourthText, AppCompatTextView fifthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
    this.statsGroup = statsGroup;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  public abstract void setFirstColor(@NonNull Integer firstColor);

  public abstract void setSecondColor(@Nullable Integer secondColor);

  public abstract void setThirdColor(@NonNull Integer thirdColor);

  public abstract void setSelected(@NonNull Boolean selected);

  public abstract void setFourthColor(@Nullable Integer fourthColor);

  public abstract void setFifthColor(@NonNull Integer fifthColor);

  public abstract void setSixthColor(@Nullable Integer sixthColor);
}
