/*
 * A preference screen that loads debug settings from an XML resource into a dedicated
 * shared-preferences file. Each ExtraSettings can add and prepare its own preferences, and the two
 * list preferences are filled from the ad SDK's enums. On a change, each ExtraSettings gets first
 * chance to handle the key. If none claims it, known keys go to DebugSettings setters that read
 * the new value from the preferences. The file name is set before the listener is registered and
 * before preferences are added, so all of them use the same file.
 */
package com.facebook.samples.ads.debugsettings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdSettings;

/**
 * Fragment for DebugSettings.
 */
public class DebugSettingsFragment extends PreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the name before calling getSharedPreferences makes both the listener below and
        // the resource preferences use debug_preferences.xml rather than the default file.
        getPreferenceManager().setSharedPreferencesName("debug_preferences.xml");
        getPreferenceManager()
                .getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);

        addPreferencesFromResource(R.xml.debug_preferences);

        for (ExtraSettings settings : DebugSettings.getExtraSettings()) {
            settings.addExtraPreferences(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The summary shows a fixed version string, not one read from the SDK.
        findPreference("sdk_version_key").setSummary("5.1.0");

        for (ExtraSettings settings : DebugSettings.getExtraSettings()) {
            settings.onCreatePreferencesView(this);
        }

        // The list entries are filled here, after addPreferencesFromResource in onCreate, so
        // findPreference returns the lists declared in the resource.
        setupDemoAdTestType();
        setupIntegrationErrorMode();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        for (ExtraSettings settings : DebugSettings.getExtraSettings()) {
            // A true return means that extension handled the key, so the switch below is skipped;
            // keys matching no case are ignored.
            if (settings.onSharedPreferenceChanged(this, sharedPreferences, key)) {
                return;
            }
        }
        switch (key) {
            case "test_mode_key":
                DebugSettings.setTestMode(sharedPreferences);
                break;
            case "demo_ad_test_type":
                DebugSettings.setDemoAdTestType(sharedPreferences);
                break;
            case "integration_error_mode_key":
                DebugSettings.setIntegrationErrorMode(sharedPreferences);
                break;
            case "url_prefix_key":
                DebugSettings.setUrlPrefix(sharedPreferences);
                // The summary shows the prefix as AdSettings reports it after the setter runs, not
                // the raw stored text.
                findPreference(key).setSummary(AdSettings.getUrlPrefix());
                break;
            case "video_autoplay_setting_key":
                DebugSettings.setVideoAutoplay(sharedPreferences);
                break;
            case "visible_animation_key":
                DebugSettings.setVisibleAnimation(sharedPreferences);
                break;
        }
    }

    private void setupDemoAdTestType() {
        ListPreference listPreference =
                (ListPreference) findPreference("demo_ad_test_type");
        listPreference.setEntries(getDemoAdTestTypeEntries());
        // The user sees human-readable labels while the stored value is the enum's toString, so
        // the saved string differs from the label.
        listPreference.setEntryValues(getDemoAdTestTypeEntryValues());
        listPreference.setDefaultValue(AdSettings.TestAdType.DEFAULT.toString());
    }

    private void setupIntegrationErrorMode() {
        ListPreference listPreference =
                (ListPreference) findPreference("integration_error_mode_key");
        // Labels and stored values are the same strings here, and the default is the first
        // declared mode.
        AdSettings.IntegrationErrorMode[] values = AdSettings.IntegrationErrorMode.values();
        CharSequence[] items = new CharSequence[values.length];
        int i = 0;
        for (AdSettings.IntegrationErrorMode e : values) {
            items[i++] = e.toString();
        }
        listPreference.setEntries(items);
        listPreference.setEntryValues(items);
        listPreference.setDefaultValue(items[0]);
    }

    /**
     * This and the next helper both iterate values() in the same order, so label i pairs with
     * stored value i.
     */
    private String[] getDemoAdTestTypeEntries() {
        AdSettings.TestAdType[] values = AdSettings.TestAdType.values();
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i].getHumanReadable();
        }
        return result;
    }

    private String[] getDemoAdTestTypeEntryValues() {
        AdSettings.TestAdType[] values = AdSettings.TestAdType.values();
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i].toString();
        }
        return result;
    }
}
