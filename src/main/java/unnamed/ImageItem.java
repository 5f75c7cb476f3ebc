package unnamed;

/**
 * A picked image: the path of its copy in the app's cache.
 */
public class ImageItem {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
