// Stand-in for SafeDK's runtime (not served by any registry reached here): the interface that
// each ad network's creative discovery implements.
package com.safedk.android.analytics.brandsafety.creatives;

import android.util.Pair;

import com.safedk.android.analytics.brandsafety.creatives.info.CreativeResult;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface CreativeDiscovery {

    boolean isGetUrl(String url);

    boolean isShowUrl(String url);

    boolean isExcluded(String url);

    List<CreativeResult> parseCreatives(String url, String response, Map<String, List<String>> headers);

    boolean isEnabled();

    Pair<String, List<String>> resolveCreatives(Set<String> adIds);

    Pair<String, String> parseAdId(String creativeId, String response);

    int hashOf(String creativeId);
}
