/*
 * Parses the user-level JSON reply and, when S equals 1, stores Level, DayMsg and HourMsg through
 * SpUtils. Failures are ignored.
 */
package com.bm.pollutionmap.activity.home.weather

import com.mibelix.common.utils.SpUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import org.json.JSONObject

internal class UserLevelCallback : BaseV2Api.INetCallback<String?> {
    override fun onSuccess(
      sign: String?,
      data: String?,
    ) {
        if (data != null) {
            val jsonObject = JSONObject(data)
            // optInt gives 0 for a missing S, so such replies store nothing. JSONObject throws on
            // malformed text, and nothing here catches it.
            if (jsonObject.optInt("S") == 1) {
                SpUtils.getInstance().setUserLevel("user_level", jsonObject.optInt("Level"))
                SpUtils.getInstance().setWeekMsg("week_msg", jsonObject.optString("DayMsg"))
                SpUtils.getInstance().setDayMsg("day_msg", jsonObject.optString("HourMsg"))
            }
        }
    }

    override fun onFail(
      sign: String?,
      errorMsg: String?,
    ) {
    }
}
