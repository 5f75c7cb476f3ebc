/*
 * Checks how the language is chosen: on the first-run welcome screen of a device set to German,
 * and on the language screen opened later. The first test picks Vietnamese and expects the main
 * title in that language, both right away and after a fresh start. The second keeps the saved
 * language when continue is pressed without a tap, then switches to English. Rows are found by
 * their shown name among the list's laid-out children, and continuing on the language screen
 * always leads to SplashActivity.
 */
package com.prilaria.manager.filedocumentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.LanguageAdapter;
import unnamed.LanguageHelper;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    @Config(qualifiers = "de")
    public void firstRunChoiceOfVietnameseShowsTheMainScreenInVietnameseAndIsKeptAfterARestart() throws Exception {
        TestDevice.storage();
        WelcomeLanguageSelectionActivity welcome = (WelcomeLanguageSelectionActivity) AppStartTest.reachedScreen();
        RecyclerView list = welcome.recyclerView;
        // Fourteen languages, with the device's language at the top and already selected.
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals("de", welcome.languageList.get(0).getCode());
        assertEquals("de", ((LanguageAdapter) list.getAdapter()).selectedCode);
        assertEquals(View.GONE, welcome.binding.content.adContainer.getVisibility());

        tapRow(list, "Vietnamese - Tiếng Việt");
        welcome.binding.continueButton.performClick();
        assertTrue(welcome.isFinishing());
        // The continue button's started intent is launched by hand to reach the main screen.
        MainActivity main = (MainActivity) AppStartTest.start(shadowOf(welcome).getNextStartedActivity());
        assertEquals("Quản lý tài liệu", main.titleView.getText().toString());

        // On a fresh start the app goes straight to MainActivity and keeps Vietnamese, so the
        // choice has been saved.
        main = (MainActivity) AppStartTest.reachedScreen();
        assertEquals("Quản lý tài liệu", main.titleView.getText().toString());
    }

    @Test
    public void languageScreenKeepsTheSavedLanguageUntilAnotherIsTappedAndChangesItBackToEnglish() throws Exception {
        TestDevice.storage();
        // Stores Vietnamese and marks a language as already chosen, as after an earlier first run.
        LanguageHelper.setLanguageCode(TestDevice.context(), "vi");
        LanguageHelper.setLanguageSelected(TestDevice.context(), true);
        Intent fromSettings = new Intent(TestDevice.context(), LanguageSelectionActivity.class);

        LanguageSelectionActivity screen = (LanguageSelectionActivity) AppStartTest.start(fromSettings);
        assertEquals("vi", screen.languageAdapter.selectedCode);
        continueThroughTheSplash(screen);
        // Continuing without tapping a row keeps the saved code.
        assertEquals("vi", LanguageHelper.getLanguageCode(screen));

        screen = (LanguageSelectionActivity) AppStartTest.start(fromSettings);
        tapRow(screen.languageList, "English");
        continueThroughTheSplash(screen);
        MainActivity main = (MainActivity) AppStartTest.reachedScreen();
        assertEquals("Document Manager", main.titleView.getText().toString());
    }

    public static void continueThroughTheSplash(LanguageSelectionActivity screen) {
        screen.binding.continueButton.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    public static void tapRow(RecyclerView list, String name) {
        // Only rows currently laid out are searched, so a name that is off screen ends in the
        // AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            LanguageAdapter.ViewHolder row = (LanguageAdapter.ViewHolder) list.getChildViewHolder(list.getChildAt(i));
            if (row.languageName.getText().toString().equals(name)) {
                row.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
