package unnamed;

/**
 * Hears a RenameFileTask start and finish; newTitle is the file's new name with its extension.
 */
public interface RenameFileCallback {
    void onStart();

    /**
     * needPermission is true when the plain rename failed and no SD card tree is saved.
     */
    void onFinish(Boolean result, Boolean needPermission, String newTitle);
}
