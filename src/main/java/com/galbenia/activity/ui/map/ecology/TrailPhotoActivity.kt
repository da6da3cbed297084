/*
 * Screen where the user writes a short description for an image, picks one label from a list
 * loaded from the server, and submits both. loadData fetches the labels and addTagView turns each
 * into a clickable TextView. selectLabel records the chosen label in currentLabel and currentTv.
 * On the title bar's right action, onComplete checks the text and label, uploads the local image,
 * then passes its network URL to submit. submit sends the coordinates, label, text and any city
 * weather and air data; on success it posts an event and closes this screen and two earlier ones.
 */
package com.galbenia.activity.ui.map.ecology

import android.text.Editable
import com.bm.pollutionmap.activity.map.water.CropImageActivity
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bm.pollutionmap.bean.PhotoBean
import com.bm.pollutionmap.bean.ShareLabel
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.ApiBaiduUtils
import com.bm.pollutionmap.http.ApiMapUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.AppManager
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.util.event.Event
import com.bm.pollutionmap.util.event.EventBusUtils
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.ActivityTrailPhotoBinding
import com.galbenia.activity.ext.dp2px
import com.hjq.toast.ToastUtils

class TrailPhotoActivity: BaseActivity<ActivityTrailPhotoBinding>() {
    /**
     * Values come from the launching intent's extras, with "" or 0.0 when an extra is absent; the
     * companion constants below match these property names.
     */
    private var imgUrl: String by bundle(null, "")
    private var lat: Double by bundle(null, 0.0)
    private var lng: Double by bundle(null, 0.0)
    private var guiji: String by bundle(null, "")
    private var cityBean: CityBean? by bundle()
    private var alResult: String by bundle(null, "")

    /**
     * Selection state written only by selectLabel; onComplete refuses to submit while currentLabel
     * is null.
     */
    private var currentLabel: ShareLabel? = null
    private var currentTv: TextView? = null


    companion object{
        const val GUIJI = "guiji"
        const val LAT = "lat"
        const val LNG = "lng"
        const val IMG = "imgUrl"
        const val ALRESULT = "alResult"
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(et: CharSequence,start: Int,count: Int,after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val str =  mBinding.editText.text.toString()

                // The description is limited to 50 characters
                if(str.length <=50){
                    mBinding.textView.text = "${str.length}/50"
                }
                else {
                    mBinding.editText.setText(s.toString().substring(0,50))
                    mBinding.editText.setSelection(50)
                    ToastUtils.show(getString(R.string.editmaxnum))
                }
            }
        })
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()

    }

    override fun loadData() {
        super.loadData()
        ApiMapUtils.getShareLabels(
            object : BaseV2Api.INetCallback<List<ShareLabel>> {
                override fun onSuccess(sign: String, shareLabels: List<ShareLabel>) {
                    addTagView(shareLabels)
                }
                // On failure no labels are shown, so onComplete can never get past its label
                // check.
                override fun onFail(sign: String, errMsg: String?) {}
            }
        )
    }

    private fun addTagView(list :List<ShareLabel>){
        // Each click listener reads list[num] for its own index; inside apply, this is the new
        // TextView, so the tapped view is passed to selectLabel.
        for (num in list.indices) {
            val textView = TextView(this).apply {
                text = list[num].name
                gravity = Gravity.CENTER
                textSize = 11f
                minWidth =this@TrailPhotoActivity.dp2px(55f)
                minHeight =this@TrailPhotoActivity.dp2px(25f)
                setBackgroundResource(R.drawable.bg_transparent_stroke_line_light_gray_r12)
                setTextColor(ContextCompat.getColor(mContext, R.color.color_777777))
                setOnClickListener {
                    selectLabel(list[num],this)
                }
            }
            mBinding.autoLayout.addView(textView)

        }
    }

    override fun getViewBinding(): ActivityTrailPhotoBinding {
        return ActivityTrailPhotoBinding.inflate(layoutInflater)
    }

    private fun initTitleBar(){
        mBinding.title.titleBar.apply {
            mBinding.title.titleBar.setTitleMainText(R.string.guijitupianactivity_tittle)
            setOnLeftTextClickListener {
                finish()
            }
            setRightText(getString(R.string.wancheng))
            setOnRightTextClickListener {
                onComplete()
            }
        }
    }

    /**
     * The progress dialog opened here is closed in the upload failure callback or in submit's
     * callbacks, so every path after showProgress ends in cancelProgress.
     */
    private fun onComplete() {
        val name = mBinding.editText.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(getString(R.string.name_empty_tip))
            return
        }
        if (currentLabel == null) {
            ToastUtils.show(getString(R.string.thelabel_empty_tip))
            return
        }
        showProgress(getString(R.string.submitting))
        ApiBaiduUtils.uploadImage(
            imgUrl,
            AppConfig.userId, false,
            object : BaseV2Api.INetCallback<String> {
                override fun onSuccess(sign: String, imgNetUrl: String) {
                    submit(imgNetUrl)
                }
                override fun onFail(sign: String, errMsg: String?) {
                    cancelProgress()
                }
            })
    }

    /**
     * Builds the generated description text. The fixed prefix is always added; the rest only when
     * cityBean is set. The time and closing "。" need only cityBean; the city name needs a
     * non-empty cityName; weather needs weatherBean and air quality needs aqi. Example: a city
     * name with no weather or aqi gives prefix, time, "，", city, "，", "。".
     */
    private fun getEditContentDefault(): String {
        val sb = StringBuilder()
        sb.append("#蔚蓝地图#实景。")
        cityBean?.let {
            sb.append(Tools.formatTime("${System.currentTimeMillis()}", "yyyy年MM月dd日HH点"))
            if (!TextUtils.isEmpty(it.cityName)) {
                sb.append("，")
                sb.append(it.cityName)
                sb.append("，")
                it.weatherBean?.let { w ->
                    sb.append(w.weatherState.name)
                    sb.append("，")
                    sb.append(w.currentTemp)
                    sb.append("℃")
                    sb.append("，")
                    sb.append("湿度")
                    sb.append(w.humidity)
                    sb.append("%")
                    sb.append("，")
                    sb.append(getString(R.string.fengsu))
                    sb.append(w.windspeed)
                    sb.append("，")
                    sb.append("风向")
                    sb.append(w.wind)
                }
                it.aqi?.let { aqiInfo ->
                    sb.append("，")
                    sb.append("空气质量")
                    sb.append(aqiInfo.findAItem().text)
                }
            }
            sb.append("。")
        }
        return sb.toString()
    }

    private fun submit(imgNetUrl: String) {
        val name = mBinding.editText.text.toString().trim()
        // currentLabel is captured once here, so the success callback uses the label that was
        // current when submit began.
        val label = currentLabel
        val cityBean = this.cityBean
        val weatherBean = cityBean?.weatherBean
        // Missing weather or air data falls back to the string "0"; missing location fields fall
        // back to "".
        val k = if (weatherBean != null) weatherBean.currentTemp else "0"
        val s = if (weatherBean != null) weatherBean.humidity else "0"
        val aqiInfo = cityBean?.aqi
        val aqi = if (aqiInfo != null) aqiInfo.getAQI() else "0"
        val province = if (cityBean != null) cityBean.province else ""
        val city = if (cityBean != null) cityBean.cityName else ""
        val area = if (cityBean != null) cityBean.district else ""
        val addrss = if (cityBean != null) cityBean.address else ""
        // Without a cityBean an empty string is sent rather than the prefix-only text
        // getEditContentDefault would return.
        val tempContext = if (cityBean != null) getEditContentDefault() else ""
        // currentLabel was already checked non-null in onComplete before the upload began.
        ApiMapUtils.submitTrailPhoto(
            AppConfig.userId, guiji,
            imgNetUrl,
            lat, lng,
            label!!.id,
            name,
            k, s, aqi, alResult,
            province,
            city,
            area,
            addrss,
            tempContext,
            object : BaseV2Api.INetCallback<BaseV2Api.Response> {
                override fun onSuccess(
                    sign: String,
                    response: BaseV2Api.Response
                ) {
                    cancelProgress()
                    // Only S == 1 counts as success; any other value closes the progress dialog
                    // but keeps the screen open without a message.
                    if (response.S == 1) {
                        val event =
                            Event(
                                1118481, PhotoBean().apply {
                                    this.name = name
                                    this.label = label.name
                                })
                        EventBusUtils.sendEvent(event)
                        // Earlier screens are closed by class through AppManager, and then this
                        // activity finishes itself.
                        AppManager.getInstance()
                            .finishActivity(CropImageActivity::class.java)
                        AppManager.getInstance()
                            .finishActivity(IdentifyResultsActivity::class.java)
                        finish()
                    }
                }

                override fun onFail(sign: String, errMsg: String?) {
                    ToastUtils.show(R.string.thenetworkisdislocated)
                    cancelProgress()
                }
            })
    }

    private fun selectLabel(label: ShareLabel?, tv: TextView) {
        // Tapping the label that is already selected skips the restyling. Otherwise the previously
        // selected view gets black40, not its starting color_777777, and the tapped view is
        // highlighted.
        if (currentLabel != label) {
            currentTv?.apply {
                isSelected = false
                setTextColor(ContextCompat.getColor(mContext, R.color.black40))
            }
            tv.apply {
                isSelected = true
                setTextColor(ContextCompat.getColor(mContext, R.color.color_fd5856))
            }
        }
        // These run even when the label is unchanged, so currentTv always points at the last
        // tapped view.
        currentTv = tv
        currentLabel = label
    }
}
