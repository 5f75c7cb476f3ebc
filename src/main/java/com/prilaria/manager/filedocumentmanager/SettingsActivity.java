/*
 * Builds the settings screen once in onCreate: the current language name, with a row that leads to
 * LanguageSelectionActivity, and a switch for "setting_filepath" that is read through
 * PreferenceHelper and written through PrefsHelper.
 */
package com.prilaria.manager.filedocumentmanager;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import unnamed.FileListCache;
import unnamed.LanguageHelper;
import unnamed.PreferenceHelper;
import unnamed.PrefsHelper;

/**
 * Settings: the language (its name; the row opens LanguageSelectionActivity) and whether the
 * document lists show each file's path ("setting_filepath", read by FileListAdapter2).
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageHelper.applyLanguage(this);
        setContentView(R.layout.activity_settings);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.drawer_settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ((TextView) findViewById(R.id.language_name)).setText(FileListCache.getCurrentLanguageName(this));
        findViewById(R.id.language_row).setOnClickListener(v -> startActivity(new Intent(this, LanguageSelectionActivity.class)));

        SwitchCompat filePathSwitch = findViewById(R.id.file_path_switch);
        // The switch shows off when the key was never written.
        filePathSwitch.setChecked(PreferenceHelper.getBoolean(this, "setting_filepath", Boolean.FALSE));
        // Each toggle writes the new value right away; nothing on this screen reads it back.
        filePathSwitch.setOnCheckedChangeListener((button, checked) ->
                PrefsHelper.getInstance(this).edit().putBoolean("setting_filepath", checked).apply());
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
