// Stand-in for SafeDK's runtime (not served by any registry reached here). The real one learns
// from SafeDK's server which SDKs are disabled; here that is the Java system property
// "safedk.disabled" (comma-separated SDK packages, read at each call; unset: all enabled).
package com.safedk.android.internal;

import com.safedk.android.analytics.StartTimeStats;

import java.util.Arrays;

public class DexBridge {

    public static boolean isSDKEnabled(String sdk) {
        return !Arrays.asList(System.getProperty("safedk.disabled", "").split(",")).contains(sdk);
    }

    /**
     * Takes "sdk|method": starts measuring the method and returns true only where the SDK is
     * enabled.
     */
    public static boolean startMeasureIfSDKEnabled(String sdkAndMethod) {
        int bar = sdkAndMethod.indexOf('|');
        String sdk = sdkAndMethod.substring(0, bar);
        if (!isSDKEnabled(sdk)) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure(sdk, sdkAndMethod.substring(bar + 1));
        return true;
    }
}
