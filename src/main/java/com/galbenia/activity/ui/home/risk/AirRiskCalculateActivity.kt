/*
 * Gathers inputs for an air-risk calculation and hands them to whatever listens on the
 * "risk_entity" bus channel. Peak and off-peak exercise time, age, height, weight, sex and health
 * type are edited through seek bars, minus/plus buttons and radio-style rows. All of these write
 * into one shared IndexParams. initDate fills that object from the stored "index_params" JSON and
 * then from intent extras; initView only shows those values if params is already filled when it
 * runs. Pressing calculate requests a score, posts params, saves it back as JSON and closes the
 * screen.
 */
package com.galbenia.activity.ui.home.risk

import android.graphics.Color
import android.os.Bundle
import com.drake.net.utils.scopeNetLife
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.IndexParams
import com.galbenia.activity.bean.event.LiveEventBean
import com.galbenia.activity.databinding.IpeAirRiskCalculateLayoutBinding
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.net.HttpUtils
import com.galbenia.activity.utils.SpUtils
import com.galbenia.activity.widget.seekbar.OnRangeChangedListener
import com.galbenia.activity.widget.seekbar.RangeSeekBar
import com.google.gson.Gson

/**
 * @Description:  主页：风险计算
 */
class AirRiskCalculateActivity : BaseActivity<IpeAirRiskCalculateLayoutBinding>() {

    /**
     * Peak exercise time counted in half-hour steps, mirrored from seekBarHigh so the minus/plus
     * buttons can nudge it; the buttons clamp it to 0..12, that is 0 to 6 hours.
     */
    private var highValue = 0F
    private var middleValue = 0F
    /**
     * These start values only matter until initView overwrites them from params.
     */
    private var ageValue = 25F
    private var statureValue = 175F
    private var weightValue = 60F
    /**
     * The single shared state: replaced wholesale when saved JSON exists, changed by every
     * listener below, and posted and serialized on calculate.
     */
    private var params = IndexParams()

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initView()
        initSexSelectView()
        initHealthSelectView()
    }

    /**
     * Health radio group; each row sets its code (29 healthy, 27 chronic, 28 acute, matching the
     * labels in initView) and switches on only its own icon.
     */
    private fun initHealthSelectView() {
        mBinding.layoutHealthy.setOnClickListener {
            params.jianKuangType = 29
            mBinding.ivHealthy.setImageResource(R.mipmap.ipe_radio_on_icons)
            mBinding.ivChronicDisease.setImageResource(R.mipmap.ipe_radio_off_icons)
            mBinding.ivAcuteDisease.setImageResource(R.mipmap.ipe_radio_off_icons)
        }
        mBinding.layoutChronicDisease.setOnClickListener {
            params.jianKuangType = 27
            mBinding.ivHealthy.setImageResource(R.mipmap.ipe_radio_off_icons)
            mBinding.ivChronicDisease.setImageResource(R.mipmap.ipe_radio_on_icons)
            mBinding.ivAcuteDisease.setImageResource(R.mipmap.ipe_radio_off_icons)
        }
        mBinding.layoutAcuteDisease.setOnClickListener {
            params.jianKuangType = 28
            mBinding.ivHealthy.setImageResource(R.mipmap.ipe_radio_off_icons)
            mBinding.ivChronicDisease.setImageResource(R.mipmap.ipe_radio_off_icons)
            mBinding.ivAcuteDisease.setImageResource(R.mipmap.ipe_radio_on_icons)
        }
    }

    /**
     * Sex 1 is male and 2 is female; the #66 alpha prefix dims the label that is not selected.
     */
    private fun initSexSelectView() {
        mBinding.layoutMale.setOnClickListener {
            params.sex = 1
            mBinding.ivMale.setImageResource(R.mipmap.ipe_radio_on_icons)
            mBinding.ivFemale.setImageResource(R.mipmap.ipe_radio_off_icons)
            mBinding.tvMale.setTextColor(Color.parseColor("#262626"))
            mBinding.tvFemale.setTextColor(Color.parseColor("#66262626"))
        }
        mBinding.layoutFemale.setOnClickListener {
            params.sex = 2
            mBinding.ivMale.setImageResource(R.mipmap.ipe_radio_off_icons)
            mBinding.ivFemale.setImageResource(R.mipmap.ipe_radio_on_icons)
            mBinding.tvMale.setTextColor(Color.parseColor("#66262626"))
            mBinding.tvFemale.setTextColor(Color.parseColor("#262626"))
        }
    }

    /**
     * Leaving through the title bar finishes without posting or saving params.
     */
    private fun initTitleBar() {
        mBinding.titleBar.titleBar.setTitleMainText(getString(R.string.risk_calculate_title))
        mBinding.titleBar.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    /**
     * The "0" format shows indicator values without decimals.
     */
    private fun initView() {
        mBinding.seekBarHigh.setIndicatorTextDecimalFormat("0")
        mBinding.seekBarMiddle.setIndicatorTextDecimalFormat("0")
        mBinding.seekBarAge.setIndicatorTextDecimalFormat("0")
        mBinding.seekBarHeight.setIndicatorTextDecimalFormat("0")
        mBinding.seekBarWeight.setIndicatorTextDecimalFormat("0")
        //高峰校园锻炼情况
        highValue = (params.highHour * 2 + params.highMinute / 30).toFloat()
        // Example: highHour 1 and highMinute 30 give 1*2 + 30/30 = 3 steps; integer division drops
        // leftover minutes, so 20 minutes adds no step.
        mBinding.seekBarHigh.setProgress(highValue)
        //非高峰校园锻炼情况
        middleValue = (params.middleHour * 2 + params.middleMinute / 30).toFloat()
        mBinding.seekBarMiddle.setProgress(middleValue)
        //年龄
        ageValue = params.age.toFloat()
        mBinding.seekBarAge.setProgress(ageValue)
        //身高
        statureValue = params.height.toFloat()
        mBinding.seekBarHeight.setProgress(statureValue)
        //体重
        weightValue = params.weight.toFloat()
        mBinding.seekBarWeight.setProgress(weightValue)
        //性别
        if (params.sex == 1) {
            mBinding.ivMale.setImageResource(R.mipmap.ipe_radio_on_icons)
            mBinding.ivFemale.setImageResource(R.mipmap.ipe_radio_off_icons)
            mBinding.tvMale.setTextColor(Color.parseColor("#262626"))
            mBinding.tvFemale.setTextColor(Color.parseColor("#66262626"))
        } else {
            mBinding.ivMale.setImageResource(R.mipmap.ipe_radio_off_icons)
            mBinding.ivFemale.setImageResource(R.mipmap.ipe_radio_on_icons)
            mBinding.tvMale.setTextColor(Color.parseColor("#66262626"))
            mBinding.tvFemale.setTextColor(Color.parseColor("#262626"))
        }
        // A code outside 27..29 leaves the health icons as they were laid out.
        when (params.jianKuangType) {
            27 -> {  //重度慢性疾病
                mBinding.ivHealthy.setImageResource(R.mipmap.ipe_radio_off_icons)
                mBinding.ivChronicDisease.setImageResource(R.mipmap.ipe_radio_on_icons)
                mBinding.ivAcuteDisease.setImageResource(R.mipmap.ipe_radio_off_icons)
            }
            28 -> {  //急性疾病
                mBinding.ivHealthy.setImageResource(R.mipmap.ipe_radio_off_icons)
                mBinding.ivChronicDisease.setImageResource(R.mipmap.ipe_radio_off_icons)
                mBinding.ivAcuteDisease.setImageResource(R.mipmap.ipe_radio_on_icons)
            }
            29 -> {  //健康
                mBinding.ivHealthy.setImageResource(R.mipmap.ipe_radio_on_icons)
                mBinding.ivChronicDisease.setImageResource(R.mipmap.ipe_radio_off_icons)
                mBinding.ivAcuteDisease.setImageResource(R.mipmap.ipe_radio_off_icons)
            }
        }
    }

    /**
     * Starts the score request in a lifecycle-bound network scope; the result is not read.
     */
    private fun scoreAdd() {
        scopeNetLife {
            HttpUtils.addScore("43")
        }
    }

    /**
     * Saved values load first and intent extras then override them, so the extras win wherever
     * they are applied.
     */
    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        val localParams = SpUtils.getInstance().getString("index_params")
        // Only a non-empty stored string is parsed; otherwise the default IndexParams stays.
        if (localParams!!.isNotEmpty()) {
            params = Gson().fromJson(localParams, IndexParams::class.java)
        }
        // Every extra has a default, so highHour, highMinute, age, type, height and weight are
        // overwritten even when the caller passes nothing. For example, a saved age of 40 becomes
        // 25 if "age" is absent. The middle time and sex keep their saved values.
        if (intent != null) {
            params.highHour = intent.getIntExtra("highHour", 2)
            params.highMinute = intent.getIntExtra("highMinute", 0)
            params.age = intent.getIntExtra("age", 25)
            params.jianKuangType = intent.getIntExtra("type", 29)
            params.height = intent.getIntExtra("height", 175)
            params.weight = intent.getIntExtra("weight", 60)
        }
    }

    override fun initEvents() {
        super.initEvents()
        // Order: score request, post the live params object, persist the same object as JSON, then
        // close.
        mBinding.calculateButton.setOnClickListener {
            scoreAdd()
            LiveDataBus.with("risk_entity").postData(LiveEventBean(params))
            val gson = Gson().toJson(params)
            SpUtils.getInstance().putString("index_params", gson)
            finish()
        }
        //校园高峰时段
        mBinding.seekBarHigh.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Example: 5 steps gives hour 5/2 = 2 and minute (5%2)*30 = 30, that is 2h30.
                highValue = leftValue
                //当前数据除以2取整  得到时长
                val hourSelect = (leftValue.toInt() / 2)
                //当前数据除以2取余   得到分钟
                val minuteSelect = ((leftValue.toInt() % 2) * 30)
                params.highHour = hourSelect
                params.highMinute = minuteSelect
            }

            override fun onStartTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

        })
        // params is not touched here; it changes only if setProgress makes the seek bar report
        // through onRangeChanged.
        mBinding.highMinus.setOnClickListener {
            highValue = highValue - 1
            if (highValue < 0) {
                highValue = 0F
            }
            mBinding.seekBarHigh.setProgress(highValue)
        }
        // The upper clamp of 12 steps equals 6 hours.
        mBinding.highPlus.setOnClickListener {
            highValue = highValue + 1
            if (highValue > 12) {
                highValue = 12F
            }
            mBinding.seekBarHigh.setProgress(highValue)

        }

        //非高峰期时段
        mBinding.seekBarMiddle.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Same half-hour step decoding as the peak bar; for example, 4 steps gives 2h0m.
                middleValue = leftValue
                //当前数据除以2取整  得到时长
                val hourSelect = (leftValue.toInt() / 2)
                //当前数据除以2取余   得到分钟
                val minuteSelect = ((leftValue.toInt() % 2) * 30)
                params.middleHour = hourSelect
                params.middleMinute = minuteSelect
            }

            override fun onStartTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

        })
        // Lower clamp at zero, as for the peak minus button.
        mBinding.middleMinus.setOnClickListener {
            middleValue = middleValue - 1
            if (middleValue < 0) {
                middleValue = 0F
            }
            mBinding.seekBarMiddle.setProgress(middleValue)
        }
        // Off-peak time is also capped at 12 half-hour steps.
        mBinding.middlePlus.setOnClickListener {
            middleValue = middleValue + 1
            if (middleValue > 12) {
                middleValue = 12F
            }
            mBinding.seekBarMiddle.setProgress(middleValue)

        }

        //年龄
        mBinding.seekBarAge.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // The age is truncated toward zero, so 30.7 is stored as 30.
                ageValue = leftValue
                params.age = leftValue.toInt()
            }

            override fun onStartTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

        })

        // The age buttons keep the value within 0..100.
        mBinding.ageMinus.setOnClickListener {
            ageValue = ageValue - 1
            if (ageValue < 0) {
                ageValue = 0F
            }
            mBinding.seekBarAge.setProgress(ageValue)
        }
        mBinding.agePlus.setOnClickListener {
            ageValue = ageValue + 1
            if (ageValue > 100) {
                ageValue = 100F
            }
            mBinding.seekBarAge.setProgress(ageValue)

        }
        //身高

        mBinding.seekBarHeight.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // The height is truncated to whole units before storing.
                statureValue = leftValue
                params.height = leftValue.toInt()
            }

            override fun onStartTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

        })
        // The height buttons keep the value within 0..200.
        mBinding.heightMinus.setOnClickListener {
            statureValue = statureValue - 1
            if (statureValue < 0) {
                statureValue = 0F
            }
            mBinding.seekBarHeight.setProgress(statureValue)
        }
        mBinding.heightPlus.setOnClickListener {
            statureValue = statureValue + 1
            if (statureValue > 200) {
                statureValue = 200F
            }
            mBinding.seekBarHeight.setProgress(statureValue)

        }
        //体重
        mBinding.seekBarWeight.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // The weight is truncated to whole units before storing.
                weightValue = leftValue
                params.weight = leftValue.toInt()
            }

            override fun onStartTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

        })
        // The weight buttons keep the value within 0..120.
        mBinding.weightMinus.setOnClickListener {
            weightValue = weightValue - 1
            if (weightValue < 0) {
                weightValue = 0F
            }
            mBinding.seekBarWeight.setProgress(weightValue)
        }
        mBinding.weightPlus.setOnClickListener {
            weightValue = weightValue + 1
            if (weightValue > 120) {
                weightValue = 120F
            }
            mBinding.seekBarWeight.setProgress(weightValue)
        }
    }

    /**
     * Inflates the layout binding for this screen.
     */
    override fun getViewBinding(): IpeAirRiskCalculateLayoutBinding = IpeAirRiskCalculateLayoutBinding.inflate(layoutInflater)


}
