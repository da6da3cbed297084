/*
 * Wait-dialog lifecycle callback. When the dialog is dismissed, it runs the base dismiss handling
 * and then asks the activity to show the share view.
 */
package com.galbenia.activity.ui.carbon

import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

class CarbonSnapshotActivityOnSendCarbonShareClosure3x1 internal constructor(private val activity: CarbonSnapshotActivity) : DialogLifecycleCallback<WaitDialog>() {
    override fun onDismiss(dialog: WaitDialog) {
        super.onDismiss(dialog)
        activity.showShare()
    }
}
