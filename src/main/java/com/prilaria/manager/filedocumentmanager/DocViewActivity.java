package com.prilaria.manager.filedocumentmanager;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.apache.poi.extractor.ExtractorFactory;
import org.apache.poi.extractor.POITextExtractor;
import org.apache.poi.util.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import unnamed.ActivityDocViewBinding;
import unnamed.AdManager;
import unnamed.BannerAdView;
import unnamed.FileListCache;
import unnamed.LanguageHelper;

/**
 * Shows a document's text. "filename" and "filepath" name the file; from another app (action "")
 * "authority" and "filetype" come too. Text formats are read as they are, Word, Excel and
 * PowerPoint files through Apache POI's text extraction.
 */
public class DocViewActivity extends AppCompatActivity {

    public ActivityDocViewBinding binding;
    public BannerAdView bannerAd;
    public String filePath;
    public String fileType;

    /**
     * Reads the file off the main thread; a null result means it could not be read.
     */
    public class ReadTask extends AsyncTask<Void, Void, String> {
        @Override
        public String doInBackground(Void... voids) {
            try {
                // filePath and fileType are set in onCreate before execute, so they hold the
                // extras by the time this runs off the main thread.
                return readText(new File(filePath), fileType);
            } catch (Throwable t) {
                // Throwable also catches an OutOfMemoryError from a large file, so the user sees
                // the error dialog instead of a crash.
                return null;
            }
        }

        @Override
        public void onPostExecute(String text) {
            if (text == null) {
                showOpenErrorDialog();
            } else {
                binding.docText.setText(text);
            }
        }
    }

    /**
     * The format comes from the name's extension, or from the MIME type when the name has none
     * (a file another app sends may have no extension). Every format that is not text goes to POI,
     * which tells the Office formats apart by their content.
     */
    public static String readText(File file, String mimeType) throws Exception {
        // Lowercased with Locale.ROOT so "Notes.TXT" gives "txt" on any device language, including
        // those with their own case rules.
        String type = FileListCache.getExtensionWithoutDot(file.getName()).toLowerCase(Locale.ROOT);
        // Only a name without an extension falls back to the MIME type. A null type (the extra is
        // absent) keeps the empty string, which goes to POI.
        if (type.isEmpty() && mimeType != null) {
            type = mimeType;
        }
        // matches() needs the whole string to fit, so "txt" or "text/plain" is read as text but
        // "txt2" is not. "application/pdf" and every Office type fall through to POI.
        if (type.matches("txt|csv|xml|java|rtf|text/.*|application/(rtf|xml|atom\\+xml)")) {
            try (InputStream in = new FileInputStream(file)) {
                // The whole file is held in memory and decoded as UTF-8 whatever its real
                // encoding.
                return new String(IOUtils.toByteArray(in), StandardCharsets.UTF_8);
            }
        }
        // A format POI cannot extract throws here, and ReadTask turns that into the error dialog.
        try (POITextExtractor extractor = ExtractorFactory.createExtractor(file)) {
            return extractor.getText();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (FileListCache.immersiveMode) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // The saved language is applied before the layout is inflated.
        Locale locale = new Locale(LanguageHelper.getLanguageCode(this));
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, displayMetrics);

        binding = ActivityDocViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, so older versions get a
        // dark status bar colour instead of light bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            binding.toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        } else {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        ActionBar actionBar = getSupportActionBar();
        // The file name shows in titleText, so the action bar title stays empty.
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Both extras may be absent. A null filetype only means readText relies on the extension
        // alone.
        filePath = getIntent().getStringExtra("filepath");
        fileType = getIntent().getStringExtra("filetype");
        binding.titleText.setText(getIntent().getStringExtra("filename"));
        bannerAd = AdManager.createBannerAd(this, binding.adContainer, binding.adView);
        // Started last, after the fields it reads and the binding it writes to are set.
        new ReadTask().execute();
    }

    /**
     * Closing the dialog in any way goes back, as Back does.
     */
    public void showOpenErrorDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.unabel_open_title));
        alertDialogBuilder.setMessage(getString(R.string.unabel_open_desc));
        // Back and outside taps cannot close it, so only OK ends it, and that leads to onDismiss.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alertDialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
                onBackPressed();
            }
        });
        // The read can end after the activity has begun finishing, and a dialog must not be shown
        // for a window that is going away.
        if (!isFinishing()) {
            alertDialogBuilder.show();
        }
    }

    /**
     * Opened from another app (launchSource 2), Back returns to MainActivity rather than to that app.
     */
    @Override
    public void onBackPressed() {
        if (FileListCache.launchSource == 2) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setAction("INTERMEDIATE");
            startActivity(intent);
            // Finished so that this screen does not stay under MainActivity.
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        // The ad is paused before the activity pauses and resumed after it resumes.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
