// Stand-in for SafeDK's runtime (not served by any registry reached here): a creative found in
// an ad response, known by its id.
package com.safedk.android.analytics.brandsafety.creatives.info;

public class CreativeResult {

    private final String id;

    protected CreativeResult(String id) {
        this.id = id;
    }

    public static CreativeResult create(String id) {
        return new CreativeResult(id);
    }

    public String getId() {
        return id;
    }
}
