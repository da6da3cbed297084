/*
 * Builds a volunteer screen with two lists loaded from the network and a card that leads to a
 * volunteer list. initViews sets up the title bar and creates both adapters. loadData requests
 * each list and fills its adapter on success. initEvents wires the item and card clicks to other
 * screens. Both adapters are nullable fields, so the click listeners attach only if initViews has
 * already run. If a recruitment detail screen returns RESULT_OK, this screen also returns
 * RESULT_OK and closes.
 */
package com.galbenia.activity.ui.mine.volunteer

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bm.pollutionmap.bean.ActivityEntity
import com.bm.pollutionmap.http.ApiActivityUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.PreferenceUtil
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.ActivityImageAdapter
import com.galbenia.activity.adapter.ThreeHourActivityAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.VolunteerBean
import com.galbenia.activity.bean.VolunteerItem
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeVolunteerLabourLayoutBinding
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.galbenia.activity.ui.mine.activity.ActivityDetails2Activity
import com.galbenia.activity.ui.mine.activity.ActivityDetailsActivity
import com.galbenia.activity.widget.item.FullyGridLayoutManager
import com.galbenia.activity.widget.item.GridSpacingItemDecoration

/**
 * 描述 志愿者招募
 */
class VolunteerLabourActivity : BaseActivity<IpeVolunteerLabourLayoutBinding>() {

    /**
     * Holds VolunteerItem entries for the grid and stays null until initActivityRv creates it.
     */
    private var activityAdapter: ActivityImageAdapter? = null
    /**
     * Holds ActivityEntity rows for the vertical list and stays null until initThreeHoursRv
     * creates it.
     */
    private var threeHourAdapter: ThreeHourActivityAdapter? = null

    /**
     * Created when the activity is constructed, so both click handlers share one launcher and
     * receive their result callbacks through it.
     */
    private val startActivityLauncher: StartActivityLauncher =
        StartActivityLauncher(this)

    override fun getViewBinding(): IpeVolunteerLabourLayoutBinding {
        return IpeVolunteerLabourLayoutBinding.inflate(layoutInflater)
    }

    private fun initActivityRv() {
        activityAdapter = ActivityImageAdapter()
        // Lays the items out in a two-column vertical grid. The spacing added below is 10 dp,
        // converted to pixels for the device density.
        mBinding.recyclerFirst.layoutManager = FullyGridLayoutManager(
            this,
            2, GridLayoutManager.VERTICAL, false
        )
        mBinding.recyclerFirst.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                DensityUtil.dp2px(this, 10f), false
            )
        )
        mBinding.recyclerFirst.adapter = activityAdapter
    }

    private fun initThreeHoursRv() {
        threeHourAdapter = ThreeHourActivityAdapter()
        mBinding.recyclerSecond.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerSecond.adapter = threeHourAdapter
    }

    private fun initTitleBar() {
        mBinding.titlebar.titleBar.setTitleMainText(getString(R.string.volunteer_301))
        mBinding.titlebar.titleBar.setOnLeftTextClickListener {
            finish()
        }
        mBinding.titlebar.titleBar.setDividerVisible(false)
    }

    private fun loadActivity() {
        // Requests the recruitment list with the fixed argument "0". If the response body is null,
        // the adapter is left unchanged.
        ApiActivityUtils.getVolunteerList("0", object : BaseV2Api.INetCallback<VolunteerBean> {
            override fun onSuccess(
                sign: String,
                url: VolunteerBean?
            ) {
                // setList replaces the whole adapter content with the bean's data list instead of
                // appending to it.
                url?.let { activityAdapter?.setList(it.data) }
            }

            // Failures are ignored, so the grid keeps whatever it was showing before.
            override fun onFailure(
                sign: String,
                msg: String
            ) {
            }

        })
    }

    private fun loadThreeHourData() {
        // Sends the stored user id with the request. If the result is null, the list stays as it
        // was.
        ApiActivityUtils.getThreeHourActivityList(
            PreferenceUtil.getUserId(this),
            object : BaseV2Api.INetCallback<List<ActivityEntity>> {
                override fun onSuccess(
                    sign: String,
                    result: List<ActivityEntity>?
                ) {
                    result?.let { threeHourAdapter?.setList(result) }
                }

                override fun onFailure(
                    sign: String,
                    msg: String
                ) {
                }
            })
    }

    private fun skipVolunteer() {
        startActivity(Intent(mContext, VolunteerListActivity::class.java))
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initActivityRv()
        initThreeHoursRv()
    }

    override fun loadData() {
        super.loadData()
        loadActivity()
        loadThreeHourData()
    }

    override fun initEvents() {
        super.initEvents()
        // Opens the detail screen and passes the item's id under the "id" key. If that screen
        // returns RESULT_OK, this screen passes RESULT_OK back to its own caller and finishes.
        activityAdapter?.setOnItemClickListener { adapter, _, position ->
            val data: VolunteerItem = adapter.getItem(position) as VolunteerItem
            val intent = Intent(mContext, VolunteerLabourDetailsActivity::class.java)
            intent.putExtra("id", data.id)
            startActivityLauncher.launch(intent) { resultCode, _ ->
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }

        threeHourAdapter?.setOnItemClickListener { adapter, _, position ->
            val data: ActivityEntity = adapter.getItem(position) as ActivityEntity
            // isActivityStatus decides which detail screen opens: true opens
            // ActivityDetailsActivity and false opens ActivityDetails2Activity. Both screens
            // receive the id and the same flag as extras.
            val intent =
                if (data.isActivityStatus) Intent(
                    mContext,
                    ActivityDetailsActivity::class.java
                ) else Intent(mContext, ActivityDetails2Activity::class.java)
            intent.putExtra("activityId", data.id)
            intent.putExtra("status", data.isActivityStatus)
            startActivity(intent)
        }

        // Logged-in users go straight to the volunteer list. Other users go through
        // QuickLoginActivity first and reach the list only if login returns RESULT_OK; if they
        // cancel, they stay on this screen.
        mBinding.cardView.setOnClickListener { v ->
            if (AppConfig.isLogin) {
                skipVolunteer()
            } else {
                startActivityLauncher.launch(
                    Intent(
                        mContext,
                        QuickLoginActivity::class.java
                    )
                ) { resultCode, _ ->
                    if (resultCode == RESULT_OK) {
                        skipVolunteer()
                    }
                }
            }
        }
    }

}
