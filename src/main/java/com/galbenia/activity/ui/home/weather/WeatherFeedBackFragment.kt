/*
 * Shows a weather-feedback form: a four-column grid of eight conditions, where the rain and snow
 * entries open a second grid of four intensity levels. Each tap toggles a selection and sets
 * configid and isSubmit through updateButton. The submit button asks for login first if the user
 * is not logged in, then calls onSubmit. onSubmit sends configid with the stored local city's
 * coordinates, id and weather description, and on success opens the result fragment. loadData
 * separately fetches a precipitation figure into the content text.
 */
package com.galbenia.activity.ui.home.weather

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.ApiWeatherUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.PreferenceUtil
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.WeatherFeedBackAdapter
import com.galbenia.activity.adapter.WeatherSelectAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.bean.WeatherFeedbackStatus
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeWeatherFeedbackFgtLayoutBinding
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.galbenia.activity.widget.item.FullyGridLayoutManager
import com.galbenia.activity.widget.item.GridSpacingItemDecoration
import com.hjq.toast.ToastUtils
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

/**
 * 天气反馈
 */
class WeatherFeedBackFragment : BaseFragment<IpeWeatherFeedbackFgtLayoutBinding>() {

    private var mAdapter: WeatherFeedBackAdapter? = null
    private var mSelectAdapter: WeatherSelectAdapter? = null
    private var mCity: CityBean? = null
    /**
     * Picks which id range the second grid maps to: rain gives 9 to 12 and snow gives 13 to 16. It
     * is set only when position 4 or 5 is chosen in the first grid.
     */
    private var isRain = true
    /**
     * The id sent on submit. A plain first-grid category at index p gives p+1, so index 7 gives 8.
     * A second-grid option gives 9 to 16.
     */
    private var configid = 0//提交数据id
    /**
     * Kept in step with the button colour by updateButton. While it is false, the submit click
     * only shows a toast.
     */
    private var isSubmit = false //提交按钮是否可提交
    /**
     * Starts the login screen and hands its result code back to the callback in initEvents.
     */
    private val startActivityLauncher = StartActivityLauncher(this)

    /**
     * Builds a new list on each access. The order matters: initEvents treats index 4 as rain and
     * index 5 as snow, and uses index+1 as configid for the other entries.
     */
    private val data: List<WeatherFeedbackStatus>
        get() {
            val mListData: MutableList<WeatherFeedbackStatus> = ArrayList()
            mListData.add(WeatherFeedbackStatus(
                    R.mipmap.ic_weather_feedback_error_value_status,
                    getString(R.string.carbide_weather_error_value)))
            mListData.add(WeatherFeedbackStatus(
                    R.mipmap.ic_weather_feedback_inversion_status,
                    getString(R.string.carbide_inversion)))
            mListData.add(WeatherFeedbackStatus(
                    R.mipmap.ic_weather_feedback_haze_status,
                    getString(R.string.carbide_haze)))
            mListData.add(WeatherFeedbackStatus(
                    R.mipmap.ic_weather_feedback_pm10_status,
                    getString(R.string.carbide_pm10)))
            mListData.add(WeatherFeedbackStatus(
                    R.mipmap.ic_weather_feedback_rain_status,
                    getString(R.string.carbide_rain)))
            mListData.add(WeatherFeedbackStatus(
                    R.mipmap.ic_weather_feedback_snow_status,
                    getString(R.string.carbide_snow)))
            mListData.add(WeatherFeedbackStatus(
                    R.mipmap.ic_weather_feedback_wind_status,
                    getString(R.string.carbide_wind)))
            mListData.add(WeatherFeedbackStatus(
                    R.mipmap.ic_weather_feedback_water_vapor_status,
                    getString(R.string.carbide_water_vapor)))
            return mListData
        }

    // 获取下雨的数据
    private val rainData: List<WeatherFeedbackStatus>
        get() {
            val data: MutableList<WeatherFeedbackStatus> = ArrayList()
            if (App.instance.isEnglishLanguage()) {
                data.add(WeatherFeedbackStatus(R.mipmap.ic_weather_feedback_rain_small_status, "Light"))
                data.add(WeatherFeedbackStatus(R.mipmap.ic_weather_feedback_rain_mid_status, "Middle"))
                data.add(WeatherFeedbackStatus(R.mipmap.ic_weather_feedback_rain_large_status, "Heavy"))
                data.add(WeatherFeedbackStatus(R.mipmap.ic_weather_feedback_rain_hall_status, "Rainstorm"))
            } else {
                data.add(WeatherFeedbackStatus(R.mipmap.ic_weather_feedback_rain_small_status, getString(R.string.weather_feedback_rain_small)))
                data.add(WeatherFeedbackStatus(R.mipmap.ic_weather_feedback_rain_mid_status, getString(R.string.weather_feedback_rain_mid)))
                data.add(WeatherFeedbackStatus(R.mipmap.ic_weather_feedback_rain_large_status, getString(R.string.weather_feedback_rain_large)))
                data.add(WeatherFeedbackStatus(R.mipmap.ic_weather_feedback_rain_hall_status, getString(R.string.weather_feedback_rain_hall)))
            }
            return data
        }
    // 获取下雪的数据
    private val snowData: List<WeatherFeedbackStatus>
        get() {
            val data: MutableList<WeatherFeedbackStatus> = ArrayList()
            if (App.instance.isEnglishLanguage()) {
                data.add(WeatherFeedbackStatus(R.mipmap.ic_weather_feedback_snow_small_status, "Light"))
                data.add(WeatherFeedbackStatus(R.mipmap.ic_weather_feedback_snow_mid_status, "Middle"))
                data.add(WeatherFeedbackStatus(R.mipmap.ic_weather_feedback_snow_large_status, "Heavy"))
                data.add(WeatherFeedbackStatus(R.mipmap.ic_weather_feedback_hail_status, getString(R.string.weather_feedback_hail)))
            } else {
                data.add(WeatherFeedbackStatus(R.mipmap.ic_weather_feedback_snow_small_status, getString(R.string.weather_feedback_snow_small)))
                data.add(WeatherFeedbackStatus(R.mipmap.ic_weather_feedback_snow_mid_status, getString(R.string.weather_feedback_snow_mid)))
                data.add(WeatherFeedbackStatus(R.mipmap.ic_weather_feedback_snow_large_status, getString(R.string.weather_feedback_snow_large)))
                data.add(WeatherFeedbackStatus(R.mipmap.ic_weather_feedback_hail_status, getString(R.string.weather_feedback_hail)))
            }
            return data
        }

    private fun initRecyclerView() {
        // Four columns to match the four-column spacing decoration below, which adds 12dp between
        // items.
        val manager = FullyGridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.setLayoutManager(manager)
        mBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(4, DensityUtil.dp2px(mContext, 12f), false))
        mAdapter = WeatherFeedBackAdapter()
        mBinding.recyclerView.setAdapter(mAdapter)
        mAdapter?.setList(data)
    }

    /**
     * Starts empty; initEvents fills it with rainData or snowData when rain or snow is chosen.
     */
    private fun initSelectRecyclerView() {
        mSelectAdapter = WeatherSelectAdapter()
        mBinding.optionList.layoutManager = GridLayoutManager(mContext, 4)
        mBinding.optionList.setAdapter(mSelectAdapter)
    }

    /**
     * Does nothing if no local city is stored or the city has no weatherBean. An absent weather
     * state is sent as an empty description.
     */
    private fun onSubmit() {
        val cb = mCity
        if (cb != null) {
            val latitude = cb.latitude
            val longitude = cb.longitude
            val cityId = cb.cityId
            val weatherBean = cb.weatherBean
            if (null != weatherBean) {
                val state = weatherBean.weatherState
                val weatherDesc= if (state != null){
                    getString(state.resId)
                }else ""
                ApiWeatherUtils.submitWeatherFeedback(AppConfig.userId, configid, latitude, longitude, cityId, weatherDesc,
                        object : BaseApi.INetCallback<String> {
                            override fun onSuccess(sign: String, result: String?) {
                                // The reply can arrive after the fragment has been detached;
                                // getString and activity would fail then.
                                if (!isAdded) {
                                    return
                                }
                                try {
                                    val json = JSONObject(result)
                                    val s = json.getString("S")
                                    // "S" of "1" means success and moves to the result fragment
                                    // with configId. "2" shows the server message under "M". Any
                                    // other value is ignored.
                                    if (TextUtils.equals(s, "1")) {
                                        val bundle = Bundle()
                                        bundle.putInt("configId", configid)
                                        (activity as WeatherFeedBackActivity).startFragment(WeatherFeedBackResultFragment::class.java.name, bundle,true)
                                    } else if (TextUtils.equals(s, "2")) {
                                        val message = json.getString("M")
                                        ToastUtils.show(message)
                                    }
                                } catch (throwables: JSONException) {
                                    // Malformed replies are only logged, so the user sees no
                                    // change.
                                    throwables.printStackTrace()
                                }
                            }

                            // Network errors are dropped without telling the user.
                            override fun onError(sign: String, msg: String?) {}
                        })
            }
        }
    }

    /**
     * Stores the flag that the submit click checks and colours the button to match: blue when
     * enabled, grey when disabled.
     */
    private fun updateButton(isSubmit: Boolean) {
        this.isSubmit = isSubmit
        if (isSubmit) {
            mBinding.submitButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.c_6785F9))
        } else {
            mBinding.submitButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.c_CCCCCC))
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
        initSelectRecyclerView()
    }

    override fun initDate() {
        super.initDate()
        // Reads the saved local city used by the title bar and by onSubmit. initTitleBar shows a
        // city only if mCity is already set when initViews runs.
        mCity = PreferenceUtil.getLocalCity(mContext)
    }

    override fun initEvents() {
        super.initEvents()
        // Holds the last tapped first-grid index across lambda calls; -1 means nothing is
        // selected.
        val lastClickPosition = Ref.IntRef()
        lastClickPosition.element = -1
        mAdapter?.setOnItemClickListener{ _,_,position->
            if (lastClickPosition.element!=position) {
                mAdapter?.setSelectedPosition(position)
                lastClickPosition.element = position
                // Rain and snow need a second choice, so submit stays disabled until an intensity
                // is picked.
                if (position == 4 || position == 5) {
                    mBinding.optionList.visibility = View.VISIBLE
                    if (position == 4) {
                        isRain = true
                        mSelectAdapter?.setList(rainData)
                    } else {
                        isRain = false
                        mSelectAdapter?.setList(snowData)
                    }
                    updateButton(false)
                } else {
                    mBinding.optionList.visibility = View.GONE
                    updateButton(true)
                    configid = position + 1
                }
            } else {
                // Deselecting also disables submit. For rain or snow it hides the option grid and
                // clears its selection.
                lastClickPosition.element = -1
                mAdapter?.setSelectedPosition(-1)
                if (position == 4 || position == 5) {
                    mBinding.optionList.visibility = View.GONE
                    mSelectAdapter?.setSelectedPosition(-1)
                    updateButton(false)
                } else {
                    updateButton(false)
                }
            }
        }

        // Last tapped second-grid index; -1 means none, and it toggles the same way as the first
        // grid.
        val secondclickPosition = Ref.IntRef()
        secondclickPosition.element = -1
        mSelectAdapter?.setOnItemClickListener{_,_,position->
            if (secondclickPosition.element!=position) {
                mSelectAdapter?.setSelectedPosition(position)
                secondclickPosition.element = position
                updateButton(true)
            } else {
                secondclickPosition.element = -1
                mSelectAdapter?.setSelectedPosition(-1)
                updateButton(false)
            }
            // Runs on both selecting and deselecting taps. A deselect still sets configid, but
            // isSubmit is false, so nothing is sent. Example: with isRain false, index 2 gives 15.
            when (position) {
                0 -> configid = if (isRain) 9 else 13
                1 -> configid = if (isRain) 10 else 14
                2 -> configid = if (isRain) 11 else 15
                3 -> configid = if (isRain) 12 else 16
                else -> {}
            }
        }
        mBinding.submitButton.setOnClickListener {
            if (!isSubmit) {
                ToastUtils.show(R.string.choice_one)
                return@setOnClickListener
            }
            // A logged-in user submits at once; otherwise submission waits for the login screen's
            // result.
            if (AppConfig.isLogin) { // 是否登陆，登陆直接提交数据
                onSubmit()
            } else {
                val intent = Intent(activity, QuickLoginActivity::class.java)
                startActivityLauncher.launch(intent) { resultCode, _ ->
                    if (resultCode == Activity.RESULT_OK) {
                        onSubmit()
                    }
                }
            }
        }
    }

    private fun initTitleBar() {
        mBinding.titlebar.titleBar.setDividerVisible(false)
        mBinding.titlebar.titleBar.setBackgroundColor(Color.TRANSPARENT)
        // The left text of the title bar closes the whole activity, not just this fragment.
        mBinding.titlebar.titleBar.setOnLeftTextClickListener {
            requireActivity().finish()
        }
        val cb = mCity
        if (cb != null) {
            var cityName = cb.district
            // Falls back to the city name when the district is empty; the street is appended in
            // both cases.
            if (TextUtils.isEmpty(cityName)) {
                cityName = cb.cityName
            }
            mBinding.titlebar.titleBar.setTitleMainText(cityName + cb.street)
        }
    }

    override fun loadData() {
        super.loadData()
        ApiWeatherUtils.getPrecipitationInfo(PreferenceUtil.getUserId(activity), object : BaseApi.INetCallback<String> {
            override fun onSuccess(sign: String, result: String?) {
                // A null result leaves the text unchanged; otherwise it is formatted into the
                // precipitation_message resource. Errors are ignored below.
                if (null != result) mBinding.contentText.text = String.format(getString(R.string.precipitation_message), result)
            }

            override fun onError(sign: String, msg: String) {

            }
        })
    }


    /**
     * Inflates with the fragment's own layoutInflater and never attaches to the container,
     * whatever inflater and attachToRoot are passed.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean)=
        IpeWeatherFeedbackFgtLayoutBinding.inflate(layoutInflater, container, false)

}
