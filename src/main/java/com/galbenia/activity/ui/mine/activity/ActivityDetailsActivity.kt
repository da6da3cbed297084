/*
 * Shows one activity's details screen. It reads an activity id and a status flag from the
 * launching intent, loads the activity's questions into a list, and reloads the activity's details
 * each time the screen starts. The details fill the cover image and description, may hide the
 * question area, and may prompt the user to apply. Taps all go through one click handler: one
 * opens a browser page, one opens the result-check screen, one opens the apply page, and the
 * submit button asks the server for submit status before choosing a dialog or the submission
 * screen. detailsBean is the state the click paths share, and it stays null until the first
 * details response arrives.
 */
package com.galbenia.activity.ui.mine.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.bm.pollutionmap.bean.ActivityDetailsBean
import com.bm.pollutionmap.bean.CheckStatusBean
import com.bm.pollutionmap.bean.QuestionBean
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.http.ApiActivityUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.view.BaseDialog
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.bm.pollutionmap.adapter.QuestionAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.IpeActivityDetailsLayoutBinding
import com.hjq.toast.ToastUtils
import org.json.JSONException
import org.json.JSONObject

class ActivityDetailsActivity : BaseActivity<IpeActivityDetailsLayoutBinding>(), View.OnClickListener{

    /**
     * Filled from the launching intent's extras by the bundle delegate. Every request on this
     * screen is keyed by it.
     */
    private var activityId:String by  bundle<String>()
    /**
     * Read from preferences in initViews and passed as is to the details, submit-status and apply
     * requests, even when null.
     */
    private var userId:String? = null
    /**
     * Also delegate-read from the extras. Here it is only forwarded to the result-check screen.
     */
    private var status:Boolean by bundle(null, true)
    private val questionAdapter: QuestionAdapter by lazy { QuestionAdapter() }
    /**
     * Null until a details request succeeds, and replaced on every restart. The click paths guard
     * it with ?. or a null check, so taps made before loading degrade rather than wait.
     */
    var detailsBean:ActivityDetailsBean? = null

    override fun getViewBinding(): IpeActivityDetailsLayoutBinding {
        return IpeActivityDetailsLayoutBinding.inflate(layoutInflater)
    }

    override fun initEvents() {
        super.initEvents()
        // All four views share this activity as listener, so onClick must dispatch on view id.
        mBinding.linearLayout1.setOnClickListener(this)
        mBinding.linearLayout3.setOnClickListener(this)
        mBinding.textView2.setOnClickListener(this)
        mBinding.button.setOnClickListener(this)
    }

    override fun initViews() {
        super.initViews()
        userId = PreferenceUtil.getUserId(this)
        initTitle()
        initRecyclerView()
    }

    /**
     * A failed request leaves the list as it was, and no error is shown.
     */
    override fun loadData() {
        super.loadData()

        ApiActivityUtils.getActivityQuestions(activityId, object : BaseV2Api.INetCallback<List<QuestionBean>?> {
            override fun onFail(code: String?, msg: String?) {

            }

            override fun onSuccess(
                status: String?,
                list: List<QuestionBean>?
            ) {
                questionAdapter.setList(list)
            }
        })
    }

    /**
     * One Intent is built up front, but only the browser and result-check branches use it.
     */
    override fun onClick(v: View) {
        val intent = Intent()
        when (v.id) {
            mBinding.textView2.id -> {
                doApply()
            }
            mBinding.linearLayout1.id -> {
                intent.setClass(mContext, BrowserActivity::class.java)
                intent.putExtra("browser_url", WebUrl.getBLUE_MAP_AI())
                startActivity(intent)
            }
            mBinding.linearLayout3.id -> {
                intent.setClass(mContext, CheckResultActivity::class.java)
                // If details have not loaded yet, the result-check screen still starts, just
                // without any extras.
                detailsBean?.run {
                    intent.putExtra("url", sqUrl)
                    intent.putExtra("activityId", this@ActivityDetailsActivity.activityId)
                    intent.putExtra("status", this@ActivityDetailsActivity.status)
                }
                startActivity(intent)
            }
            mBinding.button.id ->{
                submitPicture()
            }
            else -> {}
        }
    }

    /**
     * Requesting here rather than in loadData refreshes the details each time the screen becomes
     * visible again, for example after returning from the submission or browser screens.
     */
    override fun onStart() {
        super.onStart()

        ApiActivityUtils.getActivityDetails(
            activityId,
            userId,
            object : BaseV2Api.INetCallback<ActivityDetailsBean?> {
                override fun onFail(code: String?, msg: String?) {
                }

                override fun onSuccess(
                    status: String?,
                    bean: ActivityDetailsBean?
                ) {
                    detailsBean = bean
                    refreshUI()
                    // An apply value of "0" triggers the prompt. Because this runs on every
                    // onStart, the prompt returns until the server reports another value. The
                    // isFinishing check avoids showing a dialog on a closing activity.
                    if (detailsBean!!.apply == "0" && !isFinishing()) {
                        val dialog: BaseDialog = showDialog(
                            this@ActivityDetailsActivity.getString(2131951709), detailsBean!!.dialogTips,
                            this@ActivityDetailsActivity.getString(2131951850), this@ActivityDetailsActivity.getString(
                                2131953721)
                        )
                        dialog.setCancelBtnTextColor(2131101080)
                        dialog.setOnClickListener(object : BaseDialog.OnClickListener {
                            override fun onCancelClick() {
                                dialog.dismiss()
                            }

                            // Confirming posts the application. The details are not reloaded
                            // afterwards, so the apply flag updates only on the next onStart.
                            override fun onOkClick() {
                                dialog.dismiss()
                                goApply()
                            }
                        })
                    }
                }
            })
    }

    private fun refreshUI() {
        // The same drawable covers loading, a failed load, and a null URL.
        mBinding.imageView1.load(detailsBean!!.coverUrl) {
            placeholder(2131689791)
            error(2131689791)
            fallback(2131689791)
        }

        mBinding.textView1.text = Tools.formatText(detailsBean!!.describe)

        // Only "0" changes visibility. Any other value leaves the three sections as inflated.
        if (detailsBean!!.uiControl == "0") {
            mBinding.linearLayout2.setVisibility(View.GONE)
            mBinding.contentLayout.setVisibility(View.GONE)
            mBinding.recyclerView.setVisibility(View.GONE)
        }
    }

    /**
     * Shows the dialog right away and returns it, so callers can still attach click listeners,
     * change colours or hide the cancel button. Note that the OK text comes before the cancel text
     * in the parameters.
     */
    private fun showDialog(
        title: String,
        content: String?,
        okBtnText: String,
        cancelBtnText: String
    ): BaseDialog {
        val dialog = BaseDialog(this)
        dialog.setTitle(title)
        dialog.setCancelBtnText(cancelBtnText)
        dialog.setContent(content)
        dialog.setOkBtnText(okBtnText)
        dialog.setOkBtnTextColor(2131101080)
        dialog.show()
        return dialog
    }


    private fun submitPicture() {
        ApiActivityUtils.checkSubmitStatus(
            activityId,
            userId,
            "1",
            object : BaseV2Api.INetCallback<CheckStatusBean> {
                override fun onFail(code: String?, msg: String?) {
                    ToastUtils.show(msg)
                }

                override fun onSuccess(
                    status: String?,
                    checkStatusBean: CheckStatusBean
                ) {
                    // Only s == "1" leads to any action. Every other value, like a failed request
                    // apart from its toast, leaves the screen unchanged.
                    if (checkStatusBean.s == "1") {
                        // An isZFB value of "0" offers to open the bind link. Any other value
                        // falls through to the state checks below.
                        if (checkStatusBean.isZFB == "0") {
                            val dialog: BaseDialog = this@ActivityDetailsActivity.showDialog(
                                this@ActivityDetailsActivity.getString(2131954217),
                                this@ActivityDetailsActivity.getString(2131952821),
                                this@ActivityDetailsActivity.getString(2131952820),
                                this@ActivityDetailsActivity.getString(2131952065)
                            )
                            dialog.setOnClickListener(object :
                                BaseDialog.OnClickListener {
                                override fun onCancelClick() {
                                    dialog.dismiss()
                                }

                                override fun onOkClick() {
                                    dialog.dismiss()
                                    // The bind link opens in whatever external app handles it.
                                    // With no handler, ActivityNotFoundException is caught and the
                                    // dialog is already dismissed. Without loaded details the tap
                                    // does nothing.
                                    try {
                                        val bean = detailsBean ?: return
                                        this@ActivityDetailsActivity.startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(bean.bindUrl)
                                            )
                                        )
                                    } catch (e: ActivityNotFoundException) {
                                        e.printStackTrace()
                                    }
                                }
                            })
                        } else {
                            // State "3" shows an information dialog with its cancel button hidden.
                            // States "0", "1" and "2" open the submission screen. Any other state
                            // does nothing.
                            if (checkStatusBean.state == "3") {
                                this@ActivityDetailsActivity.showDialog(
                                    this@ActivityDetailsActivity.getString(2131954217),
                                    this@ActivityDetailsActivity.getString(2131954647),
                                    this@ActivityDetailsActivity.getString(2131952446), this@ActivityDetailsActivity.getString(
                                        2131952065))
                                    .setCancelBtnVisible(false)
                            } else if (checkStatusBean.state == "0" || checkStatusBean.state == "1" || checkStatusBean.state == "2") {
                                val intent =
                                    Intent(this@ActivityDetailsActivity, SubmitEventActivity::class.java)
                                // The submission screen gets only the activity id, not the status
                                // flag or the details.
                                intent.putExtra("activityId", activityId)
                                this@ActivityDetailsActivity.startActivity(intent)
                            }
                        }
                    }
                }
            })
    }

    private fun initTitle() {
        mBinding.titlebar.titleBar.setTitleMainText(2131954089)
        // The left title text closes the screen.
        mBinding.titlebar.titleBar.setOnLeftTextClickListener { view -> finish() }
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.adapter = questionAdapter
    }


    /**
     * Called only from the apply prompt in onStart. It posts the application and shows the
     * server's reply.
     */
    fun goApply(){
        ApiActivityUtils.applyActivity(activityId, userId, object : BaseV2Api.INetCallback<String> {
            override fun onFail(code: String?, msg: String?) {
            }

            override fun onSuccess(
                status: String?,
                msg: String
            ) {
                try {
                    // The reply arrives as a raw string and is parsed here. optString gives an
                    // empty string when "M" is missing, and malformed JSON is only logged.
                    val obj = JSONObject(msg)
                    ToastUtils.show(obj.optString("M"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Opens the apply page in the in-app browser. If details have not loaded, the browser is given
     * an empty URL.
     */
    private fun doApply() {
        val intent = Intent(this, BrowserActivity::class.java)
        intent.putExtra("browser_url", if (detailsBean != null) detailsBean!!.zfbUrl else "")
        startActivity(intent)
    }

}
