/*
 * Shows a points-task screen with a collapsing header holding the user's points total, a strip of
 * sign-in cells for the current week, and a list of daily tasks. loadData starts three separate
 * requests: the task list goes into the adapter, the week sign-in record builds one cell per day
 * in rightPanel, and the points total is cached in score and shown in coinText. Signing in for
 * today, or making up a missed day, swaps that day's cell in place and fetches the total again.
 * Tapping a task routes by its numeric id to another screen, or posts a tab switch on the
 * main_tab_bar bus and closes this one.
 */
package com.galbenia.activity.ui.mine.shop

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bm.pollutionmap.bean.CurrentWeekScore
import com.bm.pollutionmap.bean.InteralGetBean
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.GetBuSignApi
import com.bm.pollutionmap.http.api.GetIntegralApi
import com.bm.pollutionmap.http.api.GetMineScoreSumApi
import com.bm.pollutionmap.http.api.GetSignListApi
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.net.Post
import com.drake.net.utils.scopeLife
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.IntegralTaskAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeIntegralTaskLayoutBinding
import com.galbenia.activity.eventbus.EventBean
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.ui.climate.ClimateMainActivity
import com.galbenia.activity.ui.home.risk.AirRiskShowActivity
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.galbenia.activity.ui.map.ecology.WetlandTrackActivity
import com.galbenia.activity.ui.map.plastic.ShopPunchClockActivity
import com.galbenia.activity.ui.map.rubbish.SnapshotReportActivity
import com.galbenia.activity.ui.river.HCH_MainActivity
import com.google.android.material.appbar.AppBarLayout
import com.hjq.toast.ToastUtils
import com.umeng.analytics.MobclickAgent

import org.json.JSONException
import org.json.JSONObject

import kotlin.math.abs

class IntegralTaskActivity: BaseActivity<IpeIntegralTaskLayoutBinding>() {
    private var mAdapter: IntegralTaskAdapter? = null
    private var currentWeekScoreBean: CurrentWeekScore? = null
    private var score: String? = null

    override fun initEvents() {
        super.initEvents()
        // The header texts are hidden only when the bar is fully collapsed; the first and last
        // branches both show them. With totalScrollRange 300, an offset of -300 hides them and
        // -150 shows them.
        mBinding.appBar.addOnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            if (verticalOffset == 0) {
                mBinding.rewardText.visibility = View.VISIBLE
                mBinding.coinText.visibility = View.VISIBLE
                mBinding.bonusText.visibility = View.VISIBLE
            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                mBinding.rewardText.visibility = View.GONE
                mBinding.coinText.visibility = View.GONE
                mBinding.bonusText.visibility = View.GONE

            } else {
                mBinding.rewardText.visibility = View.VISIBLE
                mBinding.coinText.visibility = View.VISIBLE
                mBinding.bonusText.visibility = View.VISIBLE
            }
        }
        mBinding.bonusText.setOnClickListener {
            startActivity(Intent(mContext, UserScoreDetailActivity::class.java))
        }
        mBinding.subtitleText.setOnClickListener {
            userSign()
        }

        // The safe call means no listener is registered while mAdapter is still null. When one is,
        // the tapped row's item is cast to InteralGetBean.Interal and its id is passed to go.
        mAdapter?.setOnItemChildClickListener { adapter, _, position ->
            go((adapter.getItem(position) as InteralGetBean.Interal).id)
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
    }


    /**
     * Created as a field, so it exists before the activity starts; startAc uses it to receive the
     * launched screen's result code.
     */
    private val startActivityLauncher = StartActivityLauncher(this)
    /**
     * Resolves the target class by name through reflection and passes the local city's
     * monitoringPointId as the "id" extra. A RESULT_OK result reloads all three data sets. An
     * empty name does nothing, and an unknown class name only prints the stack trace.
     */
    private fun startAc(act: String) {
        if (!TextUtils.isEmpty(act)) {
            try {
                val intent = Intent(mContext, Class.forName(act))
                val currentCity = PreferenceUtil.getLocalCity(mContext)
                intent.putExtra("id", currentCity.monitoringPointId)
                startActivityLauncher.launch(intent) { resultCode, _ ->
                    if (resultCode == RESULT_OK) loadData()
                }
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    private fun go(index: String?) {
        // A null id gives null here and matches no branch, so nothing happens; ids without a
        // branch are also ignored. A non-numeric id throws NumberFormatException. Both "26" and
        // "28" take the same branch.
        when (index?.toInt()) {
            47 -> { //上传塑料污染打卡照片
                val act = ShopPunchClockActivity::class.java.name
                startAc(act)
            }

            30 -> { //查看河长榜单
                val act = HCH_MainActivity::class.java.name
                startAc(act)
            }

            35 -> { //湿地小卫士
                val act = WetlandTrackActivity::class.java.name
                startAc(act)
            }

            37 -> {
                openNext()
            }

            49 -> {
                // Posts an EventBean on the main_tab_bar channel for its observer, then closes
                // this screen.
                LiveDataBus.with("main_tab_bar").postData(EventBean(2, 4115, 0))
                finish()
            }

            48 -> {
                // Goes to the login screen instead of the risk screen when the user is not logged
                // in.
                if (PreferenceUtil.getLoginStatus(mContext)) {
                    startActivity(Intent(mContext, AirRiskShowActivity::class.java))
                } else {
                    val intent = Intent(mContext, QuickLoginActivity::class.java)
                    startActivity(intent)
                }

            }

            26,28 -> {
                LiveDataBus.with("main_tab_bar").postData(EventBean(2, 4117, null))
                finish()
            }

            66 -> { //气候监测
                val intent = Intent(mContext, ClimateMainActivity::class.java)
                startActivity(intent)
            }

            36 -> { //返回
                // Hands RESULT_OK back to whichever screen started this one.
                setResult(RESULT_OK)
                finish()
            }

        }
    }


    /**
     * The three requests run independently, and their callbacks may arrive in any order.
     */
    override fun loadData() {
        super.loadData()
        val api = GetIntegralApi(AppConfig.userId, this)
        api.setCallback(object : BaseApi.INetCallback<InteralGetBean> {
            override fun onSuccess(sign: String, bean: InteralGetBean?) {
                if (null !=bean){
                    // A null bean leaves the current list unchanged.
                    mAdapter?.setList(bean.dayTaskList)
                }
            }
            override fun onFailure(sign: String, msg: String) {
            }
        })
        api.execute()
        getSignList()
        getMineScoreSum()
    }

    private fun getMineScoreSum() {
        // The progress indicator is cancelled on both success and failure. userSign and setBuSign
        // also call this method after a successful sign-in.
        showProgress()
        val api = GetMineScoreSumApi(AppConfig.userId)
        api.setCallback(object : BaseApi.INetCallback<String?> {
            override fun onSuccess(sign: String, s: String?) {
                cancelProgress()
                val json: JSONObject
                if (s != null) {
                    try {
                        json = JSONObject(s)
                        // A missing "T" key throws JSONException, which is caught, so score keeps
                        // its previous value. The make-up click handler reads score to check the
                        // balance.
                        score = json.getString("T")
                        mBinding.coinText.setText(score)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(sign: String, msg: String) {
                cancelProgress()
            }

        })
        api.execute()
    }

    private fun initRecyclerView() {
        mAdapter= IntegralTaskAdapter()
        mBinding.taskList.layoutManager = LinearLayoutManager(mContext)
        mBinding.taskList.adapter = mAdapter
    }

    private fun openNext() {
        val intent = Intent()
        if (PreferenceUtil.getLoginStatus(mContext)) {
            // The analytics event is sent only for logged-in users.
            MobclickAgent.onEvent(mContext, "EVENT_COUNT_GARBAGE_CLICK")
            intent.setClass(mContext, SnapshotReportActivity::class.java)
        } else {
            intent.setClass(mContext, QuickLoginActivity::class.java)
        }
        startActivity(intent)
    }

    private fun initTitleBar() {
        mBinding.titleBar.setTitleMainText(getString(R.string.integral_task_title_name))
        mBinding.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.titleBar.setRightText(getString(R.string.exchange_text)).setOnRightTextClickListener { startActivity(Intent(mContext,GameShowsActivity::class.java)) }
    }

    override fun getViewBinding(): IpeIntegralTaskLayoutBinding {
        return IpeIntegralTaskLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Keeps the bean in currentWeekScoreBean, because getTadayPostion and setBuSign map a cell's
     * index back to list[index].date. This relies on cell index equalling list index, which
     * setWeekScoreLayout builds.
     */
    private fun getSignList() {
        val api = GetSignListApi(AppConfig.userId)
        api.setCallback(object : BaseApi.INetCallback<CurrentWeekScore?> {
            override fun onSuccess(sign: String, score: CurrentWeekScore?) {
                currentWeekScoreBean = score
                setWeekScoreLayout(score)
            }

            override fun onFailure(sign: String, msg: String) {

            }
        })
        api.execute()
    }

    private fun setWeekScoreLayout(result: CurrentWeekScore?) {
        // A null result changes nothing.
        if (null!= result ){
            mBinding.footerText.text=String.format(getString(R.string.current_week_scroe_count), result.qdcount)
            // A dr of "1" means today is already signed. The button is shown as done and its click
            // listener is removed, so userSign cannot be triggered again.
            if (TextUtils.equals("1",result.dr)){
                mBinding.subtitleText.setText(R.string.sign_done_text)
                mBinding.subtitleText.setBackgroundResource(2131232860)
                mBinding.subtitleText.setOnClickListener(null)
            }
            // A null list returns after the footer and button are updated, so the strip keeps its
            // old cells.
            val list = result.list ?: return
            val len = list.size
            // Clears earlier cells so that a reload does not append a second week.
            mBinding.rightPanel.removeAllViews()
            for (position in 0 until len) {
                val parentLayout = RelativeLayout(this)
                // A zero width with weight 1 gives each cell an equal share: with 7 entries, each
                // takes one seventh of the panel.
                val lp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
                lp.weight = 1f
                parentLayout.layoutParams = lp
                parentLayout.gravity = Gravity.CENTER_HORIZONTAL
                val view = TextView(this)
                view.gravity = Gravity.CENTER
                val bean = list[position]
                if (bean != null && bean.signState != null) {
                    val signState = bean.signState
                    // Only states 0, 1 and 2 set a background; any other value, or a null state,
                    // leaves the cell blank. A non-numeric state throws.
                    when (signState.toInt()) {
                        0 -> {
                            view.setBackgroundResource(R.drawable.wei_button)
                        }
                        1 -> {
                            view.setBackgroundResource(R.drawable.yi_button)
                        }
                        2 -> {
                            view.setBackgroundResource(R.drawable.bu_button)
                        }
                    }
                }
                // The click handler reads the position back from this tag to find the entry in
                // list.
                parentLayout.tag = position
                parentLayout.setOnClickListener { v: View ->
                    val tag = v.tag.toString().toInt()
                    val item = list[tag]
                    if (item != null && item.signState != null) {
                        val sign = item.signState
                        // Only state-2 cells respond to a click. If score is known and below 2, a
                        // toast is shown and nothing is sent; for example, "1" stops here and "5"
                        // goes on to setBuSign. If score has not loaded yet, the check is skipped.
                        if (2 == sign.toInt()) {
                            if (!TextUtils.isEmpty(score)) {
                                val neened = score?.toInt()!!
                                if (neened < 2) {
                                    ToastUtils.show(getString(R.string.score_no_enough))
                                    return@setOnClickListener
                                }
                            }
                            setBuSign(tag)
                        }
                    }
                }
                parentLayout.addView(view)
                mBinding.rightPanel.addView(parentLayout)
            }
        }

    }

    /**
     * Runs in a lifecycle-bound coroutine. Any exception, whether from the network or from JSON
     * parsing, ends up in catch, which only hides the progress indicator. On "S" equal to "1", the
     * footer count is raised locally (a qdcount of "3" shows 4), today's cell is replaced, and the
     * total is fetched again.
     */
    private fun userSign() {
        showProgress()
        scopeLife {
            // Today's index is read before the request is awaited. If currentWeekScoreBean is null
            // or holds no entry for today, the result is -1, which makes updateWeekListLayout
            // throw internally and leave the strip as it is.
            val pos: Int = getTadayPostion()
            val dates: String = Post<String>("/UserSign") {
                param("UserId", AppConfig.userId)
            }.await()
            cancelProgress()
            val json = JSONObject(dates)
            if ("1" == json.getString("S")) {
                mBinding.subtitleText.setText(R.string.sign_done_text)
                mBinding.subtitleText.setBackgroundResource(2131232860)
                mBinding.subtitleText.setOnClickListener(null)
                if (null != currentWeekScoreBean) {
                    val scroe = currentWeekScoreBean!!.qdcount
                    if (!TextUtils.isEmpty(scroe)) {
                        mBinding.footerText.text=String.format(getString(R.string.current_week_scroe_count), (scroe.toInt() + 1).toString())
                    }
                }
                updateWeekListLayout(pos)
                getMineScoreSum()
            }
        }.catch {
            cancelProgress()
        }

    }

    /**
     * Replaces the cell at position with a signed-state cell that has the same weighted layout.
     * The new cell has no tag and no click listener, so it cannot start another make-up. An
     * out-of-range position throws inside try and leaves the strip unchanged.
     */
    private fun updateWeekListLayout(position: Int) {
        try {
            mBinding.rightPanel.removeViews(position,1)
            val parentLayout = RelativeLayout(mContext)
            val lp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
            lp.weight = 1f
            parentLayout.layoutParams = lp
            parentLayout.gravity = Gravity.CENTER_HORIZONTAL
            val view = TextView(mContext)
            view.gravity = Gravity.CENTER
            view.setBackgroundResource(R.drawable.yi_button)
            parentLayout.addView(view)
            mBinding.rightPanel.addView(parentLayout, position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setBuSign(position: Int) {
        // If the week record has not loaded yet, date stays null and is sent as null.
        var date: String? = null
        if (currentWeekScoreBean != null) {
            date = (currentWeekScoreBean!!.list[position]).date
        }
        val api = GetBuSignApi(AppConfig.userId, date)
        api.setCallback(object : BaseApi.INetCallback<BaseApi.Response?> {
            override fun onSuccess(sign: String, response: BaseApi.Response?) {
                // Only S equal to 1 counts as success; other responses and failures do nothing
                // visible.
                if (null != response && 1 == response.S) {
                    updateWeekListLayout(position)
                    ToastUtils.show(getString(R.string.sign_bu_sucess))
                    getMineScoreSum()
                }
            }

            override fun onFailure(sign: String, msg: String) {

            }
        })
        api.execute()
    }

    /**
     * Finds today's entry by comparing date strings exactly, so DateUtils.getToday must produce
     * the same format as the server's dates. Returns -1 when there is no record or no match.
     */
    private fun getTadayPostion(): Int {
        val todeay = DateUtils.getToday()
        if (currentWeekScoreBean != null) {
            val datas = currentWeekScoreBean!!.list
            val len = datas.size
            for (i in 0 until len) {
                if (TextUtils.equals(datas[i].date, todeay)) {
                    return i
                }
            }
        }
        return -1
    }


}
