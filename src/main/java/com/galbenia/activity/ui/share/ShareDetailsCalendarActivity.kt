/*
 * Runs a user's share page in three strands. initDate reads the author id, tab type and optional
 * share from the intent. initViews wires every button to onClick and places ShareDetailFragment,
 * which then also serves as comment sender and calendar controller. loadData fetches the author's
 * header and follow state. Follow changes go through AddUserFocusApi or RemoveUserFocusApi; like
 * changes go through the fragment's praiseState. Comments round-trip through EditCommentActivity,
 * and the profile page sends back a follow state.
 */
package com.galbenia.activity.ui.share

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import com.bm.pollutionmap.activity.function.EditCommentActivity
import com.bm.pollutionmap.activity.function.ICommentEditor
import com.bm.pollutionmap.activity.function.ICommentSender
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.http.api.AddUserFocusApi
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.OtherCenterDetailApi
import com.bm.pollutionmap.http.api.RemoveUserFocusApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.ActivityOtherUserCalendarBinding
import com.galbenia.activity.ui.calendar.ICalendarController
import com.galbenia.activity.ui.calendar.OtherUserNewCenterCalendar
import com.galbenia.activity.ui.homepage.UserInfoShaiShaiActivity
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.hjq.toast.ToastUtils
import com.umeng.analytics.MobclickAgent
import org.json.JSONObject

/**
 * A user's share page: the author's header with follow button, one share's detail
 * (ShareDetailFragment) with comment and like buttons, and buttons to the author's month, week and
 * day calendars. The result carries the share's like state ("stateFocus") and count ("praiseNum").
 */
class ShareDetailsCalendarActivity : BaseActivity<ActivityOtherUserCalendarBinding>(), View.OnClickListener,
    ICommentEditor {

    /**
     * Empty when the intent carries no EXTRA_USERID; it is also the id handed to the calendar
     * screens.
     */
    private var userId: String = ""
    private var userName: String? = null
    private var userImage: String? = null
    private var tabType: String? = null
    private var share: ShareBean? = null

    /** Whether the signed-in user follows this page's author. */
    private var isFocus = false
    /**
     * The like state and count of the shown share are seeded from the intent's share. Only
     * updatePraise changes them, and it also writes them into the activity result.
     */
    private var praised = false
    private var praiseNum = 0
    /**
     * showDetail sets both of these to the same ShareDetailFragment. Without a share they stay
     * null, and the like and share buttons then do nothing.
     */
    private var fragment: ShareDetailFragment? = null
    private var calendarController: ICalendarController? = null

    override fun getViewBinding() = ActivityOtherUserCalendarBinding.inflate(layoutInflater)

    override fun initDate(savedInstanceState: android.os.Bundle?) {
        userId = intent.getStringExtra(EXTRA_USERID) ?: ""
        tabType = intent.getStringExtra(EXTRA_TAB_TYPE)
        // The share is optional: start() adds it only when one is given.
        share = intent.getSerializableExtra(EXTRA_SHARE) as ShareBean?
        praised = share?.isFocus == true
        praiseNum = share?.zanCount ?: 0
    }

    override fun initViews() {
        Tools.setWindowStatusBarColor(this, R.color.weather_add_city)
        val header = mBinding.titleLayout
        header.ibtnBack.setOnClickListener(this)
        header.ivAvatar.setOnClickListener(this)
        header.btnFocus.setOnClickListener(this)
        header.ibtnRightShare.setOnClickListener(this)
        mBinding.calendarComment.setOnClickListener(this)
        mBinding.calendarZan.setOnClickListener(this)
        mBinding.modeMonth.setOnClickListener(this)
        mBinding.modeWeek.setOnClickListener(this)
        mBinding.modeDay.setOnClickListener(this)
        // Uses the same text mapping as updatePraise, so the label stays consistent after a like
        // or an unlike.
        mBinding.calendarZan.setText(if (praised) R.string.share_like else R.string.share_liked)
        // Without a share no detail fragment is added and the area below the header stays empty.
        share?.let { showDetail(it) }
    }

    override fun loadData() {
        // The request carries both the signed-in user's id and the author's id; the answer's "G"
        // flag is read as the follow relation between them.
        val api = OtherCenterDetailApi(PreferenceUtil.getUserId(this), userId)
        api.setCallback(object : BaseApi.INetCallback<String> {
            override fun onSuccess(sign: String, data: String) {
                val json = JSONObject(data)
                userImage = json.optString("H")
                userName = json.optString("N")
                // The server's id replaces the one passed in, for the follow calls and the
                // own-page check.
                userId = json.optString("I", userId)
                // A missing "G" counts as "0", meaning not followed; any other value means
                // followed.
                isFocus = json.optString("G", "0") != "0"
                mBinding.titleLayout.userName.text = userName
                // The avatar load is skipped once the activity is destroyed, because this callback
                // can arrive after the screen has closed.
                if (!isDestroy(this@ShareDetailsCalendarActivity)) {
                    ImageLoadManager.getInstance()
                        .displayHeadImage(this@ShareDetailsCalendarActivity, userImage, mBinding.titleLayout.ivAvatar)
                }
                // This runs after userId is replaced, so the own-page check compares against the
                // server's id.
                updateFocusBtn()
            }
        })
        api.execute()
    }

    /** Hidden on the signed-in user's own page; for other authors it shows the follow state. */
    private fun updateFocusBtn() {
        val btnFocus = mBinding.titleLayout.btnFocus
        // Example: with signed-in id "12" and author id "12", the button is hidden. INVISIBLE
        // keeps its space in the header.
        if (userId == PreferenceUtil.getUserId(this)) {
            btnFocus.visibility = View.INVISIBLE
            return
        }
        if (isFocus) {
            btnFocus.setText(R.string.focus_cancel)
            btnFocus.setTextColor(ContextCompat.getColor(this, R.color.color_white))
            btnFocus.setBackgroundResource(R.drawable.shape_transparent_white)
        } else {
            btnFocus.setText(R.string.focus)
            btnFocus.setTextColor(ContextCompat.getColor(this, R.color.title_blue))
            btnFocus.setBackgroundResource(R.drawable.shape_btn_white)
        }
    }

    private fun showDetail(share: ShareBean) {
        val detail = ShareDetailFragment.newInstance(share, -1, tabType)
        supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .replace(R.id.detail_layout, detail, TAG_DETAIL)
            .commitAllowingStateLoss()
        // The fragment calls back into startComment through this editor.
        detail.setCommentEditor(this)
        fragment = detail
        calendarController = detail
        // Both buttons follow what the share allows; a disabled like button never reaches
        // praiseState.
        mBinding.calendarComment.isEnabled = detail.canComment()
        mBinding.calendarZan.isEnabled = detail.canFocus()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ibtn_back -> onBackPressedDispatcher.onBackPressed()
            R.id.mode_month -> openCalendar(TAG_MONTH)
            R.id.mode_week -> openCalendar(TAG_WEEK)
            R.id.mode_day -> openCalendar(TAG_DAY)
            R.id.calendar_comment -> if (!PreferenceUtil.getLoginStatus(this)) {
                QuickLoginActivity.start(this, true, 0)
            } else {
                // An empty reply name is passed as the editor's hint.
                startComment("")
            }

            R.id.iv_avatar -> if (checkLogin()) {
                val detailIntent = Intent(this, UserInfoShaiShaiActivity::class.java)
                detailIntent.putExtra("userId", userId)
                detailIntent.putExtra("name", userName)
                detailIntent.putExtra("userImage", userImage)
                // The profile page answers with the new follow state in "data".
                startActivityForResult(detailIntent, REQUEST_CODE_PROFILE)
            }

            R.id.btn_focus -> if (checkLogin()) {
                // The current isFocus picks the call. The button is redrawn only after the server
                // answers.
                if (isFocus) removeFocus() else addFocus()
            }

            // The fragment sends the like request and reports whether it succeeded; a failed call
            // leaves the count and the result untouched.
            R.id.calendar_zan -> calendarController?.praiseState(object : ICalendarController.PraiseListener {
                override fun onPraiseAdded(succeeded: Boolean) {
                    if (succeeded) updatePraise(true, 1)
                }

                override fun onPraiseRemoved(succeeded: Boolean) {
                    if (succeeded) updatePraise(false, -1)
                }
            })

            R.id.ibtn_right_share -> if (checkLogin()) {
                MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_SHARE")
                // Sharing is left to the fragment; with no share, fragment is null and nothing
                // happens.
                fragment?.shareTakePicture()
            }
        }
    }

    /**
     * When the user is not signed in, this opens QuickLoginActivity and returns false, so callers
     * skip their action.
     */
    private fun checkLogin(): Boolean {
        if (!PreferenceUtil.getLoginStatus(this)) {
            startActivity(Intent(this, QuickLoginActivity::class.java))
            return false
        }
        return true
    }

    private fun openCalendar(tag: String) {
        val intent = Intent(this, OtherUserNewCenterCalendar::class.java)
        // The tag is one of TAG_MONTH, TAG_WEEK or TAG_DAY and travels with the author id.
        intent.putExtra(EXTRA_TAG, tag)
        intent.putExtra(EXTRA_USERID, userId)
        startActivity(intent)
    }

    private fun updatePraise(liked: Boolean, change: Int) {
        praised = liked
        // Example: a count of 4 becomes 5 after a like and returns to 4 after a later unlike.
        praiseNum += change
        mBinding.calendarZan.setText(if (liked) R.string.share_like else R.string.share_liked)
        mBinding.calendarZan.setTextColor(
            ContextCompat.getColor(this, if (liked) R.color.carbon_blue else R.color.text_black_white)
        )
        // The result is replaced on every change, so the caller receives the last state and count.
        setResult(RESULT_OK, Intent().putExtra("stateFocus", praised).putExtra("praiseNum", praiseNum))
    }

    override fun startComment(replyName: String) {
        val intent = Intent(this, EditCommentActivity::class.java)
        intent.putExtra(EditCommentActivity.EXTRA_HINT, replyName)
        startActivityForResult(intent, REQUEST_CODE_COMMENT)
        overridePendingTransition(R.anim.alpha_in, 0)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_COMMENT) {
            val controller = calendarController
            // Only an OK result with a controller that is an ICommentSender sends the comment. A
            // cancel, or no such controller, drops the pending comment through cancelComment.
            if (resultCode == RESULT_OK && controller is ICommentSender) {
                // data may be null here, which passes null text to sendComment.
                controller.sendComment(data?.getStringExtra("result"))
            } else {
                fragment?.cancelComment()
            }
        }
        // Any returned intent sets the follow state, and a missing "data" extra reads as not
        // following. No intent leaves the state unchanged.
        if (requestCode == REQUEST_CODE_PROFILE && data != null) {
            isFocus = data.getBooleanExtra("data", false)
            updateFocusBtn()
        }
    }

    private fun addFocus() {
        // The progress indicator stays up until one of focusCallback's two callbacks cancels it.
        showProgress()
        val api = AddUserFocusApi(PreferenceUtil.getUserId(this), userId)
        api.setCallback(focusCallback(true, R.string.focus_success))
        api.execute()
    }

    private fun removeFocus() {
        showProgress()
        val api = RemoveUserFocusApi(PreferenceUtil.getUserId(this), userId)
        api.setCallback(focusCallback(false, R.string.focus_cancel_success))
        api.execute()
    }

    /**
     * Shared by follow and unfollow; follow is the state to set on success. On failure no toast is
     * shown and isFocus keeps its old value.
     */
    private fun focusCallback(follow: Boolean, message: Int) = object : BaseApi.INetCallback<BaseApi.Response> {
        override fun onSuccess(sign: String, data: BaseApi.Response) {
            cancelProgress()
            ToastUtils.show(message)
            isFocus = follow
            updateFocusBtn()
        }

        override fun onFail(sign: String, msg: String) {
            cancelProgress()
        }
    }

    companion object {
        const val TAG_DETAIL = "TAG_DETAIL"
        const val TAG_MONTH = "TAG_MONTH"
        const val TAG_WEEK = "TAG_WEEK"
        const val TAG_DAY = "TAG_DAY"
        const val EXTRA_USERID = "EXTRA_USERID"
        const val EXTRA_SHARE = "EXTRA_SHARE"
        const val EXTRA_TAG = "EXTRA_TAG"
        const val EXTRA_TAB_TYPE = "EXTRA_TAB_TYPE"
        /**
         * These two codes tell the comment editor's answer apart from the profile page's answer in
         * onActivityResult.
         */
        private const val REQUEST_CODE_COMMENT = 1
        private const val REQUEST_CODE_PROFILE = 0x1101

        /** tag and share go into the intent only when given. */
        @JvmStatic
        fun start(context: Context, userId: String?, tag: String?, share: ShareBean?) {
            val intent = Intent(context, ShareDetailsCalendarActivity::class.java)
            // userId may be null here; initDate then turns it into an empty id.
            intent.putExtra(EXTRA_USERID, userId)
            if (!tag.isNullOrEmpty()) {
                intent.putExtra(EXTRA_TAG, tag)
            }
            if (share != null) {
                intent.putExtra(EXTRA_SHARE, share)
            }
            context.startActivity(intent)
        }
    }
}
