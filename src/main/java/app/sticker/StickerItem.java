package app.sticker;

/**
 * One sticker: a file in a pack folder under the sticker root.
 */
public class StickerItem {

    public String category;
    public String name;

    public StickerItem(String category, String name) {
        this.category = category;
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }
}
