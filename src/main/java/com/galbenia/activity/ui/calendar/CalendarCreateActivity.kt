/*
 * Hosts a CalendarCreateFragment and wires the title bar around it. The right title action depends
 * on mode. In YEAR mode it only shows an informational dialog. Otherwise it asks the fragment to
 * upload the selected image. setType can switch the mode and the action's label later. Pressing
 * back returns the fragment's currentYear to the caller.
 */
package com.galbenia.activity.ui.calendar

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.ActivityCalendarCreateBinding
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo

class CalendarCreateActivity : BaseActivity<ActivityCalendarCreateBinding>() {
    override fun getViewBinding(): ActivityCalendarCreateBinding {
        return ActivityCalendarCreateBinding.inflate(layoutInflater)
    }

    private var fragment: CalendarCreateFragment? = null

    private var mode by bundle<CalendarMode?>()

    override fun initViews() {
        super.initViews()
        initTitleBar()
        val fragmentName = CalendarCreateFragment::class.java.name
        // The whole extras bundle is forwarded unchanged, and the cast result is kept so the title
        // bar and back handling can call into the fragment.
        fragment = startFragment(R.id.fragment_container, fragmentName, intent.extras, false) as CalendarCreateFragment
    }

    private fun initTitleBar() {
        mBinding.title.titleBar.setTitleMainText(R.string.calendar_share)
        mBinding.title.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.title.titleBar.setOnRightTextClickListener {
            if (mode == CalendarMode.YEAR) setDialog() else fragment?.let {
                it.uploadImageSelected()
            }
        }
        setType(mode)
    }

    private fun setDialog() {
        MessageDialog.show(getString(R.string.year_share_title), getString(R.string.year_share))
                .setRadius(0f)
                .setBackgroundColor(Color.parseColor("#ffffff"))
                .setOkButton(R.string.dialog_confirm) { baseDialog: MessageDialog?, _: View? ->
                    baseDialog?.dismiss()
                    true
                }
                .setOkTextInfo(TextInfo().apply {
                    setFontColor(Color.parseColor("#ff9529"))
                })
                .setCancelTextInfo(TextInfo().apply {
                    setFontColor(Color.parseColor("#333333"))
                })
    }

    /**
     * Can be called from outside this activity; it stores the mode so later right-button clicks
     * follow it, then relabels the button from it.
     */
    fun setType(mode: CalendarMode?) {
        this.mode = mode
        val text = getString(if (this.mode == CalendarMode.YEAR) R.string.share_time else R.string.share_arrive)
        mBinding.title.titleBar.setRightText(text)
    }

    override fun onBackPressed() {
        // Skips the default back behaviour and reports the fragment's year as the "year" extra
        // with RESULT_OK.
        val year = fragment!!.currentYear
        val intent = Intent()
        intent.putExtra("year", year)
        setResult(RESULT_OK, intent)
        finish()
    }
}
