// Stand-in for SafeDK's runtime (not served by any registry reached here): times each started
// method and logs the time through Logger.
package com.safedk.android.analytics;

import com.safedk.android.utils.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StartTimeStats {

    private static final String TAG = "StartTimeStats";

    private static final StartTimeStats instance = new StartTimeStats();

    private final Map<String, Long> startTimes = new ConcurrentHashMap<>();

    public static StartTimeStats getInstance() {
        return instance;
    }

    public void startMeasure(String sdk, String method) {
        startTimes.put(method, System.nanoTime());
    }

    /**
     * A stop without a start is nothing to do.
     */
    public void stopMeasure(String method) {
        Long start = startTimes.remove(method);
        if (start != null) {
            Logger.d(TAG, method + " took " + (System.nanoTime() - start) / 1000 + " us");
        }
    }
}
