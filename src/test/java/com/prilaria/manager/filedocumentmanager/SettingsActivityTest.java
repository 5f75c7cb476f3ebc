/*
 * Checks the settings screen under Robolectric. With French stored, the language row is expected
 * to name it, and a tap on the row starts LanguageSelectionActivity. Then one document is written
 * to granted storage and scanned, and each click on the file-path switch flips whether the
 * all-documents list shows that file's path. Every check reads a newly opened list through
 * filePath.
 */
package com.prilaria.manager.filedocumentmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import unnamed.FileCategory;
import unnamed.FileListCache;
import unnamed.LanguageHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void reset() {
        // launchMode is static and can keep a value from an earlier test in the same run, so each
        // test starts from START.
        FileListCache.launchMode = "START";
    }

    @Test
    public void showsTheLanguageOpensItsChoiceAndTheSwitchShowsFilePathsInTheLists() throws Exception {
        LanguageHelper.setLanguageCode(TestDevice.context(), "fr");
        SettingsActivity settings = (SettingsActivity) AppStartTest.start(new Intent(TestDevice.context(), SettingsActivity.class));
        assertEquals("French - Français", ((TextView) settings.findViewById(R.id.language_name)).getText().toString());
        settings.findViewById(R.id.language_row).performClick();
        assertEquals(LanguageSelectionActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        TestDevice.grantedStorage();
        File pdf = TestDevice.document("Docs/a.pdf", new byte[]{1});
        FileListActivityTest.scan();
        // The switch is clicked only after the scan, so the list that filePath opens already holds
        // a.pdf.
        settings.findViewById(R.id.file_path_switch).performClick();
        TextView path = filePath();
        assertEquals(View.VISIBLE, path.getVisibility());
        assertEquals(pdf.getPath(), path.getText().toString());

        // A second click turns the setting off again; filePath opens a new list, so the row shows
        // the setting as it is at that moment.
        settings.findViewById(R.id.file_path_switch).performClick();
        assertEquals(View.GONE, filePath().getVisibility());
    }

    public static TextView filePath() throws Exception {
        FIleListActivity list = FileListActivityTest.open(new FileCategory("All documents", "allfiles", 0));
        return FileListActivityTest.row(list.fileList, "a.pdf").findViewById(R.id.file_path);
    }
}
