package com.galbenia.activity.ui.share

/**
 * Block ("flag" 1) or report ("flag" 2) a user, under the new package; the screen is the old one.
 */
class PullOrReportActivity : com.bm.pollutionmap.activity.function.PullOrReportActivity()
