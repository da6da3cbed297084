/*
 * Fetches the current user's certificate record for one activity id and shows its template image,
 * number, status text and benefit description. loadData stores the server's flags, certificate URL
 * and dialog text in fields that the button's click handler reads, so each tap follows the last
 * successful response. Depending on those flags, a tap opens the finished certificate, opens the
 * application screen and reloads on success, or shows the server's tip in a dialog.
 */
package com.galbenia.activity.ui.mine.volunteer

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import coil.load
import coil.transform.RoundedCornersTransformation
import com.bm.pollutionmap.http.ApiActivityUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.Tools
import com.drake.serialize.intent.bundle
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.ActivityBean
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeVolunteerCertificateLayoutBinding
import com.galbenia.activity.ext.screenWidth
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.style.IOSStyle
import com.kongzue.dialogx.util.TextInfo

class VolunteerCertificateActivity : BaseActivity<IpeVolunteerCertificateLayoutBinding>() {

    /**
     * Read from the launching intent. It is sent with the certificate request and passed on as
     * activityId when applying.
     */
    private var id: String by bundle<String>()
    private var dialogTips: String? = ""
    /**
     * Built in init, during construction, so it exists before the activity reaches the started
     * state, which AndroidX result registration requires.
     */
    private val startActivityLauncher: StartActivityLauncher

    /**
     * Both flags stay false until the first successful load, so a tap before then falls through to
     * the dialog with an empty message.
     */
    private var isApply = false //用户是否已领取
    private var isActivityStatus = false //活动是否可用
    private var imgUrl: String? = null
    private var name: String? = ""

    init {
        startActivityLauncher = StartActivityLauncher(this)
    }

    override fun getViewBinding(): IpeVolunteerCertificateLayoutBinding {
        return IpeVolunteerCertificateLayoutBinding.inflate(layoutInflater)
    }

    private fun initTitleBar() {
        mBinding.titlebar.titleBar.setTitleMainText(getString(R.string.txt_volunteer_certificate))
        mBinding.titlebar.titleBar.setOnLeftTextClickListener { finish() }
    }

    private fun refreshUI(bean: ActivityBean) {
        name = bean.name
        mBinding.nameText.text = "${bean.name}${getString(R.string.txt_volunteer_certificate_text_six)}"
        mBinding.numberText.text = bean.number
        mBinding.image.load(bean.moban) { transformations(RoundedCornersTransformation(30f)) }

        // There are three looks. A claimed certificate (status "1") gets the blue button and the
        // claimed status text. Otherwise an active activity gets blue with its status text, and an
        // inactive one gets grey with an empty status. The colours match the click handler: blue
        // buttons open a screen, grey ones show the dialog.
        if ("1" == bean.certificateStatus) {
            mBinding.button.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.color_FF437EDE))
            mBinding.button.text = getString(R.string.txt_volunteer_certificate_text_two)
            mBinding.tvStatus.text = getString(R.string.txt_volunteer_certificate_text_four)
        } else {
            mBinding.button.text = getString(R.string.txt_volunteer_certificate_text)
            if ("1" == bean.activityStatus) {
                mBinding.tvStatus.text = getString(R.string.txt_volunteer_certificate_text_three)
                mBinding.button.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.color_FF437EDE))
            } else {
                mBinding.tvStatus.text = ""
                mBinding.button.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.color_B2B2B2))
            }
        }
        mBinding.tvEquityDes.text = Tools.formatText(bean.equityDes)
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.button.setOnClickListener {
            if (isApply) {
                val intent =
                    Intent(mContext, CertificateGeneratedActivity::class.java)
                intent.putExtra("imgUrl", imgUrl)
                intent.putExtra("name", name)
                startActivity(intent)
            } else if (isActivityStatus) {
                val intent =
                    Intent(mContext, CertificateApplyActivity::class.java)
                intent.putExtra("activityId", id)
                intent.putExtra("name", name)
                // RESULT_OK from the application screen runs loadData again, which updates isApply
                // and the image URL so the next tap can open the generated certificate.
                startActivityLauncher.launch(intent) { resultCode, _ ->
                    if (resultCode == Activity.RESULT_OK) {
                        loadData()
                    }
                }
            } else {
                showFullDialog(dialogTips)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
    }

    override fun loadData() {
        super.loadData()
        ApiActivityUtils.getActivityCertificate(
            AppConfig.userId,
            id,
            object : BaseV2Api.INetCallback<ActivityBean?> {
                override fun onFail(code: String, msg: String) {
                    ToastUtils.show(msg)
                }

                override fun onSuccess(code: String, data: ActivityBean?) {
                    data?.apply {
                        // Any status other than "1", including null, counts as false. Null data
                        // leaves every field and the view unchanged.
                        isApply = certificateStatus == "1"
                        isActivityStatus = activityStatus == "1"
                        imgUrl = certificateUrl
                        // Inside apply, the bean's own dialogTips shadows the activity field, so
                        // the left side needs the qualified this to write to the activity.
                        this@VolunteerCertificateActivity.dialogTips = this.dialogTips
                        refreshUI(this)
                    }
                }
            })
    }

    private fun showFullDialog(tips: String?) {
        //标题样式
        val titleTextInfo = TextInfo().setFontColor(Color.rgb(0, 0, 0))
            .setBold(true)
            .setFontSize(16)
        //按钮样式
        val textInfo = TextInfo()
        textInfo.setFontColor(Color.parseColor("#ff437ede"))
        textInfo.setFontSize(17)
        MessageDialog.build()
            .setStyle(IOSStyle.style())
            .setTheme(DialogX.THEME.LIGHT)
            .setTitle(
                getString(R.string.txt_hint)
            )
            .setTitleTextInfo(titleTextInfo)
            .setMessage(tips)
            .setOkButton(
                getString(R.string.txt_certain)
            )
            .setOkTextInfo(textInfo)
            .setMaxWidth((screenWidth(this) * 0.7).toInt())
            .show()
    }

}
