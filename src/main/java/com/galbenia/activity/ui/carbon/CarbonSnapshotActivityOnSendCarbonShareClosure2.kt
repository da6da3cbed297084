/*
 * Error handler for the share request: it ignores the scope and the throwable and only shows the
 * publish-failed toast.
 */
package com.galbenia.activity.ui.carbon

import com.drake.net.scope.AndroidScope
import com.galbenia.activity.R
import com.hjq.toast.ToastUtils

internal object CarbonSnapshotActivityOnSendCarbonShareClosure2 : Function2<AndroidScope, Throwable, Unit> {
    override fun invoke(scope: AndroidScope, error: Throwable) {
        ToastUtils.show(R.string.publish_failed)
    }
}
