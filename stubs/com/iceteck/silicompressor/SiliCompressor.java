// Stands in for SiliCompressor (com.iceteck.silicompressor.SiliCompressor), the video compressor the
// class-photo screen runs picked videos through. Re-encoding video is beyond this stand-in:
// compressVideo copies the source file into the destination directory unchanged (the width, height
// and bitrate are not applied) and returns the new file's path, as the library returns the path
// of the file it wrote there.
package com.iceteck.silicompressor;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SiliCompressor {

    private static final SiliCompressor INSTANCE = new SiliCompressor();

    private SiliCompressor() {
    }

    /** The copy needs no Context; the parameter is kept for the library's call shape. */
    public static SiliCompressor with(Context context) {
        return INSTANCE;
    }

    public String compressVideo(String videoFilePath, String destinationDir, int outWidth, int outHeight, int bitrate) {
        File source = new File(videoFilePath);
        File dir = new File(destinationDir);
        dir.mkdirs();
        File target = new File(dir, "VIDEO_" + System.currentTimeMillis() + "_" + source.getName());
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new RuntimeException("could not write " + target, e);
        }
        return target.getAbsolutePath();
    }
}
