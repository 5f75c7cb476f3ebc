/*
 * Static helpers for an Android file manager: deleting files, formatting dates and sizes,
 * filtering file lists by folder and type, picking icons, and routing a path to an in-app viewer.
 * Removable-card access goes through a document tree the user grants. showOpenTreeDialog starts
 * the folder picker with request 42, and keepOpenTreeResult stores the returned tree URI and the
 * card root path through saveSdCardUri. findDocumentFile later reads both back to map a File into
 * that tree. deleteFile, deleteWithFallback and isChildPresent depend on that mapping, so they
 * cannot act through the tree until a grant has been saved.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.documentfile.provider.DocumentFile;

import com.prilaria.manager.filedocumentmanager.DocViewActivity;
import com.prilaria.manager.filedocumentmanager.PDFViewActivity;
import com.prilaria.manager.filedocumentmanager.R;
import com.prilaria.manager.filedocumentmanager.ZipRarViewActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class FileUtils {

    /**
     * Deletes only through the document tree granted for the removable card, never through
     * File.delete, so files outside that tree cannot be removed here. A null lookup or a false
     * delete returns false silently; only a thrown exception reaches the toast, with a separate
     * message for ConcurrentModificationException.
     */
    public static boolean deleteFile(Context con, File f) {
        int err = R.string.error_to_delete_file;
        try {
            DocumentFile df = FileUtils.findDocumentFile(con, f, false, false);
            return df == null ? false : df.delete();
        } catch (ConcurrentModificationException e) {
            err = R.string.file_delete_error;
        } catch (Exception e) {
        }

        Toast.makeText(con, con.getString(err), Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Tries the plain file API first and falls back to the granted document tree from Lollipop on;
     * on KitKat exactly, a failed delete counts as success when the file no longer exists. Only a
     * successful delete triggers a media rescan of the path, so media indexes drop the entry.
     */
    public static boolean deleteWithFallback(Context context, File file) {
        boolean r = file.delete();
        if (!r && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DocumentFile document = findDocumentFile(context, file, false, false);
            r = document != null && document.delete();
        }
        if (!r && Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            context.getContentResolver();
            r = !file.exists();
        }
        if (r) {
            scanMediaFiles(context, new String[]{file.getPath()});
        }
        return r;
    }

    /**
     * Reformats text in the pattern Date.toString produces into a short month name plus day, year
     * and 12-hour time, all in the device's default locale and time zone; any parse failure yields
     * an empty string.
     */
    public static String formatModifiedDate(String str) {
        try {
            SimpleDateFormat format1 = new SimpleDateFormat("EEE MMM dd hh:mm:ss zzz yyyy", Locale.US);
            SimpleDateFormat f1 = new SimpleDateFormat("MM");
            SimpleDateFormat f2 = new SimpleDateFormat("dd, yyyy, hh:mm a");
            // The two-digit month, e.g. "03", becomes index 2 for getShortMonth, which yields the
            // locale's short name for the third month.
            String month = f1.format(format1.parse(str));
            // The input is parsed a second time for the remaining fields; the parsed zone is
            // converted to the device zone, so the shown hour can differ from the hour in the
            // text.
            str = f2.format(format1.parse(str));
            return getShortMonth(Integer.parseInt(month) - 1) + " " + str;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Each path is removed recursively and only then rescanned; an IOException for one path is
     * printed and skips that path's rescan, and the loop moves on to the next path.
     */
    public static void removeFiles(Context c, List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            try {
                deleteRecursive(c, new File(list.get(i).toString()));
                MediaScannerConnection.scanFile(c, new String[]{list.get(i).toString()}, null, null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The context must be an Activity, because the Open button casts it to launch the system
     * folder picker; request code 42 is the one keepOpenTreeResult checks for, so both must change
     * together.
     */
    public static void showOpenTreeDialog(Context con) {
        AlertDialog.Builder builder = new AlertDialog.Builder(con);
        builder.setView(LayoutInflater.from(con).inflate(R.layout.dialog_ask_permission_alert, null, false));
        final Context context = con;
        builder.setPositiveButton(con.getString(R.string.open), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface o, int i) {
                ((Activity) context).startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 42);
                o.cancel();
            }
        });
        builder.setNegativeButton(con.getString(R.string.sys_button_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface o, int i) {
                o.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Recurses into every child of a directory and deletes files one by one; each file gets
     * File.delete and then deleteWithFallback, which retries File.delete before the tree fallback.
     * The first file that both attempts fail on throws IOException, stopping the walk with later
     * entries left in place.
     */
    public static void deleteRecursive(Context context, File path) throws IOException {
        if (path.isDirectory()) {
            for (File child : path.listFiles()) {
                deleteRecursive(context, child);
            }
        } else if (!path.delete() && !deleteWithFallback(context, path)) {
            throw new IOException("Failed to delete " + path + "!");
        }
    }

    /**
     * Maps a File path onto the document tree the user granted, returning null when no tree is
     * stored or the file lies outside the known card root.
     */
    public static DocumentFile findDocumentFile(Context c, File file, boolean isDirectory, boolean createFolderIfNotExist) {
        Uri sdCardUri = getSdCardUri(c);
        if (sdCardUri == null) {
            return null;
        }
        String relativePath;
        DocumentFile df = DocumentFile.fromTreeUri(c, sdCardUri);
        // A stored card root is preferred; when none was saved, every external storage root is
        // tried and the last one the path contains wins, in HashSet iteration order.
        String sdCardPath = getSdCardPath(c);
        if (sdCardPath == null) {
            relativePath = null;
            for (File f : getExternalRoots(c)) {
                if (f != null && file.getPath().indexOf(f.getPath()) != -1) {
                    relativePath = file.getAbsolutePath().substring(f.getPath().length());
                }
            }
        } else if (file.getPath().indexOf(sdCardPath) != -1) {
            relativePath = file.getAbsolutePath().substring(sdCardPath.length());
        } else {
            relativePath = null;
        }
        if (relativePath == null) {
            return null;
        }
        // Example: root /storage/CARD and file /storage/CARD/Docs/a.pdf give "/Docs/a.pdf",
        // trimmed here to "Docs/a.pdf" and split into "Docs" and "a.pdf".
        if (relativePath.startsWith(File.separator)) {
            relativePath = relativePath.substring(1);
        }
        String[] split = relativePath.split("/");
        // Walk down the granted tree, creating missing parts where allowed
        for (int i = 0; i < split.length; i++) {
            DocumentFile d = df.findFile(split[i]);
            if (d == null) {
                // A missing inner folder ends the search with null unless createFolderIfNotExist
                // is set. A missing last segment is created as a file of MIME type "image" when
                // isDirectory is false, even with createFolderIfNotExist false, and as a folder
                // otherwise.
                if (i < split.length - 1) {
                    if (!createFolderIfNotExist) {
                        return null;
                    }
                } else if (!isDirectory) {
                    return df.createFile("image", split[i]);
                }
                // Reached for a missing inner folder when creation is allowed, or for a missing
                // last segment when isDirectory is true.
                d = df.createDirectory(split[i]);
            }
            df = d;
        }
        return df;
    }


    /**
     * Returns the text after the last dot, keeping its case: "report.final.pdf" gives "pdf", and a
     * name with no dot gives the whole name because lastIndexOf returns -1. "NF" comes back only
     * when the call throws, such as for a null name.
     */
    public static String getFileExtension(String fileName) {
        try {
            return fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        } catch (Exception e) {
            return "NF";
        }
    }

    /**
     * Routes a path to an in-app viewer by its lowercased extension, while the original path and
     * its last segment after "/" go into the extras. Zip and rar open the archive viewer with
     * EXTRA_PATH and EXTRA_FILENAME keys. Documents open DocViewActivity or PDFViewActivity with
     * "filename" and "filepath" keys, which those activities must read under the same names.
     */
    public static void openFile(String url, Context context) {
        String urlStr = url.toLowerCase();
        String filename = url.substring(url.lastIndexOf("/") + 1);
        Intent openIntent = new Intent("android.intent.action.VIEW");
        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        openIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (!urlStr.endsWith(".doc") && !urlStr.endsWith(".docx") && !urlStr.endsWith(".pdf") && !urlStr.endsWith(".ppt") && !urlStr.endsWith(".pptx") && !urlStr.endsWith(".txt") && !urlStr.endsWith(".xls")) {
            urlStr.endsWith(".xlsx");
        }
        Intent archiveIntent = null;
        // Only csv, zip and rar opens are logged to Firebase Analytics, each as a TOTAL_FILE_READ
        // event whose FILE_READ parameter names the type.
        if (urlStr.endsWith(".csv")) {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("FILE_READ", "FILE_READ_CSV");
            analytics.logEvent("TOTAL_FILE_READ", bundle);
            openIntent = new Intent(context, DocViewActivity.class);
        } else if (urlStr.endsWith(".zip")) {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("FILE_READ", "FILE_READ_ZIP");
            analytics.logEvent("TOTAL_FILE_READ", bundle);
            archiveIntent = new Intent(context, ZipRarViewActivity.class);
        } else if (urlStr.endsWith(".rar")) {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("FILE_READ", "FILE_READ_RAR");
            analytics.logEvent("TOTAL_FILE_READ", bundle);
            archiveIntent = new Intent(context, ZipRarViewActivity.class);
        } else if (urlStr.endsWith(".doc") || urlStr.endsWith(".docx") || urlStr.endsWith(".dot") || urlStr.endsWith(".dotx") || urlStr.endsWith(".dotm")) {
            openIntent = new Intent(context, DocViewActivity.class);
        } else if (urlStr.endsWith(".pdf")) {
            openIntent = new Intent(context, PDFViewActivity.class);
        } else if (urlStr.endsWith(".ppt") || urlStr.endsWith(".pptx") || urlStr.endsWith(".pot") || urlStr.endsWith(".pptm") || urlStr.endsWith(".potx") || urlStr.endsWith(".potm")) {
            openIntent = new Intent(context, DocViewActivity.class);
        } else if (urlStr.endsWith(".txt") || urlStr.endsWith(".rtf")) {
            openIntent = new Intent(context, DocViewActivity.class);
        } else if (!urlStr.endsWith(".xls") && !urlStr.endsWith(".xlsx") && !urlStr.endsWith(".xlt") && !urlStr.endsWith(".xltx") && !urlStr.endsWith(".xltm") && !urlStr.endsWith(".xlsm")) {
            Toast.makeText(context, context.getString(R.string.bad_content), Toast.LENGTH_SHORT).show();
            return;
        } else {
            openIntent = new Intent(context, DocViewActivity.class);
        }
        // Archives return here, so the document intent below is never started for them.
        if (archiveIntent != null) {
            archiveIntent.putExtra("EXTRA_PATH", url);
            archiveIntent.putExtra("EXTRA_FILENAME", filename);
            archiveIntent.setAction("a");
            context.startActivity(archiveIntent);
            return;
        }
        openIntent.putExtra("filename", filename);
        openIntent.putExtra("filepath", url);
        openIntent.setAction("a");
        context.startActivity(openIntent);
    }

    /**
     * Before Lollipop the answer is always FALSE. Otherwise f is looked up in the granted tree and
     * name is searched among its direct children, so a file outside the tree reports false.
     */
    public static Boolean isChildPresent(Context c, File f, String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DocumentFile df = findDocumentFile(c, f, false, false);
            return df != null && df.findFile(name) != null;
        }
        return Boolean.FALSE;
    }

    /**
     * Zero or negative sizes give a bare "0" with no unit. The unit index is the floor of log base
     * 1024: 1536 gives 1.058, so index 1, then 1536 / 1024 = 1.5 and "1.5 KB". 1023 gives index 0
     * and "1,023 B", grouped per the default locale.
     */
    public static String formatFileSize(long size) {
        if (size <= 0) {
            return "0";
        }
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10((double) size) / Math.log10(1024.0d));
        return new DecimalFormat("#,##0.#").format(((double) size) / Math.pow(1024.0d, (double) digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Builds a list from one of two sources: the recent-files store when the category key is
     * "recentfiles", otherwise the shared FileListCache.allFiles list. A file is kept when its
     * parent folder equals the category key, or the key is the source's catch-all, and its
     * extension fits action. Action 0 keeps every file, 1 pdf, 2 Word types and rtf, 3 txt, 4
     * spreadsheet types and csv, 5 PowerPoint types, 6 zip and 7 rar; any other action keeps
     * nothing. Extensions compare case-sensitively, so "PDF" is not matched.
     */
    public static ArrayList<Object> filterFiles(Context context, FileCategory category, int action) {
        ArrayList<Object> filteredFiles = new ArrayList<>();
        FileItem fileItem;
        File file;
        String extension;
        int i;
        if (category.getKey().equals("recentfiles")) {
            ArrayList<FileItem> recentFiles = new RecentFilesStore(context).getItems();
            for (i = 0; i < recentFiles.size(); i++) {
                fileItem = recentFiles.get(i);
                file = new File(fileItem.getPath());
                extension = FileUtils.getFileExtension(fileItem.getName());
                if (file.exists()) {
                    if (category.getKey().equals(file.getParent()) || category.getKey().equals("recentfiles")) {
                        switch (action) {
                            case 0:
                                filteredFiles.add(fileItem);
                                break;
                            case 1:
                                if (extension.equals("pdf")) {
                                    filteredFiles.add(fileItem);
                                    break;
                                }
                                break;
                            case 2:
                                if (extension.equals("doc") || extension.equals("docx") || extension.equals("dot") || extension.equals("dotx") || extension.equals("dotm") || extension.equals("rtf")) {
                                    filteredFiles.add(fileItem);
                                    break;
                                }
                                break;
                            case 3:
                                if (extension.equals("txt")) {
                                    filteredFiles.add(fileItem);
                                    break;
                                }
                                break;
                            case 4:
                                if (extension.equals("xls") || extension.equals("xlsx") || extension.equals("xlt") || extension.equals("xltx") || extension.equals("xltm") || extension.equals("xlsm") || extension.equals("csv")) {
                                    filteredFiles.add(fileItem);
                                    break;
                                }
                                break;
                            case 5:
                                if (extension.equals("ppt") || extension.equals("pptx") || extension.equals("pot") || extension.equals("pptm") || extension.equals("potx") || extension.equals("potm")) {
                                    filteredFiles.add(fileItem);
                                    break;
                                }
                                break;
                            case 6:
                                if (extension.equals("zip")) {
                                    filteredFiles.add(fileItem);
                                    break;
                                }
                                break;
                            case 7:
                                if (extension.equals("rar")) {
                                    filteredFiles.add(fileItem);
                                    break;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    // Recent entries whose file no longer exists are removed from the store as
                    // they are met, and never added to the result.
                    new RecentFilesStore(context).removeItem(fileItem);
                }
            }
        } else {
            for (i = 0; i < FileListCache.allFiles.size(); i++) {
                fileItem = FileListCache.allFiles.get(i);
                file = new File(fileItem.getPath());
                extension = FileUtils.getFileExtension(fileItem.getName());
                // The catch-all key in this branch is "allfiles"; any other key is compared with
                // the file's parent folder path.
                if (category.getKey().equals(file.getParent()) || category.getKey().equals("allfiles")) {
                    switch (action) {
                        case 0:
                            filteredFiles.add(fileItem);
                            break;
                        case 1:
                            if (extension.equals("pdf")) {
                                filteredFiles.add(fileItem);
                                break;
                            }
                            break;
                        case 2:
                            if (extension.equals("doc") || extension.equals("docx") || extension.equals("dot") || extension.equals("dotx") || extension.equals("dotm") || extension.equals("rtf")) {
                                filteredFiles.add(fileItem);
                                break;
                            }
                            break;
                        case 3:
                            if (extension.equals("txt")) {
                                filteredFiles.add(fileItem);
                                break;
                            }
                            break;
                        case 4:
                            if (extension.equals("xls") || extension.equals("xlsx") || extension.equals("xlt") || extension.equals("xltx") || extension.equals("xltm") || extension.equals("xlsm") || extension.equals("csv")) {
                                filteredFiles.add(fileItem);
                                break;
                            }
                            break;
                        case 5:
                            if (extension.equals("ppt") || extension.equals("pptx") || extension.equals("pot") || extension.equals("pptm") || extension.equals("potx") || extension.equals("potm")) {
                                filteredFiles.add(fileItem);
                                break;
                            }
                            break;
                        case 6:
                            if (extension.equals("zip")) {
                                filteredFiles.add(fileItem);
                                break;
                            }
                            break;
                        case 7:
                            if (extension.equals("rar")) {
                                filteredFiles.add(fileItem);
                                break;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return filteredFiles;
    }

    /**
     * "connectivity" is the value of Context.CONNECTIVITY_SERVICE. The result is true only when an
     * active network exists and reports itself connected.
     */
    public static boolean isNetworkConnected(Context con) {
        ConnectivityManager cm = (ConnectivityManager) con.getSystemService("connectivity");
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Reads the tree URI saved by saveSdCardUri; null until the user has granted a folder.
     */
    public static Uri getSdCardUri(Context context) {
        String uri = PrefsHelper.getInstance(context).getString(context.getString(R.string.preference_internal_uri_extsdcard_photos), null);
        if (uri == null) {
            return null;
        }
        return Uri.parse(uri);
    }

    /**
     * Card root saved alongside the URI; null when none was found at save time, which sends
     * findDocumentFile to getExternalRoots instead.
     */
    public static String getSdCardPath(Context context) {
        return PrefsHelper.getInstance(context).getString("sd_card_path", null);
    }

    /**
     * getExternalFilesDirs lists the primary storage first, the same directory getExternalFilesDir
     * returns, so skipping it leaves secondary volumes. The first one whose path holds
     * "/Android/data" is cut there, so /storage/CARD/Android/data/... yields /storage/CARD.
     * Returns null before KitKat or with no secondary volume.
     */
    public static String findExternalSdCardRoot(Context c) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            for (File file : c.getExternalFilesDirs("external")) {
                if (!(file == null || file.equals(c.getExternalFilesDir("external")))) {
                    int index = file.getAbsolutePath().lastIndexOf("/Android/data");
                    if (index >= 0) {
                        return new File(file.getAbsolutePath().substring(0, index)).getPath();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Unlike findExternalSdCardRoot, this keeps the primary storage too, cutting every non-null
     * app directory at its last "/Android/data" to get each volume root; the set is empty before
     * KitKat.
     */
    public static HashSet<File> getExternalRoots(Context c) {
        HashSet<File> out = new HashSet<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            File[] fileArr = c.getExternalFilesDirs("external");
            int i = 0;
            int length = fileArr.length;
            while (i < length) {
                File f = fileArr[i];
                if (f != null) {
                    out.add(new File(f.getAbsolutePath().substring(0, f.getAbsolutePath().lastIndexOf("/Android/data"))));
                }
                i++;
            }
        }
        return out;
    }

    /**
     * Takes a 0-based index into the default locale's short month names; outside 0 to 11 it
     * returns a fixed placeholder text instead of throwing.
     */
    public static String getShortMonth(int month) {
        String[] shortMonths = new DateFormatSymbols().getShortMonths();
        if (month >= 0 && month <= 11) {
            return shortMonths[month];
        }
        return "Worng Months";
    }

    /**
     * Keeps the SD card folder access that showOpenTreeDialog asks for (request 42), for the
     * delete and rename fallbacks: the list screens' part of MainActivity.onActivityResult.
     */
    public static void keepOpenTreeResult(Context context, int requestCode, int resultCode, Intent data) {
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            // The URI and card root are stored first, then the grant is made persistable so it
            // outlives the app process; only the read and write bits of the result's flags are
            // passed on.
            saveSdCardUri(context, data.getData());
            context.getContentResolver().takePersistableUriPermission(data.getData(),
                    data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        }
    }

    /**
     * commit writes synchronously, so a findDocumentFile call right after sees both values. A null
     * treeUri stores null, which removes the key, and the card root is recomputed on every save.
     */
    public static void saveSdCardUri(Context context, Uri treeUri) {
        SharedPreferences.Editor editor = PrefsHelper.getInstance(context).edit();
        editor.putString(context.getString(R.string.preference_internal_uri_extsdcard_photos), treeUri == null ? null : treeUri.toString());
        editor.putString("sd_card_path", findExternalSdCardRoot(context));
        editor.commit();
    }


    /**
     * Asks the media scanner to re-index the given paths, with no MIME types and no completion
     * callback.
     */
    public static void scanMediaFiles(Context c, String[] files) {
        MediaScannerConnection.scanFile(c, files, null, null);
    }

    /**
     * Chooses an icon by lowercased extension: an empty extension means a folder, and Word types
     * and rtf fall through keeping the initial doc icon. Three groups set their image and return
     * directly. Every other known group sets icon and shares the final call, and unknown
     * extensions get the generic file icon.
     */
    public static void setFileIcon(ImageView imgView, String extension) {
        int icon = R.mipmap.doc;
        switch (extension.toLowerCase()) {
            case "":
                icon = R.drawable.icon_folder;
                break;
            case "3gp":
            case "mp4":
            case "ts":
            case "webm":
            case "mkv":
                icon = R.mipmap.icon_videofile;
                break;
            case "aac":
            case "amr":
            case "arm":
            case "m4a":
            case "mp3":
            case "ogc":
            case "pcm":
            case "wav":
            case "wma":
            case "aiff":
            case "flac":
            case "alac":
                icon = R.mipmap.icon_musicfile;
                break;
            case "ani":
            case "bmp":
            case "cal":
            case "fax":
            case "img":
            case "jbg":
            case "jpe":
            case "jpeg":
            case "jpg":
            case "mac":
            case "pbm":
            case "pcd":
            case "pcx":
            case "pct":
            case "pgm":
            case "png":
            case "ppm":
            case "psd":
            case "ras":
            case "tga":
            case "tiff":
            case "gif":
            case "wmf":
                icon = R.mipmap.icon_imagefile;
                break;
            case "apk":
                icon = R.mipmap.icon_apkfile;
                break;
            case "odp":
            case "ods":
            case "odt":
            case "pps":
            case "ppsx":
            case "raw":
            case "xlr":
            case "xps":
                imgView.setImageResource(R.mipmap.csv);
                return;
            case "csv":
            case "xls":
            case "xlsm":
            case "xlsx":
            case "xlt":
            case "xltm":
            case "xltx":
                imgView.setImageResource(R.mipmap.xls);
                return;
            case "pot":
            case "potm":
            case "potx":
            case "ppt":
            case "pptm":
            case "pptx":
                imgView.setImageResource(R.mipmap.ppt);
                return;
            case "pdf":
                icon = R.mipmap.pdf;
                break;
            case "zip":
                icon = R.mipmap.zip;
                break;
            case "rar":
                icon = R.mipmap.rar;
                break;
            case "doc":
            case "docx":
            case "dot":
            case "dotm":
            case "dotx":
            case "rtf":
                break;
            case "txt":
                icon = R.mipmap.txt;
                break;
            default:
                icon = R.mipmap.icon_menu_file;
                break;
        }
        imgView.setImageResource(icon);
    }

    /**
     * Every archive is extracted into the same folder, so what an earlier archive left there is
     * deleted first and the folder made again, empty.
     */
    public static void prepareCacheDir(Context context, String dir) {
        File folder = new File(dir);
        deleteRecursively(folder);
        // mkdirs also recreates any missing parent folders of dir.
        folder.mkdirs();
    }

    /**
     * Works depth-first, so a folder's contents are gone before the folder itself is deleted.
     * listFiles returns null for a plain file or an unreadable folder, which ends the recursion
     * there; delete failures are ignored.
     */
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
