/*
 * Persists a remote-config container as UTF-8 JSON in an app-private file, with one shared
 * instance per file name. getInstance registers instances in a static map, and read, write and
 * delete are synchronized on the instance, so calls for the same file run one at a time.
 */
package unnamed;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Local storage file io.
 */
public class StorageFile {

    public static final Map<String, StorageFile> instances = new HashMap<>();
    public final Context context;
    public final String fileName;

    public StorageFile(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public static synchronized StorageFile getInstance(Context context, String fileName) {
        // The first context given for a name is kept; later calls with that name reuse the same
        // instance whatever context they pass.
        if (!instances.containsKey(fileName)) {
            instances.put(fileName, new StorageFile(context, fileName));
        }

        return instances.get(fileName);
    }

    public synchronized Void delete() {
        context.deleteFile(fileName);

        return null;
    }

    /**
     * Returns the name of the file whose configs are persisted in this storage location.
     */
    public String getFileName() {
        return fileName;
    }

    public synchronized com.google.firebase.remoteconfig.internal.ConfigContainer read()
            throws IOException {
        FileInputStream in = null;
        try {
            in = context.openFileInput(fileName);

            byte[] buffer = new byte[in.available()];
            in.read(buffer, 0, buffer.length);
            String contents = new String(buffer, "UTF-8");

            return com.google.firebase.remoteconfig.internal.ConfigContainer.copyOf(new JSONObject(contents));
        } catch (JSONException | FileNotFoundException e) {
            return null;
        } finally {
            if (in != null) {
                // Closing in finally releases the stream on every path, including the null
                // returns.
                in.close();
            }
        }
    }

    public synchronized Void write(com.google.firebase.remoteconfig.internal.ConfigContainer configContainer)
            throws IOException {
        // MODE_PRIVATE replaces any existing contents, so each write stores the full container.
        FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        try {
            out.write(configContainer.toString().getBytes("UTF-8"));
        } finally {
            out.close();
        }

        return null;
    }
}
