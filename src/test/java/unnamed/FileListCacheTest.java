package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileListCacheTest {

    @Test
    public void currentLanguageNameFollowsTheSavedCodeAndFallsBackToEnglish() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("English", FileListCache.getCurrentLanguageName(context));

        LanguageHelper.setLanguageCode(context, "de");
        assertEquals("German - Deutsch", FileListCache.getCurrentLanguageName(context));

        LanguageHelper.setLanguageCode(context, "en-US");
        assertEquals("English", FileListCache.getCurrentLanguageName(context));
    }
}
