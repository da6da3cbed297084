/*
 * Reads the "is_agree" flag from SpUtils on every call. When the flag is false, it starts
 * WelcomeAc with NEW_TASK and CLEAR_TASK, so the screens already on the task are dropped. One
 * lazily built instance is shared through getInstance.
 */
package com.galbenia.activity.manager

import android.content.Intent
import com.galbenia.activity.base.INSTANCE
import com.galbenia.activity.ui.WelcomeAc
import com.galbenia.activity.utils.SpUtils

/**
 * Checked by each legacy screen as it is created: a screen restored while the privacy consent is
 * not stored (the process was restarted straight into it) sends the app back to its launch
 * screen, so nothing runs before consent.
 */
class AppStatusManager private constructor() {

    fun checkAppStatus() {
        if (!SpUtils.getInstance().getBoolean("is_agree")) {
            INSTANCE.startActivity(
                Intent(INSTANCE, WelcomeAc::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    companion object {
        private val shared by lazy { AppStatusManager() }

        fun getInstance(): AppStatusManager = shared
    }
}
