// Stands in for the phone's camera where the app reads what it sees (the QR scanner): the frame in front of
// the lens is the image file that the system property camera.frame names (the host or a test puts it there);
// with none, the camera sees nothing.
package camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class CameraFrames {

    /** The camera's current frame, or null when nothing is in front of it. */
    public static Bitmap next() {
        String path = System.getProperty("camera.frame");
        if (path == null) return null;
        try {
            byte[] image = Files.readAllBytes(Paths.get(path));
            return BitmapFactory.decodeByteArray(image, 0, image.length);
        } catch (IOException e) {
            return null;
        }
    }

    private CameraFrames() {}
}
