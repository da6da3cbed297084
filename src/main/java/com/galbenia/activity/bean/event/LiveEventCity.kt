/*
 * Pairs a CityBean with an integer type code in one immutable event payload.
 */
package com.galbenia.activity.bean.event

import com.bm.pollutionmap.db.entities.CityBean

class LiveEventCity(val params: CityBean, val type: Int)
