/*
 * Stores recently opened files as one JSON array string under "items" in the private
 * "recent_files" preferences. Each change reads the whole list, edits it in memory and writes it
 * all back. Entries are matched by path, with two null paths counting as equal.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The recently opened files, newest first and one entry per path, kept as a JSON array in the
 * app's shared preferences.
 */
public class RecentFilesStore {

    public static final String PREFS_NAME = "recent_files";
    public static final String KEY_ITEMS = "items";

    public final SharedPreferences prefs;

    public RecentFilesStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Puts the file first; an older entry with the same path is dropped.
     */
    public void add(FileItem item) {
        ArrayList<FileItem> items = getItems();
        // Removing first keeps one entry per path: with [b, a] stored, adding a gives [a, b].
        removeByPath(items, item.getPath());
        items.add(0, item);
        save(items);
    }

    public void removeItem(FileItem item) {
        ArrayList<FileItem> items = getItems();
        removeByPath(items, item.getPath());
        save(items);
    }

    public ArrayList<FileItem> getItems() {
        ArrayList<FileItem> items = new ArrayList<>();
        try {
            // A missing key parses as "[]" and gives an empty list; unreadable JSON ends the loop
            // and returns the entries read before it.
            JSONArray array = new JSONArray(prefs.getString(KEY_ITEMS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                FileItem item = new FileItem();
                item.setId(o.optInt("id"));
                item.setName(o.optString("name", null));
                item.setTitle(o.optString("title", null));
                item.setPath(o.optString("path", null));
                item.setExtension(o.optString("extension", null));
                item.setMimeType(o.optString("mimeType", null));
                // Absent numbers read as 0 and absent strings as null, matching save, where a null
                // field leaves its key out.
                item.setSize(o.optLong("size"));
                item.setDate(o.optLong("date"));
                items.add(item);
            }
        } catch (JSONException e) {
        }
        return items;
    }

    private static void removeByPath(ArrayList<FileItem> items, String path) {
        // Walking backwards keeps a removal from shifting the indexes still to be checked.
        for (int i = items.size() - 1; i >= 0; i--) {
            String p = items.get(i).getPath();
            if (p == null ? path == null : p.equals(path)) {
                items.remove(i);
            }
        }
    }

    private void save(ArrayList<FileItem> items) {
        JSONArray array = new JSONArray();
        try {
            for (FileItem item : items) {
                JSONObject o = new JSONObject();
                o.put("id", item.getId());
                o.put("name", item.getName());
                o.put("title", item.getTitle());
                o.put("path", item.getPath());
                o.put("extension", item.getExtension());
                o.put("mimeType", item.getMimeType());
                o.put("size", item.getSize());
                o.put("date", item.getDate());
                array.put(o);
            }
        } catch (JSONException e) {
        }
        // apply writes in the background but updates the in-memory values at once, so a following
        // getItems sees this list.
        prefs.edit().putString(KEY_ITEMS, array.toString()).apply();
    }
}
