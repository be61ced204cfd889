/*
 * Mutable holder for one image load. It carries the source url with its request headers, an
 * enabled flag, a scale factor, a crop flag, an optional file and a tag. The constructor sets all
 * of them at once, and the getters read them back.
 */
package app.media;

import java.io.File;
import java.util.Map;

public class ImageRequest {

    public String url;
    public Map<String, String> headers;
    public boolean enabled;
    /**
     * The constructor always overwrites this 1.0 default with the caller's scale.
     */
    public float scale = 1.0f;
    public boolean cropped;
    public File file;
    public String tag;

    public ImageRequest(String url, Map<String, String> headers, boolean enabled, float scale, boolean cropped, File file, String tag) {
        this.url = url;
        this.headers = headers;
        this.enabled = enabled;
        this.scale = scale;
        this.cropped = cropped;
        this.file = file;
        this.tag = tag;
    }

    public File getFile() {
        return file;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getTag() {
        return tag;
    }

    public float getScale() {
        return scale;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCropped() {
        return cropped;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
