/*
 * Base binding for a layout with three text views that keeps the first and last as fields. The
 * middle view, passed in as interval, is accepted but not stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextViewBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondText;

    /**
     * Callers pass first, interval and second in that order; firstText and secondText come from
     * the outer two.
     */
    public TwoTextViewBinding(Object _bindingComponent, View root_, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView first
        , androidx.appcompat.widget.AppCompatTextView interval
        , androidx.appcompat.widget.AppCompatTextView second
    ) {
        super(_bindingComponent, root_, localFieldCount);
        this.firstText = first;
        this.secondText = second;
    }
}
