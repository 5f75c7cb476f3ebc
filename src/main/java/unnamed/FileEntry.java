package unnamed;

import java.io.File;

/**
 * One row of a DirectoryFragment listing: a folder or a file on disk.
 */
public class FileEntry {

    public final File file;

    public FileEntry(File file) {
        this.file = file;
    }

    public String getName() {
        return file.getName();
    }

    /**
     * The text after the last dot of the name, as FileUtils.getFileExtension gives it.
     */
    public String getExtension() {
        return FileUtils.getFileExtension(file.getName());
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    /**
     * The size in bytes as a decimal number, e.g. "1048576".
     */
    public String getSize() {
        // File.length() is 0 for a missing file and unspecified for a directory, which is why the
        // adapter shows no size for folders.
        return String.valueOf(file.length());
    }

    /**
     * The key the adapter keeps selections by: the path, unique within a listing.
     */
    public String getSelectionKey() {
        // The absolute path, so files with the same name in different folders stay distinct.
        return getPath();
    }
}
