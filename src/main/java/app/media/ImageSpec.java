/*
 * Plain value holding an image's path and pixel size, plus a label and an index.
 */
package app.media;

public class ImageSpec {
    public int width;
    public String path;
    public int height;
    public String label;
    public int index = 0;

    /**
     * The constructor leaves label null. index is 0 both from its initializer and from the
     * constructor.
     */
    public ImageSpec(int width, String path, int height) {
        this.width = width;
        this.path = path;
        this.height = height;
        this.index = 0;
    }

    public int getWidth() {
        return width;
    }

    public String getPath() {
        return path;
    }

    public int getHeight() {
        return height;
    }

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }

}
