/*
 * Searches for documents on a background thread and reports to an optional SearchCallback.
 * onSearchStarted runs before the work, and onSearchFinished receives the results list after it,
 * both on the main thread. Filtering compares the upper-cased query with upper-cased file names,
 * so matching ignores case. The MediaStore path keeps existing files with a listed extension,
 * newest first, and adds them to FileListCache.allFiles. When reached from doInBackground it never
 * runs in a pick mode, so results stays empty and the callback gets an empty list.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

public class DocumentSearchTask extends AsyncTask<String, Void, String> {
    /**
     * Compared with equals on every run, so it must not be null. "pick" and "singlepick" limit
     * matches to pdf files.
     */
    public String mode;
    public Context context;
    public SearchCallback callback;
    /**
     * Kept upper-cased because the constructor calls toUpperCase on it, so a null query throws
     * there.
     */
    public String query;

    /**
     * Created empty in the constructor and refilled by filterResults. This same list object is
     * what the callback receives.
     */
    public ArrayList<FileItem> results;

    /**
     * Upper-case suffixes, each with its leading dot. The array is also passed as the selection
     * arguments, one per "?" placeholder built from it, so each test's length and its argument
     * line up by position.
     */
    public String[] documentExtensions = {".PDF", ".TXT", ".DOC", ".DOCX", ".DOT", ".DOTX", ".DOTM", ".ODT", ".RTF", ".XPS",
            ".XLS", ".XLSX", ".XLT", ".XLTX", ".XLTM", ".XLSM", ".ODS", ".XLR", ".PPT", ".PPTX",
            ".POT", ".PPTM", ".POTX", ".POTM", ".PPSX", ".PPS", ".ODP", ".ZIP", ".RAR", ".CSV"};

    public DocumentSearchTask(SearchCallback callback, Context context, String query, Boolean hasReadPermission, String mode) {
        this.callback = callback;
        this.context = context;
        this.query = query;
        this.query = query.toUpperCase();
        this.mode = mode;
        results = new ArrayList<FileItem>();
    }

    @Override
    public String doInBackground(String... strings) {
        // These modes only filter what FileListCache.allFiles already holds; any other mode
        // queries MediaStore. The return value is always null; results go through the results
        // field.
        if (mode.equals("search") || mode.equals("pick") || mode.equals("singlepick")) {
            filterResults(context);
        } else {
            queryMediaStore(context);
        }
        return null;
    }

    public final void queryMediaStore(Context context) {
        Cursor cursor = null;
        // Any exception while querying or reading rows is caught and ignored, which keeps the
        // items added so far. The finally block still closes the cursor.
        try {
            String WhereCondition = "";
            // Builds one OR-ed test per extension that upper-cases the last N characters of the
            // _data path, where N is that extension's length. Example: ".PDF" has length 4, so the
            // test is substr(_data, LENGTH(_data) - 3, ...). For "/a/b.pdf" of length 8 that
            // starts at position 5, yields ".pdf", upper-cases to ".PDF" and matches its argument.
            for (int i = 0; i < documentExtensions.length; i++) {
                if (i == 0) {
                    WhereCondition = "UPPER(substr(_data,LENGTH(_data) - " + (documentExtensions[i].length() - 1) + ",LENGTH(_data))) = ?";
                } else
                    WhereCondition = WhereCondition + " OR UPPER(substr(_data,LENGTH(_data) - " + (documentExtensions[i].length() - 1) + ",LENGTH(_data))) = ?";
            }
            Uri MEDIA_STORE_URI = MediaStore.Files.getContentUri("external");
            String[] PROJECTION = {
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.DATE_ADDED,
                    MediaStore.Files.FileColumns.MEDIA_TYPE,
                    MediaStore.Files.FileColumns.MIME_TYPE,
                    MediaStore.Files.FileColumns.TITLE,
                    MediaStore.Files.FileColumns.SIZE
            };
            String SELECTION = " ( " + WhereCondition + " ) ";

            String[] SELECTION_ARGS = documentExtensions;


            // Newest first, so rows are appended to the list in descending DATE_ADDED order.
            String MEDIA_SORT_ORDER = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";
            cursor = context.getContentResolver().query(
                    MEDIA_STORE_URI,
                    PROJECTION,
                    SELECTION,
                    SELECTION_ARGS,
                    MEDIA_SORT_ORDER);


            // A null or empty cursor adds nothing, and the cursor is only closed.
            if (cursor != null && cursor.getCount() >= 1) {

                int columnIndexID = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);  //get the column number for the id (index)
                int dataColumnIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);  //get the column number for the path
                int dateColumnIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED);  //get the column number for the date
                int mediaTypeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE);  //get the column number for the media type
                int mimeTypeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE);  //get the column number for the mime type
                int titleIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE);  //get the column number for the title
                int sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);  //get the column number for the size
                // A cancelled scan stops here, so it adds nothing to the shared list after a new
                // scan has cleared it.
                while (cursor.moveToNext() && !isCancelled()) {   //while you are able to move to next result
                    int id = cursor.getInt(columnIndexID);
                    String filePath = cursor.getString(dataColumnIndex);
                    long dateAdded = cursor.getLong(dateColumnIndex);
                    String mediaType = cursor.getString(mediaTypeIndex);
                    String mimeType = cursor.getString(mimeTypeIndex);
                    long size = cursor.getLong(sizeIndex);
                    // Rows whose path lies inside an /Android/.Trash/ folder are skipped.
                    if (filePath.contains("/Android/.Trash/")) {

                    } else {
                        File file = new File(filePath);
                        // A row whose file is gone from disk is not listed. Its path is handed to
                        // the media scanner to rescan instead.
                        if (file.exists()) {
                            FileItem item = new FileItem();
                            item.setId(id);
                            item.setName(file.getName());
                            item.setTitle(file.getName());
                            item.setPath(filePath);
                            item.setMimeType(mimeType);
                            item.setSize(size);
                            item.setDateAdded(dateAdded);
                            if (mode.equals("pick") || mode.equals("singlepick"))
                                results.add(item);
                            else
                                FileListCache.allFiles.add(item);
                        } else {
                            MediaScannerConnection.scanFile(context,
                                    new String[]{file.toString()}, null, null);
                        }
                    }
                }

            }

        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Rebuilds results from the shared FileListCache.allFiles. In "pick" and "singlepick", an item
     * qualifies only when its getFileSuffix result, lower-cased, equals "pdf". In "search", every
     * item qualifies. An empty query keeps every qualifying item; otherwise the upper-cased name
     * must contain the query. Example: in "search", query "INV" matches "Invoice.txt" but not
     * "report.txt".
     */
    public final void filterResults(Context context) {
        if (results == null)
            return;

        // Cleared first so a repeated run starts over instead of adding duplicates.
        results.clear();

        for (int i = 0; i < FileListCache.allFiles.size(); i++) {
            FileItem item = FileListCache.allFiles.get(i);
            if (mode.equals("pick") && FileListCache.getFileSuffix(item.getName()).toLowerCase().equals("pdf")) {
                if (query.length() == 0)
                    results.add(item);
                else if (item.getName() != null) {
                    if (item.getName().toUpperCase().contains(query)) {
                        results.add(item);
                    }
                }
            } else if (mode.equals("singlepick") && FileListCache.getFileSuffix(item.getName()).toLowerCase().equals("pdf")) {
                if (query.length() == 0)
                    results.add(item);
                else if (item.getName() != null) {
                    if (item.getName().toUpperCase().contains(query)) {
                        results.add(item);
                    }
                }
            } else if (mode.equals("search")) {
                if (query.length() == 0)
                    results.add(item);
                else if (item.getName() != null) {
                    if (item.getName().toUpperCase().contains(query)) {
                        results.add(item);
                    }
                }
            }
        }
    }

    @Override
    public void onPostExecute(String s) {
        // Skipped when no callback was given. A cancelled task gets onCancelled instead and never
        // reaches this method.
        if (callback != null) {
            callback.onSearchFinished(results);
        }
    }


    @Override
    public void onPreExecute() {
        if (callback != null) {
            callback.onSearchStarted();
        }
    }

}
