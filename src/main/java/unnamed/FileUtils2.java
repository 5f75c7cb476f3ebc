package unnamed;

import android.content.Context;

import java.io.File;

public class FileUtils2 {

    /**
     * Every archive is extracted into the same folder, so what an earlier archive left there is
     * deleted first and the folder made again, empty.
     */
    public static void prepareCacheDir(Context context, String dir) {
        File folder = new File(dir);
        deleteRecursively(folder);
        folder.mkdirs();
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
