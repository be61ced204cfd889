package com.pelralix.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * The emoji the panel offers, as Unicode text. Each one is drawn into a bitmap, for the emoji grid
 * and for the image spans that show it inside text.
 */
public class EmojiCatalog {

    private static final String[] EMOJI = {
            "😀", "😁", "😂", "🤣", "😃", "😄", "😅", "😆", "😉", "😊", "😋", "😎", "😍", "😘",
            "🥰", "😗", "🙂", "🤗", "🤩", "🤔", "😐", "😑", "😶", "🙄", "😏", "😣", "😥", "😮",
            "😯", "😪", "😫", "😴", "😌", "😛", "😜", "😝", "😒", "😓", "😔", "😕", "🙃", "😲",
            "🙁", "😖", "😞", "😟", "😤", "😢", "😭", "😦", "😧", "😨", "😩", "😬", "😰", "😱",
            "😳", "😵", "😡", "😠", "😷", "👍", "👎", "👏", "🙏", "💪", "👌", "🌹", "🎉", "💔"
    };

    public static int getCount() {
        return EMOJI.length;
    }

    /**
     * Null for a position outside the catalog.
     */
    public static String getEmojiText(int position) {
        return position >= 0 && position < EMOJI.length ? EMOJI[position] : null;
    }

    public static Drawable getEmojiDrawable(Context context, int position) {
        String emoji = getEmojiText(position);
        if (emoji == null) return null;
        return drawEmoji(context, emoji, (int) (32 * context.getResources().getDisplayMetrics().density));
    }

    /**
     * The catalog emoji that text holds at index start, or null.
     */
    public static String emojiAt(CharSequence text, int start) {
        for (String emoji : EMOJI) {
            if (start + emoji.length() <= text.length()
                    && text.subSequence(start, start + emoji.length()).toString().equals(emoji)) {
                return emoji;
            }
        }
        return null;
    }

    /**
     * The emoji drawn centred in a square bitmap of size pixels, with bounds set to that square.
     */
    public static Drawable drawEmoji(Context context, String emoji, int size) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        new Canvas(bitmap).drawText(emoji, size / 2f, size / 2f - (metrics.ascent + metrics.descent) / 2, paint);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
