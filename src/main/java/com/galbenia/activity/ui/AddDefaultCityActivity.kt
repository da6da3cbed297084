/*
 * Lets the user pick a default city, either by choosing a province and then a city from two linked
 * lists or by searching by name, and then saves the choice and opens the main screen. loadData
 * fetches one flat list of places. Rows with provinceId "0" fill the province list, and every row
 * goes into allCity, from which a province tap filters that province's cities. The city list is
 * driven by mCategoryBeans, a list of titled groups that each province tap clears and rebuilds.
 * Search results go to a third list that is visible only while the search box has text.
 */
package com.galbenia.activity.ui

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager

import com.aries.ui.view.radius.RadiusEditText
import com.bm.pollutionmap.bean.CategoryBean
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.ApiSpaceUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.GetCityApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.ThirdHelper
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.galbenia.activity.R
import com.galbenia.activity.adapter.AllCityAdapter
import com.galbenia.activity.adapter.CityAdapter
import com.galbenia.activity.adapter.ProvinceAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeAddDefaultCityLayoutBinding
import com.galbenia.activity.tools.AppTools
import com.galbenia.activity.widget.powerspinner.internals.dpToPx
import com.hjq.toast.ToastUtils

import org.json.JSONArray
import org.json.JSONObject

class AddDefaultCityActivity :
    BaseActivity<IpeAddDefaultCityLayoutBinding>() {
    private var mProvinceAdapter: ProvinceAdapter? = null
    private var mCityAdapter: CityAdapter? = null
    /**
     * Groups shown by mCityAdapter. Each province tap clears it; getCityData and requestHotCity
     * append to it, the latter from an asynchronous callback.
     */
    private val mCategoryBeans: MutableList<CategoryBean> = ArrayList()
    private var mAllCityAdapter: AllCityAdapter? = null


    override fun loadData() {
        fetchProvince()
        getCityData()

    }

    private fun fetchProvince() {
        scopeNetLife {
            // Runs inside a coroutine scope tied to the activity's lifecycle, so await suspends
            // without blocking the UI thread.
            val get =
                Post<String>("/GetSpace_L") { param("version", "2") }.await()
            val jsonObject = JSONObject(get)
            // Only a response whose IsSuccess field is the string "1" is parsed; any other value
            // leaves allCity and the province list unchanged.
            if (jsonObject.optString("IsSuccess") == "1") {
                val tempCityBeans: MutableList<CityBean> = ArrayList<CityBean>()
                val jsonArray: JSONArray? = jsonObject.optJSONArray("List")
                if (jsonArray != null) {
                    val length = jsonArray.length()
                    for (i in 0 until length) {
                        // Each row is a positional array: 0 is the id, 1 the parent province id, 2
                        // the name, 3 latitude and 4 longitude. For example, a row whose index 1
                        // is "0" becomes a province.
                        val jsonArrayChild = jsonArray.optJSONArray(i)
                        val cityBean = CityBean()
                        cityBean.setCityId(jsonArrayChild.optString(0))
                        cityBean.setProvinceId(jsonArrayChild.optString(1))
                        cityBean.setCityName(jsonArrayChild.optString(2))
                        cityBean.setLatitude(jsonArrayChild.optDouble(3))
                        cityBean.setLongitude(jsonArrayChild.optDouble(4))
                        cityBean.setGroupId(jsonArrayChild.optString(0))
                        tempCityBeans.add(cityBean)
                    }
                }
                // allCity keeps every parsed row, provinces included, so a later province tap can
                // find children by matching provinceId against the tapped row's cityId.
                allCity.addAll(tempCityBeans)
                // Rows whose provinceId is "0" are treated as provinces; all of them reach the
                // province list.
                val provinceList = tempCityBeans.filter { it.provinceId == "0" }
                val mutableList = provinceList.toMutableList()

                val cityBeanA = CityBean()
                cityBeanA.cityId = "-1"
                cityBeanA.cityName = getString(R.string.ie_Default_City)
                // Placeholder with id "-1" at the top; initEvents treats it as a request to
                // rebuild the location and hot-city groups.
                mutableList.add(0, cityBeanA)

                val cityBeanZxs = CityBean()
                cityBeanZxs.cityId = "-2"
                cityBeanZxs.cityName = "直辖市"

                // Placeholder with id "-2" in the second slot; initEvents shows zxsCity for it.
                // Both placeholder ids differ from the ids removed below, so they stay in the
                // list.
                mutableList.add(1, cityBeanZxs)
                // Municipalities are listed under the "-2" entry instead of as provinces
                this@AddDefaultCityActivity.zxsCity.addAll(mutableList.filter { it.cityId == "33" || it.cityId == "4" || it.cityId == "24" || it.cityId == "32" })
                // The municipality filter runs on mutableList, so municipalities among those
                // rows are moved under "-2" and removed from the province list.
                mutableList.removeAll { it.cityId == "33" || it.cityId == "4" || it.cityId == "24" || it.cityId == "32" }
                mProvinceAdapter?.setList(mutableList)
            }
        }
    }

    /**
     * Filled only by fetchProvince, and read when the "-2" entry is tapped.
     */
    private val zxsCity: MutableList<CityBean> = ArrayList()
    /**
     * Every row from the places response; the source for per-province city lists.
     */
    private var allCity: MutableList<CityBean> = ArrayList()


    /**
     * Builds the first group, which holds a single placeholder entry with only a name. It does not
     * touch the adapter itself: requestHotCity's success callback appends the second group and
     * pushes both groups to the adapter.
     */
    private fun getCityData() {
        val mCategoryBean = CategoryBean()
        mCategoryBean.title = getString(R.string.ie_location_new)

        val mCityBeanLocal = CityBean()
        mCityBeanLocal.cityName = getString(R.string.ie_location_refresh)
        val mCityBeans: MutableList<CityBean> = ArrayList()
        mCityBeans.add(mCityBeanLocal)
        mCategoryBean.cityBeans = mCityBeans
        mCategoryBeans.add(mCategoryBean)
        requestHotCity()
    }

    private fun initRecycleView() {
        mProvinceAdapter = ProvinceAdapter()
        mBinding.recyclerViewSecond.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerViewSecond.adapter = mProvinceAdapter

        mCityAdapter = CityAdapter(this)
        mBinding.recyclerViewFirst.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerViewFirst.adapter = mCityAdapter
    }

    /**
     * Initializes third-party SDK helpers through a builder chain on the application instance;
     * builder() ends the chain.
     */
    private fun initSDK() {
        ThirdHelper
            .getInstance(App.instance)
            .initWXAPI()
            .initQQAPI(true)
            .initHuaweiAPI()
            .initOtherAPI()
            .builder()
    }

    private fun initSearchRv() {
        mAllCityAdapter = AllCityAdapter()
        mBinding.recyclerViewThird.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerViewThird.adapter = mAllCityAdapter
        // Tapping a search result hides the keyboard and commits that city at once.
        mAllCityAdapter?.setOnItemClickListener { adapter, view, position ->
            val cityBean = adapter.getItem(position) as CityBean
            AppTools.hideKeyboard(mBinding.recyclerViewThird)
            onToMain(cityBean)
        }
    }

    private fun initTitleBar() {
        mBinding.titleBar.setLeftTextDrawable(R.drawable.ie_back)
        // Inflates the search box and places it in the title bar center, 32dp tall with a 40dp
        // left margin.
        val titleView = View.inflate(mContext, R.layout.ie_main_city_search, null)
        titleView.layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(this, 32))
                .apply { leftMargin = dpToPx(this@AddDefaultCityActivity, 40) }
        mBinding.titleBar.addCenterAction(mBinding.titleBar.ViewAction(titleView))
        // Routed through the dispatcher, so the back arrow obeys the same press-twice rule as the
        // system back button.
        mBinding.titleBar.setOnLeftTextClickListener { onBackPressedDispatcher.onBackPressed() }
        val editText = titleView.findViewById<RadiusEditText>(R.id.et_title)
        val ivClear = titleView.findViewById<ImageView>(R.id.iv_next)
        // Clearing the box also hides the results list and the clear icon itself.
        ivClear.setOnClickListener {
            editText.setText("")
            mBinding.recyclerViewThird.visibility = View.GONE
            ivClear.visibility = View.GONE
            AppTools.hideKeyboard(ivClear)
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Every keystroke that leaves text triggers both a local filter and a network search.
            // Emptying the box only hides the results.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    mBinding.recyclerViewThird.visibility = View.GONE
                    ivClear.visibility = View.GONE
                } else {
                    ivClear.visibility = View.VISIBLE
                    mBinding.recyclerViewThird.visibility = View.VISIBLE
                    searchCity(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Consumes only the IME search action; other actions return false so default handling
        // continues.
        editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                AppTools.hideKeyboard(editText)
                searchCity(editText.text.toString())
                true
            } else {
                false
            }
        }
    }

    /**
     * Marks the city as focused and local with uid 1, stores it as the local city, and clears the
     * first-open flag before opening the main screen.
     */
    private fun onToMain(cityBean: CityBean) {
        cityBean.isFocus = "1"
        cityBean.isLocal = true
        cityBean.uid = 1L
        PreferenceUtil.setLocalCity(mContext,cityBean)
        PreferenceUtil.savefirstopen(mContext, false)
        startActivity(Intent(mContext, MainActivity::class.java))
        // finish removes this screen from the back stack, so back from the main screen does not
        // return here.
        finish()
    }
    /**
     * On success, appends a hot-city group after whatever groups mCategoryBeans already holds and
     * refreshes the city list. Failure leaves the list unchanged.
     */
    private fun requestHotCity() {
        val api: BaseApi<List<CityBean>> =
            GetCityApi("2", "1", 0)
        api.setCallback(object : BaseApi.INetCallback<List<CityBean>> {
            override fun onFailure(sign: String, t: String?) {}
            override fun onSuccess(sign: String, list: List<CityBean>?) {
                val mCategoryBean = CategoryBean()
                mCategoryBean.title = getString(R.string.ie_hot_city)
                mCategoryBean.cityBeans = list
                mCategoryBeans.add(mCategoryBean)
                mCityAdapter?.setList(mCategoryBeans)
            }
        })
        api.execute()
    }

    /**
     * Filters the search adapter locally first, then replaces its contents with the network result
     * when that result is non-empty.
     */
    private fun searchCity(city: String) {
        mAllCityAdapter?.search(city)
        ApiSpaceUtils.searchCity(city, object : BaseApi.INetCallback<List<CityBean>> {
            override fun onFailure(sign: String, t: String?) {
                mBinding.recyclerViewThird.visibility = View.GONE
                ToastUtils.show(getString(R.string.toast_bad_network))
            }

            // A null list changes nothing. An empty list hides the results and shows the same
            // toast as a network failure.
            override fun onSuccess(sign: String, t: List<CityBean>?) {
                if (t != null) {
                    if (t.isNotEmpty()) {
                        mAllCityAdapter?.setList(t)
                    } else {
                        mBinding.recyclerViewThird.visibility = View.GONE
                        ToastUtils.show(getString(R.string.toast_bad_network))
                    }
                }
            }
        })
    }

    override fun initViews() {
        super.initViews()
        initSDK()
        initTitleBar()
        initSearchRv()
        initRecycleView()
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPress)
    }

    override fun initEvents() {
        super.initEvents()
        // Each tap clears mCategoryBeans, then rebuilds it according to the tapped entry's id.
        mProvinceAdapter?.setOnItemClickListener { adapter, view, position ->
            val cityBean = adapter.getItem(position) as CityBean
            mCategoryBeans.clear()
            // The "-1" placeholder restores the location group and re-requests hot cities.
            if (cityBean.cityId=="-1") {
                getCityData()
            } else if (cityBean.cityId=="-2") {
                val mCategoryBean = CategoryBean()
                mCategoryBean.title = ""
                mCategoryBean.cityBeans = zxsCity
                mCategoryBeans.add(mCategoryBean)
                mCityAdapter?.setList(mCategoryBeans)
            }else {
                val mCityBeans = ArrayList<CityBean>()
                allCity.forEach {
                    if (cityBean.cityId==it.provinceId) {
                        mCityBeans.add(it)
                    }
                }
                val mCategoryBean = CategoryBean()
                mCategoryBean.title = ""
                mCategoryBean.cityBeans = mCityBeans
                mCategoryBeans.add(mCategoryBean)
                mCityAdapter?.setList(mCategoryBeans)
            }
            // All rows are rebound so that both the previously selected and the newly selected
            // rows redraw their highlight.
            mProvinceAdapter?.setSelectedPosition(position)
            mProvinceAdapter?.notifyItemRangeChanged(0, adapter.data.size)
        }
    }

    /**
     * The first press, or any press 2000 ms or more after the last toast, shows a toast and
     * records the time; a press within that window finishes. For example, presses at 10000 and
     * 11500 finish, while a press at 12500 after 10000 shows the toast again.
     */
    private val onBackPress: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        private var lastPressBackTime: Long = -1L
        override fun handleOnBackPressed() {
            val currentTimeMillis = System.currentTimeMillis()
            if (lastPressBackTime == -1L || currentTimeMillis - lastPressBackTime >= 2000) {
                ToastUtils.show(getString(R.string.first_toast_back))
                lastPressBackTime = currentTimeMillis
            } else {
                finish()
            }
        }
    }


    /**
     * Inflates the layout binding that BaseActivity exposes as mBinding.
     */
    override fun getViewBinding(): IpeAddDefaultCityLayoutBinding {
        return IpeAddDefaultCityLayoutBinding.inflate(layoutInflater)
    }
}
