/*
 * A mutable, Serializable holder that collects a report's fields while it is being filled in.
 */
package com.galbenia.activity.bean

import java.io.Serializable

/**
 * A rubbish-sorting report being filled in: reporter, type, the chosen place (lat / lng, region,
 * community, street, address), the device's own position (reallat / reallng), the questionnaire
 * answers, text and uploaded picture paths. Serializable so it can be handed to the address
 * picker.
 */
class ReportBean : Serializable {
    var userId: String? = ""
    var type: Int = 0
    var province: String? = ""
    var city: String? = ""
    var area: String? = ""
    var street: String? = ""
    var xiaoqu: String? = ""
    var address: String? = ""
    /**
     * Remains 0.0 until a place is chosen, so 0.0 cannot be told apart from a real coordinate.
     */
    var lat: Double = 0.0
    var lng: Double = 0.0
    /**
     * This holds the device position, separate from the chosen place in lat and lng.
     */
    var reallat: Double = 0.0
    var reallng: Double = 0.0
    /**
     * The questionnaire answers, kept as one text value.
     */
    var wenjuanstr: String = ""
    var info: String = ""
    var pics: String = ""
    var hcs: String = ""
    var sharewalldes: String = ""
}
