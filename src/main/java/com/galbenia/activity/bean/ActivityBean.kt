package com.galbenia.activity.bean

/**
 * A volunteer activity with its certificate. Gson reads the fields by name, so the field names are
 * the server's keys. state 1 / 2 marks an open / ended activity; activityStatus and
 * certificateStatus are "1" when the user has joined / claimed the certificate; videoUrl may hold
 * several comma-separated URLs.
 */
data class ActivityBean(
    val id: String = "",
    val name: String = "",
    val des: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val state: Int = 0,
    val activityStatus: String = "",
    val certificateStatus: String = "",
    val qrCodeUrl: String = "",
    val videoUrl: String = "",
    val videoImg: String = "",
    val number: String = "",
    val moban: String = "",
    val equityDes: String = "",
    val certificateUrl: String = "",
    val dialogTips: String = "",
)
