package com.galbenia.activity.net

import com.galbenia.activity.bean.HotCity
import com.galbenia.activity.bean.HotUser
import com.galbenia.activity.bean.LabelModel

/**
 * Turns the positional rows of the share-wall search answers into beans.
 */
object DataMapper {

    /** [id, name, lat, lng, cover, province, country] */
    fun toHotCity(row: List<String>) = HotCity(
        row.getOrElse(0) { "" }, row.getOrElse(1) { "" }, row.getOrElse(2) { "" }, row.getOrElse(3) { "" },
        row.getOrElse(4) { "" }, row.getOrElse(5) { "" }, row.getOrElse(6) { "" },
    )

    /** [id, name, tab id] */
    fun toHotLabel(row: List<String>) = LabelModel(row.getOrElse(0) { "" }, row.getOrElse(2) { "" }, row.getOrElse(1) { "" })

    /** [id, name, head picture, number of pictures, followed ("1")] */
    fun toHotUser(row: List<String>) = HotUser(
        row.getOrElse(0) { "" }, row.getOrElse(1) { "" }, row.getOrElse(2) { "" }, row.getOrElse(3) { "" }, row.getOrElse(4) { "" } == "1",
    )
}
