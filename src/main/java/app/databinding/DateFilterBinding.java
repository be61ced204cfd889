/*
 * Abstract binding for a date-filter layout that exposes start and end text views, a CustomDate
 * view and a chip group.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.obvario.mrzy.customView.CustomDate;

public abstract class DateFilterBinding extends ViewDataBinding {
  public final AppCompatTextView startText;

  public final AppCompatTextView endText;

  /**
   * The CustomDate view is kept as its own field so callers can reach it without a findViewById
   * lookup.
   */
  public final CustomDate date;

  public final ChipGroup chipGroup;

  public DateFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView startText, AppCompatTextView endText, CustomDate date, ChipGroup chipGroup,
      AppCompatTextView month, AppCompatTextView date_filter_label) {
    // The month and label text views passed in are not stored; only the four fields above are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.startText = startText;
    this.endText = endText;
    this.date = date;
    this.chipGroup = chipGroup;
  }
}
