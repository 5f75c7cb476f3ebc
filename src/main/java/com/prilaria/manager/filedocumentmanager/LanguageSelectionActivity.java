/*
 * Shows the list of languages, tracks the row the user picks, and on Continue saves that code and
 * marks a language as chosen. It then starts SplashActivity and closes this activity along with
 * those below it that share its affinity. After a language has been chosen once, the toolbar shows
 * a title and an up arrow that acts as Back.
 */
package com.prilaria.manager.filedocumentmanager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.ActivityLanguageSelectionBinding;
import unnamed.FileListCache;
import unnamed.LanguageAdapter;
import unnamed.LanguageHelper;
import unnamed.Language;

public class LanguageSelectionActivity extends AppCompatActivity {
    public ActivityLanguageSelectionBinding binding;

    /**
     * Filled once in onCreate from FileListCache.getLanguages and handed to the adapter.
     */
    public ArrayList<Language> languages =new ArrayList<>();
    public RecyclerView languageList;
    public LanguageAdapter languageAdapter;
    /**
     * Set in onCreate to the saved code, the row the list marks, so Continue without a tap keeps it.
     */
    public String selectedLanguage;

    public static void setLightStatusBar(View view, Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(FileListCache.immersiveMode){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        binding = ActivityLanguageSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);

        // On first run no up arrow is set. The title view is visible in both branches.
        if(LanguageHelper.isLanguageSelected(this)){
            binding.title.setVisibility(View.VISIBLE);
            ActionBar actionBar = getSupportActionBar();
            // The action bar's own title is blanked so only the binding's title view shows text.
            actionBar.setTitle("");
            binding.title.setText(getString(R.string.app_launage));
            actionBar.setDisplayHomeAsUpEnabled(true);

            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }else{
            binding.title.setVisibility(View.VISIBLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Light status bar for API 26 and above
            getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation));
            binding.toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            setLightStatusBar( binding.toolbar,this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Dark status bar for API 21 to 25
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        languageList = binding.content.recyclerView;


        languages.addAll(FileListCache.getLanguages(this));

        selectedLanguage = LanguageHelper.getLanguageCode(this);
        // The adapter gets the current code so it can mark that row, and reports taps through the
        // listener. The listener only updates selectedLanguage, so nothing is saved until
        // Continue.
        languageAdapter = new LanguageAdapter(selectedLanguage, languages, this, new LanguageAdapter.OnLanguageSelectedListener() {
            @Override
            public void onLanguageSelected(String languageCode) {
                selectedLanguage = languageCode;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        languageList.setLayoutManager(layoutManager);
        languageList.setAdapter(languageAdapter);

        binding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the chosen flag and the code are stored before SplashActivity starts.
                LanguageHelper.setLanguageSelected(LanguageSelectionActivity.this,true);
                LanguageHelper.setLanguageCode(LanguageSelectionActivity.this, selectedLanguage);
                Intent i = new Intent(LanguageSelectionActivity.this, SplashActivity.class);
                startActivity(i);
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so Back from the splash screen does not return to them.
                LanguageSelectionActivity.this.finishAffinity();
            }
        });

    }


}
