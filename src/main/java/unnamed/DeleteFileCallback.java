package unnamed;

/**
 * Hears a DeleteFileTask start and finish. needPermission is true when the file could not be
 * deleted and no SD card tree access is saved, so the caller asks for it.
 */
public interface DeleteFileCallback {
    void onStart();

    void onFinish(Boolean result, Boolean needPermission);
}
