/*
 * Copies the ad debug preferences from SharedPreferences into AdSettings, one static method per
 * preference key. Each method falls back to a fixed default when its key is unset. Callers pass
 * the preferences and call the setter for whichever key changed, and the methods share no state
 * beyond AdSettings. The static list of ExtraSettings handlers is kept here so that any screen can
 * reach it without an instance.
 */
package com.facebook.samples.ads.debugsettings;

import android.content.SharedPreferences;

import com.facebook.ads.AdSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the stored debug preferences to AdSettings.
 */
public class DebugSettings {

    private static final List<ExtraSettings> sExtraSettings = new ArrayList<>();

    /**
     * The hosting app adds its extra settings handlers to this list.
     */
    public static List<ExtraSettings> getExtraSettings() {
        // Returns the live list, not a copy, so additions and clear() through it change what every
        // later reader sees.
        return sExtraSettings;
    }

    public static void setTestMode(SharedPreferences sharedPreferences) {
        AdSettings.setTestMode(sharedPreferences.getBoolean("test_mode_key", false));
    }

    public static void setDemoAdTestType(SharedPreferences sharedPreferences) {
        // valueOf takes a constant's name and throws IllegalArgumentException for a stored string
        // that names no TestAdType.
        AdSettings.setTestAdType(AdSettings.TestAdType.valueOf(sharedPreferences.getString(
                "demo_ad_test_type", AdSettings.TestAdType.DEFAULT.toString())));
    }

    public static void setIntegrationErrorMode(SharedPreferences sharedPreferences) {
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.valueOf(
                sharedPreferences.getString("integration_error_mode_key",
                        AdSettings.IntegrationErrorMode.values()[0].toString())));
    }

    public static void setUrlPrefix(SharedPreferences sharedPreferences) {
        AdSettings.setUrlPrefix(sharedPreferences.getString("url_prefix_key", null));
    }

    public static void setVideoAutoplay(SharedPreferences sharedPreferences) {
        AdSettings.setVideoAutoplay(
                sharedPreferences.getBoolean("video_autoplay_setting_key", false));
    }

    public static void setVisibleAnimation(SharedPreferences sharedPreferences) {
        AdSettings.setVisibleAnimation(
                sharedPreferences.getBoolean("visible_animation_key", false));
    }
}
