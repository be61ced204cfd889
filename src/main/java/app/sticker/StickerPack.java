/*
 * A named sticker pack whose items are the entries of the folder with that name under the sticker
 * root. The folder is read in the constructor, and setStickers can replace the list. Packs are
 * equal and hash alike by name alone.
 */
package app.sticker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StickerPack {

    public String name;
    public int order = 0;
    /**
     * Marked transient, so Java serialization skips this list.
     */
    public transient List<StickerItem> stickers;

    public StickerPack(String displayName, String serverName, boolean canBeDeleted, int order) {
        this.name = displayName;
        this.order = order;
        loadStickers();
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public List<StickerItem> getStickers() {
        return stickers;
    }

    public List<StickerItem> loadStickers() {
        File packDir = new File(StickerManager.getStickerRoot(), name);
        List<StickerItem> list = new ArrayList<>();
        // A missing folder yields an empty list. Every entry in the folder, file or subfolder,
        // becomes one item named by the pack and the entry.
        if (packDir.exists()) {
            File[] listFiles = packDir.listFiles();
            for (File file : listFiles) {
                list.add(new StickerItem(name, file.getName()));
            }
        }
        setStickers(list);
        return list;
    }

    public void setStickers(List<StickerItem> stickers) {
        this.stickers = stickers;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof StickerPack)) return false;
        if (obj == this) return true;

        StickerPack p = (StickerPack) obj;
        return p.getName().equals(getName());
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
