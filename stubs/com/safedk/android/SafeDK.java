// Stand-in for SafeDK's runtime (not served by any registry reached here): keeps the SDK
// versions it is given.
package com.safedk.android;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SafeDK {

    private static final SafeDK instance = new SafeDK();

    private final Map<String, String> sdkVersions = Collections.synchronizedMap(new HashMap<>());

    public static SafeDK getInstance() {
        return instance;
    }

    public String getSdkVersion(String sdkPackage) {
        return sdkVersions.get(sdkPackage);
    }

    public void setSdkVersion(String sdkPackage, String version) {
        sdkVersions.put(sdkPackage, version);
    }
}
