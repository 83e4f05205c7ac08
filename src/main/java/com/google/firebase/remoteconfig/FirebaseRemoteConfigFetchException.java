/*
 * Builds a remote-config fetch exception whose message depends on whether SafeDK has the
 * remote-config SDK enabled. The public constructor delegates to the private one, which starts a
 * timing measurement while computing the superclass message. The public constructor then logs and
 * stops that measurement.
 */
package com.google.firebase.remoteconfig;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class FirebaseRemoteConfigFetchException extends FirebaseRemoteConfigException {

    // When the SDK is disabled, the exception carries the disabled notice as its message.
    private FirebaseRemoteConfigFetchException(StartTimeStats stats) {
        // The check sits inside the super argument because a constructor can run nothing before
        // super. When the SDK is enabled the message is null.
        super(DexBridge.startMeasureIfSDKEnabled("com.google.firebase.remoteconfig|Lcom/google/firebase/remoteconfig/FirebaseRemoteConfigFetchException;-><init>()V")
                ? null
                : "SafeDK: SDK com.google.firebase.remoteconfig has been disabled");
        Logger.d("FirebaseRemoteConfig|SafeDK: Execution> Lcom/google/firebase/remoteconfig/FirebaseRemoteConfigFetchException;-><init>()V");
    }

    public FirebaseRemoteConfigFetchException() {
        this(StartTimeStats.getInstance());
        Logger.d("FirebaseRemoteConfig|SafeDK: Execution> Lcom/google/firebase/remoteconfig/FirebaseRemoteConfigFetchException;-><init>()V");
        StartTimeStats.getInstance().stopMeasure("Lcom/google/firebase/remoteconfig/FirebaseRemoteConfigFetchException;-><init>()V");
    }
}
