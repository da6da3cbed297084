package com.galbenia.activity.ui.map.ecology

/**
 * The track (observation) report screen under the new package; it reads the "guijiid" extra like
 * the old screen it is.
 */
class ObserveReportActivity : com.bm.pollutionmap.activity.map.water.ObserveReportActivity()
