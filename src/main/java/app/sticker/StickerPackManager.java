/*
 * A lazily created singleton that scans the sticker root once, during construction. It builds one
 * StickerPack per subfolder and keeps them both as a list sorted by order and as a map keyed by
 * folder name. Lookups turn a pack name and icon name into a path or file URI under the root.
 * StickerManager's root must be set before the first getInstance call, because the scan reads it
 * then.
 */
package app.sticker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StickerPackManager {
    public List<StickerPack> packs = new ArrayList<>();
    public Map<String, StickerPack> packsByName = new HashMap<String, StickerPack>();

    public static volatile StickerPackManager instance;

    public StickerPackManager() {
        loadPacks();
    }

    public static StickerPackManager getInstance() {
        if (instance == null) {
            synchronized (StickerPackManager.class) {
                // Double-checked locking: the volatile field makes the fully built instance
                // visible to other threads.
                if (instance == null) {
                    instance = new StickerPackManager();
                }
            }
        }
        return instance;
    }

    public synchronized StickerPack getPack(String path) {
        return packsByName.get(path);
    }

    public String getStickerPath(String packName, String iconName) {
        StickerPack pack = StickerPackManager.getInstance().getPack(packName);
        // Unknown pack names return null here.
        if (pack == null) return null;
        return StickerManager.getStickerRoot() + File.separator + pack.getName() + File.separator + iconName;
    }

    public String getStickerUri(String packName, String iconName) {
        return "file://" + getStickerPath(packName, iconName);
    }

    public synchronized List<StickerPack> getPacks() {
        return packs;
    }

    public final void loadPacks() {
        File stickers = new File(StickerManager.getStickerRoot());
        if (stickers.exists()) {
            File[] listFiles = stickers.listFiles();
            for (int i = 0; i < listFiles.length; i++) {
                File file = listFiles[i];
                if (file.isDirectory()) {
                    String name = file.getName();
                    // A pack's order is its folder's index in the listFiles result, so the sort
                    // keeps the listing order.
                    StickerPack pack = new StickerPack(name, name, true, i);
                    packs.add(pack);
                    packsByName.put(name, pack);
                }
            }
            Collections.sort(packs, new Comparator<StickerPack>() {
                @Override
                public int compare(StickerPack o1, StickerPack o2) {
                    return o1.getOrder() - o2.getOrder();
                }
            });
        }
    }
}
