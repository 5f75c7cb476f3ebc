package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

/**
 * Renames one file in the background: a plain rename, else through the saved SD card tree. The
 * rename dialog strips the extension, so the new name gets the old extension back. A renamed file
 * keeps its entry in the shared document list (FileListCache.allFiles) and in the stored recent
 * files (RecentFilesStore), under the new name.
 */
public class RenameFileTask extends AsyncTask<Void, Void, Boolean> {
    public Context context;
    public File file;
    public String newTitle;
    public RenameFileCallback callback;
    public Boolean needPermission = false;

    public RenameFileTask(Context context, File file, String newName, RenameFileCallback callback) {
        this.context = context;
        this.file = file;
        this.callback = callback;
        String extension = FileListCache.getExtensionWithoutDot(file.getName());
        // The dot is added only when there is an extension: newName "summary" with extension "pdf"
        // gives "summary.pdf".
        newTitle = extension.isEmpty() ? newName : newName + "." + extension;
    }

    @Override
    public void onPreExecute() {
        callback.onStart();
    }

    @Override
    public Boolean doInBackground(Void... params) {
        File target = new File(file.getParent(), newTitle);
        // An existing name is never overwritten; needPermission stays false in this case.
        if (target.exists()) return false;
        if (file.renameTo(target)) {
            // Both the old and the new path are passed, so both are rescanned.
            FileUtils.scanMediaFiles(context, new String[]{file.getPath(), target.getPath()});
            return true;
        }
        DocumentFile document = FileUtils.findDocumentFile(context, file, false, false);
        // Only a missing SD card tree sets needPermission; a document rename that fails otherwise
        // leaves it false.
        needPermission = FileUtils.getSdCardUri(context) == null;
        return document != null && document.renameTo(newTitle);
    }

    @Override
    public void onPostExecute(Boolean result) {
        // Runs on the main thread, so the shared lists are changed there.
        if (result) {
            for (FileItem item : FileListCache.allFiles) {
                if (file.getPath().equals(item.getPath())) rename(item);
            }
            // The stored recent entry follows the rename too.
            RecentFilesStore store = new RecentFilesStore(context);
            // getItems returns a fresh list, so removing and adding inside the loop leave this
            // iteration intact; add puts the renamed entry first.
            for (FileItem item : store.getItems()) {
                if (file.getPath().equals(item.getPath())) {
                    store.removeItem(item);
                    rename(item);
                    store.add(item);
                }
            }
        }
        callback.onFinish(result, needPermission, newTitle);
    }

    public void rename(FileItem item) {
        item.setName(newTitle);
        item.setTitle(newTitle);
        item.setPath(new File(file.getParent(), newTitle).getPath());
    }
}
