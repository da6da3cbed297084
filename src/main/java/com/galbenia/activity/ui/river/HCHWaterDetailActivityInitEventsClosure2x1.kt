/*
 * Binds the comment input layout inside a bottom dialog. It raises the keyboard on the input
 * field, and when send is tapped it passes the typed text to the activity's sendComment and then
 * dismisses the dialog.
 */
package com.galbenia.activity.ui.river

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.galbenia.activity.R
import com.galbenia.activity.ext.showSoftInput
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class HCHWaterDetailActivityInitEventsClosure2x1(private val activity: HCHWaterDetailActivity) :
        OnBindView<BottomDialog>(R.layout.ripe_dialog_comment_input) {

    override fun onBind(
            dialog: BottomDialog, v: View
    ) {
        val editText = v.findViewById<EditText>(R.id.et_input)
        val btnSend = v.findViewById<TextView>(R.id.btn_send)
        // If the layout has no et_input, no keyboard is raised.
        if (editText != null) {
            // 唤起键盘
            editText.showSoftInput()
        }
        // Without a btn_send view, the dialog has no way to send a comment.
        btnSend?.setOnClickListener { view ->
            // 发送评论
            sendCommentAndDismiss(activity, editText, dialog, view)
        }
    }

    /**********************************************
     * 方法：发送评论并关闭对话框
     */
    private fun sendCommentAndDismiss(
            activity: HCHWaterDetailActivity,
            editText: EditText?,
            dialog: BottomDialog,
            view: View
    ) {
        // 发送评论
        activity.sendComment(editText?.text.toString())
        // 关闭弹框
        dialog.dismiss()
    }

}
