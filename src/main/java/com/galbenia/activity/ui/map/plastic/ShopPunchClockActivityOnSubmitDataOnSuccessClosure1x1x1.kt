/*
 * When the wait dialog is dismissed, the base dismissal handling runs first, and then showShare is
 * called on the activity.
 */
package com.galbenia.activity.ui.map.plastic

import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

class ShopPunchClockActivityOnSubmitDataOnSuccessClosure1x1x1(private val activity: ShopPunchClockActivity) :
    DialogLifecycleCallback<WaitDialog>() {
    override fun onDismiss(dialog: WaitDialog?) {
        super.onDismiss(dialog)
        activity.showShare()
    }
}
