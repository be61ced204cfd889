/*
 * Holds process-wide static sticker state: the application context, the screen density, an image
 * loader and the root folder on disk for sticker files. init(ctx, root) sets the context and root,
 * then mirrors the bundled "sticker" assets folder into that root. copyMissingAssets lists an
 * asset folder, picks the names with no file at their mapped target, and copies them on a new
 * background thread. Names without a dot are treated as subfolders and walked recursively.
 * init(ctx) must run before any copy, because the copy code reads appContext.
 */
package app.sticker;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class StickerManager {

    public static Context appContext;
    public static ImageLoader imageLoader;
    public static String stickerRoot;
    public static float density;
    public static String stickerDirName = "sticker";

    public static void init(Context ctx) {
        appContext = ctx.getApplicationContext();
        density = ctx.getApplicationContext().getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
        // Before init, density is 0 and every result is 0.
        return (int) (dp * density + 0.5f);
    }

    public static Context getContext() {
        return appContext;
    }

    public static ImageLoader getImageLoader() {
        // Throws until setImageLoader or init(ctx, loader) has supplied a loader.
        if (imageLoader == null)
            throw new RuntimeException("you should use setImageLoader() in your App onCreate()");
        return imageLoader;
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static String getStickerRoot() {
        return stickerRoot;
    }

    public static void initDefaultRoot(Context ctx) {
        String root = new File(ctx.getFilesDir(), stickerDirName).getAbsolutePath();
        init(ctx, root);
    }

    public static void init(Context ctx, String stickerRoot) {
        init(ctx);
        StickerManager.stickerRoot = stickerRoot;
        // Copying always starts from the stickerDirName asset folder, whatever root was passed in.
        copyMissingAssets(stickerDirName);
    }

    public static void init(Context ctx, ImageLoader imageLoader) {
        initDefaultRoot(ctx);
        setImageLoader(imageLoader);
    }

    public static void copyAssetsFolder(List<String> missing, String folder) {
        AssetManager assetManager = appContext.getResources().getAssets();
        for (String name : missing) {
            // A dot in the name marks a file; any other name is treated as a folder and recursed
            // into.
            if (name.contains(".")) {
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    in = assetManager.open(folder + File.separator + name);
                    File outFile = targetFile(folder, name);
                    // A listing may name a file under a folder not made yet ("pack/a.png").
                    outFile.getParentFile().mkdirs();
                    out = new FileOutputStream(outFile);
                    byte[] buffer = new byte[1024];
                    int read;
                    // Copies in 1 KB chunks until read returns -1. An IOException is printed and
                    // the loop continues with the next name, and both streams are closed in
                    // finally.
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            } else {
                // The folder is created under the root by its bare name.
                File folderFile = new File(getStickerRoot(), name);
                if (!folderFile.exists())
                    folderFile.mkdirs();
                copyMissingAssets(folder + File.separator + name);
            }
        }
    }

    private static File targetFile(String folder, String name) {
        // Strips the leading "sticker/" so that asset paths map under the root. Folder
        // "sticker/pack" with name "a.png" gives root/pack/a.png, while the top folder "sticker"
        // maps to root/name.
        if (folder.startsWith(stickerDirName + File.separator)) {
            return new File(getStickerRoot(),
                    folder.substring(folder.indexOf(File.separator) + 1) + File.separator + name);
        }
        return new File(getStickerRoot(), name);
    }

    public static void copyAssetsAsync(final String folder, final List<String> missing) {
        // Each call starts its own thread, so every folder with missing entries is copied on a
        // separate thread. The init methods return before the copying finishes.
        new Thread(() -> {
            copyAssetsFolder(missing, folder);
        }).start();
    }

    /**
     * Existence is checked at the same target that copyAssetsFolder writes to. Existing files are
     * never overwritten.
     */
    public static void copyMissingAssets(String path) {
        AssetManager assetManager = appContext.getResources().getAssets();
        String[] files = null;
        List<String> missing = new ArrayList<String>();
        try {
            files = assetManager.list(path);
            for (String name : files) {
                File file = targetFile(path, name);
                if (!file.exists())
                    missing.add(name);
            }
            if (missing.size() > 0) {
                copyAssetsAsync(path, missing);
            }
        } catch (IOException e) {
            // If listing fails, the error is printed and nothing in this folder is copied.
            e.printStackTrace();
        }
    }
}
