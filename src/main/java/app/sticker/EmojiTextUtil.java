package app.sticker;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import com.pelralix.emoji.EmojiCatalog;

/**
 * Shows the catalog emoji inside text as images centred on the line (VerticalImageSpan).
 */
public class EmojiTextUtil {

    /**
     * Spans every catalog emoji in text[start, end) with its image, 20dp high.
     */
    public static void applyEmojiSpans(Context context, Spannable text, int start, int end) {
        applyEmojiSpans(context, text, start, end, (int) DisplayUtil.dpToPx(context, 20));
    }

    public static void applyEmojiSpans(Context context, Spannable text, int start, int end, int size) {
        int i = start;
        while (i < end) {
            String emoji = EmojiCatalog.emojiAt(text, i);
            if (emoji == null) {
                i++;
                continue;
            }
            text.setSpan(new VerticalImageSpan(EmojiCatalog.drawEmoji(context, emoji, size)),
                    i, i + emoji.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            i += emoji.length();
        }
    }

    /**
     * Sets text on the view with its emoji as images; a size of 0 draws them at the view's text
     * size. Null text clears the view.
     */
    public static void setEmojiText(Context context, TextView textView, String text, int size) {
        if (text == null) {
            textView.setText(null);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        applyEmojiSpans(context, spannable, 0, text.length(), size > 0 ? size : (int) textView.getTextSize());
        textView.setText(spannable);
    }
}
