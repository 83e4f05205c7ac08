/*
 * Checks that a FirebaseRemoteConfigFetchException built with no arguments has a null message
 * normally. While the safedk.disabled system property names the remoteconfig package, its message
 * is the SafeDK notice instead.
 */
package com.google.firebase.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseRemoteConfigFetchExceptionTest {

    @Test
    public void messageIsTheDisabledNoticeOnlyWhileTheSdkIsDisabled() {
        assertNull(new FirebaseRemoteConfigFetchException().getMessage());
        System.setProperty("safedk.disabled", "com.google.firebase.remoteconfig");
        try {
            assertEquals("SafeDK: SDK com.google.firebase.remoteconfig has been disabled",
                    new FirebaseRemoteConfigFetchException().getMessage());
        } finally {
            // Cleared in finally so a failed assertion does not leave the SDK disabled for later
            // tests in the same JVM.
            System.clearProperty("safedk.disabled");
        }
    }
}
