/*
 * Shows one tab of shared posts as a two-column staggered grid, fetched page by page from
 * ApiShareUtils.getShareListPaged with pull-to-refresh and load-more. Arguments set the sort type,
 * tab id, city and label, and initDate must read them before initViews first touches the lazily
 * built adapter. pageIndex is the shared cursor: refresh resets it to 1, load-more advances it,
 * and the network callback either replaces or appends data and then closes the refresh layout's
 * pending state. Tabs "100" and "200" get a calendar-create button and their own tap routing;
 * other tabs open the image picker from the button.
 */
package com.galbenia.activity.ui.share.list

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.http.ApiShareUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.ShareImageAdapter
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.FragmentShareTabListBinding
import com.galbenia.activity.ui.calendar.CalendarCreateActivity
import com.galbenia.activity.ui.calendar.OtherUserNewCenterCalendar
import com.galbenia.activity.ui.carbon.CarbonWaterfallActivity
import com.galbenia.activity.ui.common.PictureSelectorActivity
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.galbenia.activity.ui.share.HmdInsActivity
import com.galbenia.activity.ui.share.ImageRenderActivity
import com.galbenia.activity.ui.share.ShareDetailsCalendarActivity
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.analytics.MobclickAgent

class ShareTabListFragment : BaseFragment<FragmentShareTabListBinding>() {
    /**
     * Created as a field so it already exists when the fragment starts; each launch passes a
     * lambda that receives the result code and data.
     */
    private val startActivityLauncher=StartActivityLauncher(this)
    private var mSortType = 0//排序类型
    /**
     * Passed unchanged to the list request, so a missing argument is sent as null.
     */
    private var mCityId: String? = null
    /**
     * Holds the "Key" value from the latest successful response and is forwarded to the adapter on
     * every success.
     */
    private var cacheKey = ""
    /**
     * Must hold a numeric string, because getShareList converts it with toInt, which throws
     * otherwise.
     */
    private var mTabId = "" //100 分享日历
    /** 标签id  */
    private var typelabelid: String? = "0"
    /**
     * 1-based page cursor shared by the refresh listeners and the network callback; page 1
     * replaces the adapter data, any higher page appends to it.
     */
    private var pageIndex = 1
    /**
     * Built on first access with the current mTabId, so the arguments must already be read by
     * then; later changes to mTabId do not reach the adapter.
     */
    private val mAdapter: ShareImageAdapter by lazy { ShareImageAdapter(mTabId) }

    /**
     * Opens the picker and, when it returns RESULT_OK with data, collects each item's realPath and
     * hands the paths to ImageRenderActivity.
     */
    private fun clickCamera() {
        val mIntent = Intent(mContext, PictureSelectorActivity::class.java)
        // The sandbox flag is the negation of AppConfig.isShare.
        mIntent.putExtra("isSandbox", !AppConfig.isShare)
        startActivityLauncher.launch(mIntent){resultCode: Int, data: Intent? ->
            if (resultCode == RESULT_OK && data != null) {
                val selectList = IntentCompat.getParcelableArrayListExtra(
                    data,
                    "imgList",
                    LocalMedia::class.java
                ) //可以传递集合,但需要指定类型
                val imgList: MutableList<String> = ArrayList()
                // A null list skips the render screen, but an empty list still opens it with no
                // paths.
                if (selectList != null) {
                    selectList.forEach {
                        imgList.add(it.realPath)
                    }
                    val mIntent = Intent()
                    mIntent.setClassName(mContext!!, ImageRenderActivity::class.java.name)
                    mIntent.putStringArrayListExtra("select_result", ArrayList(imgList))
                    mIntent.putExtra("Flag", "0")
                    startActivity(mIntent)
                }
            }
        }
    }

    /**
     * Requests page pageIndex of DEFAULT_SIZE items for this tab and settles the refresh layout in
     * the callback.
     */
    private fun getShareList() {
        // 第一页时显示加载进度
        if (pageIndex == 1) {
            showProgress()
        }
        val sortType = mSortType
        //分类id
        val typeid = mTabId.toInt()
        val location = PreferenceUtil.getLocalCity(mContext)
        // Both coordinates fall back to 0.0 when no local city is stored.
        val map = location?.latitude ?: 0.0
        val lat = location?.longitude ?: 0.0
        // An empty or null label id is stored back as "0", so later pages send the same value.
        if (TextUtils.isEmpty(typelabelid)) {
            typelabelid = "0"
        }
        val callback: BaseApi.INetCallback<Map<String, Any>> =
            object : BaseApi.INetCallback<Map<String, Any>> {
                override fun onFail(type: String?, message: String?) {
                    ToastUtils.show(message)
                    cancelProgress()
                    // On failure, page 1 only ends the refresh.
                    if (pageIndex == 1) {
                        mBinding.refreshLayout.finishRefresh()
                    } else {
                        pageIndex--
                        mBinding.refreshLayout.finishLoadMore()
                    }
                }

                override fun onSuccess(type: String?, map: Map<String, Any>) {
                    cancelProgress()
                    cacheKey = map["Key"].toString()
                    mAdapter.setCacheKey(cacheKey)
                    val list = map["List"] as MutableList<ShareBean>

                    // A short page marks the end of the list: on page 1 a result of 12 items (less
                    // than 30) ends the refresh and disables load-more, while exactly 30 leaves
                    // load-more enabled.
                    if (pageIndex == 1) {
                        if (list.size < DEFAULT_SIZE) {
                            mBinding.refreshLayout.finishRefresh()
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishRefresh()
                        }
                        mAdapter.setNewInstance(list)
                    } else {
                        if (list.size < DEFAULT_SIZE) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }
                        mAdapter.addData(list)
                    }

                }
            }

        ApiShareUtils.getShareListPaged(
            sortType,
            DEFAULT_SIZE,
            pageIndex,
            "0",
            AppConfig.userId,
            map,
            lat,
            typeid,
            mCityId,
            "",
            "",
            typelabelid,
            "0",
            callback
        )

    }

    /**
     * Two vertical columns of varying height.
     */
    private fun initRecyclerView() {
        //设置瀑布流布局
        mBinding.recyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        //设置adapter
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.adapter = mAdapter
    }

    /**
     * Copies the creation arguments into fields; with no arguments the defaults stay in place.
     */
    override fun initDate() {
        super.initDate()
        arguments?.let {
            mSortType = it.getInt(ARG_SORT_TYPE)
            mTabId = it.getString(ARG_TAB_ID).toString()
            mCityId = it.getString(ARG_CITY_ID)
            // This can set typelabelid to null, which getShareList then turns back into "0".
            typelabelid = it.getString(ARG_TAB_LABEL_ID)
        }
    }

    /**
     * Tabs "100" and "200" count as calendar shares for the create button.
     */
    private fun isCalendarShare(): Boolean {
        return ("100" == mTabId) || ("200" == mTabId)
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The counter goes up before the request and goes back down when the request fails,
            // so the failed page is asked for again on the next load-more.
            pageIndex++
            loadData()
        }
        // On tab "200", item.timeSpan selects the calendar view. On every other tab, the item
        // opens the detail screen, and the returned result is written back into the tapped row.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ShareBean
            if (TextUtils.equals("200", mTabId)) {
                val days = item.timeSpan
                // Thresholds are checked in order. For example, a span of 20 fails the 7 check and
                // passes the 31 check, so TAG_MONTH is sent, and anything above 366 opens the day
                // detail screen instead.
                if (days <= 7) {
                    startActivity(Intent(mContext, OtherUserNewCenterCalendar::class.java).apply {
                        putExtra("EXTRA_USERID", item.uid)
                        putExtra("EXTRA_SHARE", item)
                        putExtra("EXTRA_TAG", "TAG_WEEK")
                        putExtra("EXTRA_TAB_TYPE", mTabId)
                    })
                } else if (days <= 31) {
                    startActivity(Intent(mContext, OtherUserNewCenterCalendar::class.java).apply {
                        putExtra("EXTRA_USERID", item.uid)
                        putExtra("EXTRA_SHARE", item)
                        putExtra("EXTRA_TAG", "TAG_MONTH")
                        putExtra("EXTRA_TAB_TYPE", mTabId)
                    })
                } else if (days <= 366) {
                    startActivity(Intent(mContext, OtherUserNewCenterCalendar::class.java).apply {
                        putExtra("EXTRA_USERID", item.uid)
                        putExtra("EXTRA_SHARE", item)
                        putExtra("EXTRA_TAG", "TAG_YEAR")
                        putExtra("EXTRA_TAB_TYPE", mTabId)
                    })
                } else {
                    val mIntent = Intent(mContext, ShareDetailsCalendarActivity::class.java).apply {
                        putExtra("EXTRA_USERID", item.uid)
                        putExtra("EXTRA_SHARE", item)
                        putExtra("EXTRA_TAG", "TAG_DAY")
                        putExtra("EXTRA_TAB_TYPE", mTabId)
                    }
                    startActivity(mIntent)
                }
            } else {
                val mIntent = Intent(mContext, ShareDetailsCalendarActivity::class.java).apply {
                    putExtra("EXTRA_USERID", item.uid)
                    putExtra("EXTRA_SHARE", item)
                    putExtra("EXTRA_TAG", "TAG_DAY")
                    putExtra("EXTRA_TAB_TYPE", mTabId)
                }
                // Only this branch waits for a result, because only here does the detail screen
                // report back focus and praise changes for the row.
                startActivityLauncher.launch(mIntent){resultCode: Int, data: Intent? ->
                    if (resultCode == RESULT_OK && data != null) {
                        // A missing "stateFocus" extra clears the focus flag, while a missing
                        // "praiseNum" keeps the current count.
                        item.isFocus = data.getBooleanExtra("stateFocus", false)
                        item.zanCount = data.getIntExtra("praiseNum", item.zanCount)
                        // Redraws only the tapped row, using the position captured when it was
                        // clicked.
                        mAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
        // Child clicks act only on items whose imgType is "Carbon_1"; all others are ignored.
        mAdapter.setOnItemChildClickListener { adapter, child, position ->
            val item = adapter.getItem(position) as ShareBean
            //跳转到瀑布流详情
            if (item.imgType == "Carbon_1") {
                val mIntent = Intent(mContext, CarbonWaterfallActivity::class.java)
                //标签名字
                mIntent.putExtra("name", item.aiCarName)
                //标签id
                mIntent.putExtra("type_id", "0")
                mIntent.putExtra("user_id", "0")
                startActivity(mIntent)
            }
        }
        // Logged-out users are sent to login. Logged-in users on calendar tabs go to calendar
        // creation, and on other tabs they see the intro screen while the first-run flag is set,
        // or otherwise the picker.
        mBinding.imageButton.setOnClickListener {
            if (PreferenceUtil.getLoginStatus(mContext)) {
                if (isCalendarShare()) {
                    MobclickAgent.onEvent(mContext, "EVENT_COUNT_SHARE_CALENDAR_CREATE")
                    startActivity(Intent(mContext, CalendarCreateActivity::class.java))
                } else {
                    MobclickAgent.onEvent(mContext, "EVENT_COUNT_SHARE_GALLERY")
                    if (PreferenceUtil.getHmdFirst(mContext)) {
                        startActivity(Intent(mContext, HmdInsActivity::class.java))
                    } else {
                        clickCamera()
                    }
                }
            } else {
                startActivity(Intent(mContext, QuickLoginActivity::class.java))
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // Same test as isCalendarShare, applied to the button icon.
        if (("100" == mTabId) || ("200" == mTabId)) {//只有分享日历的给个日历按钮
            mBinding.imageButton.setImageResource(R.drawable.ic_calendar_create)
        }
        initRecyclerView()
    }

    /**
     * Both the refresh and load-more listeners go through here, so each request uses whatever
     * pageIndex they just set.
     */
    override fun loadData() {
        super.loadData()
        getShareList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any toast still showing from the list callbacks once the fragment is gone.
        ToastUtils.cancel()
    }

    companion object {
        const val ARG_SORT_TYPE = "ARG_SORT_TYPE"
        const val ARG_TAB_ID = "ARG_TAB_ID"
        const val ARG_CITY_ID = "ARG_CITY_ID"
        const val ARG_TAB_LABEL_ID = "arg_tab_label_id"
        /**
         * Serves both as the requested page size and as the threshold below which a page counts as
         * the last.
         */
        const val DEFAULT_SIZE = 30
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentShareTabListBinding {
        return FragmentShareTabListBinding.inflate(inflater, container, attachToRoot)
    }
}
