/*
 * Shows a result screen whose icon and text are chosen by the configId argument, while the stored
 * local city fills the title, the subtitle and the weather icon. initDate loads the city into
 * mCity, and initTitleBar reads that field, so the title depends on it already being set. A tap on
 * the hint opens an image picker through the launcher. The picked file paths then flow from its
 * callback into ImageRenderActivity. loadData asks the server for the user's weather feedback and
 * reacts only to failure, by writing the error into the title text.
 */
package com.galbenia.activity.ui.home.weather

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.IntentCompat
import com.bm.pollutionmap.bean.WeatherBean
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.ApiWeatherUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.serialize.intent.bundle
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.LayoutFeedbackResultFragmentBinding
import com.galbenia.activity.ui.common.PictureSelectorActivity
import com.galbenia.activity.ui.share.ImageRenderActivity
import com.galbenia.activity.utils.ResourceUtils
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.analytics.MobclickAgent

class WeatherFeedBackResultFragment :
    BaseFragment<com.galbenia.activity.databinding.LayoutFeedbackResultFragmentBinding>() {

    /**
     * City read from preferences in initDate; while it is null the title and the weather views
     * keep their layout values.
     */
    private var mCity: CityBean? = null

    // Read from the fragment arguments, 0 when absent
    private var configId: Int by bundle(0)

    //获取activity launcher
    private val startActivityLauncher: StartActivityLauncher =
        StartActivityLauncher(this@WeatherFeedBackResultFragment)


    private fun initTitleBar() {
        mBinding.titlebar.titleBar.setDividerVisible(false)
        mBinding.titlebar.titleBar.setBackgroundColor(Color.TRANSPARENT)
        mBinding.titlebar.titleBar.setOnLeftTextClickListener {
            requireActivity().onBackPressed()
        }

        // Runs only once initDate has loaded a city; otherwise the title stays as the layout
        // defines it.
        if (mCity != null) {
            var cityName: String? = null
            // District wins over city name when it is non-empty, and a local city appends the
            // street: district empty, cityName "A" and street "B" give "AB". A non-local city
            // shows cityName alone and ignores district.
            if (TextUtils.isEmpty(mCity?.district)) {
                cityName = mCity?.cityName
            } else {
                cityName = mCity?.district
            }

            mBinding.titlebar.titleBar.titleMainText = if (mCity?.isLocal == true) {
                cityName + mCity?.street
            } else {
                mCity?.cityName
            }
        }
    }

    private fun setChooseWeather() {
        // Each value from 1 to 16 sets its own icon and text pair. 0, which is what a missing
        // argument gives, or any other value matches no branch and leaves both views as laid out.
        when (configId) {
            1 -> {
                mBinding.resultIcon.setImageResource(2131233050)
                mBinding.contentText.setText(2131955145)
            }

            2 -> {
                mBinding.resultIcon.setImageResource(2131233062)
                mBinding.contentText.setText(2131955162)
            }

            3 -> {
                mBinding.resultIcon.setImageResource(2131233051)
                mBinding.contentText.setText(2131955133)
            }

            4 -> {
                mBinding.resultIcon.setImageResource(2131233079)
                mBinding.contentText.setText(2131955141)
            }

            5 -> {
                mBinding.resultIcon.setImageResource(2131233086)
                mBinding.contentText.setText(2131955163)
            }

            6 -> {
                mBinding.resultIcon.setImageResource(2131233057)
                mBinding.contentText.setText(2131955152)
            }

            7 -> {
                mBinding.resultIcon.setImageResource(2131233083)
                mBinding.contentText.setText(2131955135)
            }

            8 -> {
                mBinding.resultIcon.setImageResource(2131233080)
                mBinding.contentText.setText(2131955149)
            }

            9 -> {
                mBinding.resultIcon.setImageResource(2131233085)
                mBinding.contentText.setText(2131955174)
            }

            10 -> {
                mBinding.resultIcon.setImageResource(2131233086)
                mBinding.contentText.setText(2131955177)
            }

            11 -> {
                mBinding.resultIcon.setImageResource(2131233087)
                mBinding.contentText.setText(2131955166)
            }

            12 -> {
                mBinding.resultIcon.setImageResource(2131233052)
                mBinding.contentText.setText(2131955164)
            }

            13 -> {
                mBinding.resultIcon.setImageResource(2131233056)
                mBinding.contentText.setText(2131955156)
            }

            14 -> {
                mBinding.resultIcon.setImageResource(2131233057)
                mBinding.contentText.setText(2131955159)
            }

            15 -> {
                mBinding.resultIcon.setImageResource(2131233058)
                mBinding.contentText.setText(2131955154)
            }

            16 -> {
                mBinding.resultIcon.setImageResource(2131233082)
                mBinding.contentText.setText(2131955171)
            }

        }
    }

    private fun startShareCaptureImage() {
        // The tap is counted as an analytics event before the picker opens.
        MobclickAgent.onEvent(mContext, "EVENT_COUNT_HOME_CAMERA")
        val intent = Intent(mContext, PictureSelectorActivity::class.java)
        // The picker is asked for sandbox mode whenever sharing is off in AppConfig.
        intent.putExtra("isSandbox", !AppConfig.isShare)
        startActivityLauncher.launch(intent) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val selectImages: ArrayList<LocalMedia>? =
                        IntentCompat.getParcelableArrayListExtra(data, "imgList",
                            LocalMedia::class.java
                        )
                    // Collects the realPath of each picked item in the order returned; the list
                    // type allows null entries.
                    var realPaths = ArrayList<String?>()
                    if (!selectImages.isNullOrEmpty()) {
                        for (media in selectImages) {
                            realPaths.add(media.realPath)
                        }
                        val i = Intent(mContext, ImageRenderActivity::class.java)
                        // The renderer receives the whole path list as a serializable extra under
                        // select_result.
                        i.putExtra("select_result", realPaths);
                        startActivity(i)
                    }
                }
            }
        }
    }

    override fun initDate() {
        super.initDate()
        mCity = PreferenceUtil.getLocalCity(mContext)
        if (mCity != null) {
            val weatherBean: WeatherBean = mCity!!.weatherBean!!
            val weatherState = weatherBean.weatherState
            // The subtitle shows the state's string resource, or is cleared to an empty string
            // when the bean has no state.
            mBinding.subtitleText.text =
                weatherState?.let { getString(it.resId) } ?: ""
            // The icon name is built from the weather number, so weatherNum 7 gives "yun_7". When
            // the lookup returns 0 the current content icon is kept.
            val weatherCodeStr: String? = "yun_" + weatherBean.weatherNum
            val imageResource =
                ResourceUtils.getWeatherIcon(mContext, weatherCodeStr)
            if (imageResource != 0) {
                mBinding.contentIcon.setImageResource(imageResource)
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        // Tapping the hint starts the pick-and-share flow, so there is no separate share button.
        mBinding.resultHint.setOnClickListener {
            startShareCaptureImage()
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        setChooseWeather()
    }

    override fun loadData() {
        super.loadData()
        // Only failure changes the screen: a non-null error message is formatted into titleText.
        // Success, or a null message, leaves the text unchanged.
        ApiWeatherUtils.loadUserWeatherFeedBack(AppConfig.userId,
            object : BaseApi.INetCallback<String> {

                override fun onSuccess(flag: String?, s1: String?) {

                }

                override fun onFailure(flag: String?,EMsg: String?) {
                    if (EMsg != null) {
                        mBinding.titleText.text = String.format(getString(2131952722), EMsg)
                    }
                }
            })
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): LayoutFeedbackResultFragmentBinding {
        // Inflates with the fragment's own layoutInflater and never attaches to parent, whatever
        // attachToParent says.
        return LayoutFeedbackResultFragmentBinding.inflate(layoutInflater, parent, false)
    }

}
