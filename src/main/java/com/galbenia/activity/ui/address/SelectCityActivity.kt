/*
 * Shows a searchable city list and returns the city the user picks to whoever opened the screen.
 * loadData fetches the list for the current keyword. It derives a pinyin spelling and first letter
 * for each city and sorts by spelling. When no keyword is set it puts the stored local city first.
 * The adapter, the header decoration and the letter index all read the shared cityList by
 * position. A tap posts the city with the launch type on the "selectCity" bus and closes the
 * screen.
 */
package com.galbenia.activity.ui.address

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.view.citylist.CharacterParser
import com.galbenia.activity.R
import com.galbenia.activity.adapter.CitySelectAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.SpaceBean
import com.galbenia.activity.bean.event.LiveEventCity
import com.galbenia.activity.databinding.IpeIndexCitySelectLayoutBinding
import com.galbenia.activity.databinding.IpeIndexCitySelectSearchLayoutBinding
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.http.ApiAddressUtils
import com.galbenia.activity.widget.cityselect.FastIndexView
import com.galbenia.activity.widget.item.CustomItemDecoration
import java.util.Locale

class SelectCityActivity : BaseActivity<IpeIndexCitySelectLayoutBinding>() {
    /**
     * Read from the "type" intent extra, 0 if absent, and sent back unchanged in the selection
     * event.
     */
    private var type = 0
    private var characterParser: CharacterParser? = null
    private var adapter: CitySelectAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Search text for the list request; an empty value asks for the unfiltered list. It is set by
     * the search key and cleared by the clear button.
     */
    private var keyword: String = ""
    /**
     * Shared by the adapter, the header decoration and the letter jump, which all index it by
     * position, so it must keep the order the adapter shows.
     */
    private var cityList: ArrayList<SpaceBean> = ArrayList()

    /**
     * May be null; when it is, no local-location row is added.
     */
    private var cityLocation: CityBean? = null

    override fun initDate(bundle: Bundle?) {
        super.initDate(bundle)
        this.intent?.apply {
            this@SelectCityActivity.type = getIntExtra("type", 0)
        }
        characterParser = CharacterParser.getInstance()
        cityLocation = PreferenceUtil.getLocalCity(mContext)
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
    }

    override fun initEvents() {
        super.initEvents()

        // The adapter only exists after initRecyclerView; if it is still null here, taps get no
        // listener.
        adapter?.apply {
            setOnItemClickListener { adapter, view, position ->
                val data = adapter?.getItem(position) as SpaceBean
                CityBean().apply {
                    this.cityId = data.id
                    this.monitoringPointId = data.siteId
                    this.cityName = data.cityName
                    this.latitude = data.lat
                    this.longitude = data.lng
                    // Posted before finish() so the receiver has the city when this screen closes.
                    LiveDataBus.with("selectCity").postData(LiveEventCity(this,this@SelectCityActivity.type))
                }
                finish()
            }
        }

        mBinding?.apply {
            indexView.setListener(object : FastIndexView.OnLetterUpdateListener {
                // While a letter is dragged, it shows in the overlay and the list jumps to it;
                // onComplete hides the overlay.
                override fun onLetterUpdate(index: String?) {
                    index?.apply {
                        emptyText.text = this
                        emptyText.visibility = View.VISIBLE
                        moveToLetterPosition(this)
                    }
                }

                override fun onComplete() {
                    emptyText.visibility = View.GONE
                }
            })
        }
    }

    override fun loadData() {
        super.loadData()
        ApiAddressUtils.BaoLu_DingZhi_ShiKuang_V2_SpaceList(
            keyword,
            object : BaseV2Api.INetCallback<List<SpaceBean>> {
                // Failures are ignored, so the previous list stays on screen.
                override fun onFail(code: String?, msg: String?) {
                }

                override fun onSuccess(
                    msg: String?,
                    data: List<SpaceBean>?
                ) {
                    if (data == null) return
                    data.forEach {
                        // Names containing 重庆 are given the spelling "chongqing" in place of the
                        // parser's result.
                        var pinyin: String? = this@SelectCityActivity.characterParser?.getSpelling(it.cityName)
                        if (it.cityName?.contains("重庆") == true) {
                            pinyin = "chongqing"
                        }
                        // The first letter of the spelling becomes the group key, e.g. "beijing"
                        // gives "B".
                        it.sortId = pinyin?.substring(0, 1)?.uppercase(Locale.getDefault())
                        it.sortName = pinyin
                    }

                    this@SelectCityActivity.cityList.clear()
                    this@SelectCityActivity.cityList.addAll(data)
                    // Sorting by full spelling keeps each letter's rows together, which the
                    // headers and the letter jump rely on.
                    this@SelectCityActivity.cityList.sortWith { first, second ->
                        first.sortName?.compareTo(second.sortName!!)!!
                    }
                    cityLocation?.apply {
                        val cityData = SpaceBean(
                            "*",
                            getString(R.string.ipe_map_local_location_text),
                            this.monitoringPointId,
                            this.cityId,
                            this.latitude,
                            this.longitude,
                            this.cityName,
                            "0",
                            "0",
                            1
                        )
                        // The local-location row is added only for the unfiltered list, so search
                        // results never include it.
                        if (keyword.isNullOrBlank()){
                            this@SelectCityActivity.cityList.add(0, cityData)
                        }

                    }

                    // The adapter receives the same cityList that the decoration callbacks read by
                    // position.
                    adapter?.setList(this@SelectCityActivity.cityList)
                }

            })
    }


    /**
     * Scans rows in order and scrolls the first one whose upper-cased sortId contains the letter
     * to the top. The return leaves the whole function at that first match. With no match, the
     * list does not move. "#" is looked up as "*".
     */
    private fun SelectCityActivity.moveToLetterPosition(index: String) {
        val trueIndex = if ("#" == index) "*" else index
        // Inside the lambda, index is the row position; it hides the letter parameter of the same
        // name.
        cityList.forEachIndexed { index, spaceBean ->
            if (spaceBean.sortId?.uppercase(Locale.getDefault()).orEmpty().contains(trueIndex)) {
                layoutManager?.scrollToPositionWithOffset(index, 0)
                return
            }
        }
    }

    override fun getViewBinding(): IpeIndexCitySelectLayoutBinding {
        return IpeIndexCitySelectLayoutBinding.inflate(layoutInflater)
    }

    private fun initTitleBar() {
        // Inflated without a parent, so the size and margin are set in code: 32dp high with a 4dp
        // right margin.
        val searchLayout =
            IpeIndexCitySelectSearchLayoutBinding.inflate(layoutInflater, null, false)

        searchLayout.root.layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(32.0F)).apply {
                rightMargin = DensityUtil.dp2px(4.0F)
            }
        mBinding?.apply {
            titleBar.titleBar
                .addCenterAction(titleBar.titleBar.ViewAction(searchLayout.root))

            titleBar.titleBar.setOnLeftTextClickListener {
                finish()
            }
        }
        initSearchView(searchLayout)
    }

    /**
     * The mBinding parameter hides the activity's field; here it always means the search bar
     * views.
     */
    private fun initSearchView(mBinding: IpeIndexCitySelectSearchLayoutBinding) {
        mBinding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Show the clear button only while there is text
                s?.apply {
                    if (length > 0) {
                        mBinding.clearImage.visibility = View.VISIBLE
                    } else {
                        mBinding.clearImage.visibility = View.GONE
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Only the keyboard's search action runs a query, using the trimmed text; other actions
        // return false and are left to the default handling.
        mBinding.searchEdit.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = mBinding.searchEdit.text.toString().trim()
                loadData()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Clearing also resets keyword and reloads, so the full list and the local-location row
        // come back.
        mBinding.clearImage.setOnClickListener {
            mBinding.searchEdit.setText("")
            keyword = ""
            loadData()
        }

    }

    private fun initRecyclerView() {
        adapter = CitySelectAdapter()
        layoutManager = LinearLayoutManager(mContext)
        mBinding?.apply {
            recyclerView.layoutManager = layoutManager
            recyclerView.addItemDecoration(CustomItemDecoration(mContext, object :
                CustomItemDecoration.TitleDecorationCallback {
                // Rows with the same sortId share a group; a null sortId becomes the text "null".
                override fun getGroupId(position: Int): String {
                    // 获取组id
                    return cityList[position].sortId.toString()
                }

                override fun getGroupTitle(position: Int): String {
                    // 获取组名
                    return if (cityList[position].itemType == 1 || cityList[position].itemType == 2) {
                        cityList[position].sortName.toString()
                    } else {
                        cityList[position]
                            .sortId?.uppercase(Locale.ROOT)
                            .toString()
                    }
                }

            }))
            recyclerView.adapter = adapter
        }
    }

}
