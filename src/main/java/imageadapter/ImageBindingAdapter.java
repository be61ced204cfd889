/*
 * Builds one Glide request from the data-binding image attributes. It picks the model to load and
 * attaches the placeholder. It then builds a list of bitmap transformations from the shape, radius
 * and border, and applies the cache and size options before loading into the view. The four extra
 * static methods forward every argument unchanged to loadImage. The private Border transformation
 * strokes an outline over the shaped bitmap. Its equals, hashCode and disk-cache key let Glide
 * keep results with different border settings apart.
 */
package imageadapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import api.ApiHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Image adapter the data-binding classes call: loads an image into an ImageView with Glide.
 * The data-binding call passes every attribute, unset ones as null / 0 / 0f / false:
 * placeholder (resource id or Drawable, also shown on error), url (any Glide model: String url
 * or path, Uri, File, resource id), resId (a drawable resource, used when there is no url),
 * shape, radius (dp), borderColor, borderWidth (dp), skipMemoryCache and sizeMultiplier.
 * Shapes: 0 as loaded, 1 circle, 2 rounded corners, 3 fit centre, 4 centre crop,
 * 5 rounded corners with a border.
 */
public final class ImageBindingAdapter {

    /**
     * Any shape value outside 1 to 5, including 0, adds no transformation.
     */
    public static final int SHAPE_NONE = 0;
    public static final int SHAPE_CIRCLE = 1;
    public static final int SHAPE_ROUND = 2;
    public static final int SHAPE_FIT = 3;
    public static final int SHAPE_CROP = 4;
    public static final int SHAPE_ROUND_BORDER = 5;

    /**
     * Private constructor: the class only holds static methods.
     */
    private ImageBindingAdapter() {
    }

    /**
     * requireAll = false lets this adapter apply to a view that sets only some of these
     * attributes.
     */
    @BindingAdapter(value = {"placeholder", "url", "resId", "shape", "radius", "borderColor",
            "borderWidth", "skipMemoryCache", "sizeMultiplier"}, requireAll = false)
    public static void loadImage(ImageView view, Object placeholder, Object url, int resId, int shape,
            float radius, int borderColor, float borderWidth, boolean skipMemoryCache,
            Float sizeMultiplier) {
        // A String url goes through ApiHolder.mediaOf first; models of any other type go to Glide
        // as they are.
        Object model = url instanceof String ? ApiHolder.INSTANCE.mediaOf((String) url) : url;
        // An empty string, checked after mediaOf, counts as no url, so the fallbacks below take
        // over.
        if (model instanceof CharSequence && ((CharSequence) model).length() == 0) {
            model = null;
        }
        // The fallback order is url, then resId, then the placeholder itself. For example, with
        // url null, resId 0 and a drawable id as placeholder, that drawable is loaded.
        if (model == null && resId != 0) {
            model = resId;
        }
        if (model == null) {
            model = placeholder;
        }
        RequestBuilder<Drawable> request = Glide.with(view).load(model);
        // A resource id of 0 is treated as no placeholder.
        if (placeholder instanceof Integer && (Integer) placeholder != 0) {
            request = request.placeholder((Integer) placeholder).error((Integer) placeholder);
        } else if (placeholder instanceof Drawable) {
            request = request.placeholder((Drawable) placeholder).error((Drawable) placeholder);
        }
        float density = view.getResources().getDisplayMetrics().density;
        // Converts dp to px: radius 8 on a density-2.0 screen gives 16 px corners, while the
        // border width stays a float for the stroke.
        int radiusPx = Math.round(radius * density);
        float borderPx = borderWidth * density;
        List<Transformation<Bitmap>> steps = new ArrayList<>();
        switch (shape) {
            case SHAPE_CIRCLE:
                steps.add(new CircleCrop());
                break;
            case SHAPE_ROUND:
            case SHAPE_ROUND_BORDER:
                // Corners are cut after a centre crop, so they fall on the cropped bitmap; a
                // radius of 0 leaves a plain centre crop.
                steps.add(new CenterCrop());
                if (radiusPx > 0) {
                    steps.add(new RoundedCorners(radiusPx));
                }
                break;
            case SHAPE_FIT:
                steps.add(new FitCenter());
                break;
            case SHAPE_CROP:
                steps.add(new CenterCrop());
                break;
            default:
                break;
        }
        // A border is added only for shapes 1 and 5 and only with a positive width, so shape 2
        // gets none even if borderWidth is set. It goes last so it is drawn on the already shaped
        // bitmap.
        if (borderPx > 0f && (shape == SHAPE_CIRCLE || shape == SHAPE_ROUND_BORDER)) {
            steps.add(new Border(shape == SHAPE_CIRCLE, radiusPx, borderColor, borderPx));
        }
        // One step is applied on its own, and several are passed together and run in list order.
        // For example, shape 5 with radius 8 and border width 1 gives CenterCrop, then
        // RoundedCorners, then Border.
        if (steps.size() == 1) {
            request = request.transform(steps.get(0));
        } else if (!steps.isEmpty()) {
            @SuppressWarnings("unchecked")
            Transformation<Bitmap>[] all = steps.toArray(new Transformation[0]);
            request = request.transform(all);
        }
        if (skipMemoryCache) {
            request = request.skipMemoryCache(true);
        }
        // Only multipliers in (0, 1] are applied. For example, 0.5 loads at half the target size,
        // while null, 0 or 1.5 leave the size unchanged.
        if (sizeMultiplier != null && sizeMultiplier > 0f && sizeMultiplier <= 1f) {
            request = request.sizeMultiplier(sizeMultiplier);
        }
        request.into(view);
    }

    /** Same adapter under the name the circle-avatar bindings use. */
    public static void loadCircleImage(ImageView view, Object placeholder, Object url, int resId,
            int shape, float radius, int borderColor, float borderWidth, boolean skipMemoryCache,
            Float sizeMultiplier) {
        loadImage(view, placeholder, url, resId, shape, radius, borderColor, borderWidth,
                skipMemoryCache, sizeMultiplier);
    }

    /** Same adapter under the name some item bindings use. */
    public static void bindImage(ImageView view, Object placeholder, Object url, int resId,
            int shape, float radius, int borderColor, float borderWidth, boolean skipMemoryCache,
            Float sizeMultiplier) {
        loadImage(view, placeholder, url, resId, shape, radius, borderColor, borderWidth,
                skipMemoryCache, sizeMultiplier);
    }

    /** Same adapter under the name the resource-icon bindings use. */
    public static void setImage(ImageView view, Object placeholder, Object url, int resId,
            int shape, float radius, int borderColor, float borderWidth, boolean skipMemoryCache,
            Float sizeMultiplier) {
        loadImage(view, placeholder, url, resId, shape, radius, borderColor, borderWidth,
                skipMemoryCache, sizeMultiplier);
    }

    /** Same adapter under the name the url bindings use. */
    public static void setImageUrl(ImageView view, Object placeholder, Object url, int resId,
            int shape, float radius, int borderColor, float borderWidth, boolean skipMemoryCache,
            Float sizeMultiplier) {
        loadImage(view, placeholder, url, resId, shape, radius, borderColor, borderWidth,
                skipMemoryCache, sizeMultiplier);
    }

    /** Draws a border of the given colour and width around a circle or a rounded rectangle. */
    private static final class Border extends BitmapTransformation {
        /**
         * All four settings decide the drawing, and all four take part in equals, hashCode and the
         * cache key.
         */
        private final boolean circle;
        private final int radius;
        private final int color;
        private final float width;

        Border(boolean circle, int radius, int color, float width) {
            this.circle = circle;
            this.radius = radius;
            this.color = color;
            this.width = width;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                int outWidth, int outHeight) {
            Bitmap.Config config = toTransform.getConfig() != null
                    ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
            // The output has the input's size and config (ARGB_8888 when the input reports none)
            // and is taken from Glide's bitmap pool.
            Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), config);
            // Alpha is kept so the area outside a circle or rounded corner stays transparent.
            result.setHasAlpha(true);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(toTransform, 0f, 0f, null);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color);
            paint.setStrokeWidth(width);
            // A stroke is centred on its path, so an inset of half the width keeps the whole line
            // inside the bitmap; a 4 px width on a 100 px image puts the path from 2 to 98.
            float half = width / 2f;
            RectF box = new RectF(half, half, result.getWidth() - half, result.getHeight() - half);
            if (circle) {
                canvas.drawOval(box, paint);
            } else {
                // Uses the same px radius as RoundedCorners, so the stroke follows the cut
                // corners.
                canvas.drawRoundRect(box, radius, radius, paint);
            }
            // Detaches the canvas from the bitmap before the bitmap is returned to Glide.
            canvas.setBitmap(null);
            return result;
        }

        @Override
        public boolean equals(Object o) {
            // Two borders with the same four settings count as equal, so Glide can match their
            // cached results.
            if (!(o instanceof Border)) {
                return false;
            }
            Border other = (Border) o;
            return circle == other.circle && radius == other.radius && color == other.color
                    && width == other.width;
        }

        @Override
        public int hashCode() {
            // Combines the same four values that equals compares, with the width entering through
            // its bit pattern.
            return ((Boolean.hashCode(circle) * 31 + radius) * 31 + color) * 31
                    + Float.floatToIntBits(width);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The class name plus all four settings form the key, so bordered results with
            // different settings are stored apart on disk.
            String key = "imageadapter.Border" + circle + radius + color + width;
            messageDigest.update(key.getBytes(Charset.forName("UTF-8")));
        }
    }
}
