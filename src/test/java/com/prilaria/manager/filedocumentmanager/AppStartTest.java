/*
 * Drives a cold start under Robolectric. The manifest's launcher activity is started, and the main
 * looper is advanced until it starts another screen. That screen is then built and its visible
 * texts are printed. The test does this twice, before and after a language choice is saved, to
 * check which screen each start reaches.
 */
package com.prilaria.manager.filedocumentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.LanguageHelper;

/**
 * Starts the app as the launcher does and follows it to the screen it reaches, which it prints:
 * this is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherLeadsToTheLanguageChoiceOnFirstRunAndToTheMainScreenAfter() throws Exception {
        // Registers the external storage directory with Robolectric's environment shadow before
        // any screen looks at storage.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath());

        Activity first = reachedScreen();
        assertEquals(WelcomeLanguageSelectionActivity.class, first.getClass());

        // After a language is saved and marked chosen, the same start must reach MainActivity with
        // a main action.
        LanguageHelper.setLanguageCode(first, "en");
        LanguageHelper.setLanguageSelected(first, true);
        Activity second = reachedScreen();
        assertEquals(MainActivity.class, second.getClass());
        assertEquals(Intent.ACTION_MAIN, second.getIntent().getAction());
    }

    /** Launches the manifest's launcher activity, waits out the splash and starts the screen it opens. */
    public static Activity reachedScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = start(launch);
        Intent next = null;
        // Up to 100 rounds of 200 ms of looper time, about 20 s, stopping at the first started
        // activity; the 10 ms real sleep lets other threads run between rounds.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(10);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue("the splash opened no screen", next != null);
        assertTrue(splash.isFinishing());
        Activity screen = start(next);
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + " " + texts(screen.getWindow().getDecorView()));
        return screen;
    }

    public static Activity start(Intent intent) throws Exception {
        // The intent needs an explicit component; its class is loaded by name and must be an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view is skipped with its whole subtree, and empty texts are left out; texts
        // come in depth-first order.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
