/*
 * Shows one company's detail screen. Intent extras give the id, the name, the starting tab and
 * whether a fourth operation tab exists, and these build a tab list that drives a ViewPager of
 * fragments, created on demand and cached by tab id. On each resume the company detail is fetched
 * again. That refreshes the title, the follow button and which tab headers are enabled or dimmed,
 * and may pick the starting page when no tab was requested. A separate request fills a collapsible
 * recycler of basic info. Following and sharing both send logged-out users to the login screen,
 * and sharing screenshots the whole layout and picks text and link by the current page.
 */
package com.galbenia.activity.ui.company

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bm.pollutionmap.bean.CompanyBaseInfo
import com.bm.pollutionmap.http.ApiCompanyUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUserUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.R
import com.galbenia.activity.adapter.CompanyBaseInfoAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.ActivityCompanyDetailBinding
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.hjq.toast.ToastUtils
import java.util.Locale

class CompanyDetailActivity : BaseActivity<ActivityCompanyDetailBinding>(), ViewPager.OnPageChangeListener {
    private var companyId: String? = null
    private var companyName: String? = null
    private var companyDetail: ApiCompanyUtils.CompanyDetail? = null
    /**
     * Ordered list whose indices are the pager positions: 0 record, 1 GCA, 2 feedback and, only
     * when isRubbish is set, 3 operation. The tab header indices and the currentItem values set
     * elsewhere depend on this order.
     */
    private var tabs: MutableList<Tab> = ArrayList()
    /**
     * Fragments keyed by tab id, filled both by getItem and by instantiateItem, and read by
     * onShare to reach the record fragment.
     */
    private val fragments = HashMap<String, Fragment>()
    /**
     * The companion start overloads that take no tag pass TAG_RECORD, so this is empty only when a
     * caller passes a null or empty tag, and only then does getCompanyState choose the page
     * itself.
     */
    private var defaultTab: String? = null
    private var pagerAdapter: CompanyPagerAdapter? = null
    /**
     * True when the logged-in user's id equals companyId; the follow button is then hidden, its
     * clicks are ignored and getCompanyState leaves its text alone.
     */
    private var isShowFeedback = false

    /**
     * Follow state last reported by the server or set by a successful follow or unfollow call;
     * decides which of the two requests a click sends.
     */
    private var isFocus = false

    private var isRubbish = false //是否显示运营标签页

    private val baseInfoAdapter: CompanyBaseInfoAdapter by lazy { CompanyBaseInfoAdapter() }

    override fun getViewBinding(): ActivityCompanyDetailBinding {
        return ActivityCompanyDetailBinding.inflate(layoutInflater)
    }

    /**
     * The tabs list is filled here and read by initTabLayout, which sizes the pager and tab strip
     * from it. Missing extras leave the id and name null and isRubbish false.
     */
    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        val intent = intent
        if(intent!=null){
            companyId = intent.getStringExtra(EXTRA_COMPANY_ID)
            companyName = intent.getStringExtra(EXTRA_COMPANY_NAME)
            defaultTab  = intent.getStringExtra(EXTRA_TAG)
            isRubbish= intent.getBooleanExtra(EXTRA_RUBBISH,false)
        }
        tabs.add(Tab(TAG_RECORD,getString(R.string.string_detail_environment), 0))
        tabs.add(Tab(TAG_GCA, getString(R.string.string_detail_gca), 0))
        tabs.add(Tab(TAG_FEEDBACK, getString(R.string.string_detail_feedback), 0))
        if(isRubbish) tabs.add(Tab(TAG_OPERATION,getString(R.string.string_detail_operation),0))
    }

    override fun initEvents() {
        super.initEvents()
        // Toggles the collapsible basic-info area. While isArrowDown is true the area is
        // collapsed, so a click shows the tab layout and recycler and turns the arrow by 180
        // degrees; the next click reverses all of it.
        mBinding.menuBurrow.setOnClickListener {
            if (isArrowDown) {
                isArrowDown =false
                mBinding.goodsImage.rotation =180f
                mBinding.tabsLayout.visibility = View.VISIBLE
                mBinding.recycler.visibility = View.VISIBLE
            } else {
                isArrowDown =true
                mBinding.goodsImage.rotation =0f
                mBinding.tabsLayout.visibility = View.GONE
                mBinding.recycler.visibility = View.GONE
            }
        }
        // Collapses the area whatever its state, resetting the arrow and the flag so the toggle
        // above stays in step.
        mBinding.goodsSharing.setOnClickListener {
            mBinding.tabsLayout.visibility = View.GONE
            mBinding.recycler.visibility = View.GONE
            isArrowDown =true
            mBinding.goodsImage.rotation =0f
        }
        // Logged-out users go to the login screen; logged-in users toggle the follow state, except
        // on their own company, where the click does nothing.
        mBinding.backBtn.setOnClickListener {
            if(AppConfig.isLogin){
                if(isShowFeedback) return@setOnClickListener
                if(!isFocus){
                    focusCompany()
                }else{
                    cancelFocusCompany()
                }
                return@setOnClickListener
            }
            startActivity(Intent(this,QuickLoginActivity::class.java))
        }
    }

    /**
     * The title starts as the name from the intent and is replaced by the server's name once
     * getCompanyState succeeds.
     */
    override fun initViews() {
        super.initViews()
        //设置标题
        mBinding.centerTitle.text= companyName
        //初始化Title
        initTitleBar()
        //初始化公司或者商铺简介导航栏
        initTabLayout()
        //关注按钮状态
        attentionStatus()
        //初始化基本信息
        initBaseInfoRV()
    }

    override fun loadData() {
        super.loadData()
        loadBaseInfo()
    }

    private fun initBaseInfoRV(){
        mBinding.recycler.layoutManager = LinearLayoutManager(mContext)
        mBinding.recycler.adapter =baseInfoAdapter
    }

    /**
     * On success the adapter's whole list is replaced; on failure the server message is toasted
     * and the list stays as it was.
     */
    private fun loadBaseInfo(){
        ApiCompanyUtils.getCompanyBaseInfo("0",companyId,object : BaseV2Api.INetCallback<List<CompanyBaseInfo>>{
            override fun onFail(sign: String, msg: String) {
                ToastUtils.show(msg)
            }

            override fun onSuccess(sign: String, companyBaseInfos: List<CompanyBaseInfo>) {
                baseInfoAdapter.setList(companyBaseInfos)
            }

        })
    }

    /**
     * True means collapsed; read and written only by the two click listeners in initEvents.
     */
    private var isArrowDown = true


    /**
     * Relies on tabs already being filled. The offscreen limit equals the tab count, so every
     * page's fragment is created and kept rather than destroyed when scrolled away. The tab strip
     * is told to show 4 or 3 tabs, matching the list size.
     */
    private fun initTabLayout() {
        val fragments = supportFragmentManager
        pagerAdapter = CompanyPagerAdapter(fragments)
        mBinding.viewPager.setAdapter(pagerAdapter)
        mBinding.viewPager.setPageMargin(resources.getDimensionPixelOffset(R.dimen.dp_16))
        mBinding.viewPager.setOffscreenPageLimit(tabs.size)
        mBinding.stlTab.setDividerColors(ContextCompat.getColor(mContext, R.color.transparent))
        if(isRubbish){
            mBinding.stlTab.setShowTabCount(4)
        }else{
            mBinding.stlTab.setShowTabCount(3)
        }
        mBinding.stlTab.setOnPageChangeListener(this)
        mBinding.stlTab.setViewPager(mBinding.viewPager)
        mBinding.viewPager.postDelayed({ onPageSelected(0) }, 400)
        //设置导航条位置
        mBinding.stlTab.setViewPager(mBinding.viewPager)
        // Maps the requested tag to its index in tabs, e.g. TAG_FEEDBACK gives 2; any other or
        // missing tag opens the record page.
        if (TAG_GCA == defaultTab) {
            mBinding.viewPager.currentItem = 1
        } else if (TAG_FEEDBACK == defaultTab) {
            mBinding.viewPager.currentItem = 2
        } else if(TAG_OPERATION == defaultTab){
            mBinding.viewPager.currentItem =3
        }
        else {
            mBinding.viewPager.currentItem = 0
        }
    }

    private fun initTitleBar() {
        mBinding.titleBar.titleBar.setTitleMainText(R.string.string_company_detail)
        mBinding.titleBar.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.titleBar.titleBar.setRightTextDrawable(R.drawable.share_icon)
        mBinding.titleBar.titleBar.setOnRightTextClickListener { onShare() }
    }


    /**
     * Logged-out users are sent to login. Each branch screenshots the whole root view, turns it
     * into the share image, recycles the screenshot and opens the share board. The operation page
     * at index 3 has no branch, so sharing from it does nothing.
     */
    private fun onShare() {
        if (!PreferenceUtil.getLoginStatus(this)) {
            startActivity(Intent(this, QuickLoginActivity::class.java))
            return
        }
        val page = mBinding.viewPager.currentItem
        when (page) {
            0 -> {
                // The record fragment comes from the cache. Its record count fills the %d, e.g. 12
                // records puts 12 there, and its current record URL becomes the link, shared with
                // type 2.
                val recordFragment = fragments[TAG_RECORD] as CompanyRecordFragment?
                val title = String.format(Locale.getDefault(),"我在#示例应用#检索到%s的%d条环境监管记录。", companyName, recordFragment!!.getRecordCount())
                val url = recordFragment.getCurrentRecordUrl()
                val bitmap = BitmapUtils.getViewBitmap(mBinding.root)
                val imagePath = UmengLoginShare.getScalerOiginalImagePath(this, bitmap)
                BitmapUtils.recycleBitmap(bitmap)
                showShare(imagePath, title, url, 2)
            }
            1 -> {
                // The monitoring page shares no link and uses type 1, so showShare passes an empty
                // URL and label.
                val title2 = String.format("我在#示例应用#查看%s自动监测数据（红色代表排放超标）。", companyName)
                val allUrl2 = ""
                val bitmap2 = BitmapUtils.getViewBitmap(mBinding.root)
                val imagePath2 = UmengLoginShare.getScaleImagePath(this, bitmap2)
                BitmapUtils.recycleBitmap(bitmap2)
                showShare(imagePath2, title2, allUrl2, 1)
            }
            2 -> {
                val title1 = String.format("我在#示例应用#查看%s对于其环境监管作出的反馈。", companyName)
                // The feedback page links to a page built from companyId and shares with type 2.
                val allUrl1 = String.format("http://www.envdata.example/IndustryRecord/FeedBack.aspx?id=%s", companyId)
                val bitmap1 = BitmapUtils.getViewBitmap(mBinding.root)
                val imagePath1 = UmengLoginShare.getScalerOiginalImagePath(this, bitmap1)
                BitmapUtils.recycleBitmap(bitmap1)
                showShare(imagePath1, title1, allUrl1, 2)
            }
        }
    }


    /**
     * Refreshing here means follow state and tab availability are read again each time the screen
     * returns to the foreground, e.g. after the login screen opened from here is closed.
     */
    override fun onResume() {
        super.onResume()
        getCompanyState()
    }


    /**
     * Only the login check and the stored user id decide this. The button text set here is the
     * unfollowed default until getCompanyState reports the real state.
     */
    private fun attentionStatus(){
        val isLogin: Boolean = PreferenceUserUtils.isLogin(this)
        val userId =PreferenceUserUtils.getUserId(this)
        if (isLogin &&companyId==userId) {
            isShowFeedback= true
            mBinding.backBtn.visibility = View.GONE
        }else{
            isShowFeedback=false
            mBinding.backBtn.visibility = View.VISIBLE
            mBinding.backBtn.setText(R.string.str_attention)
            mBinding.backBtn.setBackgroundResource(R.drawable.report_corners_bg)
        }
    }

    /**
     * Failures are ignored, leaving the button and tabs as they were. On success it updates the
     * title and follow state, then enables or dims tab headers according to which data the company
     * has.
     */
    private fun getCompanyState(){
        ApiCompanyUtils.getCompanyDetail(
            PreferenceUtil.getUserId(this),
            companyId,
            object : BaseApi.INetCallback<ApiCompanyUtils.CompanyDetail> {
                override fun onFail(sign: String, msg: String) {
                }

                override fun onSuccess(sign: String, detail: ApiCompanyUtils.CompanyDetail) {
                    companyDetail = detail
                    mBinding.centerTitle.text = detail.name
                    isFocus = detail.isFocus()
                    if(!isShowFeedback){
                        if(isFocus){
                            mBinding.backBtn.setText(R.string.str_is_focus)
                            mBinding.backBtn.setBackgroundResource(R.drawable.report_corners_green_bg)
                        }else{
                            mBinding.backBtn.setText(R.string.str_attention)
                            mBinding.backBtn.setBackgroundResource(R.drawable.report_corners_bg)
                        }
                    }

                    // Header indices follow the order of tabs, so index 1 is the TAG_GCA header
                    // and index 2 the TAG_FEEDBACK header, whatever these local names say.
                    val recordTab = mBinding.stlTab.getTabView(0) as TextView
                    val feedbackTab = mBinding.stlTab.getTabView(1) as TextView
                    val gcaTab = mBinding.stlTab.getTabView(2) as TextView
                    recordTab.isClickable = detail.hasRecord()
                    recordTab.isEnabled = detail.hasRecord()
                    // Each of these three checks acts only when its data is missing: it greys that
                    // header's text and sets its clickable and enabled flags from the has-check
                    // written in the block.
                    if (!detail.hasFeedback()) {
                        gcaTab.isClickable = detail.hasFeedback()
                        gcaTab.isEnabled = detail.hasFeedback()
                        gcaTab.setTextColor(ContextCompat.getColor(mContext, R.color.company_detail_title_unseleted))
                    }
                    if (!detail.hasGca()) {
                        feedbackTab.isClickable = detail.hasFeedback()
                        feedbackTab.isEnabled = detail.hasFeedback()
                        feedbackTab.setTextColor(ContextCompat.getColor(mContext, R.color.company_detail_title_unseleted))
                    }
                    if (!detail.hasRecord()) {
                        recordTab.isClickable = detail.hasFeedback()
                        recordTab.isEnabled = detail.hasFeedback()
                        recordTab.setTextColor(ContextCompat.getColor(mContext, R.color.company_detail_title_unseleted))
                    }
                    // Runs only when the caller gave no tag. The page is secondIndex when
                    // hasFeedback is true, otherwise 0. All three present gives firstIndex 0,
                    // secondIndex 0, page 0. No record but GCA and feedback gives 1, 1, page 1.
                    // Record and feedback without GCA gives 0, 2, page 2. No feedback always gives
                    // page 0.
                    if (TextUtils.isEmpty(defaultTab)) {
                        var index = 0
                        var firstIndex = 1
                        if (!detail.hasRecord()) {
                            alphaView(recordTab)
                        } else {
                            firstIndex = 0
                        }
                        // In this block the index 1 header's flags are set again from hasGca and,
                        // below, the index 2 header's from hasFeedback, replacing the values set
                        // above; missing data also dims a header.
                        feedbackTab.isClickable = detail.hasGca()
                        feedbackTab.isEnabled = detail.hasGca()
                        var secondIndex = 2
                        if (!detail.hasGca()) {
                            alphaView(feedbackTab)
                        } else {
                            secondIndex = firstIndex
                        }
                        gcaTab.isClickable = detail.hasFeedback()
                        gcaTab.isEnabled = detail.hasFeedback()
                        if (!detail.hasFeedback()) {
                            alphaView(gcaTab)
                        } else {
                            index = secondIndex
                        }
                        mBinding.viewPager.currentItem = index
                    }
                }
            })
    }

    /**
     * Dims rather than hides, so a header without data stays visible but faded.
     */
    private fun alphaView(tv: TextView) {
        tv.alpha = 0.6f
    }

    /**
     * Sends the unfollow request for the stored user id. Only a success resets the button to the
     * follow look and clears isFocus; a failure toasts the server message and changes nothing.
     */
    private fun cancelFocusCompany(){
        ApiCompanyUtils.cancelFocusCompany(PreferenceUtil.getUserId(this),companyId,object :BaseApi.INetCallback<BaseApi.Response>{
            override fun onFail(sign: String, msg: String) {
                ToastUtils.show(msg)
            }

            override fun onSuccess(sign: String, response: BaseApi.Response) {
                mBinding.backBtn.setText(R.string.str_attention)
                mBinding.backBtn.setBackgroundResource(R.drawable.report_corners_bg)
                isFocus=false
            }

        })
    }

    /**
     * Counterpart of cancelFocusCompany: success shows the followed text on the green background
     * and sets isFocus, and failure only toasts.
     */
    private fun focusCompany(){
        ApiCompanyUtils.focusCompany(PreferenceUtil.getUserId(this),companyId,object :BaseApi.INetCallback<BaseApi.Response>{
            override fun onFail(sign: String, msg: String) {
                ToastUtils.show(msg)
            }

            override fun onSuccess(sign: String, response: BaseApi.Response) {
                mBinding.backBtn.setText(R.string.str_is_focus)
                mBinding.backBtn.setBackgroundResource(R.drawable.report_corners_green_bg)
                isFocus=true
            }

        })
    }

    /**
     * Registered on the tab strip in initTabLayout; all three callbacks do nothing.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Builds one page per entry in tabs. Caching by tab id means each tab's fragment is created
     * once while the cache holds it, and onShare can look it up.
     */
    inner class CompanyPagerAdapter : FragmentPagerAdapter {
        constructor(fm: FragmentManager) : super(fm) {}

        /**
         * Returns the cached fragment if present; otherwise creates the one matching the tab id,
         * passes it companyId and caches it.
         */
        override fun getItem(position: Int): Fragment {
            var fragment: Fragment?
            val tabId = tabs[position].getTabId()
            fragment = fragments[tabs[position].getTabId()]
            if (fragment != null) {
                return fragment
            }
            if (TAG_RECORD == tabId) {
                fragment = CompanyRecordFragment.newInstance(companyId)
            } else if (TAG_FEEDBACK == tabId) {
                fragment = CompanyFeedbackFragment.newInstance(companyId)
            } else if (TAG_GCA == tabId) {
                fragment = CompanyMonitorFragment.newInstance(companyId)
            }else if (TAG_OPERATION==tabId){
                fragment = CompanyOperationFragment.newInstance(companyId)
            }
            fragments[tabId] = fragment!!
            return fragment
        }

        /**
         * The superclass may return a fragment the FragmentManager already holds, e.g. after the
         * activity is recreated, without calling getItem. Storing that result keeps the cache
         * pointing at the fragment actually shown.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            fragments[tabs[position].getTabId()] = fragment
            return fragment
        }

        override fun getCount(): Int {
            return tabs.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabs[position].getName()
        }
    }

    /**
     * Pairs a tab id with its header title; the third value is stored but has no getter.
     */
    inner class Tab(private val tabId: String, private val name: String, private val tabType: Int) {

        fun getTabId(): String {
            return tabId
        }

        fun getName(): String {
            return name
        }

    }

    /**
     * Type 2 shares the image with the title, the link and the app label. Type 1 shares the image
     * and title with an empty link and label. Any other type does nothing.
     */
    fun showShare(mImagePath: Bitmap?, title: String?, allUrl: String?, type: Int) {
        when (type) {
            2 -> UmengLoginShare.ShowShareBoard(this, mImagePath, allUrl, "示例应用", title, 2, null)
            1 -> UmengLoginShare.ShowShareBoard(this, mImagePath, "", "", title, 1, null)
        }
    }


    companion object {
        private const val EXTRA_COMPANY_ID ="company_id"
        private const val EXTRA_COMPANY_NAME ="company_name"
        private const val EXTRA_TAG = "EXTRA_TAG"
        private const val EXTRA_RUBBISH = "EXTRA_RUBBISH"
        const val TAG_RECORD = "TAG_RECORD"
        const val TAG_GCA = "TAG_GCA"
        const val TAG_FEEDBACK = "TAG_FEEDBACK"
        const val TAG_OPERATION ="TAG_OPERATION"

        /**
         * 启动入口
         * @param context
         * @param companyId 企业ID
         */
        @JvmStatic
        fun start(context: Context, companyId: String?,companyName:String?) {
            // Opens on the record tab without the operation tab.
            start(context, companyId, companyName, false, TAG_RECORD)
        }

        @JvmStatic
        fun start(context: Context, companyId: String?,companyName:String?, tag: String?) {
            // This overload never puts EXTRA_RUBBISH, so initDate reads it as false and the
            // operation tab is absent.
            val intent = Intent(context, CompanyDetailActivity::class.java)
            intent.putExtra(EXTRA_COMPANY_ID, companyId)
            intent.putExtra(EXTRA_COMPANY_NAME, companyName)
            intent.putExtra(EXTRA_TAG, tag)
            // Starting an activity from a context that is not an Activity, such as an application
            // or service context, needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, companyId: String?,companyName:String?, rubbish: Boolean) {
            // Same as the first overload, but lets the caller turn on the operation tab.
            start(context, companyId, companyName, rubbish, TAG_RECORD)
        }

        /**
         * 启动入口
         * @param context 上下文
         * @param companyId 公司或商户Id
         * @param companyName 公司或商户名称
         * @param rubbish 是否显示运营标签页
         * @param tag
         */
        @JvmStatic
        fun start(context: Context, companyId: String?,companyName:String?, rubbish: Boolean, tag: String?) {
            // Extras are written even when null; initDate then reads null for the strings and the
            // default page is chosen from the tag as in initTabLayout.
            val intent = Intent(context, CompanyDetailActivity::class.java)
            intent.putExtra(EXTRA_COMPANY_ID, companyId)
            intent.putExtra(EXTRA_COMPANY_NAME, companyName)
            intent.putExtra(EXTRA_TAG, tag)
            intent.putExtra(EXTRA_RUBBISH, rubbish)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }


}
