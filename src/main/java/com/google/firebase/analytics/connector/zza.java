/*
 * Supplies a shared Executor that runs each task immediately on the calling thread. The static
 * initializer creates the instance only when DexBridge reports the analytics SDK enabled, and
 * times that step with StartTimeStats; otherwise the shared field stays null.
 */
package com.google.firebase.analytics.connector;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

final class zza implements Executor {
  static Executor zzbsu;

  private zza() {
  }

  @Override
  public final void execute(Runnable command) {
    // The task runs synchronously, so it has finished before execute returns, and any exception it
    // throws reaches the caller.
    command.run();
  }
  static{Logger.d("FirebaseAnalytics|SafeDK: Execution> Lcom/google/firebase/analytics/connector/zza;-><clinit>()V");if(DexBridge.isSDKEnabled("com.google.firebase.analytics")){StartTimeStats instance=StartTimeStats.getInstance();instance.startMeasure("com.google.firebase.analytics","Lcom/google/firebase/analytics/connector/zza;-><clinit>()V");safedk_zza_clinit_5b3dfd3e814ef2f8551f38226812f513();instance.stopMeasure("Lcom/google/firebase/analytics/connector/zza;-><clinit>()V");}}
 static void safedk_zza_clinit_5b3dfd3e814ef2f8551f38226812f513(){
    zzbsu = new zza();
  }
}
