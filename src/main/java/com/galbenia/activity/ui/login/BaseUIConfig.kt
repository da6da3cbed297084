/*
 * Holds the activity and auth helper for the look of a login page; the base applies no settings,
 * so subclasses override configAuthPage.
 */
package com.galbenia.activity.ui.login

import android.app.Activity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

/**
 * Look of the one-key login page the operator SDK shows over [activity].
 */
open class BaseUIConfig(protected val activity: Activity, protected val authHelper: PhoneNumberAuthHelper?) {

    /** Hands the page settings to the SDK before a token is asked for; its stand-in takes none. */
    open fun configAuthPage() {
    }

    companion object {
        /**
         * Callable from Java as BaseUIConfig.init, and each call makes a new base config.
         */
        @JvmStatic
        fun init(activity: Activity, authHelper: PhoneNumberAuthHelper?): BaseUIConfig = BaseUIConfig(activity, authHelper)
    }
}
