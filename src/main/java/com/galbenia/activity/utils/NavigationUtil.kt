package com.galbenia.activity.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.ui.login.LoginActivity

/**
 * Opens the screen a banner names by its Android class. The property string carries the extras as
 * "key=value&key2=value2". When needLogin is set, a signed-out user goes to the login screen first.
 */
object NavigationUtil {

    @JvmStatic
    fun handleNavigation(context: Context, className: String?, property: String?, needLogin: Boolean) {
        if (TextUtils.isEmpty(className)) return
        if (needLogin && !AppConfig.isLogin) {
            context.startActivity(Intent(context, LoginActivity::class.java))
            return
        }
        val intent = try {
            Intent(context, Class.forName(className!!.trim()))
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            return
        }
        if (!TextUtils.isEmpty(property)) {
            val query = Uri.parse("?$property")
            for (key in query.queryParameterNames) {
                intent.putExtra(key, query.getQueryParameter(key))
            }
        }
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
