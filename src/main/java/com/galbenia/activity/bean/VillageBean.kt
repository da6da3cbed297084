/*
 * Gson fills each district entry from JSON, and IPickerViewData lets a picker view list these
 * entries.
 */
package com.galbenia.activity.bean

import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.annotations.SerializedName

data class VillageBean(
    @SerializedName("Id")
    val districtId: String,
    @SerializedName("Name")
    val districtName: String,
    @SerializedName("Time")
    val updateTime: String,
    @SerializedName("Count")
    val count: String
) : IPickerViewData {

    /**
     * The picker shows only the district name for each entry.
     */
    override fun getPickerViewText(): String {
        return districtName
    }
}
