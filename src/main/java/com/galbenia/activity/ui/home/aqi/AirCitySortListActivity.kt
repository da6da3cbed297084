/*
 * Shows a ranked list of cities for one air index, lets the user switch the index, the city group
 * and the sort direction, and shares a screenshot with a summary sentence. loadData starts with
 * the first index and the first city group. Picks from PopIndex or CitySelectPop lead to
 * getCitySoftList, and a city group pick does so only when the group changes. The fetch callback
 * fills CityListAdapter and scrolls to the current city. sortAsc is read by the fetch, the
 * adapter's rank numbers, the sort toggle and addShareText, so the rank shown for a city stays the
 * same when the list is reversed.
 */
package com.galbenia.activity.ui.home.aqi

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.AirBean
import com.bm.pollutionmap.bean.IndexBean
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.GetAirCityListApi
import com.bm.pollutionmap.interfaces.ActionInterfaceInt
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.util.UIUtils
import com.bm.pollutionmap.view.BaseDialog
import com.bm.pollutionmap.view.PopIndex
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.AcAirCitySortBinding
import com.galbenia.activity.databinding.IpeAqiCenterTitleLayoutBinding
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.ext.dpToPx
import com.galbenia.activity.ui.login.QuickLoginActivity
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class AirCitySortListActivity : BaseActivity<AcAirCitySortBinding>() {
   companion object {
        /**
         * Its value equals the name of the cityId property below.
         */
        const val EXTRA_CITYID = "cityId"
    }

     /**
      * When false, rank numbers count down from the list size at the top row; when true, they
      * count up from 1. Flipped by the tv3 click and read by the fetch callback, the adapter and
      * the share text.
      */
     private var sortAsc = false
    private lateinit var mPopIndex: PopIndex
    /**
     * Assigned in initRecyclerView; addShareText asks it which rows are on screen.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Created on first use in initRecyclerView, when its color and size fields are resolved.
     */
    private val mAdapter by lazy { CityListAdapter() }
    /**
     * Request name of the chosen air index; set to the first entry in loadData and then by the
     * actions callback.
     */
    private var indexType: String? = null
    /**
     * Read from the launching intent's extras through the bundle delegate, with "33" when absent,
     * then replaced in initViews by parseCityId's result.
     */
    private var cityId: String by bundle("33")

    //城市类型  0 为全部城市  1 为74个主要城市  2 为120个重点城市
    private var cityType: String? = null
    /**
     * Seven air indexes built in initDate; position 0 is AQI, which the share text words
     * differently.
     */
    private var mIndexList = ArrayList<IndexBean>()
    /**
     * Three city groups whose request names "0", "1" and "2" match the cityType codes above.
     */
    private var mFilterList = ArrayList<IndexBean>()
    private lateinit var centerBinding: IpeAqiCenterTitleLayoutBinding
    /**
     * Title and string resource for the help dialog; only filter positions 1 and 2 set a resource
     * id, and only those make the icon that opens the dialog visible.
     */
    private var helpTitle = ""
    private var helpContentResId = 0

    /**
     * Position in mIndexList of the last picked index; 0 until the user picks one.
     */
    private var mIndexPosition = 0
    /**
     * Builds the share sentence: a timestamp, then a rank for the current city if its row is on
     * screen, or a generic country-wide line otherwise.
     */
    private fun addShareText(): String {
        val share = StringBuilder()
        share.append(Tools.formatTimeMillis(System.currentTimeMillis().toString() + "", "yyyy年MM月dd日HH点")).append("，")
        // Stays -1 when the current city is not in the list, which selects the generic sentence.
        var location = -1
        val size = mAdapter.data.size
        for (i in 0 until mAdapter.data.size) {
            if (mAdapter.data[i].cityId == cityId) {
                location = i
                break
            }
        }
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // Example: with 100 rows, the current city at position 30, rows 25..40 visible and sortAsc
        // false, the rank is 100 - 30 = 70, the same number its row shows; if rows 0..15 were
        // visible, the generic sentence is used instead.
        if (location < 0 || !(location in first..last)) {
            share.append("全国${getShareCityCount()}城市").append("，")
            // Index 0 is worded as AQI; any other index uses its display name followed by the
            // concentration wording.
            if (mIndexPosition == 0) {
                share.append("AQI")
            } else {
                share.append(mIndexList[mIndexPosition].showName).append("浓度")
            }
            share.append("排名。")
        } else {
            share.append(mAdapter.data[location].cityName)
            if (mIndexPosition == 0) {
                share.append("AQI")
            } else {
                share.append(mIndexList[mIndexPosition].showName)
                    .append("浓度")
            }
            share.append("在全国").append(getShareCityCount()).append("城市中排名")
                .append(if (sortAsc) location + 1 else (size - location)).append("位。")
        }

        share.append("＃蔚蓝地图＃")

        return share.toString()
    }
    /**
     * Returns the count wording for the share text: the actual row count for group "0", fixed
     * labels for "1" and "2", and an empty string when cityType is null or unknown.
     */
    private fun getShareCityCount(): String {
        return when (cityType) {
            "0" -> {
                mAdapter.data.size.toString()
            }
            "1" -> {
                "74个主要"
            }
            "2" -> {
                "120个重点"
            }
            else -> ""
        }
    }

    /**
     * Shows progress and fetches the ranked list for the given index and city group. On success it
     * replaces the adapter data. A failure only hides the progress, so the previous list stays on
     * screen.
     */
    private fun getCitySoftList(indexType: String?, cityType: String?) {
        showProgress()
        val mApi = GetAirCityListApi(indexType, cityType)
        mApi.setCallback(object : BaseApi.INetCallback<GetAirCityListApi.AirSortCity> {
            override fun onFail(sign: String, message: String?) {
                cancelProgress()
            }

            override fun onSuccess(sign: String, t: GetAirCityListApi.AirSortCity) {
                cancelProgress()
                // The server order is kept when sortAsc is false and reversed when it is true,
                // matching what the tv3 toggle does to a loaded list.
                val cityList = if (sortAsc) t.cityList.reversed() else t.cityList
                // Stays 0 when the current city is absent, so the list then scrolls to the top.
                var index = 0
                for (i in cityList.indices) {
                    if (cityList[i].cityId == cityId) {
                        index = i
                        break
                    }
                }
                mAdapter.setList(cityList)
                mBinding.recyclerView.scrollToPosition(index)
                val mTime = t.publishTime
                // The publish time is shortened by getTimeStr before it is shown in the title's
                // center view.
                centerBinding.value.text = getTimeStr(mTime) + " 发布"
            }
        })
        mApi.request()
    }

    /**
     * Binds one CityBean per row; the row whose cityId equals the activity's cityId gets a white,
     * padded, larger and colored style.
     */
    inner class CityListAdapter : BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.layout_city_list_item) {

        /**
         * Colors and sizes are pixel values resolved once, when the adapter is created; the sizes
         * are applied with COMPLEX_UNIT_PX.
         */
        var unselectedColor = ContextCompat.getColor(mContext, R.color.ke_color_99)
        var unselectedTextSize = dpToPx(this@AirCitySortListActivity, 15)
        var selectedColor = ContextCompat.getColor(mContext, R.color.aqi_good_text_color)
        var selectedTextSize =
            resources.getDimensionPixelSize(R.dimen.dimen_txt_size_level5)

        override fun convert(holder: BaseViewHolder, item: CityBean) {
            val number: TextView = holder.getView(R.id.number)
            val cityName: TextView = holder.getView(R.id.city_name)
            val xuhaoTv = holder.getView<TextView>(R.id.txt_xuhao)
            val youshiwuraner =
                holder.getView<TextView>(R.id.level)
            // The rank comes from the row position, not the data: with 5 rows and sortAsc false,
            // the top row reads 5 and the bottom row 1. After a toggle reverses the list, the same
            // city still reads the same number.
            number.text =
                (if (sortAsc) holder.bindingAdapterPosition + 1 else data.size - holder.bindingAdapterPosition).toString()
            cityName.text = item.cityName
            xuhaoTv.text = item.province
            // A missing aqi shows "0" and leaves the background unchanged.
            if (item.aqi != null) {
                youshiwuraner.text = item.aqi.aqi
            } else {
                youshiwuraner.text = "0"
            }
            val bodyPadV = resources.getDimensionPixelSize(R.dimen.dimen_body_padV)
            val bodyPadH = resources.getDimensionPixelSize(R.dimen.dimen_body_padding)
            // Both branches set the same style properties, so a recycled view first bound as the
            // current city does not keep its highlight.
            if (item.cityId == cityId) {
                holder.itemView.setPadding(bodyPadH, bodyPadV, bodyPadH, bodyPadV)
                holder.itemView.setBackgroundColor(Color.WHITE)
                number.setTextColor(selectedColor)
                number.typeface = Typeface.DEFAULT_BOLD
                cityName.setTextColor(selectedColor)
                cityName.minEms = 3
                xuhaoTv.setTextColor(selectedColor)
                // The number is 10% larger than the other texts; for example, 40 px becomes 44 px.
                number.setTextSize(TypedValue.COMPLEX_UNIT_PX, (1.1 * selectedTextSize).toFloat())
                cityName.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize.toFloat())
                youshiwuraner.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize.toFloat())
                youshiwuraner.minWidth =
                    resources.getDimensionPixelSize(R.dimen.aqi_bg_min_width_b)
                youshiwuraner.maxHeight = resources.getDimensionPixelSize(R.dimen.dimen_txt_size)
            } else {
                holder.itemView.setPadding(bodyPadH, 0, bodyPadH, 0)
                holder.itemView.setBackgroundColor(Color.TRANSPARENT)
                number.setTextColor(unselectedColor)
                number.typeface = Typeface.DEFAULT
                cityName.setTextColor(unselectedColor)
                cityName.minEms = 4
                xuhaoTv.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.ke_color_9
                    )
                )
                number.setTextSize(TypedValue.COMPLEX_UNIT_PX, (1.1 * unselectedTextSize).toFloat())
                cityName.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize.toFloat())
                youshiwuraner.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    unselectedTextSize.toFloat()
                )
                youshiwuraner.minWidth = dpToPx(this@AirCitySortListActivity, 45)
                youshiwuraner.maxHeight = dpToPx(this@AirCitySortListActivity, 30)
            }
            // The background follows the level that AirBean.findAItem returns for the index name
            // and the numeric value, so the value string has to parse as a double.
            if (item.aqi != null) {
                val aqi = item.aqi.aqi.toDouble()
                youshiwuraner
                    .setBackgroundResource(
                        UIUtils.getLevelBackgroundRes(
                            AirBean.findAItem(item.aqi.name, aqi)
                        )
                    )
            }
        }
    }

    /**
     * Fills the index list before PopIndex receives it, then builds the city group list.
     */
    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        mIndexList = ArrayList<IndexBean>().apply {
            add(IndexBean("AQI", "aqi"))
            add(IndexBean("PM2.5", "PM2_5"))
            add(IndexBean("PM10", "PM10"))
            add(IndexBean("O₃", "O3"))
            add(IndexBean("SO₂", "SO2"))
            add(IndexBean("NO₂", "NO2"))
            add(IndexBean("CO", "CO"))
        }
        mPopIndex = PopIndex(this, mIndexList)
        mFilterList = ArrayList<IndexBean>().apply {
            add(IndexBean(getString(R.string.ipe_city), "0"))
            add(IndexBean(getString(R.string.ipe_main_city), "1"))
            add(IndexBean(getString(R.string.ipe_key_city), "2"))
        }
    }

    /**
     * Drop-down of city groups shown under the title; a click reports the position to
     * actionListener, marks that position as selected and closes the popup.
     */
    inner class CitySelectPop : PopupWindow, AdapterView.OnItemClickListener {
        private val popAdapter: CityPopAdapter
        private var actionListener: ActionInterfaceInt? = null
        /**
         * This constructor delegates to the next one with no listener; a listener can be set later
         * through setActionListener.
         */
        constructor(context: Context, list: ArrayList<IndexBean>) : this(context, null, list)
        constructor(context: Context, actionListener: ActionInterfaceInt?, list: ArrayList<IndexBean>) {
            this.actionListener = actionListener
            val root =
                View.inflate(mContext, R.layout.ke_pop_pivot_filter, null)
            val listView = root.findViewById<ListView>(R.id.list_view)
            listView.onItemClickListener = this
            popAdapter = CityPopAdapter(context, list)
            listView.adapter = popAdapter
            contentView = root
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isOutsideTouchable = true
            isFocusable = true
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.color.shadowcolor
                )
            )
            // This fixed width replaces the earlier WRAP_CONTENT and is the value showAtAnchor
            // uses to center the popup.
            width = dpToPx(this@AirCitySortListActivity, 205)
        }

        fun setActionListener(actionListener: ActionInterfaceInt?) {
            this.actionListener = actionListener
        }

        fun showAtAnchor(parentView: View) {
            if (!isShowing) {
                // Centers the popup horizontally under the anchor: a 600 px anchor and a 410 px
                // popup give an x offset of 95. The isShowing check keeps an open popup from being
                // shown again.
                showAsDropDown(parentView, (parentView.width - width) / 2, 0)
            }
        }

        override fun onItemClick(
            parent: AdapterView<*>?,
            view: View,
            position: Int,
            id: Long
        ) {
            if (actionListener != null) {
                actionListener!!.action(position)
            }
            // The new selection only affects rows drawn after this call, such as the next time the
            // popup is shown.
            popAdapter.setChoid(position)
            dismiss()
        }
    }

    /**
     * ListView adapter for the popup that keeps its row views in a ViewHolder stored in each
     * view's tag.
     */
    inner class CityPopAdapter(var context: Context, var list: ArrayList<IndexBean>) :
        BaseAdapter() {
        private var selectedPosition = 0

        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            lateinit var viewHolder: ViewHolder
            // Text size and minimum sizes are set only when a row view is first inflated; color
            // and text are set on every call because views are reused.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.ke_pop_dialog_item_default, null)
                viewHolder = ViewHolder()
                viewHolder.textView = convertView.findViewById(R.id.txt_dialog_item)
                viewHolder.textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                viewHolder.textView?.minHeight = getDimen(R.dimen.dimen_space_lll)
                // The minimum width is four times the minimum height.
                viewHolder.textView?.minWidth = getDimen(R.dimen.dimen_space_lll) * 4
                convertView.tag = viewHolder
            } else {
                viewHolder = convertView.tag as ViewHolder
            }
            if (selectedPosition == position) {
                viewHolder.textView!!.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            } else {
                viewHolder.textView!!.setTextColor(ContextCompat.getColor(context, R.color.ke_color_22))
            }
            viewHolder.textView!!.text = list[position].showName
            return convertView!!
        }

        fun setChoid(position: Int) {
            selectedPosition = position
        }

        inner class ViewHolder {
            var textView: TextView? = null
        }
    }

    /**
     * Handles a city group pick: it updates the title, the help text and the help icon, and
     * refetches only when the group code differs from the current one. Picking the same group
     * again only updates the title.
     */
    private var actionInterface = ActionInterfaceInt { position: Int ->
        helpTitle = mFilterList[position].showName
        when (position) {
            1 -> {
                centerBinding.icon.setVisibility(View.VISIBLE)
                centerBinding.title.text = helpTitle
                helpContentResId = R.string.ipe_main_city_tips
            }
            2 -> {
                centerBinding.icon.setVisibility(View.VISIBLE)
                centerBinding.title.text = helpTitle
                helpContentResId = R.string.ipe_key_city_tips
            }
            else -> {
                // Position 0 hides the help icon; helpContentResId keeps its previous value.
                centerBinding.title.text = helpTitle
                centerBinding.icon.setVisibility(View.GONE)
            }
        }
        val cityType = mFilterList[position].reqestName
        if (cityType != this@AirCitySortListActivity.cityType) {
            this@AirCitySortListActivity.cityType = cityType
            getCitySoftList(indexType, this@AirCitySortListActivity.cityType)
        }
    }


    /**
     * Handles an index pick from PopIndex: it records the position for the share text, shows the
     * index name on tv2 and always refetches with the current city group.
     */
    private val actions = ActionInterfaceInt { position: Int ->
        mIndexPosition = position
        mBinding.tv2.text = mIndexList[position].showName
        indexType = mIndexList[position].reqestName
        getCitySoftList(indexType, cityType)
    }

    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = mAdapter
    }

    /**
     * Sets up the title bar with back and share actions and a custom center view that holds the
     * group title, a help icon and the publish time.
     */
    private fun initTitleBar() {
        mBinding.title.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.title.titleBar.setDividerVisible(false)
        mBinding.title.titleBar.setRightTextDrawable(R.drawable.ke_share_icon_orange)
        mBinding.title.titleBar.setOnRightTextClickListener {
            onShare()
        }

        // Inflated with no parent, so layout params are set by hand to fill the center slot.
        centerBinding = IpeAqiCenterTitleLayoutBinding.inflate(layoutInflater,null,false)
        centerBinding.root.setLayoutParams(ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT,
            ViewGroup.MarginLayoutParams.MATCH_PARENT
        ))
        centerBinding.title.text = getString(R.string.ipe_city)
        centerBinding.icon.setOnClickListener {
            val mDialog = BaseDialog(this)
            mDialog.setTitle(helpTitle)
            mDialog.setContent(getString(helpContentResId))
            mDialog.setBottomBtnVisible(false)
            mDialog.show()
        }
        centerBinding.title.setOnClickListener { onCenterTitle() }
        mBinding.title.titleBar.addCenterAction(mBinding.title.titleBar.ViewAction(centerBinding.root))
    }

    /**
     * Sets the tv3 icon for the starting sortAsc, using the same mapping as the toggle in
     * initEvents.
     */
    private fun initTopView() {
        if (sortAsc)
            mBinding.tv3.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.sort_desc, 0
            )
        else mBinding.tv3.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.sort_asc, 0
        )
    }

    /**
     * Created on the first title tap and reused afterwards, so its adapter keeps the last
     * selection.
     */
    private var popFilterIndex: CitySelectPop? = null
    private fun onCenterTitle() {
        if (popFilterIndex == null) {
            popFilterIndex = CitySelectPop(this, mFilterList)
        }
        // The arrow points up while the popup is open and goes back down when it is dismissed.
        popFilterIndex!!.setOnDismissListener {
            centerBinding.title
                .setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.mipmap.icon_arrow_down, 0
                )
        }
        popFilterIndex!!.setActionListener(actionInterface)
        // The popup is anchored to the parent of the center container.
        val container = centerBinding.container.parent as ViewGroup
        popFilterIndex!!.showAtAnchor(container)
        centerBinding.title.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.arrow_up, 0
        )
    }

    /**
     * Logged-in users get a screenshot of the whole root view saved to a file and the share board
     * with the addShareText sentence; other users are sent to QuickLoginActivity.
     */
    private fun onShare() {
        if (AppConfig.isLogin) {
            val bitmap = UmengLoginShare.getScaleBitmap(mBinding.getRoot(), this)!!
            val path = ImageExt.saveBitmapToFile(bitmap, mContext)
            UmengLoginShare.ShowShareBoard(
                this,
                File(path),
                "", "", addShareText(), 1, null
            )
        } else {
            startActivity(Intent(this@AirCitySortListActivity, QuickLoginActivity::class.java))
        }
    }

    /**
     * Shortens a "yyyy-MM-dd HH:mm:ss" time relative to now. A time from another year keeps year
     * through minutes, another day in the same year gives month, day and time, and today gives
     * only HH:mm. An empty input returns an empty string, and an unparsable one is returned
     * unchanged.
     */
    private fun getTimeStr(timeStart: String): String {
        if (timeStart.length == 0) {
            return ""
        }
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val yearFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        val monthDayFormatter = DateTimeFormatter.ofPattern("MM月dd日 HH:mm")
        val hourFormatter = DateTimeFormatter.ofPattern("HH:mm")

        try {
            val parsedTime = LocalDateTime.parse(timeStart, formatter)
            val now = LocalDateTime.now()

            return when {
                parsedTime.year != now.year -> {
                    parsedTime.format(yearFormatter)
                }
                // The year already matches here, so any other month or day of this year lands in
                // this branch.
                parsedTime.monthValue != now.monthValue || parsedTime.dayOfMonth != now.dayOfMonth -> {
                    parsedTime.format(monthDayFormatter)
                }
                else -> {
                    parsedTime.format(hourFormatter)
                }
            }
        } catch (e: DateTimeParseException) {
            e.printStackTrace()
            return timeStart
        }
    }

    override fun initViews() {
        super.initViews()
        // Must run before initRecyclerView and any fetch, because rows, scrolling and the share
        // text compare against this value.
        cityId = parseCityId(cityId)
        initTitleBar()
        initTopView()
        initRecyclerView()
    }

    override fun initEvents() {
        super.initEvents()
        // Toggles the direction locally without a new request: the list is reversed and every row
        // is rebound, so each rank is computed again from its new position.
        mBinding.tv3.setOnClickListener {
            sortAsc = !sortAsc
            if (sortAsc) {
                mBinding.tv3
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.sort_desc, 0
                    )
            } else {
                mBinding.tv3
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.sort_asc, 0
                    )
            }
            // 切换升降序时直接反转当前列表
            mAdapter.data.reverse()
            mAdapter.notifyItemRangeChanged(0, mAdapter.data.size)
        }
        // PopIndex receives the actions callback each time before it is shown.
        mBinding.tv2.setOnClickListener { view: View ->
            mPopIndex.setIndexAction(actions)
            mPopIndex.showPop(view)
        }
    }

    /**
     * The first load uses the AQI index ("aqi") and the all-cities group ("0").
     */
    override fun loadData() {
        super.loadData()
        indexType = mIndexList[0].reqestName
        cityType = mFilterList[0].reqestName
        getCitySoftList(indexType, cityType)
    }

    override fun getViewBinding(): AcAirCitySortBinding {
        return AcAirCitySortBinding.inflate(layoutInflater)
    }
}
