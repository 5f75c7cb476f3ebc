package unnamed;

import java.io.Serializable;

/**
 * What a file list shows: a title, and a key that is "allfiles", "recentfiles" or a folder path
 * (see FileUtils.filterFiles). Passed to FIleListActivity as the extra "array".
 */
public class FileCategory implements Serializable {
    public String title;
    public String key;
    /**
     * The number of documents shown with the title; FolderFragment passes the folder's count here.
     */
    public int count;

    public FileCategory(String title, String key, int count) {
        this.title = title;
        this.key = key;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }
}
