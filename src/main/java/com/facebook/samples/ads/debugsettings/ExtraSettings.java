/*
 * Callbacks a hosting app implements to put its own preferences on the debug settings fragment and
 * to see preference changes before the built-in keys do.
 */
package com.facebook.samples.ads.debugsettings;

import android.content.SharedPreferences;
import android.preference.PreferenceFragment;

/**
 * Extra settings handler that the hosting app adds to DebugSettings.getExtraSettings().
 */
public interface ExtraSettings {

    void addExtraPreferences(PreferenceFragment fragment);

    void onCreatePreferencesView(PreferenceFragment fragment);

    /**
     * Returns true when the change is consumed, so that the built-in keys skip it.
     */
    boolean onSharedPreferenceChanged(PreferenceFragment fragment,
                                      SharedPreferences sharedPreferences, String key);
}
