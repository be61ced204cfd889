/*
 * An image span that draws its drawable centred on the text line's vertical middle instead of
 * resting it on the baseline.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.util.Log;

public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
            float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        // The text middle is baseline y plus the average of ascent (negative) and descent, and
        // subtracting the middle of the drawable's bounds gives the shift. For example, y 40 with
        // ascent -30 and descent 8 gives a middle of 29; bounds 0 to 20 then give transY 19.
        Paint.FontMetrics fmPaint = paint.getFontMetrics();
        //居中显示逻辑
        int transY = (int) ((y + fmPaint.descent + y + fmPaint.ascent) / 2 -
                (drawable.getBounds().bottom + drawable.getBounds().top) / 2);
        Log.d("VerticalAlignImageSpan", "transY-> " + transY);
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

}
