/*
 * Checks the main screen's folder view. Seven files are written to granted storage, and the
 * reached main screen is expected to list Docs, Old and Work with their file counts. A tap on Work
 * must start FIleListActivity with a FileCategory for that folder. rows and row read only the
 * folder list's shown rows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.manager.filedocumentmanager.AppStartTest;
import com.prilaria.manager.filedocumentmanager.FIleListActivity;
import com.prilaria.manager.filedocumentmanager.MainActivity;
import com.prilaria.manager.filedocumentmanager.R;
import com.prilaria.manager.filedocumentmanager.TestDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FolderFragmentTest {

    @Before
    public void reset() {
        // These statics and the stored language can outlast a test, so each test starts with no
        // pending path, no saved list state, and English marked as chosen.
        FileListCache.pendingFilePath = "";
        FileListCache.openFolderFragment = false;
        MainActivity.savedListState = null;
        LanguageHelper.setLanguageCode(TestDevice.context(), "en");
        LanguageHelper.setLanguageSelected(TestDevice.context(), true);
    }

    @Test
    public void theMainScreenListsTheFoldersOfTheScannedDocumentsAndATapOpensAFolderList() throws Exception {
        File root = TestDevice.grantedStorage();
        TestDevice.document("Docs/a.pdf", new byte[]{1});
        TestDevice.document("Docs/b.txt", new byte[]{1});
        TestDevice.document("Docs/Old/c.docx", new byte[]{1});
        TestDevice.document("Work/d.xlsx", new byte[]{1});
        TestDevice.document("Work/e.pptx", new byte[]{1});
        TestDevice.document("Work/f.zip", new byte[]{1});
        // Pictures holds only a .jpg and is expected not to appear; Old, nested in Docs, is its
        // own row with one file, so Docs counts 2, not 3.
        TestDevice.document("Pictures/photo.jpg", new byte[]{1});

        Activity main = AppStartTest.reachedScreen();
        assertEquals(Map.of("Docs", "2 files", "Old", "1 file", "Work", "3 files"), rows(main));

        row(main, "Work").performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(FIleListActivity.class.getName(), started.getComponent().getClassName());
        FileCategory folder = (FileCategory) started.getSerializableExtra("array");
        assertEquals("Work", folder.getTitle());
        // The category's key is the folder's full path, and its title is the folder name.
        assertEquals(new File(root, "Work").getPath(), folder.getKey());
    }

    /** The main screen's folder view: folder name -> its count text. */
    public static Map<String, String> rows(Activity main) {
        RecyclerView list = main.findViewById(R.id.fragment).findViewById(R.id.folder_list);
        Map<String, String> rows = new HashMap<>();
        // A missing folder list gives an empty map instead of an exception.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            rows.put(((TextView) list.getChildAt(i).findViewById(R.id.folder_name)).getText().toString(),
                    ((TextView) list.getChildAt(i).findViewById(R.id.folder_count)).getText().toString());
        }
        return rows;
    }

    public static View row(Activity main, String name) {
        RecyclerView list = main.findViewById(R.id.fragment).findViewById(R.id.folder_list);
        // The loop has no end test of its own: the name must be among the shown rows, or
        // getChildAt gives null and the lookup throws.
        for (int i = 0; ; i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.folder_name)).getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
    }
}
