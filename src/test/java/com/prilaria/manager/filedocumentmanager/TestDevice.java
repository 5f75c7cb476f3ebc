package com.prilaria.manager.filedocumentmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What a test device gives the app: storage with access granted, documents in it, and a media index of them.
 */
public class TestDevice {

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * External storage (all-files access is not set up: Robolectric allows an app op that was never set). Each test
     * has its own storage folder, so FileProvider's roots, which it keeps for the process, are forgotten here.
     */
    public static File storage() {
        File root = Environment.getExternalStorageDirectory();
        // Registers the root with the shadow environment so it counts as an external storage
        // volume.
        ShadowEnvironment.addExternalDir(root.getAbsolutePath());
        root.mkdirs();
        // Without this, a content Uri could be built against an earlier test's folder.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        return root;
    }

    /** External storage with all-files access granted, and the media index over it. */
    public static File grantedStorage() {
        File root = storage();
        grantStorageAccess();
        // Registers MediaIndex under the MediaStore authority, so the app's MediaStore queries
        // reach it.
        Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);
        return root;
    }

    public static void grantStorageAccess() {
        // Maps this process's uid to the app's package, so the app-op mode set next applies to a
        // check by uid and package.
        shadowOf(context().getPackageManager()).setPackagesForUid(Process.myUid(), context().getPackageName());
        shadowOf((AppOpsManager) context().getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context().getPackageName(),
                AppOpsManager.MODE_ALLOWED);
    }

    /** Writes a file under external storage, e.g. document("Docs/a.pdf", bytes). */
    public static File document(String relativePath, byte[] content) throws IOException {
        // Goes through storage() on every call, so the root exists and FileProvider's cache is
        // cleared each time.
        File file = new File(storage(), relativePath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    /** Idles the main looper until the condition holds (background work posts its results there). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of 100 ms of looper time plus a 10 ms real sleep. That is about 30 s
        // of looper time and 3 s of wall time. The sleep gives background threads time to run.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a condition that turns true on the last round still
        // passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /**
     * The device's media index: every file under external storage, answering the Files queries the app makes
     * (a selection of "_data ends with ?" clauses, one per selection argument).
     */
    public static class MediaIndex extends ContentProvider {
        /** The cursor of the last query, to see that the app closes it. */
        public static MatrixCursor lastCursor;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The columns follow the projection. Every query walks the whole storage root. The
            // selection string is ignored and only its arguments are matched.
            MatrixCursor cursor = lastCursor = new MatrixCursor(projection);
            add(cursor, Environment.getExternalStorageDirectory(), projection, selectionArgs);
            return cursor;
        }

        public void add(MatrixCursor cursor, File folder, String[] projection, String[] suffixes) {
            File[] files = folder.listFiles();
            // listFiles gives null for a folder it cannot list; such a folder adds nothing.
            if (files == null) {
                return;
            }
            for (File file : files) {
                if (file.isDirectory()) {
                    add(cursor, file, projection, suffixes);
                } else if (matches(file.getName(), suffixes)) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // The id is the row count before adding, plus one, so ids run 1, 2, 3 in
                        // walk order.
                        row[i] = value(projection[i], file, cursor.getCount() + 1);
                    }
                    cursor.addRow(row);
                }
            }
        }

        public static boolean matches(String name, String[] suffixes) {
            // With no selection arguments, every file matches.
            if (suffixes == null) {
                return true;
            }
            for (String suffix : suffixes) {
                // Case-insensitive, so "A.PDF" matches the suffix ".pdf".
                if (name.toUpperCase().endsWith(suffix.toUpperCase())) {
                    return true;
                }
            }
            return false;
        }

        public static Object value(String column, File file, int id) {
            switch (column) {
                case MediaStore.Files.FileColumns._ID:
                    return id;
                case MediaStore.Files.FileColumns.DATA:
                    return file.getAbsolutePath();
                case MediaStore.Files.FileColumns.DATE_ADDED:
                    // DATE_ADDED is in seconds and lastModified in milliseconds, e.g. 5123 ms
                    // gives 5.
                    return file.lastModified() / 1000;
                case MediaStore.Files.FileColumns.SIZE:
                    return file.length();
                case MediaStore.Files.FileColumns.TITLE:
                    return file.getName();
                default:
                    // Columns not listed come back as null.
                    return null;
            }
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
