package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * Path helpers for a file another app sends.
 */
public class FilePathUtils {

    public static File getFileFromUri(Context context, Uri uri) throws IOException {
        // Wraps whatever path ContentUriResolver.resolvePath gives; making a File does not check
        // that the file exists.
        return new File(ContentUriResolver.resolvePath(context, uri));
    }

    /**
     * The name after the last "/", sent to the viewer as its "filename".
     */
    public static String getFileName(String path) {
        return SelectedFilesAdapter.getFileName(path);
    }

    /**
     * The name's extension with its dot, in lower case (".pdf" for "Report.PDF"), or "" when the
     * name has none.
     */
    public static String getFileExtension(String path) {
        String extension = FileListCache.getExtensionWithoutDot(getFileName(path));
        // The dot is added only when an extension exists, so a name with none gives "" rather than
        // ".".
        return extension.isEmpty() ? "" : "." + extension.toLowerCase();
    }
}
