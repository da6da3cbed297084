/*
 * Shows the levels of one medal type as pages in a ViewPager2 with a circle indicator, and lets
 * the user claim a level or go to the task that earns it. loadData fetches the levels for typeId,
 * hands them to the adapter, builds the indicator on the first successful load and turns to a
 * chosen page. An item tap either routes through onTask or claims through getMedal; a successful
 * claim opens a dialog whose dismissal calls loadData again, so the pages show the new state. Both
 * share paths render a view to a bitmap, save it to a file and open the share board.
 */
package com.galbenia.activity.ui.mine.shop

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.MedalDetailsAdapter
import com.galbenia.activity.base.AppContext
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.MedalDetails
import com.galbenia.activity.bean.MedalResult
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.IpeBluePromoterDialogLayoutBinding
import com.galbenia.activity.databinding.IpeMedalForLayoutBinding
import com.galbenia.activity.eventbus.EventBean
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.http.ApiShopUtils
import com.galbenia.activity.http.ApiUserUtils
import com.galbenia.activity.ui.climate.ClimateMainActivity
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.galbenia.activity.ui.map.plastic.ShopPunchClockActivity
import com.galbenia.activity.ui.map.rubbish.SnapshotReportActivity
import com.galbenia.activity.utils.StatusBarManager
import com.galbenia.activity.widget.navigator.ScaleCircleNavigator
import com.google.android.material.button.MaterialButton
import com.hjq.toast.ToastUtils
import com.umeng.analytics.MobclickAgent

import java.io.File

import org.json.JSONException
import org.json.JSONObject

import per.goweii.layer.core.ktx.onClickToDismiss
import per.goweii.layer.core.ktx.onInitialize
import per.goweii.layer.core.ktx.onPreDismiss
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.cancelableOnClickKeyBack
import per.goweii.layer.dialog.ktx.cancelableOnTouchOutside
import per.goweii.layer.dialog.ktx.contentView

class MedalForActivity : BaseActivity<IpeMedalForLayoutBinding>() {

    /**
     * Picks both the medal list requested from the server and the branch taken in onTask; only "1"
     * to "9" lead anywhere there.
     */
    private var typeId: String by bundle(null, "")

    private var detailsAdapter: MedalDetailsAdapter? = null
    /**
     * Last loaded list, kept so a claim can check the levels before the tapped one.
     */
    private var medalList: List<MedalDetails>? = null

    /**
     * Inflated in initViews; getInviteCode writes the code into it before it is rendered as a
     * poster.
     */
    private lateinit var shareCodeView: IpeBluePromoterDialogLayoutBinding

    /**
     * True until the first successful load, so the indicator is built once even though loadData
     * runs again after each claim dialog closes.
     */
    private var isLoad = true
    /**
     * Holds the claim dialog so onShare can capture its content view.
     */
    private var shareView: DialogLayer? = null

    override fun getViewBinding(): IpeMedalForLayoutBinding {
        return IpeMedalForLayoutBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        StatusBarManager.setStatusBar(this, true)
        // Created without being attached to the layout; it is only used as the source of the
        // invite poster bitmap.
        shareCodeView = IpeBluePromoterDialogLayoutBinding.inflateWithParent(layoutInflater, mBinding.root, false)

        initTitleBar()
        initViewPager()
    }

    override fun initEvents() {
        super.initEvents()
        // The adapter is created in initViewPager, so this listener is only attached if initViews
        // has already run.
        detailsAdapter?.setOnItemChildClickListener { adapter, _, position ->
            val details = adapter.getItem(position) as MedalDetails
            // "0" and "1" send the user to the task for this type; "2" tries to claim the tapped
            // level; any other value does nothing.
            when(details.isCanUp) {
                "1", "0" -> onTask()

                "2" -> {
                    // Levels must be claimed in order: tapping position 2 while position 0 still
                    // reads "2" shows a toast and returns without calling getMedal.
                    if (position != 0) {
                        medalList?.let {
                            for (i in 0 until position) {
                                if (it[i].isCanUp == "2") {
                                    ToastUtils.show("请先领取上一级勋章")
                                    return@setOnItemChildClickListener
                                }
                            }
                        }
                    }
                    getMedal(details)
                }
            }
        }

        // Forwards every pager callback to the indicator so its circles follow swipes as well as
        // taps.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                mBinding.indicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                mBinding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBinding.indicator.onPageSelected(position)
            }
        })
    }

    override fun loadData() {
        super.loadData()

        ApiShopUtils.UserCenter_ScoreShop_XunZhangDetail(AppConfig.userId, typeId, object : BaseV2Api.INetCallback<List<MedalDetails>>{
            override fun onSuccess(sign: String, list: List<MedalDetails>?) {
                if (list != null) {
                    medalList = list
                    detailsAdapter?.run {
                        setList(list)
                    }
                    // Later reloads reuse the first indicator, so its circle count stays at the
                    // first list size.
                    isLoad.let {
                        if (it) {
                            initMagicIndicator(list.size)
                            isLoad = false
                        }
                    }

                    // Picks the page to show: the first "2" wins and stops the scan, otherwise the
                    // last "1" is kept. For ["1","1","2","0"] the pager ends on 2; for
                    // ["1","0","1"] it ends on 2; with neither value the page is left as it was.
                    for ((i, details) in list.withIndex()) {
                        if (details.isCanUp == "2") {
                            mBinding.viewPager.setCurrentItem(i, false)
                            break
                        } else if (details.isCanUp == "1") {
                            mBinding.viewPager.setCurrentItem(i, false)
                        }
                    }
                }
            }

            override fun onError(sign: String, msg: String) {
                ToastUtils.show(msg)
            }

        })
    }

    private fun getInviteCode() {
        ApiUserUtils.UserCenter_GetYaoQingCode(AppConfig.userId, object : BaseV2Api.INetCallback<String>{
            override fun onSuccess(sign: String, s: String?) {
                try {
                    s?.let {
                        val obj = JSONObject(s)
                        // Only an S value of 1 fills the poster; the view update is posted to the
                        // UI thread because it changes views.
                        if (obj.optInt("S") == 1) {
                            runOnUiThread {
                                shareCodeView.message.text = String.format("邀请码    %s", obj.optString("Code"))
                                onShareImage()
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // A malformed response is rethrown as an unchecked exception instead of being
                    // handled here.
                    throw RuntimeException(e)
                }
            }

            // Failures leave no message, so the user sees nothing happen.
            override fun onError(sign: String, msg: String) = Unit

        })
    }

    private fun getMedal(medal: MedalDetails) {
        ApiShopUtils.DuiHuan_XunZhang_V1(AppConfig.userId, typeId, medal.id, object : BaseV2Api.INetCallback<MedalResult>{
            override fun onSuccess(sign: String, result: MedalResult?) {
                result?.let {
                    // Only status 1 opens the dialog and shows the server message; other statuses
                    // and network errors produce no feedback.
                    if (it.status == 1) {
                        showFullDialog(it, medal)
                        ToastUtils.show(it.msg)
                    }
                }
            }

            override fun onError(sign: String, msg: String) {

            }

        })
    }

    /**
     * count comes from the size of the first loaded list, one circle per page.
     */
    private fun initMagicIndicator(count: Int) {
        val commonNavigator = ScaleCircleNavigator(this)
        commonNavigator.setCircleCount(count)
        commonNavigator.setNormalCircleColor(Color.parseColor("#E6E6E6"))
        commonNavigator.setSelectedCircleColor(Color.parseColor("#FF9529"))
        commonNavigator.setCircleClickListener(object : ScaleCircleNavigator.OnCircleClickListener{
            override fun onCircleClick(index: Int) {
                // A circle tap moves the pager, and the page callback then updates the indicator.
                mBinding.viewPager.currentItem = index
            }

        })

        mBinding.indicator.navigator = commonNavigator
    }

    private fun initTitleBar() {
        mBinding.titlebar.titleBar.setTitleMainText(getString(R.string.shop_text_39))
        mBinding.titlebar.titleBar.setTitleMainTextColor(Color.parseColor("#25262B"))
        mBinding.titlebar.titleBar.setBgColor(getColor(R.color.transparent))
        mBinding.titlebar.titleBar.setDividerVisible(false)
        mBinding.titlebar.titleBar.setStatusBarLightMode(true)
        mBinding.titlebar.titleBar.setLeftTextDrawableTint(Color.parseColor("#25262B"))

        mBinding.titlebar.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    private fun initViewPager() {
        // The adapter receives typeId so its items can depend on the medal type.
        detailsAdapter = MedalDetailsAdapter(typeId)
        mBinding.viewPager.adapter = detailsAdapter
    }

    private fun showFullDialog(result: MedalResult, details: MedalDetails) {
        // The dialog is stored before it is set up, so shareView always refers to the newest claim
        // dialog.
        DialogLayer(this).also { shareView = it }
            .contentView(R.layout.ipe_medal_obtained)
            ?.onInitialize {
                val desText = requireViewById<TextView>(R.id.tv_info)
                val iconIv = requireViewById<ImageView>(R.id.iv_badge)
                val oldBadgeImg = requireViewById<ImageView>(R.id.iv_old_badge)
                val twoIv = requireViewById<ImageView>(R.id.iv_two)
                val newBadgeImg = requireViewById<ImageView>(R.id.iv_new_badge)
                val shareBtn = requireViewById<MaterialButton>(R.id.btn_share)

                ImageLoadManager.getInstance().displayImage(mContext, result.medalUrl, iconIv)
                // Level 1 shows only the new medal icon; for higher levels the old and new badges
                // are shown and tv_info is filled with result.info.
                if (details.level == 1) {
                    oldBadgeImg.visibility = View.GONE
                    twoIv.visibility = View.GONE
                    newBadgeImg.visibility = View.GONE
                } else {
                    oldBadgeImg.visibility = View.VISIBLE
                    twoIv.visibility = View.VISIBLE
                    newBadgeImg.visibility = View.VISIBLE
                    ImageLoadManager.getInstance().displayImage(mContext, result.oldBadgeUrl, oldBadgeImg)
                    ImageLoadManager.getInstance().displayImage(mContext, result.newBadgeUrl, newBadgeImg)
                    desText.text = result.info
                }

                // Sharing captures the dialog as it is drawn, so the dialog stays open while the
                // share board is shown.
                shareBtn.setOnClickListener {
                    onShare()
                }
            }
            ?.onClickToDismiss(R.id.lin_delete)
            ?.cancelableOnTouchOutside(false)
            ?.cancelableOnClickKeyBack(false)
            ?.onPreDismiss {
                // Reloading on dismiss refreshes the isCanUp values, so the pager moves to the
                // next level to claim or earn.
                loadData()
            }
            ?.show()
    }

    private fun onShare() {
        // Captures the dialog content; with no dialog or a failed capture nothing is shared.
        val bitmap = BitmapUtils.getViewBitmap(shareView?.child)
        bitmap?.let {
            // The non-null assertion throws if the bottom strip cannot be added.
            val newBitmap = UmengLoginShare.addShareBottomBitmap(this, it)!!
            val shareImage = ImageExt.saveBitmap(newBitmap, mContext)
            UmengLoginShare.ShowShareBoard(this, File(shareImage), "", "", "", 1, null)
        }
        // Recycling happens outside the let block and is skipped when capture returned null.
        bitmap?.recycle()
    }

    private fun onShareImage() {
        // The invite layout is rendered offscreen after getInviteCode has set the code text.
        val bitmap = BitmapUtils.getViewBitmap(shareCodeView.root)
        bitmap?.let {
            ToastUtils.show("邀请海报已经生成，请选择分享平台")
            val shareImage = ImageExt.saveBitmap(it, mContext)
            UmengLoginShare.ShowShareBoard(this, File(shareImage), "", "", "", 1, null)
        }
    }

    private fun onTask() {
        // Routes by typeId to the place where the medal is earned; the branches that switch a main
        // tab post an event, set RESULT_OK and close this screen.
        when (typeId) {
            "1" -> {
                // Posts to the "main_tab_bar" channel; each branch sends its own arguments.
                LiveDataBus.with("main_tab_bar").postData(EventBean<Any>(2, 0x1015, null))
                setResult(Activity.RESULT_OK)
                finish()
            }

            "2" -> startActivity(Intent(mContext, ShopPunchClockActivity::class.java))

            "3" -> {
                openNext()
            }

            "4" -> {
                LiveDataBus.with("main_tab_bar").postData(EventBean<Any>(2, 0x1013, 0))
                setResult(Activity.RESULT_OK)
                finish()
            }

            "5" -> {
                LiveDataBus.with("main_tab_bar").postData(EventBean<Any>(1, 0x1017, null))
                setResult(Activity.RESULT_OK)
                finish()
            }

            "6" -> {
                startActivity(Intent(mContext, IntegralTaskActivity::class.java))
            }

            "7" -> {
                // The invite branch stays on this screen and opens the share board once the code
                // arrives.
                getInviteCode()
            }

            "8" -> {
                val intent = Intent(mContext, BrowserActivity::class.java)
                intent.putExtra("browser_url", WebUrl.getDONOATE())
                startActivity(intent)
            }

            "9" -> {
                startActivity(Intent(AppContext, ClimateMainActivity::class.java))
            }
        }
    }

    private fun openNext() {
        val intent = Intent()
        // Logged-in users go to the report screen and an analytics event is counted; others are
        // sent to the quick login screen.
        if (PreferenceUtil.getLoginStatus(mContext)) {
            MobclickAgent.onEvent(mContext, "EVENT_COUNT_GARBAGE_CLICK")
            intent.setClass(mContext, SnapshotReportActivity::class.java)
        } else {
            intent.setClass(mContext, QuickLoginActivity::class.java)
        }
        startActivity(intent)
    }
}
