/*
 * Builds a new map on each call, with "offline" set to true, which AutoCheck's offline check looks
 * for, and "zh" as language.
 */
package com.mibelix.speech;

import java.util.HashMap;
import java.util.Map;

/** Parameters of the offline engine. */
public class OfflineRecogParams {

    public static Map<String, Object> fetchOfflineParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("offline", true);
        params.put("language", "zh");
        return params;
    }
}
