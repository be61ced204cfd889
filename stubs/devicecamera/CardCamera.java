// Stands for the phone's back camera held upright over a picture (an answer card), where CameraX finds no camera
// (Robolectric has none): it hands an ImageAnalysis.Analyzer a frame of the picture in an image file as CameraX
// does, YUV_420_888 in the sensor's landscape orientation (rotationDegrees 90), U and V grey.
package devicecamera;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import javax.imageio.ImageIO;

public final class CardCamera {

    /** Hands analyzer one frame of the picture in file. */
    public static void show(File file, ImageAnalysis.Analyzer analyzer) throws IOException {
        BufferedImage picture = ImageIO.read(file);
        int width = picture.getHeight();
        int height = picture.getWidth();
        byte[] luma = new byte[width * height];
        for (int i = 0; i < luma.length; i++) {
            int rgb = picture.getRGB(height - 1 - i / width, i % width);
            luma[i] = (byte) ((299 * (rgb >> 16 & 0xFF) + 587 * (rgb >> 8 & 0xFF) + 114 * (rgb & 0xFF)) / 1000);
        }
        byte[] grey = new byte[width / 2 * (height / 2)];
        Arrays.fill(grey, (byte) 128);
        ImageProxy.PlaneProxy[] planes = {plane(luma, width), plane(grey, width / 2), plane(grey, width / 2)};
        ImageInfo info = new ImageInfo() {
            public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
            public long getTimestamp() { return System.nanoTime(); }
            public int getRotationDegrees() { return 90; }
            public void populateExifData(ExifData.Builder exif) { exif.setOrientationDegrees(90); }
        };
        analyzer.analyze(new ImageProxy() {
            private Rect crop = new Rect(0, 0, width, height);
            public void close() {}
            public Rect getCropRect() { return crop; }
            public void setCropRect(Rect rect) { crop = rect; }
            public int getFormat() { return ImageFormat.YUV_420_888; }
            public int getHeight() { return height; }
            public int getWidth() { return width; }
            public PlaneProxy[] getPlanes() { return planes; }
            public ImageInfo getImageInfo() { return info; }
            public Image getImage() { return null; }
        });
    }

    private static ImageProxy.PlaneProxy plane(byte[] bytes, int rowStride) {
        return new ImageProxy.PlaneProxy() {
            public int getRowStride() { return rowStride; }
            public int getPixelStride() { return 1; }
            public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes); }
        };
    }

    private CardCamera() {}
}
