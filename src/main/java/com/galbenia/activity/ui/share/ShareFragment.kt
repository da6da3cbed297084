/*
 * Drives the share-wall screen: a banner, a nearby grid, a glance grid and a pager of per-tab
 * child fragments, plus the flow that starts creating a share. Content loads only after the
 * "state_net" bus channel reports true. loadData then fires the banner, tab, nearby, glance and
 * search-control requests, and each callback fills its own view. The server's tab list is kept in
 * shareTabss and builds the pager and tab strip. Through currentShareTab it also picks the header
 * section, the create icon and the creation path. The create button runs login, then permissions,
 * then a tab-dependent dialog or the picture picker, and host activities can switch tabs through
 * handleAction.
 */
package com.galbenia.activity.ui.share

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.bm.pollutionmap.activity.IFragmentInteractionActor
import com.bm.pollutionmap.bean.ActivityBean
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.ApiShareUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.share.GetShareAdsApi
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Utils
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.drake.net.utils.scopeNetLife
import com.drake.statelayout.StateLayout
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.ShareFragmentAdapter
import com.galbenia.activity.adapter.ShareGlanceAdapter
import com.galbenia.activity.adapter.ShareNearbyAdapter
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.bean.ShareTab
import com.galbenia.activity.bean.event.CarbonEvent
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.config.MsgRedModel
import com.galbenia.activity.databinding.IpeShareEmptyViewBinding
import com.galbenia.activity.databinding.IpeShareLayoutBinding
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.ext.getVersionName
import com.galbenia.activity.net.HttpUtils
import com.galbenia.activity.permission.PermissionDescription
import com.galbenia.activity.permission.PermissionInterceptor
import com.galbenia.activity.ui.calendar.OtherUserNewCenterCalendar
import com.galbenia.activity.ui.carbon.CarbonSnapshotActivity
import com.galbenia.activity.ui.climate.ClimateMainActivity
import com.galbenia.activity.ui.common.PictureSelectorActivity
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.galbenia.activity.ui.map.plastic.ShopPunchClockActivity
import com.galbenia.activity.ui.map.rubbish.ReusableCupActivity
import com.galbenia.activity.ui.map.rubbish.SnapshotReportActivity
import com.galbenia.activity.ui.river.HCH_MainActivity
import com.galbenia.activity.ui.share.list.ShareTabListActivity
import com.galbenia.activity.utils.NavigationUtil
import com.galbenia.activity.widget.item.FullyGridLayoutManager
import com.galbenia.activity.widget.item.GridSpacingItemDecoration
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.analytics.MobclickAgent
import java.util.Locale

/**
 * Hosts the share wall and answers host-activity actions through IFragmentInteractionActor;
 * onClick serves the header views registered in initEvents.
 */
class ShareFragment : BaseFragment<IpeShareLayoutBinding>(), View.OnClickListener, IFragmentInteractionActor {
    var pointId: Int = 0
    private var shareFragmentAdapter: ShareFragmentAdapter? = null
    var pageType: Int = 67
    var groupId: String = "0"
    /**
     * Pager position, written by the page-change callback in initTabView and by the delayed
     * default-tab step in loadShareTab.
     */
    var currentIndex: Int = 1
    /**
     * Used by the login step in onClick and by createShare; shareTips launches through
     * startActivityLauncher2 instead.
     */
    private val startActivityLauncher = StartActivityLauncher(this)
    private val startActivityLauncher2 = StartActivityLauncher(this)
    /**
     * Server tab list, cleared and refilled by loadShareTab; handleAction searches it by tab id,
     * so it stays empty until a tab request succeeds.
     */
    private val shareTabss: MutableList<ShareTab> = mutableListOf<ShareTab>()
    private val shareNearbyAdapter: ShareNearbyAdapter by lazy { ShareNearbyAdapter() }
    private val shareGlanceAdapter: ShareGlanceAdapter by lazy { ShareGlanceAdapter() }
    /**
     * Tab the user is on; null until the delayed step in loadShareTab or a tab selection sets it.
     * Its id picks the header section, the create icon, the creation path in showSelectTypeDialog
     * and the target screen in createShare.
     */
    private var currentShareTab: ShareTab? = null
    /**
     * Assigned in initViews before any request starts, so the tab views built later in initTabView
     * can observe it.
     */
    private lateinit var msgState: MsgRedModel
    /**
     * Media returned by the picker in createShare; cleared at the start of every
     * showSelectTypeDialog call.
     */
    private var selectImg = ArrayList<LocalMedia>()

    /**
     * Appends each pair as name=value, starting with ? when url has none and & otherwise; values
     * go in as given, with no encoding. Example: page?x=1 with cityid=5 and userid=9 gives
     * page?x=1&cityid=5&userid=9, while page gives page?cityid=5&userid=9. With no pairs, url
     * comes back unchanged.
     */
    private fun addUrlParams(url: String, vararg params: Pair<String, String>): String {
        val sb = StringBuffer(url)
        for ((i, param) in params.withIndex()) {
            if (i == 0) {
                if (url.contains("?"))
                    sb.append("&")
                else
                    sb.append("?")
            } else {
                sb.append("&")
            }
            sb.append(param.first)
            sb.append("=")
            sb.append(param.second)
        }
        return sb.toString()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): IpeShareLayoutBinding {
        // Sets the activity's status bar style each time the view is inflated, before the binding
        // exists.
        Utils.setStatusBar(getActivity(), false, true)
        return IpeShareLayoutBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initViews() {
        super.initViews()
        // Logs one analytics event each time the views are set up.
        MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_SHARE_WALL")

        // Message red-dot state shared with the host activity
        msgState = ViewModelProvider(requireActivity()).get(MsgRedModel::class.java)
        // initState must run first so the state layout has its loading and error views and the
        // network observer is in place; the loading view shown below then stays until that
        // observer receives a value.
        initState()
        initBanner()
        initViewPager()
        initNearby()
        initApparentToEye()
        mBinding.tabShareStateLayout.showLoading()
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.imageView3.setOnClickListener(this)
        mBinding.textView54.setOnClickListener(this)
        mBinding.textView4.setOnClickListener(this)
        mBinding.button.setOnClickListener(this)
        mBinding.linearLayout.setOnClickListener(this)
        // Pull-to-refresh reloads the banner, nearby and glance lists but not the tabs; the open
        // tab's fragment is told to reload through the "share_refresh" channel with its id. Only
        // loadBanner's callbacks end the refresh indicator.
        mBinding.srf.setOnRefreshListener {
            loadBanner()
            loadNearby()
            loadApparentToEye()
            currentShareTab?.getId()?.let { id ->
                LiveDataBus.with("share_refresh").postData(id)
            }
        }
    }

    /**
     * Runs each time the network channel reports true, so every such report re-requests all five
     * sources and rebuilds the tab list.
     */
    override fun loadData() {
        loadBanner()
        loadShareTab()
        loadNearby()
        loadApparentToEye()
        loadSearchControl()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Create button: a logged-in user goes straight to openShare; otherwise the quick
            // login screen opens, and openShare runs only if it returns RESULT_OK.
            R.id.button -> {
                if (AppConfig.isLogin) {
                    openShare()
                } else {
                    val intent = Intent(activity, QuickLoginActivity::class.java)
                    startActivityLauncher.launch(intent) { result, _ ->
                        if (result == Activity.RESULT_OK) {
                            openShare()
                        }
                    }
                }
            }

            // Reached from the textView54 listener, the binding field that view binding generates
            // for this id.
            R.id.textView5_4 -> {
                startActivity(ShareTabListActivity.createIntent(activity, "0", getString(R.string.localize_755), true, "TAG_DISTANCE"))
            }
            mBinding.textView4.id -> {
                startActivity(ShareTabListActivity.createIntent(activity, "200", getString(R.string.localize_758), false, null))
            }
            mBinding.imageView3.id -> {
                startActivity(Intent(context, ShareSearchActivity::class.java))
            }
            mBinding.linearLayout.id -> {
                startActivity(Intent(activity, HCH_MainActivity::class.java))
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(ShareFragment::class.java.name)
    }

    private fun initState() {
        mBinding.tabShareStateLayout.setErrorLayout(R.layout.ipe_home_net_error_view)
        mBinding.tabShareStateLayout.setLoadingLayout(R.layout.ipe_home_net_loading_view)
        // The error and loading layouts must be set before the first show call, here or in
        // initViews. Each true on "state_net" shows content and runs loadData again; false swaps
        // in the error view.
        LiveDataBus.with<Boolean>("state_net").observeStick(this) {
            if (it) {
                mBinding.tabShareStateLayout.showContent()
                loadData()
            } else {
                mBinding.tabShareStateLayout.showError()
            }
        }
    }

    private fun initApparentToEye() {
        val fullyGridLayoutManager = FullyGridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false)
        mBinding.sxfAll.layoutManager = fullyGridLayoutManager
        mBinding.sxfAll.addItemDecoration(GridSpacingItemDecoration(2, DensityUtil.dip2px(mContext, 2f), true))
        mBinding.sxfAll.adapter = shareGlanceAdapter
        // Routes by the item's timeSpan: up to 7 opens the calendar with TAG_WEEK, up to 31
        // TAG_MONTH, up to 366 TAG_YEAR, and anything larger the detail calendar with TAG_DAY.
        // Example: 7 gives week, 8 and 31 give month, 32 gives year, 367 gives day; zero or
        // negative values land in the week branch.
        shareGlanceAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as ShareBean
            when {
                item.timeSpan <= 7 -> {// 周
                    val intent = Intent(activity, OtherUserNewCenterCalendar::class.java)
                    intent.putExtra("EXTRA_USERID", item.uid)
                    intent.putExtra("EXTRA_SHARE", item)
                    intent.putExtra("EXTRA_TAG", "TAG_WEEK")
                    startActivity(intent)
                }
                item.timeSpan <= 31 -> {// 月
                    val intent = Intent(activity, OtherUserNewCenterCalendar::class.java)
                    intent.putExtra("EXTRA_USERID", item.uid)
                    intent.putExtra("EXTRA_SHARE", item)
                    intent.putExtra("EXTRA_TAG", "TAG_MONTH")
                    startActivity(intent)
                }
                item.timeSpan <= 366 -> {// 年
                    val intent = Intent(activity, OtherUserNewCenterCalendar::class.java)
                    intent.putExtra("EXTRA_USERID", item.uid)
                    intent.putExtra("EXTRA_SHARE", item)
                    intent.putExtra("EXTRA_TAG", "TAG_YEAR")
                    startActivity(intent)
                }
                else -> {// 日历
                    val intent = Intent(activity, ShareDetailsCalendarActivity::class.java)
                    intent.putExtra("EXTRA_USERID", item.uid)
                    intent.putExtra("EXTRA_SHARE", item)
                    intent.putExtra("EXTRA_TAG", "TAG_DAY")
                    startActivity(intent)
                }
            }
        }
    }

    private fun initNearby() {
        val fullyGridLayoutManager = FullyGridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false)
        mBinding.sxfFollow.layoutManager = fullyGridLayoutManager
        mBinding.sxfFollow.addItemDecoration(GridSpacingItemDecoration(2, DensityUtil.dip2px(mContext, 2f), true))
        mBinding.sxfFollow.adapter = shareNearbyAdapter
        // Nearby items always open the detail calendar with TAG_DAY, whatever their timeSpan.
        shareNearbyAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as ShareBean
            val intent = Intent(activity, ShareDetailsCalendarActivity::class.java)
            intent.putExtra("EXTRA_USERID", item.uid)
            intent.putExtra("EXTRA_SHARE", item)
            intent.putExtra("EXTRA_TAG", "TAG_DAY")
            startActivity(intent)
        }
    }

    private fun initBanner() {
        // URL banners open the in-app browser with the saved city id and user id appended through
        // addUrlParams; other banners are passed to NavigationUtil with their class and property
        // fields.
        mBinding.banner.setOnItemClickListener { _, model, _, _ ->
            model as ActivityBean
            if (model.isUrl) {
                // 接口参数
                // 城市代码
                val cityId: String = PreferenceUtil.getLocalCity(context).cityId
                // 用户id
                val userId: String = PreferenceUtil.getUserId(context)
                val intent = Intent(context, BrowserActivity::class.java)
                intent.putExtra("browser_url", addUrlParams(model.url, Pair("cityid", cityId), Pair("userid", userId)))
                startActivity(intent)
            } else {
                NavigationUtil.handleNavigation(mContext, model.androidClass, model.androidProperty, false)
            }
        }
        // Binds one banner page: the main image always loads, while the small thumbnail and its
        // close button apply only when smallImgUrl is not blank.
        mBinding.banner.loadImage { _, model, view, _ ->
            model as ActivityBean
            val ivBanner = view?.findViewById<ImageView>(R.id.imageView)
            val vBannerPlayerThumb = view?.findViewById<ImageView>(R.id.vBannerPlayerThumb)
            val ivClose = view?.findViewById<ImageView>(R.id.btnClose)
            ImageLoadManager.getInstance().loadImage(mContext, model.imageUrl, ivBanner)
            if (model.smallImgUrl.isNotBlank()) {
                vBannerPlayerThumb?.load(model.smallImgUrl)
                // Tapping the thumbnail opens a different browser activity from the banner click,
                // and that one reads its address from the browserUrl extra rather than
                // browser_url.
                vBannerPlayerThumb?.setOnClickListener {
                    //跳转视屏
                    val intent = Intent(mContext, com.galbenia.activity.browser.BrowserActivity::class.java)
                    intent.putExtra("browserUrl", model.videoUrl)
                    startActivity(intent)
                }
                // Close hides both the thumbnail and the close button; the choice is not stored
                // anywhere.
                ivClose?.setOnClickListener {
                    vBannerPlayerThumb?.visibility = View.GONE
                    ivClose.visibility = View.GONE
                }
            } else {
                ivClose?.visibility = View.GONE
            }
        }
    }

    /**
     * Show and hide do not pass through onResume, so page timing is started and ended here as
     * well; becoming visible also resets the status bar color.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            MobclickAgent.onPageEnd(ShareFragment::class.java.name)
        } else {
            MobclickAgent.onPageStart(ShareFragment::class.java.name)
            Utils.setStatusBarColor(activity, 0)
        }
    }

    /**
     * Sends the lower-cased manufacturer name and the app version to the version check inside
     * scopeNetLife, the request scope bound to this fragment. The search icon is only ever made
     * visible here, never hidden.
     */
    private fun loadSearchControl() {
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
        scopeNetLife {
            val version = HttpUtils.checkVersion(this@ShareFragment.getVersionName(), manufacturer)
            // The search entry is shown only when the version check is off
            if (!version.isCheck) {
                mBinding.imageView3.visibility = View.VISIBLE
            }
        }
    }

    private fun loadShareTab() {
        // Cleared before the request, so a failed request, whose onFail does nothing, leaves no
        // tabs for handleAction to find.
        shareTabss.clear()
        ApiShareUtils.getShareWallTabs(
            PreferenceUtil.getUserId(mContext),
            object : BaseV2Api.INetCallback<List<ShareTab>> {
                override fun onFail(code: String, msg: String?) {

                }

                override fun onSuccess(code: String?, shareTabs: List<ShareTab>) {
                    shareTabss.addAll(shareTabs)
                    // The pager and tab strip are built only while the fragment is attached, but
                    // the copy into shareTabss and the delayed default selection below run either
                    // way.
                    if (isAdded && !isDetached) {
                        initTabView(shareTabs.toMutableList())
                    }
                    mBinding.viewPager.postDelayed({
                        // The delayed block reads the first tab's defaultIndex and does nothing
                        // for an empty tab list; the 300 ms delay lets the adapter set in initTabView
                        // attach before the page is switched.
                        if (shareTabs.isEmpty()) return@postDelayed
                        // defaultIndex is read from the first tab only and applies to the whole
                        // list. Example: a value of 2 selects page 2 and sets currentIndex to 2,
                        // and currentShareTab then becomes the tab at the pager's current item.
                        val defaultIndex = shareTabs[0].getDefaultIndex()
                        val index = defaultIndex.toInt()
                        mBinding.viewPager.setCurrentItem(index, true)
                        this@ShareFragment.currentIndex = index
                        this@ShareFragment.currentShareTab = shareTabs[mBinding.viewPager.currentItem]
                    }, 300)
                }
            }
        )
    }

    private fun initTabView(shareTabs: List<ShareTab>) {
        // -1 is ViewPager2's default offscreen limit, which leaves page retention to the
        // RecyclerView cache.
        mBinding.viewPager.viewPager2.offscreenPageLimit = -1
        // Child pages are built from childFragmentManager and this fragment's lifecycle, so they
        // are owned by this fragment.
        shareFragmentAdapter = ShareFragmentAdapter(childFragmentManager, lifecycle, shareTabs)
        mBinding.viewPager.viewPager2.adapter = shareFragmentAdapter
        // Keeps currentIndex equal to the selected page.
        mBinding.viewPager.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentIndex = position
            }
        })
        // Runs once per tab to build its custom view. The badge shows AppConfig.redNum on position
        // 0 only when that count is above 0. Each tab view also observes msgState, so a true
        // trigger hides its badge for as long as the view lifecycle lasts.
        TabLayoutMediator(mBinding.tabR, mBinding.viewPager.viewPager2) { tab, position ->
            val inflate = View.inflate(mContext, R.layout.ipe_tablayout_custom_layout, null)
            val tvRedBot = inflate.findViewById<TextView>(R.id.tvRedBot)
            val tabText = inflate.findViewById<TextView>(R.id.tabText)
            if (AppConfig.redNum > 0 && position == 0) {
                tvRedBot.visibility = View.VISIBLE
                tvRedBot.text = "${AppConfig.redNum}"
            } else {
                tvRedBot.visibility = View.GONE
            }

            // 观察msg更新
            msgState.stateTrigger.observe(viewLifecycleOwner) { triggered ->
                if (triggered) {
                    tvRedBot.visibility = View.GONE
                }

            }

            // Selected tabs use the first color and all other states use the second; the order
            // matters because the empty state set matches every state.
            @Suppress("ResourceAsColor")
            val defaultColorList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(
                    Color.parseColor("#437EDE"),
                    Color.parseColor("#1A1A1A")

                )
            )

            tabText.text = shareTabs[position].getName()
            tabText.textSize = 14f
            tabText.setTextColor(defaultColorList)
            tab.customView = inflate
        }.attach()
        mBinding.tabR.addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            // The first selection after this listener is added is skipped, so the header stays as
            // laid out and currentShareTab comes from the delayed step in loadShareTab.
            var isFirstSelect = true

            override fun onTabSelected(p0: TabLayout.Tab) {
                if (isFirstSelect) {
                    isFirstSelect = false
                } else {
                    currentShareTab = shareTabs[p0.position]
                    // Tab id 1000 clears AppConfig.isRedDot and triggers msgState, which hides
                    // every tab badge. It also hides all header sections and turns refresh off,
                    // and the early return keeps contentLayout hidden.
                    if (currentShareTab?.getId().equals("1000")) {
                        AppConfig.isRedDot = false
                        msgState.triggerState(true)
                        mBinding.cstLayout.visibility = View.GONE
                        mBinding.contentLayout.visibility = View.GONE
                        mBinding.cstLayout2.visibility = View.GONE
                        mBinding.srf.setEnableRefresh(false)
                        mBinding.srf.setEnableLoadMore(false)
                        return
                    }
                    // The remaining ids choose the header: 2 shows cstLayout2, 100 hides both
                    // sections, and any other id shows cstLayout with the create icon, which is
                    // the carbon icon for 12.
                    if (currentShareTab?.getId().equals("2")) {
                        mBinding.cstLayout.visibility = View.GONE
                        mBinding.cstLayout2.visibility = View.VISIBLE
                    } else if (currentShareTab?.getId().equals("100")) {
                        mBinding.cstLayout.visibility = View.GONE
                        mBinding.cstLayout2.visibility = View.GONE
                    } else {
                        if (currentShareTab?.getId() == "12") {
                            mBinding.button.setImageResource(R.mipmap.ipe_carbon_create_icon)
                        } else {
                            mBinding.button.setImageResource(R.mipmap.ipe_share_wall_create_icon)
                        }
                        mBinding.cstLayout.visibility = View.VISIBLE
                        mBinding.cstLayout2.visibility = View.GONE
                    }
                    // Every id except 1000 reaches this point, so leaving tab 1000 restores the
                    // content and refresh; load more stays off on all tabs.
                    mBinding.contentLayout.visibility = View.VISIBLE
                    mBinding.srf.setEnableRefresh(true)
                    mBinding.srf.setEnableLoadMore(false)
                }
            }

            override fun onTabUnselected(p0: TabLayout.Tab) {
            }

            override fun onTabReselected(p0: TabLayout.Tab) {
            }

        })
    }

    private fun loadNearby() {
        // type 0 with recommend 0 fills the nearby grid; getShareList picks the adapter by type.
        getShareList(0, 0)
    }

    private fun loadApparentToEye() {
        // type 2 with recommend 200 fills the glance grid.
        getShareList(2, 200)
    }

    private fun initViewPager() {
        val layoutParams = mBinding.viewPager.layoutParams as LinearLayout.LayoutParams
        // Pager height is the screen height less 180 dp and 50 dp. Example: a 2400 px screen at
        // density 3 gives 2400 − 540 − 150 = 1710 px. The cast requires the pager's parent to be a
        // LinearLayout.
        layoutParams.height = DensityUtil.getScreenHeight(context) - DensityUtil.dp2px(180f) - DensityUtil.dp2px(50f)
        mBinding.viewPager.layoutParams = layoutParams
    }

    private fun loadBanner() {
        val shareBannerApi = GetShareAdsApi()
        // Both outcomes end the pull-to-refresh animation.
        shareBannerApi.setCallback(object : BaseApi.INetCallback<List<ActivityBean>> {
            override fun onFail(code: String, msg: String?) {
                mBinding.srf.finishRefresh()
            }

            override fun onSuccess(msg: String?, banners: List<ActivityBean>) {
                mBinding.srf.finishRefresh()
                mBinding.banner.setBannerData(R.layout.ipe_banner_layout_item, banners)
            }

        })
        shareBannerApi.request()
    }

    private fun getShareList(type: Int, recommend: Int) {
        // With no saved city, both coordinates fall back to 0.0. Every other filter except userId,
        // type and recommend is fixed here.
        val cityBean: CityBean? = PreferenceUtil.getLocalCity(activity)
        val longitude = cityBean?.longitude ?: 0.0
        val latitude = cityBean?.latitude ?: 0.0
        val isRecommend = "0"
        val subjectId = "0"
        val mobile = ""
        val tag = ""
        val sort = "0"
        val result = "1"
        val userId = PreferenceUtil.getUserId(activity)
        ApiShareUtils.getShareListBase64(type, 4, result.toInt(), sort, userId, latitude, longitude, recommend, isRecommend, mobile, tag, subjectId, "1", object : BaseV2Api.INetCallback<List<ShareBean>> {
            override fun onFail(code: String?, msg: String?) {
                cancelProgress()
            }

            // A null list returns early and leaves the adapter as it was; cancelProgress has
            // already run in both outcomes.
            override fun onSuccess(code: String?, t: List<ShareBean>?) {
                cancelProgress()
                val data = t ?: return

                // type 0 feeds the nearby grid: a non-empty list shows textView54 and replaces the
                // items, while an empty one installs the empty view and hides textView54. Any
                // other type replaces the glance grid's items.
                if (type == 0) {
                    if (t.isNotEmpty()) {
                        mBinding.textView54.visibility = View.VISIBLE
                        shareNearbyAdapter.setList(data)
                    } else {
                        var headerBinding = IpeShareEmptyViewBinding.inflate(layoutInflater, mBinding.root, false)
                        shareNearbyAdapter.setEmptyView(headerBinding.root)
                        mBinding.textView54.visibility = View.GONE
                    }
                } else { //瞥一眼
                    shareGlanceAdapter.setList(data)
                }
            }
        })
    }

    /**
     * Each handled action waits 500 ms, then switches the pager to the first tab with a given id
     * and sets currentShareTab. Nothing happens if no tab matches or the list is still empty. The
     * Handler takes the calling thread's looper, so the call must come from a thread that has one.
     */
    @Suppress("deprecation")
    override fun handleAction(actionId: Int, arg: Bundle?) {
        when (actionId) {
            // 4115 targets tab 12, then posts a CarbonEvent on "share_carbon" with that tab id as
            // a number and the params int from arg, or 0 when arg or the key is missing.
            4115 -> {
                Handler(Looper.myLooper()!!).postDelayed({
                    shareTabss.forEachIndexed { index, shareTab ->
                        if (shareTab.getId() == "12") {
                            mBinding.viewPager.setCurrentItem(index, true)
                            currentShareTab = shareTabss[mBinding.viewPager.currentItem]
                            LiveDataBus.with("share_carbon").postData(CarbonEvent(currentShareTab?.getId()!!.toInt(), arg?.getInt("params") ?: 0))
                            return@postDelayed
                        }
                    }
                }, 500L)
            }

            // 4117 targets tab 400.
            4117 -> {
                Handler(Looper.myLooper()!!).postDelayed({
                    shareTabss.forEachIndexed { index, shareTab ->
                        if (shareTab.getId() == "400") {
                            mBinding.viewPager.setCurrentItem(index, true)
                            currentShareTab = shareTabss[mBinding.viewPager.currentItem]
                            return@postDelayed
                        }
                    }
                }, 500L)
            }

            // 8193 targets tab 10.
            8193 -> {
                Handler(Looper.myLooper()!!).postDelayed({
                    shareTabss.forEachIndexed { index, shareTab ->
                        if (shareTab.getId() == "10") {
                            mBinding.viewPager.setCurrentItem(index, true)
                            currentShareTab = shareTabss[mBinding.viewPager.currentItem]
                            return@postDelayed
                        }
                    }
                }, 500L)
            }

            // 8194 targets tab 14.
            8194 -> {
                Handler(Looper.myLooper()!!).postDelayed({
                    shareTabss.forEachIndexed { index, shareTab ->
                        if (shareTab.getId() == "14") {
                            mBinding.viewPager.setCurrentItem(index, true)
                            currentShareTab = shareTabss[mBinding.viewPager.currentItem]
                            return@postDelayed
                        }
                    }
                }, 500L)
            }
        }
    }

    /**
     * Accepts exactly the four ids that handleAction acts on.
     */
    override fun receiveAction(actionId: Int): Boolean {
        return when (actionId) {
            4115, 4117, 8193, 8194 -> true
            else -> false
        }
    }

    /**
     * Goes straight to the type dialog only if all six listed permissions are already granted;
     * otherwise the request flow runs.
     */
    private fun openShare() {
        if (XXPermissions.isGrantedPermissions(
                mContext,
                arrayOf(
                    PermissionLists.getCameraPermission(),
                    PermissionLists.getReadMediaImagesPermission(),
                    PermissionLists.getReadMediaVisualUserSelectedPermission(),
                    PermissionLists.getWriteExternalStoragePermission(),
                    PermissionLists.getAccessFineLocationPermission(),
                    PermissionLists.getAccessCoarseLocationPermission()
                )
            )
        ) {
            showSelectTypeDialog()
        } else {
            requestPermission()
        }
    }

    /**
     * The dialog opens only when the denied list comes back empty; any denial ends the flow with
     * no message from this code.
     */
    private fun requestPermission() {
        XXPermissions.with(mContext)
            .permissions(
                arrayOf(
                    PermissionLists.getCameraPermission(),
                    PermissionLists.getReadMediaImagesPermission(),
                    PermissionLists.getReadMediaAudioPermission(),
                    PermissionLists.getReadMediaVideoPermission(),
                    PermissionLists.getAccessFineLocationPermission(),
                    PermissionLists.getAccessCoarseLocationPermission()
                )
            )
            .interceptor(PermissionInterceptor())
            .description(PermissionDescription())
            .request { grantedList, deniedList: MutableList<IPermission> ->
                if (deniedList.isEmpty())
                    showSelectTypeDialog()
            }
    }

    /**
     * Dialog for tab 14 with two entries: the punch-clock screen, or the reusable-cup screen with
     * menuId 7. It is not cancelable, so it closes through an entry or the close button. Its width
     * is 80% of the screen, e.g. 864 px on a 1080 px screen.
     */
    private fun showDialog() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_activity) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                val llPunchClock = v?.findViewById<FrameLayout>(R.id.vCreateMap)
                val llReusableCup = v?.findViewById<FrameLayout>(R.id.vCreateCamera)
                val btnClose = v?.findViewById<ImageView>(R.id.btnClose)
                llPunchClock?.setOnClickListener {
                    startActivity(Intent(mContext, ShopPunchClockActivity::class.java))
                    dialog?.dismiss()
                }
                llReusableCup?.setOnClickListener {
                    val intent = Intent(mContext, ReusableCupActivity::class.java)
                    intent.putExtra("menuId", "7")
                    startActivity(intent)
                    dialog?.dismiss()
                }
                btnClose?.setOnClickListener {
                    dialog?.dismiss()
                }
            }
        })
            .setMaskColor(Color.parseColor("#A6000000"))
            .setCancelable(false)
            .setWidth((DensityUtil.getScreenWidth(mContext) * 0.8).toInt())
    }

    /**
     * Picks the creation path from the current tab. Tab 12 shows a two-choice dialog: the climate
     * map, or photos without share mode. Tab 10 opens the snapshot report, tab 14 opens
     * showDialog, and any other id or a null tab opens the picker in share mode. The clear runs
     * first on every path.
     */
    private fun showSelectTypeDialog() {
        selectImg.clear()
        if (currentShareTab?.getId().equals("12")) {
            CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialg_select_share_type) {
                override fun onBind(dialog: CustomDialog?, v: View?) {
                    val llMap = v?.findViewById<FrameLayout>(R.id.vCreateMap)
                    val llCamera = v?.findViewById<FrameLayout>(R.id.vCreateCamera)
                    val btnClose = v?.findViewById<ImageView>(R.id.btnClose)
                    llMap?.setOnClickListener {
                        dialog?.dismiss()
                        startActivity(Intent(activity, ClimateMainActivity::class.java))
                    }
                    llCamera?.setOnClickListener {
                        openPhotoAlbum(false)
                        dialog?.dismiss()
                    }
                    btnClose?.setOnClickListener {
                        dialog?.dismiss()
                    }

                }
            })
                .setMaskColor(Color.parseColor("#A6000000"))
                .setCancelable(false)
                .setWidth((DensityUtil.getScreenWidth(mContext) * 0.8).toInt())
        } else if (currentShareTab?.getId().equals("10")) {
            //跳转到快照页面去拍照
            startActivity(Intent(mContext, SnapshotReportActivity::class.java))
        } else if (currentShareTab?.getId() == "14") {
            showDialog()
        } else {
            openPhotoAlbum(true)
        }
    }

    /**
     * When PreferenceUtil.getHmdFirst is true, HmdInsActivity comes first and the picker opens
     * only if that screen returns RESULT_OK.
     */
    private fun openPhotoAlbum(isShare: Boolean) {
        MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_SHARE_GALLERY")
        if (PreferenceUtil.getHmdFirst(context)) {
            shareTips(isShare)
        } else {
            createShare(isShare)
        }
    }

    /**
     * isShare picks the picker options. Share mode passes the current selection with a sandbox
     * flag taken from AppConfig.isShare. Otherwise the flag comes from AppConfig.isCarbon and
     * selectMode is 1.
     */
    private fun createShare(isShare: Boolean) {
        val intent = Intent(mContext, PictureSelectorActivity::class.java)
        if (isShare) {
            intent.putExtra("isSandbox", !AppConfig.isShare)
            intent.putExtra("selectedData", selectImg)
        } else {
            intent.putExtra("isSandbox", !AppConfig.isCarbon)
            intent.putExtra("selectMode", 1)
        }
        // On RESULT_OK the returned imgList replaces selectImg and its real paths go to the next
        // screen; with no data or no list nothing starts and selectImg stays empty. The target is
        // read from currentShareTab when the result arrives: tab 12 goes to
        // CarbonSnapshotActivity, any other to ImageRenderActivity.
        startActivityLauncher.launch(intent) { result, data ->
            if (result == Activity.RESULT_OK) {
                selectImg.clear()
                if (data != null) {
                    val imgList = IntentCompat.getParcelableArrayListExtra(data, "imgList", LocalMedia::class.java)
                    val tempList = ArrayList<String>()
                    imgList?.let {
                        selectImg.addAll(it)
                        it.forEach { item -> tempList.add(item.realPath) }
                        val localIntent = Intent()
                        if (currentShareTab?.getId().equals("12")) {
                            localIntent.setClassName(mContext, CarbonSnapshotActivity::class.java.name)
                        } else {
                            localIntent.setClassName(mContext, ImageRenderActivity::class.java.name)
                        }
                        localIntent.putStringArrayListExtra("select_result", tempList)
                        localIntent.putExtra("Flag", "0")
                        startActivity(localIntent)
                    }
                }
            }
        }
    }

    private fun shareTips(isShare: Boolean) {
        val intent = Intent(activity, HmdInsActivity::class.java)
        // Uses the second launcher, so this result and the picker launch that follows in
        // createShare each go through their own launcher.
        startActivityLauncher2.launch(intent) { result, _ ->
            if (result == Activity.RESULT_OK) {
                createShare(isShare)
            }
        }
    }
}
