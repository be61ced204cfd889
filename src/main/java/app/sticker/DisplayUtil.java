/*
 * Reads the screen width in pixels and converts between dp and px with the display density factor.
 * At density 2.0, 10dp gives 20px and 20px gives 10dp.
 */
package app.sticker;

import android.content.Context;

/**
 * Screen size and dp/px conversions for the emotion panel.
 */
public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
