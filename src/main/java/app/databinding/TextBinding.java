/*
 * Exposes a single text view as label, filled from the rcvShowTxt argument, and a text variable
 * assigned through the abstract setText that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

  public final TextView label;

  public String text;

  public TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rcvShowTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = rcvShowTxt;
  }

  public abstract void setText(String text);
}
