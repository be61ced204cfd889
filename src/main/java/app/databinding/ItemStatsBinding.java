/*
 * Declares the view fields and variables of a stats item layout, made of text views and a
 * ConstraintLayout Group. Six color slots and a selected flag are the bound variables. Subclasses
 * implement the abstract setters. The getters here return the m-prefixed fields, which start out
 * null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView recognizedView;

  @NonNull
  public final AppCompatTextView recogErrorView;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group selectedView;

  @NonNull
  public final AppCompatTextView containerView;

  @NonNull
  public final AppCompatTextView totalView;

  @NonNull
  public final AppCompatTextView scanView;

  @NonNull
  public final AppCompatTextView aliView;

  @NonNull
  public final AppCompatTextView uploadErrorView;

  /**
   * Boxed Integers, so each color reads as null until assigned rather than as 0.
   */
  public Integer mFirstColor;

  public Integer mSecondColor;

  public Integer mThirdColor;

  public Boolean mSelected;

  public Integer mFourthColor;

  public Integer mFifthColor;

  public Integer mSixthColor;

  /**
   * Parameters are renamed when stored. For example, labelText becomes recognizedView, statsGroup
   * becomes selectedView, firstText becomes containerView and fifthText becomes uploadErrorView.
   * Follow position when editing.
   */
  public ItemStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelText, AppCompatTextView valueText, Group statsGroup,
      AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText,
      AppCompatTextView fourthText, AppCompatTextView fifthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recognizedView = labelText;
    this.recogErrorView = valueText;
    this.selectedView = statsGroup;
    this.containerView = firstText;
    this.totalView = secondText;
    this.scanView = thirdText;
    this.aliView = fourthText;
    this.uploadErrorView = fifthText;
  }

  /**
   * The setters for the first, third and fifth colors and for selected are marked non-null. Those
   * for the second, fourth and sixth colors are marked nullable, so only those three accept a
   * cleared value.
   */
  public abstract void setFirstColor(@NonNull Integer firstColor);
  public Integer getFirstColor() { return mFirstColor; }

  public abstract void setSecondColor(@Nullable Integer secondColor);
  public Integer getSecondColor() { return mSecondColor; }

  public abstract void setThirdColor(@NonNull Integer thirdColor);
  public Integer getThirdColor() { return mThirdColor; }

  public abstract void setSelected(@NonNull Boolean selected);
  public Boolean getSelected() { return mSelected; }

  public abstract void setFourthColor(@Nullable Integer fourthColor);
  public Integer getFourthColor() { return mFourthColor; }

  public abstract void setFifthColor(@NonNull Integer fifthColor);
  public Integer getFifthColor() { return mFifthColor; }

  public abstract void setSixthColor(@Nullable Integer sixthColor);
  public Integer getSixthColor() { return mSixthColor; }
}
