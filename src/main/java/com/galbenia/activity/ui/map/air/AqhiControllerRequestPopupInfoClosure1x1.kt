/*
 * Handles popup info for an AQHI tap. A non-null bean gets the address and becomes the current
 * marker's object. The marker's title and snippet are set to levelName, its info window opens, and
 * the camera pans there. Null data and failures are ignored.
 */
package com.galbenia.activity.ui.map.air

import com.amap.api.maps.CameraUpdateFactory
import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.bean.PopupBean

class AqhiControllerRequestPopupInfoClosure1x1(
    private val address: String,
    private val controller: AqhiController,
) : BaseV2Api.INetCallback<PopupBean> {
    override fun onSuccess(sign: String, data: PopupBean?) {
        if (data != null) {
            data.address = address
            // currentMarket must already be set when this reply arrives, or the !! throws.
            controller.currentMarket.apply {
                this!!.title = data.levelName
                this!!.snippet = data.levelName
                this!!.`object` = data
                this!!.showInfoWindow()
                controller.aMap.animateCamera(CameraUpdateFactory.changeLatLng(this!!.position))
            }
        }
    }

    override fun onFail(sign: String, msg: String) {

    }
}
