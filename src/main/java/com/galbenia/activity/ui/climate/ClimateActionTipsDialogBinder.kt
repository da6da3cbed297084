/*
 * Binds the important-tips dialog: title and description are set directly, and the notice comes
 * from a template. The label decides both what the notice says and what confirming does, so the
 * same dialog serves two flows.
 */
package com.galbenia.activity.ui.climate

import android.view.View
import android.widget.TextView

import com.galbenia.activity.R
import com.google.android.material.button.MaterialButton
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

internal class ClimateActionTipsDialogBinder(
    val title: String,
    val subtitle: String,
    val label: String,
    val template: String,
    val activity: ClimateActionSendActivity
) : OnBindView<CustomDialog>(R.layout.dialog_important_tips) {
    override fun onBind(
        dialog: CustomDialog?,
        v: View?
    ) {
        val tvNotice = v?.findViewById<TextView>(R.id.tv_notice)
        v?.findViewById<TextView>(R.id.tv_title)?.text = title
        v?.findViewById<TextView>(R.id.tv_des)?.text = subtitle
        // A non-blank label is inserted into the template with format. A blank or whitespace-only
        // label shows the template exactly as given.
        tvNotice?.text = if (label.isNotBlank()) template.format(label) else template
        v?.findViewById<MaterialButton>(R.id.btn_confirm)?.setOnClickListener {
            // The same label test chooses the action: non-blank opens sharing, blank starts image
            // selection with false. The dialog is dismissed in both cases.
            if (label.isNotBlank()) {
                activity.showShare()
            } else {
                activity.selectImage(false)
            }
            dialog?.dismiss()
        }
    }
}
