/*
 * Starts DebugSettingsActivity through Robolectric, takes the preference fragment it shows and
 * drives its preferences through their setters, checking that AdSettings follows each change. The
 * second test puts an ExtraSettings handler that consumes every change ahead of the built-in
 * handling, then checks that AdSettings is left alone.
 */
package com.facebook.samples.ads.debugsettings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;

import com.facebook.ads.AdSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugSettingsActivityTest {

    @After
    public void tearDown() {
        // The handler list is static, so without clearing it a handler added in one test would
        // still consume changes in the next.
        DebugSettings.getExtraSettings().clear();
    }

    private static PreferenceFragment open() {
        // setupActivity runs create, start and resume, so the transaction committed in onCreate
        // has run by the time the fragment is looked up in the content container.
        Activity activity = Robolectric.setupActivity(DebugSettingsActivity.class);
        return (PreferenceFragment)
                activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void screenShowsSettingsAndAppliesChangesToAdSettings() {
        PreferenceFragment fragment = open();
        assertEquals("5.1.0", fragment.findPreference("sdk_version_key").getSummary());

        ListPreference testType = (ListPreference) fragment.findPreference("demo_ad_test_type");
        AdSettings.TestAdType[] types = AdSettings.TestAdType.values();
        // Entries are the human-readable labels and entry values are the constants' toString(),
        // both in enum order; index 1 samples each.
        assertEquals(types.length, testType.getEntries().length);
        assertEquals(types[1].getHumanReadable(), testType.getEntries()[1]);
        assertEquals(types[1].toString(), testType.getEntryValues()[1]);
        ListPreference errorMode =
                (ListPreference) fragment.findPreference("integration_error_mode_key");
        assertArrayEquals(new CharSequence[] {"INTEGRATION_ERROR_CRASH_DEBUG_MODE",
                "INTEGRATION_ERROR_CALLBACK_MODE"}, errorMode.getEntryValues());

        ((CheckBoxPreference) fragment.findPreference("test_mode_key")).setChecked(true);
        // Each assertion comes straight after its setter, so it relies on the change reaching
        // AdSettings before the setter returns.
        assertTrue(AdSettings.isTestMode(fragment.getActivity()));
        testType.setValue(types[2].toString());
        assertEquals(types[2], AdSettings.getTestAdType());
        EditTextPreference urlPrefix = (EditTextPreference) fragment.findPreference("url_prefix_key");
        urlPrefix.setText("sb");
        assertEquals("sb", AdSettings.getUrlPrefix());
        assertEquals("sb", urlPrefix.getSummary());
        ((CheckBoxPreference) fragment.findPreference("video_autoplay_setting_key")).setChecked(true);
        assertTrue(AdSettings.isVideoAutoplay());
    }

    @Test
    public void extraSettingsThatReturnsTrueConsumesTheChange() {
        DebugSettings.getExtraSettings().add(new ExtraSettings() {
            @Override
            public void addExtraPreferences(PreferenceFragment fragment) {
            }

            @Override
            public void onCreatePreferencesView(PreferenceFragment fragment) {
            }

            @Override
            public boolean onSharedPreferenceChanged(PreferenceFragment fragment,
                    SharedPreferences sharedPreferences, String key) {
                return true;
            }
        });
        // The prefix is set directly first, so the check below can tell whether the fragment
        // overwrote it.
        AdSettings.setUrlPrefix("before");
        ((EditTextPreference) open().findPreference("url_prefix_key")).setText("after");
        assertEquals("before", AdSettings.getUrlPrefix());
    }
}
