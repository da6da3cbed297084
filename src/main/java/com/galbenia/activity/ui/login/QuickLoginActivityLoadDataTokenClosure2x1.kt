/*
 * Configures a request to be parsed by SerializationConverter and sends the parameter type with
 * the value 1.
 */
package com.galbenia.activity.ui.login

import com.drake.net.request.BodyRequest
import com.galbenia.activity.net.SerializationConverter

internal object QuickLoginActivityLoadDataTokenClosure2x1 : (BodyRequest) -> Unit {
    override fun invoke(p1: BodyRequest) {
        with(p1){
            converter = SerializationConverter()
            param("type", 1)
        }
    }
}
