package com.galbenia.activity.ui

/**
 * Endpoint names of the main API that MainActivity asks at start-up.
 */
object ApiHelper {
    /** Read once per start to warm the web base address; the answer is not used. */
    const val IP_404 = "/IP_404"
}
