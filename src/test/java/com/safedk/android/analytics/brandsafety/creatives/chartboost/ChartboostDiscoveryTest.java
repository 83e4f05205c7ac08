/*
 * Feeds hand-built Chartboost JSON to ChartboostDiscovery.parseCreatives and checks the single
 * CreativeInfo returned, chiefly which video URL wins when a response offers several. Other cases
 * cover exact URL matching, status handling, the ErrorReporter log line for unparseable input
 * (read through Robolectric's ShadowLog), and the ad-id and hash helpers.
 */
package com.safedk.android.analytics.brandsafety.creatives.chartboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.brandsafety.creatives.info.CreativeInfo;
import com.safedk.android.analytics.brandsafety.creatives.info.CreativeResult;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChartboostDiscoveryTest {

    private static final String GET_URL = "https://live.chartboost.com/webview/v2/reward/get";

    private final ChartboostDiscovery discovery = new ChartboostDiscovery();

    /**
     * Fails unless exactly one result comes back, then casts it; headers are passed as null
     * throughout.
     */
    private CreativeInfo parseOne(String response) {
        List<CreativeResult> results = discovery.parseCreatives(GET_URL, response, null);
        assertEquals(1, results.size());
        return (CreativeInfo) results.get(0);
    }

    @Test
    public void recognisesGetAndShowUrlsExactly() {
        assertTrue(discovery.isGetUrl(GET_URL));
        assertTrue(discovery.isShowUrl("https://live.chartboost.com/reward/show"));
        // A query string makes the match fail, so the URL is compared whole, not by prefix.
        assertFalse(discovery.isGetUrl(GET_URL + "?id=1"));
    }

    @Test
    public void webviewPlaceholderWinsOverVideosElementAndSdkVersionIsKept() {
        CreativeInfo info = parseOne("{\"status\":200,\"link\":\"https://l\",\"ad_id\":\"ad1\","
                + "\"creative\":{\"creative_id\":\"cr1\"},\"webview\":{\"elements\":["
                + "{\"name\":\"sdk_version\",\"type\":\"param\",\"value\":\"8.2.1\"},"
                + "{\"type\":\"videos\",\"value\":\"https://v/videos.mp4\"},"
                + "{\"param\":\"{% video_link %}\",\"type\":\"param\",\"value\":\"https://v/p.mp4\"}]}}");
        assertEquals("ad1", info.getId());
        assertEquals("cr1", info.getCreativeId());
        assertEquals("https://l", info.getClickUrl());
        assertEquals("https://v/p.mp4", info.getVideoUrl());
        // The sdk_version value lands in the process-wide SafeDK singleton under com.chartboost,
        // so it outlasts this test.
        assertEquals("8.2.1", SafeDK.getInstance().getSdkVersion("com.chartboost"));
    }

    @Test
    public void videosArrayIsMatchedByCreativeIdPrefix() {
        CreativeInfo info = parseOne("{\"status\":200,\"link\":\"https://l\",\"ad_id\":\"ad2\","
                + "\"creative\":{\"creative_id\":\"abc\"},\"videos\":["
                + "{\"id\":\"xyz_1\",\"video\":\"https://v/x.mp4\"},"
                + "{\"id\":\"abc_1\",\"video\":\"https://v/a.mp4\"}]}");
        assertEquals("abc", info.getCreativeId());
        assertEquals("https://v/a.mp4", info.getVideoUrl());
    }

    @Test
    public void assetsVideoWithoutCreativeGivesNullCreativeId() {
        // With no creative object, the landscape asset's URL serves as the video.
        CreativeInfo info = parseOne("{\"status\":200,\"link\":\"https://l\",\"ad_id\":\"ad3\","
                + "\"assets\":{\"video-landscape\":{\"url\":\"https://v/l.mp4\"}}}");
        assertEquals("ad3", info.getId());
        assertNull(info.getCreativeId());
        assertEquals("https://v/l.mp4", info.getVideoUrl());
    }

    @Test
    public void notFoundGivesIdZeroAndOtherStatusOrBadJsonGivesNull() {
        // Status 404 still yields one result, with id "0". Status 500 yields null and, unlike bad
        // JSON, writes no ErrorReporter line.
        assertEquals("0", discovery.parseCreatives(GET_URL, "{\"status\":404}", null).get(0).getId());
        assertNull(discovery.parseCreatives(GET_URL, "{\"status\":500}", null));
        assertTrue(ShadowLog.getLogsForTag("ErrorReporter").isEmpty());
        assertNull(discovery.parseCreatives(GET_URL, "not json", null));
        assertEquals(1, ShadowLog.getLogsForTag("ErrorReporter").size());
    }

    @Test
    public void parseAdIdReadsTheResponse() {
        assertEquals("ad4", discovery.parseAdId("cr4", "{\"ad_id\":\"ad4\"}").first);
        // The hash is the creative id's String.hashCode, with 0 for null.
        assertEquals("cr4".hashCode(), discovery.hashOf("cr4"));
        assertEquals(0, discovery.hashOf(null));
    }
}
