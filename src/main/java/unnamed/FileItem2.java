/*
 * Serializable record of a file's absolute path, name, length and extension, read once from a File
 * at construction. The label starts empty.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;

public class FileItem2 implements Serializable {
    public String name;
    public String path;
    public long size;
    public String extension;
    public String label;

    public FileItem2(File f) {
        this.setPath(f.getAbsolutePath());
        this.setName(f.getName());
        this.setLabel("");
        // File.length() gives 0 for a path that does not exist, and its value for a directory is
        // unspecified.
        this.setSize(f.length());
        // Directories and missing paths get an empty extension because isFile is false for them.
        // Regular files take the suffix from FileListCache.getFileSuffix.
        if (f.isFile()) {
            this.setExtension(FileListCache.getFileSuffix(f.getName()));
        } else {
            this.setExtension("");
        }
    }

    public String getExtension() {
        return extension;
    }

    public String getName() {
        return this.name;
    }

    public String getPath() {
        return this.path;
    }

    public long getSize() {
        return this.size;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
