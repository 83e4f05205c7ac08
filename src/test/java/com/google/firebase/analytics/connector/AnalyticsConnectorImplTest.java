/*
 * Subscribes an AnalyticsConnectorImpl to a fresh stub EventBus, publishes a false and then a true
 * data-collection change, and checks the connector's flag after each. It depends on the
 * constructor subscribing, which needs both of its fields to be non-null.
 */
package com.google.firebase.analytics.connector;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsConnectorImplTest {

    @Test
    public void dataCollectionChangeOnTheBusReachesTheConnector() {
        EventBus bus = new EventBus();
        AnalyticsConnectorImpl connector = new AnalyticsConnectorImpl(bus);
        // Published and read on this thread: zza runs the handler before publish returns.
        bus.publish(new Event(DataCollectionDefaultChange.class, new DataCollectionDefaultChange(false)));
        assertFalse(connector.isDataCollectionEnabled());
        // Publishing true last also leaves the static flag, which every instance shares, at its
        // default.
        bus.publish(new Event(DataCollectionDefaultChange.class, new DataCollectionDefaultChange(true)));
        assertTrue(connector.isDataCollectionEnabled());
    }
}
