package unnamed;

/**
 * A document row: what the MediaStore scan, the file manager and the recent-files store know of a file.
 */
public class FileItem {
    /**
     * No field is checked: the numbers are 0 and the strings null until set.
     */
    public int id;
    public String name;
    public String title;
    public String path;
    public String extension;
    public String mimeType;
    public long size;
    public long date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * Writes the same field as setDate, so whichever is called last wins.
     */
    public void setDateAdded(long dateAdded) {
        this.date = dateAdded;
    }

    /**
     * The file type shown to the user: the extension of the name ("pdf", "docx").
     */
    public String getType() {
        // Derived from name on each call; the extension field is not read here.
        return FileListCache.getFileSuffix(name);
    }
}
