// Stand-in for SafeDK's runtime (not served by any registry reached here): the real reporter
// sends each report to SafeDK's server; this one logs it through Logger.
package com.safedk.android.analytics.reporting;

import com.safedk.android.utils.Logger;

import java.util.List;
import java.util.Map;

public class ErrorReporter {

    private static final String TAG = "ErrorReporter";

    private static final ErrorReporter instance = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return instance;
    }

    public void report(Throwable exception, String response, String sdk, String url,
                       Map<String, List<String>> headers) {
        Logger.e(TAG, sdk + " " + url + ": " + exception + "; headers " + headers
                + "; response " + response);
    }
}
