package com.galbenia.activity.adapter

/**
 * Privacy settings entries, one name per row (the older list, started empty).
 */
class PrivacyAdapter : com.bm.pollutionmap.adapter.PrivacyAdapter(mutableListOf())
