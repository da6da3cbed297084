/*
 * Shows the review state of a submission: an image, a status icon, and title, description and
 * button states chosen from the state extra, above a list of questions loaded from the server.
 * Values passed in the launching intent are read through bundle delegates. initViews sets up the
 * title bar, then the list, then the status views. loadData fills the adapter that
 * initRecyclerView created. Depending on state, the button opens url in an external app, opens
 * SubmitEventActivity with activityId, or is shown disabled.
 */
package com.galbenia.activity.ui.mine.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.bm.pollutionmap.bean.QuestionBean
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.http.ApiActivityUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.bm.pollutionmap.adapter.QuestionAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.IpeCheckStatusLayoutBinding

class CheckStatusActivity : BaseActivity<IpeCheckStatusLayoutBinding>() {

    /**
     * Read from the launching intent's extras; url is only used when state is "1", where an empty
     * value leaves the button without a click action.
     */
    private var url: String by bundle()
    private var activityId: String by bundle()
    /**
     * Must hold a numeric string, because initViewState calls toInt on it and would throw
     * otherwise.
     */
    private var state: String by bundle()
    private var imageUrl: String by bundle()
    /**
     * Defaults to true when the extra is absent, so the state "2" button is enabled unless the
     * caller passes false.
     */
    private var status: Boolean by bundle(defValue = true)

    /**
     * Created in initRecyclerView; the nullable call in loadData drops any result that arrives
     * while this is still null.
     */
    var questionAdapter: QuestionAdapter? = null
    override fun initEvents() {
        super.initEvents()
        mBinding.tvMore.setOnClickListener {
            val intent = Intent(mContext, BrowserActivity::class.java)
            intent.putExtra("browser_url", WebUrl.getBLUE_MAP_AI())
            startActivity(intent)
        }
    }

    override fun initViews() {
        super.initViews()

        initTitle()

        initRecyclerView()

        initViewState()

    }


    private fun initViewState(){
        // The icon and text branches are checked separately, so a value such as "3" sets no status
        // icon and matches no branch in checkStatus, leaving the layout's defaults.
        mBinding.imgCheckIcon.load(imageUrl)

        if (TextUtils.equals("2", state)) {
            mBinding.imgCheckStatus.setImageResource(R.mipmap.state_middle_2_icon)
        } else if (TextUtils.equals("1", state)) {
            //已驳回
            mBinding.imgCheckStatus.setImageResource(R.mipmap.state_middle_1_icon)
        } else if (TextUtils.equals("0", state)) {
            //已通过
            mBinding.imgCheckStatus.setImageResource(R.mipmap.state_middle_0_icon)
        }
        checkStatus(state.toInt())
    }


    private fun initTitle() {
        mBinding.titleLayout.titleBar.setTitleMainText(R.string.str_status_title)
        mBinding.titleLayout.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    private fun initRecyclerView() {
        questionAdapter = QuestionAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.adapter = questionAdapter
    }

    override fun loadData() {
        super.loadData()

        // onFail does nothing, so on failure the list keeps whatever it showed before.
        ApiActivityUtils.requestQuestionsList("1",object :BaseV2Api.INetCallback<List<QuestionBean>>{
            override fun onFail(sign: String, msg: String) {

            }

            override fun onSuccess(sign: String, data: List<QuestionBean>?) {
                questionAdapter?.setList(data)
            }
        })

    }

    /**
     * Sets the visibility, text and gravity of the title, description and button for one state.
     * For example, state 0 shows the title with the success text and hides the button, while state
     * 1 hides the title and shows the button.
     */
    private fun checkStatus(state:Int){
        when(state){
            0->{
                mBinding.tvCheckTitle.visibility = View.VISIBLE
                mBinding.tvCheckTitle.text = getString(R.string.str_status_success)

                mBinding.tvDes.gravity=Gravity.START
                mBinding.tvDes.text = getString(R.string.str_status_success_bottom)

                mBinding.btnCheck.visibility = View.GONE
            }
            1->{
                mBinding.tvCheckTitle.visibility = View.GONE

                mBinding.tvDes.gravity=Gravity.START
                mBinding.tvDes.text = getString(R.string.str_status_fail_bottom)

                mBinding.btnCheck.visibility = View.VISIBLE
                // With no url, btnCheck is shown but has no click listener, so tapping it does nothing.
                if (!TextUtils.isEmpty(url)) {
                    mBinding.btnCheck.setOnClickListener {
                        try {
                            startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }
            // Waiting state: the description is centred, whereas the other two states align it to
            // the start, and the button is always visible here.
            2->{
                mBinding.tvCheckTitle.visibility = View.VISIBLE
                mBinding.tvCheckTitle.text = getString(R.string.str_status_waiting_top)

                mBinding.tvDes.text = getString(R.string.str_status_waiting_bottom)
                mBinding.tvDes.gravity=Gravity.CENTER

                if (status){
                    mBinding.btnCheck.visibility = View.VISIBLE
                    mBinding.btnCheck.text = getString(R.string.str_status_next)
                    mBinding.btnCheck.isEnabled = true
                    // finish closes this screen, so pressing back from SubmitEventActivity does
                    // not return to it.
                    mBinding.btnCheck.setOnClickListener {
                        val intent = Intent(this,SubmitEventActivity::class.java)
                        intent.putExtra("activityId",activityId)
                        startActivity(intent)
                        finish()
                    }

                    mBinding.btnCheck.setBackgroundColor(ContextCompat.getColor(mContext,R.color.global_blue))
                }else{
                    mBinding.btnCheck.visibility = View.VISIBLE
                    mBinding.btnCheck.text = getString(R.string.str_status_next)

                    // The disabled button gets a grey background in place of global_blue and no
                    // click listener is set.
                    mBinding.btnCheck.isEnabled = false
                    mBinding.btnCheck.setBackgroundColor(Color.parseColor("#cccccc"))
                }

            }
        }
    }

    override fun getViewBinding(): IpeCheckStatusLayoutBinding {
        return IpeCheckStatusLayoutBinding.inflate(layoutInflater)
    }

    companion object {
        const val URL = "sq_url"
        const val ID = "id"
    }
}
