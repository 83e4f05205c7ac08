// Stand-in for Firebase (not served by any registry reached here): the payload of an event that
// tells whether data collection is enabled by default.
package com.google.firebase;

public class DataCollectionDefaultChange {

    public final boolean enabled;

    public DataCollectionDefaultChange(boolean enabled) {
        this.enabled = enabled;
    }
}
