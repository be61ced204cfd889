package app.sticker;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a sticker or tab icon from its path or url into an image view; the app sets one through
 * StickerManager.setImageLoader.
 */
public interface ImageLoader {
    void loadImage(Context context, String path, ImageView imageView);
}
