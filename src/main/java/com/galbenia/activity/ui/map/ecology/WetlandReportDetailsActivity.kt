package com.galbenia.activity.ui.map.ecology

/**
 * The wetland survey report details under the new package; it reads the "reportid" and "type"
 * extras like the old screen it is.
 */
class WetlandReportDetailsActivity : com.bm.pollutionmap.activity.map.water.WetlandReportDetailsActivity()
