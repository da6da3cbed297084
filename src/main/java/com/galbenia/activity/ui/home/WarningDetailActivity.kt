/*
 * Shows the details of a weather warning and lets a logged-in user share it. initDate reads an
 * optional WeatherWarning and CityBean from the intent. loadData then requests the content either
 * by the warning's id or, when no warning was passed, by the type id and city id extras. Both
 * requests store the result in warningContent and render it through updateView, which fills the
 * title, publish time and body. The share action in the title bar builds its text from
 * warningContent and a screenshot of the root view.
 */
package com.galbenia.activity.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import coil.load
import com.bm.pollutionmap.bean.WeatherWarning
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.weather.GetEarlyWarningContentByCityIdApi
import com.bm.pollutionmap.http.api.weather.GetEarlyWarningContentByCityTypeApi
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.AcWarningDetailBinding
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.ui.login.QuickLoginActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WarningDetailActivity : BaseActivity<AcWarningDetailBinding>() {

    companion object {
        const val EXTRA_WARNING = "EXTRA_WARNING"
        const val EXTRA_CITY = "EXTRA_CITY"
        /**
         * Used together with EXTRA_WARNING_TYPEID only when EXTRA_WARNING is absent.
         */
        const val EXTRA_WARNING_CID = "EXTRA_WARNING_CID"
        const val EXTRA_WARNING_TYPEID = "EXTRA_WARNING_TYPEID"
    }

    /**
     * When present, it selects the id-based request and supplies the warning icon URL.
     */
    private var warning: WeatherWarning? = null
    /**
     * When null, the title falls back to the city name from the loaded content.
     */
    private var city: CityBean? = null

    /**
     * The last loaded content. onShare does nothing while it is null.
     */
    private var warningContent: GetEarlyWarningContentByCityIdApi.WeatherWarningContent? = null

    override fun getViewBinding(): AcWarningDetailBinding {
        return AcWarningDetailBinding.inflate(layoutInflater)
    }

    /**
     * Back closes the screen and the share icon calls onShare. The title is the passed city's
     * name, if one was given.
     */
    private fun initTitleView() {
        mBinding.viewTop.titleBar.setOnLeftTextClickListener { view ->
            finish()
        }
        city?.let {
            mBinding.viewTop.titleBar.setTitleMainText(it.cityName)
        }

        mBinding.viewTop.titleBar.setRightTextDrawable(R.drawable.ic_share)
        mBinding.viewTop.titleBar.setOnRightTextClickListener { view ->
            onShare()
        }
    }

    /**
     * Either extra may be missing, which leaves its field null.
     */
    override fun initDate(bundle: Bundle?) {
        super.initDate(bundle)

        warning = IntentCompat.getParcelableExtra(intent, EXTRA_WARNING, WeatherWarning::class.java)
        city = IntentCompat.getParcelableExtra(intent, EXTRA_CITY, CityBean::class.java)
    }

    override fun initViews() {
        super.initViews()
        initTitleView()
    }

    /**
     * A passed warning takes priority. Otherwise the type id and city id extras are sent, and each
     * is null if it is not in the intent.
     */
    override fun loadData() {
        super.loadData()
        if (warning != null) {
            loadWarningContentById(warning!!.id)
        } else {
            loadWarningContent(
                intent.getStringExtra(EXTRA_WARNING_TYPEID),
                intent.getStringExtra(EXTRA_WARNING_CID)
            )
        }
    }

    private fun loadWarningContentById(id: String) {
        showProgress()
        GetEarlyWarningContentByCityIdApi(id).setCallback(object :
            BaseApi.INetCallback<GetEarlyWarningContentByCityIdApi.WeatherWarningContent> {
            override fun onSuccess(
                sign: String,
                content: GetEarlyWarningContentByCityIdApi.WeatherWarningContent?
            ) {
                cancelProgress()
                // A null content still overwrites warningContent but leaves the views as they are.
                warningContent = content
                content?.let {
                    // The id path takes its date pattern from a string resource, while
                    // loadWarningContent uses a fixed pattern.
                    val pattern = getString(R.string.mm_yue_dd_ri_hh_mm_fabu)
                    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
                    updateView(it, sdf)
                }

            }

            // Errors only close the progress indicator. msg is ignored and the views are not
            // changed.
            override fun onError(sign: String, msg: String?) {
                cancelProgress()
            }
        }).execute()
    }


    private fun loadWarningContent(typeId: String?, cid: String?) {
        showProgress()
        GetEarlyWarningContentByCityTypeApi(typeId, cid).setCallback(object :
            BaseApi.INetCallback<GetEarlyWarningContentByCityIdApi.WeatherWarningContent> {
            override fun onSuccess(
                sign: String,
                content: GetEarlyWarningContentByCityIdApi.WeatherWarningContent?
            ) {
                cancelProgress()
                warningContent = content
                val sdf = SimpleDateFormat("MM月dd日 HH:mm发布", Locale.getDefault())
                content?.let {
                    updateView(it, sdf)
                }

            }

            override fun onError(sign: String, msg: String?) {
                cancelProgress()
            }
        }).execute()
    }

    private fun updateView(
        info: GetEarlyWarningContentByCityIdApi.WeatherWarningContent,
        sdf: SimpleDateFormat
    ) {
        // The icon depends on the passed warning, so on the type-id path it is left untouched.
        warning?.let { w ->
            val url = w.warnUrl
            if (url.isBlank()) {
                mBinding.warningType.visibility = View.GONE
            } else {
                mBinding.warningType.visibility = View.VISIBLE
                mBinding.warningType.load(url)
            }
        }

        //含义
        mBinding.warningTitle.text =
            info.warningType + getString(R.string.meaning_of_early_entering_the_effort)


        // publishTime is turned into epoch millis and then formatted with the pattern the caller
        // chose.
        val timeVale = Tools.parseTimeMillis(info.publishTime)


        mBinding.workTimeTv.text = info.cityName + " " + sdf.format(Date(timeVale)) + getString(R.string.warning_tips)
        mBinding.webView.text = info.body


        // Only overrides the title when no city came with the intent.
        if (city == null) {
            mBinding.viewTop.titleBar.setTitleMainText(info.cityName)
        }
    }

    private fun onShare() {
        // A user who is not logged in is sent to quick login and nothing is shared.
        if (!PreferenceUtil.getLoginStatus(this)) {
            startActivity(Intent(this, QuickLoginActivity::class.java))
            return
        }
        if (warningContent == null) {
            return
        }
        // The millis are turned back into a string because Tools.formatTime takes one.
        val time = Tools.formatTime(
            "" + Tools.parseTimeMillis(warningContent!!.publishTime),
            "yyyy年MM月dd日HH点"
        )

        val cityName = warningContent!!.cityName
        val warningType = warningContent!!.warningType
        val warningLevel = warningContent!!.warningLevel
        val text = time + "，" + cityName + "发布了" + warningType + warningLevel + "预警。请注意防护！#示例应用#"
        // Captures the root view as a scaled bitmap and saves it to a file. The file and the text
        // are then passed to the share board.
        val bitmap = UmengLoginShare.getScaleBitmap(mBinding.root, this)!!
        val file = ImageExt.saveBitmap(bitmap, mContext)
        UmengLoginShare.ShowShareBoard(this, File(file), "", "", text, 1, null)
    }
}
