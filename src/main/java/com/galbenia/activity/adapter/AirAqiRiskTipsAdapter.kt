package com.galbenia.activity.adapter

/**
 * The same advice rows, on the standard-edition risk page.
 */
class AirAqiRiskTipsAdapter : AirRiskTipsAdapter()
