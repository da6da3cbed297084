/*
 * Configures a request to use SerializationConverter and sends type 1, plus the constructor's
 * tokenKey as the mobiletoken parameter.
 */
package com.galbenia.activity.ui.login

import com.drake.net.request.BodyRequest
import com.galbenia.activity.net.SerializationConverter

internal class QuickLoginActivityUploadTokenJsonUserInfoClosure1x1(private val tokenKey:String) : (BodyRequest) -> Unit {


    override fun invoke(request: BodyRequest) {
        with(request){
            converter = SerializationConverter()
            param("type", 1)
            param("mobiletoken",tokenKey)
        }
    }

}
