/*
 * Callback for picker choices: either an emoji's text, or an image described by three strings.
 */
package app.sticker;

public interface EmojiSelectListener {

    public void onEmojiSelected(String emoji);

    public void onImageSelected(String first, String second, String third);
}
