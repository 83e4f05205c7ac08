/*
 * Hosts the debug settings screen by placing a new DebugSettingsFragment in the window's content
 * container when the activity is created.
 */
package com.facebook.samples.ads.debugsettings;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher activity that shows the DebugSettingsFragment as its content.
 */
public class DebugSettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager()
                .beginTransaction()
                .replace(android.R.id.content, new DebugSettingsFragment())
                .commit();
    }
}
