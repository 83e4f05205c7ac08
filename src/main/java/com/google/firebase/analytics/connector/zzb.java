/*
 * Holds a shared event handler that passes every event it receives to AnalyticsConnectorImpl.zza.
 * The static initializer builds the instance only when DexBridge reports the analytics SDK
 * enabled, and times that step with StartTimeStats; when the SDK is disabled the shared field
 * remains null.
 */
package com.google.firebase.analytics.connector;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

final class zzb implements EventHandler {
  static EventHandler zzbsv;

  private zzb() {
  }

  @Override
  public final void handle(Event event) {
    AnalyticsConnectorImpl.zza(event);
  }
  static{Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/firebase/analytics/connector/zzb;-><clinit>()V");if(DexBridge.isSDKEnabled("com.google.firebase.analytics")){StartTimeStats instance=StartTimeStats.getInstance();instance.startMeasure("com.google.firebase.analytics","Lcom/google/firebase/analytics/connector/zzb;-><clinit>()V");safedk_zzb_clinit_5dfff14e45e87697e11eb96e22b67e61();instance.stopMeasure("Lcom/google/firebase/analytics/connector/zzb;-><clinit>()V");}}
 static void safedk_zzb_clinit_5dfff14e45e87697e11eb96e22b67e61(){
    // Called only from the enabled branch of the static initializer, so the field is assigned at
    // most once per class load.
    zzbsv = new zzb();
  }
}
