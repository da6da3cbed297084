/*
 * Binds the update layout for a DialogX CustomDialog. onBind runs when the dialog's view is
 * created, wires the cancel and update buttons, and swaps in the English update image. The update
 * button hands the ApkBean url to AppUpdater, built on the activity's mContext, and closes the
 * dialog at once.
 */
package com.galbenia.activity.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.bean.ApkBean
import com.king.app.updater.AppUpdater
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * Update prompt of MainActivity. A forced update (isq != 0) has no cancel button, so the only way
 * out is to start the download.
 */
internal class MainActivityUpdateDialog(
    private val bean: ApkBean,
    private val activity: MainActivity
) : OnBindView<CustomDialog>(R.layout.dialog_app_update_new) {

    override fun onBind(dialog: CustomDialog, v: View) {
        // requireViewById throws if the layout lacks these ids, so the layout and the ids must
        // change together.
        val btnCancel = ViewCompat.requireViewById<TextView>(v, R.id.btn_update_cancel)
        val btnUpdate = ViewCompat.requireViewById<ImageView>(v, R.id.btn_update_sure)
        if (bean.isq != 0) {
            btnCancel.visibility = View.GONE
        }
        btnCancel.setOnClickListener { dialog.dismiss() }
        if (App.instance.isEnglishLanguage()) {
            btnUpdate.setImageResource(R.drawable.img_update_en)
        }
        btnUpdate.setOnClickListener {
            AppUpdater.Builder(activity.mContext)
                .setUrl(bean.url)
                .build()
                .start()
            dialog.dismiss()
        }
    }
}
