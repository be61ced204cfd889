/*
 * Shows one sticker pack as a grid of square image views, five across the given width. Each cell's
 * path comes from StickerPackManager, and its image is loaded by the loader set on StickerManager.
 * A tap passes the sticker's category, name and path to the listener when one is set.
 */
package app.sticker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid of one sticker pack. A tap reports the pack, the sticker's file name and its path to the
 * listener.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    public Context context;
    public StickerPack stickerPack;
    public int width;
    public EmojiSelectListener listener;

    public StickerAdapter(Context context, StickerPack stickerPack, int width, EmojiSelectListener listener) {
        this.context = context;
        this.stickerPack = stickerPack;
        this.width = width;
        this.listener = listener;
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // Five stickers to a row.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width / 5, width / 5));
        return new StickerViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        StickerItem item = stickerPack.getStickers().get(position);
        String path = StickerPackManager.getInstance().getStickerPath(item.getCategory(), item.getName());
        StickerManager.getImageLoader().loadImage(context, path, holder.image);
        // The click listener is set again at every bind, so a recycled view reports the sticker
        // now bound to it.
        holder.image.setOnClickListener(v -> {
            if (listener != null) {
                listener.onImageSelected(item.getCategory(), item.getName(), path);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null sticker list counts as empty.
        return stickerPack.getStickers() == null ? 0 : stickerPack.getStickers().size();
    }

    public static class StickerViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public StickerViewHolder(ImageView itemView) {
            super(itemView);
            image = itemView;
        }
    }
}
