package textadapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * Text adapter the data-binding classes call for bound text: shows the value, or nothing for null,
 * and leaves the view alone when it already shows that text (so a cursor or selection survives).
 */
public final class TextBindingAdapter {

    private TextBindingAdapter() {
    }

    @BindingAdapter("text")
    public static void setText(TextView view, CharSequence text) {
        CharSequence shown = view.getText();
        if (text == null && TextUtils.isEmpty(shown)) {
            return;
        }
        if (text != null && TextUtils.equals(text, shown)) {
            return;
        }
        view.setText(text);
    }
}
