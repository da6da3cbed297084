/*
 * Serves as a stateless error callback for the festival window request, with an empty body.
 */
package com.galbenia.activity.ui.home.ui

import com.drake.net.scope.AndroidScope

/**
 * 节日窗口请求异常回调（异常不处理）。
 */
internal object HomeFragmentFetchFestivalWindowClosure2 : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, error: Throwable) {
        // 忽略异常
    }
}
