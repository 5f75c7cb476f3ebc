package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;

/**
 * Deletes one file in the background: a plain delete, else through the saved SD card tree. A
 * deleted file also leaves the shared document list (FileListCache.allFiles).
 */
public class DeleteFileTask extends AsyncTask<Void, Void, Boolean> {
    public Context context;
    public File file;
    public DeleteFileCallback callback;
    public Boolean needPermission = false;

    public DeleteFileTask(Context context, File file, DeleteFileCallback callback) {
        this.context = context;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void onPreExecute() {
        callback.onStart();
    }

    @Override
    public Boolean doInBackground(Void... params) {
        boolean result = FileUtils.deleteWithFallback(context, file);
        needPermission = !result && FileUtils.getSdCardUri(context) == null;
        return result;
    }

    @Override
    public void onPostExecute(Boolean result) {
        if (result) forget(file.getPath());
        callback.onFinish(result, needPermission);
    }

    /**
     * Drops the documents with this path from the shared document list.
     */
    public static void forget(String path) {
        for (int i = FileListCache.allFiles.size() - 1; i >= 0; i--) {
            if (path.equals(FileListCache.allFiles.get(i).getPath())) FileListCache.allFiles.remove(i);
        }
    }
}
