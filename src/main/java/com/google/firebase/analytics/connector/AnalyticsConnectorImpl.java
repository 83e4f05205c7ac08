/*
 * Mirrors the data-collection default into one static flag that every instance shares. The
 * constructor subscribes to DataCollectionDefaultChange events on the given Subscriber. The static
 * zza(Event) copies each event's enabled value into the flag that isDataCollectionEnabled returns.
 */
package com.google.firebase.analytics.connector;

import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.events.Event;
import com.google.firebase.events.Subscriber;

/**
 * Keeps whether analytics collects data, following the data-collection changes published on the
 * Firebase event bus.
 */
public class AnalyticsConnectorImpl {
  // Firebase collects data until a change says otherwise.
  private static volatile boolean dataCollectionEnabled = true;

  /**
   * If either field is null, no subscription is made, so the flag keeps whatever value it already
   * has.
   */
  public AnalyticsConnectorImpl(Subscriber subscriber) {
    // zza.zzbsu and zzb.zzbsv each stay null when SafeDK has the analytics SDK disabled.
    if (zza.zzbsu != null && zzb.zzbsv != null) {
      subscriber.subscribe(DataCollectionDefaultChange.class, zza.zzbsu, zzb.zzbsv);
    }
  }

  static void zza(Event event) {
    dataCollectionEnabled = ((DataCollectionDefaultChange) event.getPayload()).enabled;
  }

  public boolean isDataCollectionEnabled() {
    return dataCollectionEnabled;
  }
}
