/*
 * Recognises Chartboost ad request URLs and extracts creative details from their JSON responses.
 * isGetUrl and isShowUrl test a URL against fixed lists. parseCreatives turns a get response into
 * a CreativeInfo holding the ad id, creative id, click link and video URL, and parseAdId reads
 * only the ad id. While scanning webview elements, parseCreatives also stores the Chartboost SDK
 * version reported in the response in the shared SafeDK instance. isEnabled reports false and
 * resolveCreatives returns null.
 */
package com.safedk.android.analytics.brandsafety.creatives.chartboost;

import android.util.Pair;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.reporting.ErrorReporter;
import com.safedk.android.analytics.brandsafety.creatives.CreativeDiscovery;
import com.safedk.android.analytics.brandsafety.creatives.info.CreativeInfo;
import com.safedk.android.analytics.brandsafety.creatives.info.CreativeResult;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChartboostDiscovery implements CreativeDiscovery {

    private final static String TAG = "ChartboostDiscovery";

    private static final String STATUS_KEY = "status";
    private static final String AD_ID_KEY = "ad_id";
    private static final String LINK_KEY = "link";
    private static final String CREATIVE_KEY = "creative";
    private static final String CREATIVE_ID_KEY = "creative_id";


    // webview
    private static final String WEBVIEW_KEY = "webview";
    private static final String ELEMENTS_KEY = "elements";
    private static final String PARAM_KEY = "param";
    private static final String VIDEO_LINK_PARAM = "{% video_link %}";
    private static final String TYPE_KEY = "type";
    private static final String VIDEOS_TYPE = "videos";
    private static final String VALUE_KEY = "value";


    private static final String ASSETS_KEY = "assets";
    private static final String VIDEO_LANDSCAPE_KEY = "video-landscape";
    private static final String URL_KEY = "url";
    private static final String ID_KEY = "id";
    private static final String VIDEO_KEY = "video";
    private static final String NAME_KEY = "name";
    private static final String SDK_VERSION_NAME = "sdk_version";

    private static final int HTTP_OK = 200;
    private static final int HTTP_NOT_FOUND = 404;
    private static final String CLIENT_HEADER = "X-Chartboost-Client";

    /**
     * Matches the sdk_version param element as raw JSON text and captures its value. Inside the
     * brackets '|' and '.' are literal, so the capture accepts word characters, dots and pipes,
     * for example "4.1.0".
     */
    private static final Pattern SDK_VERSION_PATTERN = Pattern.compile("\"name\":\"sdk_version\",\"type\":\"param\",\"value\":\"([\\w|\\.]*)\"");
    /**
     * Lookups are exact string matches, so a URL with a query string or a trailing slash is not
     * recognised.
     */
    private static List<String> GET_URLS = Arrays.asList("https://live.chartboost.com/webview/v2/interstitial/get",
            "https://live.chartboost.com/webview/v2/reward/get",
            "https://live.chartboost.com/webview/v2/inplay/get",
            "https://live.chartboost.com/interstitial/get",
            "https://live.chartboost.com/reward/get",
            "https://live.chartboost.com/inplay/get");

    private static List<String> SHOW_URLS = Arrays.asList("https://live.chartboost.com/interstitial/show",
            "https://live.chartboost.com/reward/show",
            "https://live.chartboost.com/inplay/show");


    /**
     * Captures the run of digits, dots or pipes at the very end of a string; for example
     * "sdk-8.2.1" gives "8.2.1". The match can be empty.
     */
    Pattern versionPattern = Pattern.compile("([\\d|\\.]*)$");

    @Override
    public boolean isGetUrl(String url) {
        return GET_URLS.contains(url);
    }


    @Override
    public boolean isShowUrl(String url) {
        return SHOW_URLS.contains(url);
    }

    @Override
    public boolean isExcluded(String url) {
        return false;
    }

    @Override
    public List<CreativeResult> parseCreatives(String url, String response, Map<String, List<String>> headers) {
        try {
            List<CreativeResult> creatives = new ArrayList<>();
            JSONObject responseJson = new JSONObject(response);
            int status = responseJson.getInt(STATUS_KEY);
            Logger.d(TAG, "status = " + status);

            if (status == HTTP_OK) {
                String link = responseJson.getString(LINK_KEY);
                String ad_id = responseJson.getString(AD_ID_KEY);
                String creative_id = null;
                try {
                    // The creative field is read as a string and parsed again as JSON. If that
                    // fails, creative_id stays null and parsing continues without it.
                    JSONObject creatJson = new JSONObject(responseJson.getString(CREATIVE_KEY));
                    creative_id = creatJson.getString(CREATIVE_ID_KEY);
                } catch (JSONException e) {
                    Logger.e(TAG, e.getMessage());
                }

                String video_url = null;

                try {
                    // Only one video source is tried, in this order: webview elements, then the
                    // videos array (only when a creative id exists), then
                    // assets.video-landscape.url.
                    if (responseJson.has(WEBVIEW_KEY)) {
                        JSONObject webJson = new JSONObject(responseJson.getString(WEBVIEW_KEY));
                        JSONArray elementsJson = new JSONArray(webJson.getString(ELEMENTS_KEY));
                        String video_url_videos = null;
                        for (int i = 0; i < elementsJson.length(); ++i) {
                            JSONObject jsonObject =  elementsJson.getJSONObject(i);

                            // A video_link param element wins outright and ends the scan, so
                            // sdk_version elements that follow it are never read.
                            if (jsonObject.has(PARAM_KEY) && jsonObject.getString(PARAM_KEY).equals(VIDEO_LINK_PARAM)) {
                                video_url = jsonObject.getString(VALUE_KEY);
                                break;
                            }

                            // Elements of type videos are a fallback, and the last one seen is
                            // kept. An element without a type throws into the inner catch, which
                            // ends the scan with whatever was found so far.
                            if (jsonObject.get(TYPE_KEY).equals(VIDEOS_TYPE)) {
                                video_url_videos = jsonObject.getString(VALUE_KEY);
                            }
                            if (video_url_videos != null) {
                                video_url = video_url_videos;
                            }

                            if (jsonObject.has(NAME_KEY) && jsonObject.get(NAME_KEY).equals(SDK_VERSION_NAME)) {
                                String sdkVersion = (String)jsonObject.get(VALUE_KEY);
                                String originalSdkVersion = SafeDK.getInstance().getSdkVersion("com.chartboost");
                                // The stored version is rewritten only when it is absent or
                                // differs from the value in the response.
                                if (originalSdkVersion == null || !originalSdkVersion.equals(sdkVersion)) {
                                    Logger.d(TAG,"chartboost sdk version changed (maybe was null before): " +  sdkVersion);
                                    SafeDK.getInstance().setSdkVersion("com.chartboost", sdkVersion);
                                }
                            }
                        }

                    } else if (responseJson.has(VIDEOS_TYPE) && creative_id != null) {
                        JSONArray videosJson = new JSONArray(responseJson.getString(VIDEOS_TYPE));
                        for (int i = 0; i < videosJson.length(); ++i) {
                            JSONObject jsonObject = videosJson.getJSONObject(i);
                            String currId = jsonObject.getString(ID_KEY);
                            // Prefix match on the id, and the first hit wins: creative id "abc"
                            // matches an entry with id "abc_1".
                            if (currId.startsWith(creative_id)) {
                                video_url = jsonObject.getString(VIDEO_KEY);
                                break;
                            }
                        }
                    } else if (responseJson.has(ASSETS_KEY)) {
                        JSONObject assets = responseJson.getJSONObject(ASSETS_KEY);
                        if (assets.has(VIDEO_LANDSCAPE_KEY)) {
                            JSONObject landscape = assets.getJSONObject(VIDEO_LANDSCAPE_KEY);
                            video_url = landscape.getString(URL_KEY);
                        }
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, e.getMessage());
                }

                Logger.d(TAG, "link = " + link);
                Logger.d(TAG, "ad_id = " + ad_id);
                Logger.d(TAG, "creative_id = " + creative_id);
                Logger.d(TAG, "video_url = " + video_url);

                CreativeInfo creativeInfo = new CreativeInfo(ad_id, creative_id, link, video_url);
                creatives.add(creativeInfo);
                return creatives;
            }
            else if (status == HTTP_NOT_FOUND) {
                return Arrays.asList(CreativeResult.create("0"));
            }

        } catch (JSONException e) {
            // The raw response, URL and request headers are reported together with the exception.
            ErrorReporter.getInstance().report(e, response, "com.chartboost", url, headers);
        }

        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public Pair<String, List<String>> resolveCreatives(Set<String> adIds) {
        return null;
    }

    @Override
    public Pair<String, String> parseAdId(String creativeId, String response) {
        // Returns the ad id paired with null. A missing ad_id key or invalid JSON is logged and
        // gives null.
        try {
            JSONObject responseJson = new JSONObject(response);
            String adId = responseJson.getString(AD_ID_KEY);
            if (adId != null) {
                return new Pair<>(adId, null);
            }
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }

        return null;
    }

    @Override
    public int hashOf(String creativeId) {
        // A null creative id hashes to 0 instead of throwing.
        return creativeId != null ? creativeId.hashCode() : 0;
    }
}
