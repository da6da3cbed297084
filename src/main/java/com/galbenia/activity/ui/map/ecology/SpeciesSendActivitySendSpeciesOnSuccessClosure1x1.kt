/*
 * Shows the share screen on the given activity once the wait dialog is dismissed.
 */
package com.galbenia.activity.ui.map.ecology

import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

class SpeciesSendActivitySendSpeciesOnSuccessClosure1x1(private val activity: SpeciesSendActivity) :
    DialogLifecycleCallback<WaitDialog>() {
    override fun onDismiss(dialog: WaitDialog) {
        super.onDismiss(dialog)
        // This runs after the base dismiss handling, so sharing starts only when the dialog is
        // gone.
        activity.showShare()
    }
}
