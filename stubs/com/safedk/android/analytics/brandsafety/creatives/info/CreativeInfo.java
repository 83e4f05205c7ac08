// Stand-in for SafeDK's runtime (not served by any registry reached here): a creative known by
// its ad id, with its creative id, click link and video URL.
package com.safedk.android.analytics.brandsafety.creatives.info;

public class CreativeInfo extends CreativeResult {

    private final String creativeId;
    private final String clickUrl;
    private final String videoUrl;

    public CreativeInfo(String adId, String creativeId, String clickUrl, String videoUrl) {
        super(adId);
        this.creativeId = creativeId;
        this.clickUrl = clickUrl;
        this.videoUrl = videoUrl;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
