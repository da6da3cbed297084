/*
 * Shows one polluting company's details and keeps its follow state and a live countdown in step
 * with the server. loadData fetches the company record, then fills the detail list, source line,
 * name, close-date timer and follow button from that one response. A Timer posts message 1 every
 * second to the main-looper handler, which formats countdownSeconds and steps it toward or away
 * from the close date. Follow and unfollow requests change the button and set RESULTCODE with a
 * "focus" extra for the caller. initViews must create the adapter before the fetch succeeds,
 * because onSuccess dereferences it with !!.
 */
package com.galbenia.activity.ui.map.enterprise

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.bm.pollutionmap.adapter.PolluteDetailsAdapter
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.http.api.AddFocusCompanyApi
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.GetPollutionCompanyApi
import com.bm.pollutionmap.http.api.RemoveFocusCompanyApi
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.drake.serialize.delegate.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.AcPolluteCompanyBinding
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.galbenia.activity.ui.mine.about.FreeDeclareActivity
import com.google.gson.internal.LinkedTreeMap
import com.hjq.toast.ToastUtils
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

class PolluteCompanyActivity : BaseActivity<AcPolluteCompanyBinding>(), PolluteDetailsAdapter.OnItemLayoutChangedListener {

    /**
     * Last successful company response; the source-link and FK-link click handlers read it with
     * !!, so they assume a load has completed.
     */
    var linkedHashMap: HashMap<String, Any>? = null

    private var isFocus = false
    /**
     * Step direction for the handler: true once the close date has passed, so the display counts
     * up instead of down.
     */
    private var isAdd = false
    /**
     * Non-negative seconds between now and the close date after a load; while it is 0 the handler
     * leaves the counters untouched.
     */
    private var countdownSeconds = 0L
    /**
     * Limits the fetch to one retry with a swapped indexId, so repeated failures cannot loop.
     */
    private var isReload = false
    private var detialadapter: PolluteDetailsAdapter? = null
    private var detailArray: ArrayList<LinkedTreeMap<String, Any>>? = null

    /**
     * Read through the bundle delegate; "2" selects the air share page and the text_details label,
     * and any other value selects the water page.
     */
    private var type: String by bundle()

    private var industryId: String by bundle(name = "IndustryId")

    private var indexId: String by bundle(name = "IndexId")

    /**
     * Created on first use in initListView; onDestroy cancels it.
     */
    private val timer by lazy {
        Timer()
    }
    private var shareContent = ""

    /**
     * Runs on the Timer's background thread, so it only posts message 1 and the view updates
     * happen on the handler's looper thread.
     */
    private val timerTask: TimerTask = object : TimerTask() {
        override fun run() {
            val message = Message.obtain()
            message.what = 1
            handler.sendMessage(message)
        }
    }

    // Counts down to the close date, or up from it once it has passed
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            // Message 2 from onItemLayoutChanged fails this check and only reaches super.
            if (msg.what == 1 && countdownSeconds != 0L) {
                // Worked example: 90061 s gives day 1 (86400), remainder 3661 gives hour 1,
                // remainder 61 gives minute 1 and second 1.
                var second = countdownSeconds
                val day = second / (24 * 3600)
                second %= (24 * 3600).toLong()
                val hour = second / 3600
                second %= 3600
                val minute = second / 60
                second %= 60

                // The counter is stepped after the split, so the new value shows on the next tick.
                if (isAdd) {
                    countdownSeconds++
                } else {
                    countdownSeconds--
                }
                mBinding.tvCtName.text = "" + day
                mBinding.tvCtName2.text = "" + hour
                mBinding.tvCtName4.text = "" + minute
                mBinding.tvInspectionCount.text = "" + second
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Sends the follow request; on success the button switches to the followed label and the
     * result carries focus=true. A reply that is not JSON leaves the UI unchanged apart from
     * hiding progress.
     */
    private fun addFocus() {
        val api: BaseApi<String> = AddFocusCompanyApi(industryId, PreferenceUtil.getUserId(this), type)
        api.setCallback(object : BaseApi.INetCallback<String> {
            override fun onFail(sign: String, msg: String) {
                cancelProgress()
                ToastUtils.show(msg)
            }

            override fun onSuccess(sign: String, t: String) {
                cancelProgress()
                try {
                    val json = JSONObject(t)
                    isFocus = true
                    mBinding.buttonCompanyInspection.setText(R.string.follow_yes)
                    mBinding.buttonCompanyInspection.setBackgroundResource(R.drawable.gz)
                    ToastUtils.show(json.getString("Message"))
                    val intent = Intent()
                    intent.putExtra("focus", true)
                    setResult(RESULTCODE, intent)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
        api.execute()
        showProgress()
    }

    private fun industryContent() {
        showProgress()
        // Uses the current industryId and indexId and the stored user id.
        val api: BaseApi<HashMap<String, Any>> = GetPollutionCompanyApi(industryId, indexId, PreferenceUtil.getUserId(this))
        api.setCallback(object : BaseApi.INetCallback<HashMap<String, Any>> {
            override fun onFail(sign: String, msg: String) {
                // On the first failure the request is retried with "0" swapped for "10000", and
                // any other indexId replaced by "0"; a second failure only hides progress.
                if (!isReload) {
                    isReload = true
                    indexId = if ("0" == indexId) "10000" else "0"
                    industryContent()
                } else {
                    cancelProgress()
                }
            }

            override fun onSuccess(sign: String, t: HashMap<String, Any>) {
                linkedHashMap = t
                @Suppress("UNCHECKED_CAST")
                detailArray = linkedHashMap!!["DetailArray"] as ArrayList<LinkedTreeMap<String, Any>>
                if (!Tools.isEmpty(detailArray)) {
                    detialadapter!!.list = detailArray
                    detialadapter!!.notifyDataSetChanged()
                    // The list and its scroll container are laid out again so they fit the new row
                    // count.
                    mBinding.listviewSewageDischargePort.requestLayout()
                    mBinding.my.requestLayout()
                    mBinding.my.invalidate()
                } else {
                    showEmpty()
                }

                // FK equal to "0" hides the entry that opens FKLink.
                if ("0" == t["FK"]) {
                    mBinding.tvDetailLayout.visibility = View.GONE
                } else {
                    mBinding.tvDetailLayout.visibility = View.VISIBLE
                }

                // With a usable Url, the whole "source: Name" text becomes one clickable span that
                // opens the browser.
                if (t["Url"] != null && !Tools.isNull(t["Url"].toString())) {
                    val firstText = getString(R.string.text_source) + ": " + t["Name"]
                    val spannableString = SpannableString(firstText)
                    spannableString.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                val intent = Intent(this@PolluteCompanyActivity, BrowserActivity::class.java)
                                intent.putExtra("browser_title", linkedHashMap!!["Name"].toString())
                                intent.putExtra("browser_url", linkedHashMap!!["Url"].toString())
                                startActivity(intent)
                            }
                        },
                        0,
                        spannableString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    mBinding.tvMemo.text = spannableString
                    // Without LinkMovementMethod the TextView would not pass taps to the
                    // ClickableSpan.
                    mBinding.tvMemo.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    mBinding.tvMemo.text = getString(R.string.text_source) + ": " + t["DataFrom"]
                }
                mBinding.tvCompanyName.text = t["Name"].toString()
                shareContent = t["Name"].toString()
                mBinding.tvCompanyName.paint.isFakeBoldText = true
                // Example: a close time 3600 s ahead gives 3600 and a countdown; one 7200 s in the
                // past first gives -7200, which the else branch turns into 7200 counting up.
                if (!Tools.isNull(t["CloseDate"].toString())) {
                    mBinding.tvCtName3.visibility = View.VISIBLE
                    val nowDateStr = t["now"].toString()
                    val nowDate = Tools.timeToSeconds(nowDateStr)
                    val closeDateStr = t["CloseDate"].toString()
                    val closeDate = Tools.dateToSeconds(closeDateStr)
                    countdownSeconds = closeDate - nowDate
                    if (countdownSeconds > 0) {
                        isAdd = false
                        mBinding.tvContactMobile.text = (getString(R.string.text_countdown) + "：")
                        mBinding.tvContactMobile.setTextColor(
                            ContextCompat.getColor(mContext, R.color.subtitleTitle)
                        )
                    } else {
                        countdownSeconds = nowDate - closeDate
                        isAdd = true
                        mBinding.tvContactMobile.text = (getString(R.string.text_counts) + "：")
                        mBinding.tvContactMobile.setTextColor(
                            ContextCompat.getColor(mContext, R.color.comBlue)
                        )
                    }
                } else {
                    mBinding.tvCtName3.visibility = View.GONE
                    mBinding.tvContactMobile.visibility = View.GONE
                }
                // isgz "1" means the user already follows this company.
                if ("1" == t["isgz"].toString()) {
                    mBinding.buttonCompanyInspection.setText(R.string.follow_yes)
                    mBinding.buttonCompanyInspection.setBackgroundResource(R.drawable.gz)
                    isFocus = true
                } else {
                    mBinding.buttonCompanyInspection.setText(R.string.follow)
                    mBinding.buttonCompanyInspection.setBackgroundResource(R.drawable.remove_gz)
                    isFocus = false
                }
                // Progress is hidden only after every view has been bound.
                cancelProgress()
            }
        })
        api.execute()
    }

    /**
     * The action is chosen from the button label, so the label must stay in step with follow_yes
     * for the toggle to pick the right request.
     */
    private fun industryFollow() {
        val text = mBinding.buttonCompanyInspection.text.toString().trim()
        if (text == getString(R.string.follow_yes)) {
            removeFocus()
        } else {
            addFocus()
        }
    }

    private fun initListView() {
        detialadapter = PolluteDetailsAdapter(this, type)
        detialadapter!!.setOnItemLayoutChangedListener(this)
        mBinding.listviewSewageDischargePort.setLinearAdapter(detialadapter!!)
        // First tick after one second, then one every second. A TimerTask can be scheduled only
        // once, so this setup must not run twice.
        timer.schedule(timerTask, 1000, 1000)
    }

    private fun initTitleBar() {
        mBinding.rly.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.rly.titleBar.setTitleMainText(R.string.error_message)
        mBinding.rly.titleBar.setRightTextDrawable(R.drawable.share)
        mBinding.rly.titleBar.setOnRightTextClickListener { onShare() }
    }

    /**
     * Logged-out users are sent to login instead. The share text starts with the current time to
     * the hour, and its wording depends on hasDataOverfloot.
     */
    private fun onShare() {
        if (PreferenceUtil.getLoginStatus(this)) {
            val strContent = StringBuilder()
            val t = Tools.formatTime("" + System.currentTimeMillis(), "yyyy年MM月dd日HH点")
            val s = t + "，"
            strContent.append(s)
            if (hasDataOverfloot()) {
                strContent.append(shareContent)
                strContent.append("在线监测数据，希望排放浓度高的企业作出公开说明！")
                strContent.append("#蔚蓝地图#")
            } else {
                strContent.append("用#蔚蓝地图#查看")
                strContent.append(shareContent)
                strContent.append("在线监测数据。")
            }
            // The template's %1s is filled with industryId.
            val url = if (type == "2") {
                "http://api.mapsite.example/fei-airDetail.html?IndustryId=%1s&UserId=0"
            } else {
                "http://api.mapsite.example/fei-waterDetail.html?IndustryId=%1s&UserId=0"
            }
            val shareUrl = String.format(url, industryId)
            try {
                // A screenshot of the whole page is saved as the share image, and the bitmap is
                // recycled once its path is obtained. Any failure here is only logged.
                val bitmap = BitmapUtils.getViewBitmap(mBinding.root)
                val imgPath = UmengLoginShare.getScalerOiginalImagePath(this, bitmap)
                BitmapUtils.recycleBitmap(bitmap)
                UmengLoginShare.ShowShareBoard(this, imgPath, shareUrl, "蔚蓝地图", strContent.toString(), 2, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val intent = Intent(this, QuickLoginActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Scans each detail entry's "List" rows and returns true as soon as a row's element at index 3
     * equals "1". For example, List [[a, b, c, "1"]] gives true. Rows are checked only when the
     * first row is a non-empty list.
     */
    private fun hasDataOverfloot(): Boolean {
        if (detailArray != null) {
            val size = detailArray!!.size
            for (i in 0 until size) {
                val dataArray = detailArray!![i]
                @Suppress("UNCHECKED_CAST")
                val listArray = dataArray["List"] as ArrayList<Any>?
                if (!Tools.isEmpty(listArray)) {
                    if (!Tools.isEmpty(listArray!![0] as List<*>?)) {
                        val listSize = listArray.size
                        for (k in 0 until listSize) {
                            if ("1" == (listArray[k] as ArrayList<*>)[3]) {
                                return true
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The details label depends on type: "2" uses text_details, anything else see_details.
     */
    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        if (type == "2") {
            mBinding.tvCompanyNameDetails.setText(R.string.text_details)
        } else {
            mBinding.tvCompanyNameDetails.setText(R.string.see_details)
        }
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.companyProduction.setOnClickListener {
            val msgIntent = Intent(this, FreeDeclareActivity::class.java)
            startActivity(msgIntent)
        }

        mBinding.companyPollutionControl.setOnClickListener {
            startActivity(Intent(this, ErrorMessageActivity::class.java))
        }

        // Feedback checks login through PreferenceUtil, while the follow button below checks
        // AppConfig.isLogin.
        mBinding.companyInspection.setOnClickListener {
            if (PreferenceUtil.getLoginStatus(this)) {
                startActivity(Intent(this, DataFeedbackActivity::class.java))
            } else {
                startActivity(Intent(this, QuickLoginActivity::class.java))
            }
        }

        mBinding.buttonCompanyInspection.setOnClickListener {
            if (AppConfig.isLogin) {
                industryFollow()
            } else {
                startActivity(Intent(this, QuickLoginActivity::class.java))
            }
        }

        // Opens FKLink from the last response, titled with the package name.
        mBinding.tvDetailLayout.setOnClickListener {
            val intent = Intent(this, BrowserActivity::class.java)
            intent.putExtra("browser_title", packageName)
            intent.putExtra("browser_url", linkedHashMap!!["FKLink"].toString())
            startActivity(intent)
        }
    }

    /**
     * The title bar is set up first; initListView also starts the one-second timer.
     */
    override fun initViews() {
        super.initViews()
        initTitleBar()
        initListView()
    }

    override fun loadData() {
        super.loadData()
        industryContent()
    }

    /**
     * Cancels the timer before teardown so no new ticks are posted.
     */
    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    /**
     * When a row changes size, the outer container is laid out again; message 2 does not update
     * the counters.
     */
    override fun onItemLayoutChanged(position: Int, view: View) {
        mBinding.my.requestLayout()
        mBinding.my.invalidate()
        handler.sendEmptyMessage(2)
    }

    /**
     * Counterpart of addFocus. On success the button shows the unfollowed label and the result
     * carries focus=false.
     */
    fun removeFocus() {
        showProgress()
        val api: BaseApi<String> = RemoveFocusCompanyApi(industryId, PreferenceUtil.getUserId(this), type)
        api.setCallback(object : BaseApi.INetCallback<String> {
            override fun onFail(sign: String, msg: String) {
                cancelProgress()
                ToastUtils.show(msg)
            }

            override fun onSuccess(sign: String, t: String) {
                cancelProgress()
                try {
                    val json = JSONObject(t)
                    isFocus = false
                    mBinding.buttonCompanyInspection.setText(R.string.follow)
                    mBinding.buttonCompanyInspection.setBackgroundResource(R.drawable.remove_gz)
                    ToastUtils.show(json.getString("Message"))

                    val intent = Intent()
                    intent.putExtra("focus", false)
                    setResult(RESULTCODE, intent)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
        api.execute()
    }

    /**
     * Makes companyInfo visible when the response has no detail rows.
     */
    fun showEmpty() {
        mBinding.companyInfo.visibility = View.VISIBLE
    }

    override fun getViewBinding(): AcPolluteCompanyBinding {
        return AcPolluteCompanyBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Result code sent back with the "focus" extra after a follow change.
         */
        const val RESULTCODE = 200
    }
}
