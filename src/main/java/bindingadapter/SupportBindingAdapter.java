package bindingadapter;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * Text adapter for values that may be missing: shows the text when there is one, otherwise the
 * fallback when one is given; with neither, the view keeps what it shows (the layout's text).
 */
public final class SupportBindingAdapter {

    private SupportBindingAdapter() {
    }

    @BindingAdapter(value = {"fallbackText", "textIfPresent"}, requireAll = false)
    public static void setTextIfPresent(TextView view, CharSequence fallback, CharSequence text) {
        if (text != null) {
            view.setText(text);
        } else if (fallback != null) {
            view.setText(fallback);
        }
    }
}
