/*
 * Adds "zh" as language to the common defaults; no "offline" key is set.
 */
package com.mibelix.speech;

/** Online recognition: Mandarin by default. */
public class OnlineRecogParams extends CommonRecogParams {

    public OnlineRecogParams() {
        params.put("language", "zh");
    }
}
