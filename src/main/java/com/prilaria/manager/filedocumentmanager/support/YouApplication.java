package com.prilaria.manager.filedocumentmanager.support;

import android.app.Application;

/**
 * The application: starts the app-open ad manager, which the splash and the open-from-outside
 * screen use.
 */
public class YouApplication extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Made once per process, before any activity is created, so the first ad load starts
        // early.
        appOpenManager = new AppOpenManager(this);
    }
}
