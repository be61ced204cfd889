/*
 * Shows a grid of emoji icons and writes the tapped emoji into an EditText. The item count comes
 * from the emojiCodes list, while the icon and text for each position are looked up in
 * EmojiCatalog by that position. A tap notifies the listener first and then edits the field. The
 * delete action sends the "/DEL" marker the same way, and insertText turns it into a backspace key
 * event.
 */
package app.sticker;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvario.mrzy.R;
import com.pelralix.emoji.EmojiCatalog;

import java.util.List;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {

    public Context context;
    public List<Integer> emojiCodes;
    public EmojiSelectListener listener;
    public EditText editText;

    public EmojiAdapter(Context context, int totalEmojiCount, List<Integer> emojiCodes, EditText editText , EmojiSelectListener listener) {
        this.context = context;
        this.emojiCodes = emojiCodes;
        this.listener = listener;
        this.editText = editText;
    }

    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false);
        return new EmojiViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final EmojiViewHolder holder, int position) {
        // Each icon is given a height of one eighth of the screen width plus 16 dp.
        EmojiViewHolder.getIcon(holder).getLayoutParams().height = (int) (DisplayUtil.getScreenWidth(context) / 8
                + DisplayUtil.dpToPx(context, 16));
        EmojiViewHolder.getIcon(holder).setImageDrawable(EmojiCatalog.getEmojiDrawable(context, position));
        // The click reads the holder's current adapter position rather than the position it was
        // bound with, so a recycled holder inserts the emoji it now shows.
        EmojiViewHolder.getIcon(holder).setOnClickListener(v -> onEmojiClick(holder, v));
        holder.itemView.setAlpha(1);
    }

    private void onEmojiClick(EmojiViewHolder holder, View v) {
        String emoji = EmojiCatalog.getEmojiText(holder.getAdapterPosition());
        // A position with no emoji text is ignored completely: the listener is not called and the
        // field is not edited.
        if (TextUtils.isEmpty(emoji)) {
            return;
        }
        if (listener != null) {
            listener.onEmojiSelected(emoji);
        }
        insertText(emoji);
    }

    public void onDeleteClick() {
        if (listener != null) {
            listener.onEmojiSelected("/DEL");
        }
        insertText("/DEL");
    }

    @Override
    public int getItemCount() {
        return emojiCodes == null ? 0 : emojiCodes.size();
    }

    public final void insertText(String emojiText) {
        if (editText == null) return;
        Editable editable = editText.getText();
        // The marker becomes a real DEL key press, so the EditText's own key handling decides what
        // is removed.
        if (emojiText.equals("/DEL")) {
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();
            // A missing selection reports -1, so clamping to 0 inserts at the start. min and max
            // let a backwards selection still be replaced: start 5 with end 2 replaces characters
            // 2 to 5.
            start = (start < 0 ? 0 : start);
            end = (end < 0 ? 0 : end);
            editable.replace(Math.min(start, end), Math.max(start, end), emojiText);
            // The caret is read after the replace and restored once emoji spans have been
            // re-applied across the whole text, from 0 to its length.
            int selectionEnd = editText.getSelectionEnd();
            EmojiTextUtil.applyEmojiSpans(StickerManager.getContext(), editable,
                    0, editable.toString().length());
            editText.setSelection(selectionEnd);
        }
    }

    public static class EmojiViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;

        public EmojiViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_emoji);
        }

        public static ImageView getIcon(EmojiViewHolder holder) {
            return holder.icon;
        }
    }
}
