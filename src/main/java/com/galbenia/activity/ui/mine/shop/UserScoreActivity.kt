/*
 * Runs a points-spending prize wheel. On load it requests the user's score, the prizes on the
 * wheel and a first page of prize records. A tap on the avatar image shows the score minus 50,
 * starts a five-second spin and requests a draw. The draw reply is handed to toEndRotate after a
 * delay; toEndRotate picks a stop angle from winId and mList, and when that animation ends
 * showResult opens a dialog. Closing the dialog fetches the score again. The steps share state
 * through mList, winId, isWin, animator and animateStart.
 */
package com.galbenia.activity.ui.mine.shop

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.BaseInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.DrawBean
import com.bm.pollutionmap.http.ApiActivityUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.GetMineScoreSumApi
import com.bm.pollutionmap.util.DensityUtil
import com.galbenia.activity.R
import com.bm.pollutionmap.adapter.PrizeAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.AcMineScoreBinding
import com.galbenia.activity.databinding.IpeDialogBottomsheetLayoutBinding
import com.galbenia.activity.ext.rootView
import com.galbenia.activity.utils.StatusBarManager
import com.galbenia.activity.widget.powerspinner.internals.dpToPx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.MIUIStyle
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent
import java.util.Random
import org.json.JSONException
import org.json.JSONObject

class UserScoreActivity : BaseActivity<AcMineScoreBinding>() {
    private var alertDialog: AlertDialog? = null

    private var animator: ValueAnimator? = null
    /**
     * Wall-clock time when the current spin started; getDraw's failure path uses it so the stop
     * happens about 3 seconds after the spin began.
     */
    private var animateStart: Long = 0

    /**
     * Set by the draw reply and read by toEndRotate's end listener to choose between the win and
     * lose dialog.
     */
    private var isWin: Boolean = false
    private var isScore: Boolean = false
    /**
     * Prize id from the draw reply, matched against DrawBean.id in mList both to pick the stop
     * slice and to find the prize name.
     */
    private var winId: String? = null
    private var prizeId: String? = null

    /**
     * Wheel prizes from getDrawList, in wheel order: a prize's index decides which slice the wheel
     * stops on.
     */
    private var mList: List<DrawBean> = mutableListOf()

    /**
     * Score as text from the score request, parsed with Integer.parseInt on each tap.
     */
    private var score: String? = null

    override fun getViewBinding(): AcMineScoreBinding =
        AcMineScoreBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()

        StatusBarManager.setStatusBarStyle(this, false)
        setupWindowInsets(false)

        initTitleBar()

        mBinding.listLayout.rootView {
            cornerRadius = DensityUtil.dip2px(15f).toFloat()
            color = ContextCompat.getColorStateList(mContext, R.color.white)
        }
    }

    override fun initEvents() {
        super.initEvents()

        mBinding.avatarImage.setOnClickListener {
            MobclickAgent.onEvent(this, "EVENT_COUNT_INTEGRAL_DRAW")

            // A tap before the score has loaded is ignored; a score under 50 blocks the draw.
            val current = score ?: return@setOnClickListener
            if (Integer.parseInt(current) < 50) {
                ToastUtils.show(getString(R.string.str_score_unable))
                return@setOnClickListener
            }

            // Shows the balance after the 50-point cost before the server confirms it, e.g. 120
            // shows 70; closing the result dialog reloads the real score.
            mBinding.dateText.text = "${Integer.parseInt(current) - 50}"
            // Further taps are blocked until the end rotation finishes, until the draw reply
            // fails to parse, or until the draw answers with no prizes loaded.
            mBinding.avatarImage.isEnabled = false
            // The spin starts before the request so the wheel is already turning while the reply
            // is awaited.
            rotatePrizePanel()

            getDraw()

        }

        mBinding.firstButton.setOnClickListener {
            initSheetDialog()
        }

        mBinding.secondButton.setOnClickListener {
            initRuleSheetDialog()
        }


    }

    override fun loadData() {
        super.loadData()
        getMineScoreSum()

        getDrawList()

        // Asks for records with the literal id "0"; the bottom sheet later asks again with
        // AppConfig.userId.
        getPrizeList("0")
    }

    internal var mRefreshLayout: SmartRefreshLayout? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Builds the records sheet only on the first tap and reuses it after that, so the
     * user-specific first request and the load-more listener are set up once.
     */
    private fun initSheetDialog() {

        if (bottomSheetDialog == null) {
            val view = (IpeDialogBottomsheetLayoutBinding.inflate(layoutInflater, null, false)).apply {

                root.rootView {
                    setColor(ContextCompat.getColorStateList(mContext, R.color.color_FFFFFF))
                    cornerRadii = floatArrayOf(
                        dpToPx(this@UserScoreActivity, 20).toFloat(),
                        dpToPx(this@UserScoreActivity, 20).toFloat(),
                        dpToPx(this@UserScoreActivity, 20).toFloat(),
                        dpToPx(this@UserScoreActivity, 20).toFloat(),
                        0f, 0f, 0f, 0f
                    )
                }

                mRefreshLayout = refreshLayout

                closeIcon.setOnClickListener {
                    bottomSheetDialog?.dismiss()
                }




                recyclerView.apply {
                    // The cast requires recyclerView's layout params to be SmartRefreshLayout
                    // params; the list is fixed at half the screen height.
                    layoutParams = (layoutParams as SmartRefreshLayout.LayoutParams).apply {
                        height = DensityUtil.getScreenHeight(mContext) / 2
                    }

                    layoutManager = LinearLayoutManager(mContext)
                    adapter = mPrizeAdapter
                }

                // Uses the shared pageIndex, which may already have moved on from earlier loads.
                getPrizeList(AppConfig.userId)
            }

            bottomSheetDialog = BottomSheetDialog(
                this,
                R.style.BottomSheetDialogTheme
            ).apply {
                setCanceledOnTouchOutside(true)
                setContentView(view.root)

                view.apply {

                    (root.parent as View).let {
                        BottomSheetBehavior.from(it).apply {
                            peekHeight = DensityUtil.getScreenHeight(mContext) / 3 * 2
                        }
                    }

                    //设置dialog状态栏透明
                    window?.apply {
                        WindowCompat.setDecorFitsSystemWindows(this, false)
                        setFlags(
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        )
                    }
                }

                mRefreshLayout?.setOnLoadMoreListener {
                    // Advances the shared page counter before requesting, so each load-more asks
                    // for the next page.
                    pageIndex++
                    getPrizeList(AppConfig.userId)
                }
            }
        }

        bottomSheetDialog?.show()
    }

    private fun initRuleSheetDialog() {
        // Unlike the records sheet, the rules sheet is built anew on every tap.
        BottomDialog.build(object : OnBindView<BottomDialog>(R.layout.ipe_bottom_pollution_rule) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                v?.rootView {

                    cornerRadii = floatArrayOf(
                        dpToPx(this@UserScoreActivity, 20).toFloat(),
                        dpToPx(this@UserScoreActivity, 20).toFloat(),
                        0f, 0f, 0f, 0f, 0f, 0f
                    )
                }

                v?.findViewById<ImageView>(R.id.closeIcon)
                    ?.setOnClickListener { dialog?.dismiss() }
            }
        }).setStyle(MIUIStyle.style()).show()
    }

    /**
     * Page counter shared by every getPrizeList call, starting at 1.
     */
    internal var pageIndex = 1
    internal val mPrizeAdapter by lazy {
        PrizeAdapter()
    }

    /**
     * Paging state lives in pageIndex, not in the argument, so only the user id varies between
     * callers.
     */
    private fun getPrizeList(userId: String) {
        ApiActivityUtils.getPrizeList(userId, pageIndex, UserScoreActivityGetPrizeListClosure(userId, this))
    }

    /**
     * Builds a placeholder view with the notice icon and the empty text formatted with the notice
     * title; each call inflates a new view.
     */
    internal fun emptyView(): View {

        return View.inflate(mContext, R.layout.item_empty_data, null).apply {
            findViewById<ImageView>(R.id.itemIcon).setImageResource(
                com.galbenia.activity.R.drawable.svg_notice
            )

            findViewById<TextView>(R.id.textView).text = String.format(
                getString(R.string.str_empty_be),
                getString(R.string.notice_title)
            )
        }
    }

    private fun initTitleBar() {
        mBinding.titleBar.setDividerVisible(false) //set not visible
        mBinding.titleBar.setBackgroundColor(Color.TRANSPARENT)
        mBinding.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    /**
     * The progress indicator is cancelled on both outcomes; a reply without a string "T" leaves
     * the previous score and display untouched.
     */
    private fun getMineScoreSum() {
        showProgress()
        val api: BaseApi<String> = GetMineScoreSumApi(AppConfig.userId)
        api.setCallback(object : BaseApi.INetCallback<String> {
            override fun onFail(code: String?, message: String?) {
                cancelProgress()
            }

            override fun onSuccess(code: String?, data: String) {
                cancelProgress()
                try {
                    val jsonObject = JSONObject(data)
                    score = jsonObject.getString("T")

                    mBinding.dateText.text = score
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
        api.execute()

    }

    /**
     * 转盘开始滚动
     */
    private fun rotatePrizePanel() {
        // Cancelling first stops a previous animator from also writing the wheel's rotation.
        animator?.cancel()
        animateStart = System.currentTimeMillis()
        animator = ValueAnimator.ofFloat(0f, 3600f).also { thisAnimator ->
            thisAnimator.addUpdateListener {
                mBinding.prizeView.rotation = it.animatedValue as Float
            }
            // cos((t+1)π) runs from -1 through 0 to 1, so the value goes from -3600 through 0 to
            // 3600 degrees: slow at both ends, fastest midway, 7200 degrees in total.
            thisAnimator.interpolator = Interpolator { input ->
                Math.cos(((input + 1) * Math.PI).toDouble()).toFloat()
            }
            thisAnimator.duration = 1000L * 5
            thisAnimator.start()
        }
    }

    /**
     * 转盘旋转到结束位置
     */
    private fun toEndRotate() {
        // With no prizes loaded there is no slice to stop on, so the draw is only enabled again.
        if (mList.isEmpty()) {
            mBinding.avatarImage.isEnabled = true
            return
        }

        // A reply that arrives while the spin is still running cancels it and decelerates from the
        // current angle; otherwise the stop eases in and out.
        val interpolator: BaseInterpolator = if (animator!!.isRunning) {
            animator!!.cancel()
            DecelerateInterpolator(2.0f)
        } else {
            AccelerateDecelerateInterpolator()
        }

        // Each prize gets an equal slice of the wheel, e.g. 8 prizes give 45 degrees each. An
        // empty list would divide by zero; it returned above.
        val sector = 360 / mList.size
        var thisDetail = 0
        // Stops on the centre of the won slice, e.g. 8 prizes and index 2 give 45 * 2 + 22 = 112.
        // If winId matches no prize, thisDetail stays 0.
        if (!TextUtils.isEmpty(winId)) {
            for ((index, wheelBannerBean) in mList.withIndex()) {
                if (wheelBannerBean.id == winId) {
                    thisDetail = sector * index + sector / 2
                    break
                }
            }
        } else {
            // Without a win id a random slice boundary is chosen, e.g. 3 * 45 = 135 with 8 prizes.
            thisDetail = Random().nextInt(mList.size) * sector
        }

        // The expression is 2000 / 1000 * 2 = 4, so the stop animation adds four full turns.
        val circleCount = (1000 * 2).toInt() / 1000 * 2
        // Normalises the current angle to between 0 and 720 whatever its sign, e.g. -100 becomes
        // 260 and 3600 becomes 360.
        val fromY = (mBinding.prizeView.rotation % 360 + 360).toInt()
        // Ending at a multiple of 360 minus thisDetail leaves the wheel turned back by thisDetail,
        // e.g. 1440 - 112 = 1328.
        val toY: Int = 360 * circleCount - thisDetail
        animator = ValueAnimator.ofFloat(fromY.toFloat(), toY.toFloat()).also { thisAnimator ->
            thisAnimator.addUpdateListener {
                mBinding.prizeView.rotation = it.animatedValue as Float
            }
        }?.also { thisAnimator ->
            thisAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                // Only an animation that runs to its end enables the draw again and shows the
                // result; the cancel callback does nothing.
                override fun onAnimationEnd(animation: Animator) {
                    mBinding.avatarImage.isEnabled = true
                    showResult(isWin)
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }
        animator?.interpolator = interpolator
        animator?.duration = 1000L * 2
        animator?.start()
    }

    /**
     * Win data is cleared before each request so a failed draw does not reuse the previous draw's
     * prize.
     */
    fun getDraw() {
        winId = null
        prizeId = null
        isWin = false
        ApiActivityUtils.getDraw(
            AppConfig.userId,
            object : BaseV2Api.INetCallback<String> {
                override fun onFail(errorCode: String?, errorMsg: String?) {
                    errorMsg?.let { ToastUtils.show(it) }

                    run {
                        // Aims for 3 seconds after the spin began, e.g. 1 second elapsed gives a
                        // 2000 ms delay; a negative delay runs the stop at once.
                        val delay =
                            (1000 * 3) - (System.currentTimeMillis() - animateStart)
                        mBinding.prizeView.postDelayed({ toEndRotate() }, delay)
                    }
                }

                override fun onSuccess(code: String?, json: String) {
                    try {
                        val jsonObject = JSONObject(json)
                        // optString yields an empty string for a missing key, so a missing "Z"
                        // means no win and a missing "I" picks a random slice.
                        isWin = jsonObject.optString("Z") == "1"
                        winId = jsonObject.optString("I")
                        prizeId = jsonObject.optString("R")
                        isScore = jsonObject.optString("IsScore") == "1"

                        // On success the stop always waits a full 3 seconds from the reply,
                        // however long the request took.
                        mBinding.prizeView.postDelayed({ toEndRotate() }, 1000L * 3)
                    } catch (e: JSONException) {
                        e.printStackTrace()

                        mBinding.avatarImage.isEnabled = true
                    }
                }
            }
        )
    }

    /**
     * Does nothing once the activity is finishing, so no dialog is shown on a closing screen.
     */
    fun showResult(isWin: Boolean) {
        if (isFinishing) return
        var awardTitle: String? = ""
        if (alertDialog == null) {
            // The dialog is built once, shown first and then given item_shape_result as its
            // content, so the lookups below find that layout's views; later calls reuse it.
            alertDialog = AlertDialog.Builder(this).create().apply {
                window!!.setBackgroundDrawableResource(android.R.color.transparent)
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                show()
            }
            alertDialog?.setContentView(R.layout.item_shape_result)
        }

        alertDialog?.let { dialog ->
            val winTitle = dialog.findViewById<TextView>(R.id.winTitle)
            val winContent = dialog.findViewById<TextView>(R.id.winContent)
            val winIcon = dialog.findViewById<ImageView>(R.id.winIcon)
            val resetButton = dialog.findViewById<Button>(R.id.resetButton)

            dialog.findViewById<ImageView>(R.id.closeIcon).setOnClickListener {
                dialog.dismiss()

                getMineScoreSum()
            }

            if (isWin) {

                // The prize name is looked up by winId; with no match the content text stays
                // empty.
                for ((index, awardDetail) in mList.withIndex()) {
                    if (awardDetail.id == winId) {
                        awardTitle = awardDetail.name
                        break
                    }
                }

                winTitle.setText(R.string.txt_award_result_succeed)

                winIcon.setImageResource(R.drawable.svg_good)

                winContent.text = awardTitle

                resetButton.setText(R.string.str_ok)
            } else {
                winTitle.setText(R.string.str_draw)

                winIcon.setImageResource(R.drawable.svg_fail)

                winContent.setText(R.string.str_draw_content)

                resetButton.setText(R.string.str_draw_button)
            }

            // Listeners are set again on every call, so each shown result uses this call's dialog
            // state.
            resetButton.setOnClickListener {
                dialog.dismiss()

                getMineScoreSum()
            }

            // A reused dialog that was dismissed before is shown again here.
            if (!dialog.isShowing && !this.isFinishing) dialog.show()

        }
    }


    /**
     * A failed request leaves mList empty, so a later stop only enables the draw again.
     */
    fun getDrawList() {
        ApiActivityUtils.getDrawList(object : BaseV2Api.INetCallback<List<DrawBean>> {
            override fun onFail(code: String?, message: String?) {}

            override fun onSuccess(code: String?, data: List<DrawBean>) {
                // Replacing mList changes the slice math in toEndRotate and the name lookup in
                // showResult.
                mList = data
                mBinding.prizeView.setPrizeList(data)
            }
        })
    }

}
