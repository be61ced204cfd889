/*
 * Abstract base binding that keeps one text view and leaves subclasses to set the mText and
 * mNumber fields through setText and setNumber.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TipTextBinding extends ViewDataBinding {
    public Integer mNumber;

    public String mText;

    public final AppCompatTextView textView;

    public TipTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView textView, AppCompatTextView clickButton, AppCompatTextView number) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setText(String text);

    public abstract void setNumber(Integer number);
}
