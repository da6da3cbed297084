/*
 * Handles the reply to a network request made from ReportDetailsActivity. A failure shows the
 * returned message as a toast. A successful reply is parsed as JSON, and when its "S" field equals
 * 1 the "Message" text is shown in a styled confirmation dialog. Malformed JSON is only printed to
 * the log.
 */
package com.galbenia.activity.ui.map.rubbish

import android.graphics.Color
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DensityUtil
import com.galbenia.activity.R
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import org.json.JSONException
import org.json.JSONObject

class ReportDetailsActivityInitEventsClosure4x1(private val activity: ReportDetailsActivity) : BaseV2Api.INetCallback<String> {

    override fun onFail(sign: String, msg: String?) {
        ToastUtils.show(msg)
    }

    override fun onSuccess(sign: String, data: String) {
        try {
            val jsonObject = JSONObject(data)
            // optInt gives 0 when "S" is missing or not numeric, so only an explicit 1 opens the
            // dialog.
            if (jsonObject.optInt("S") == 1) {
                val message = jsonObject.optString("Message")
                //显示dialog
                val titleInfo = TextInfo()
                titleInfo.setFontSize(15)
                // One TextInfo styles both the OK and the cancel button.
                val btnInfo = TextInfo()
                btnInfo.setFontColor(Color.parseColor("#FF9529"))
                btnInfo.setFontSize(16)
                // The dialog width is capped at 70% of the screen width; for a 1080 px screen that
                // is 756 after truncation.
                MessageDialog.show(
                    activity.getString(R.string.hint),
                    message,
                    activity.getString(R.string.sure)
                )
                    .setMaxWidth((DensityUtil.getScreenWidth(activity.mContext) * 0.7).toInt())
                    .setOkTextInfo(btnInfo)
                    .setCancelTextInfo(btnInfo)
                    .setTitleTextInfo(titleInfo)
                    .setOkButtonClickListener { dialog, v ->
                        dialog.dismiss()
                        // The OK listener dismisses the dialog explicitly before returning.
                        false
                    }
            }
        } catch (e: JSONException) {
            // A parse error shows neither a dialog nor a toast.
            e.printStackTrace()
        }
    }
}
