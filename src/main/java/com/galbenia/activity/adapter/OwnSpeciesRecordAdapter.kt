package com.galbenia.activity.adapter

import com.bm.pollutionmap.adapter.SpeciesRecordAdapter

/**
 * A member's species records (expandable per species), as in the older species record list.
 */
class OwnSpeciesRecordAdapter(userId: String) : SpeciesRecordAdapter(userId)
