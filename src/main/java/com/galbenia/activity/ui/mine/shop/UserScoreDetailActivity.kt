/*
 * Shows the signed-in user's score records in one list. The user id stored in preferences is sent
 * once to the score-list request while a progress indicator is shown, and each returned record is
 * appended to the adapter that initRecyclerView attaches. Load-more is turned off, so the list
 * holds only what that single response returns.
 */
package com.galbenia.activity.ui.mine.shop

import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.ScoreBean
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.GetScoreListApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.R
import com.bm.pollutionmap.adapter.ScoreAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeUserPrizeHistoryLayoutBinding
import com.galbenia.activity.utils.StatusBarManager

class UserScoreDetailActivity : BaseActivity<IpeUserPrizeHistoryLayoutBinding>() {

    /**
     * Created on first use, so initRecyclerView and the success callback work on the same adapter
     * instance.
     */
    private val mAdapter: ScoreAdapter by lazy { ScoreAdapter() }

    override fun getViewBinding(): IpeUserPrizeHistoryLayoutBinding {
        return IpeUserPrizeHistoryLayoutBinding.inflate(layoutInflater)
    }


    override fun initViews() {
        super.initViews()
        StatusBarManager.setDarkMode(this,false)
        initTitleBar()
        initRecyclerView()
    }


    override fun loadData() {
        super.loadData()
        val userId = PreferenceUtil.getUserId(mContext)
        showProgress()
        GetScoreListApi(userId).apply {
            setCallback(object : BaseApi.INetCallback<List<ScoreBean>> {
                override fun onFail(sign: String?, msg: String?) {
                    // A failure only hides the progress, and the list stays as it was.
                    cancelProgress()
                }

                override fun onSuccess(sign: String?, t: List<ScoreBean>) {
                    cancelProgress()
                    mAdapter.addData(t)
                }

            })
        }.execute()
    }

    private fun initTitleBar(){
        mBinding.titlebar.titleBar.setTitleMainText(R.string.ipe_k2_260)
        mBinding.titlebar.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    private fun initRecyclerView(){
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
        // There is no paging here, because the whole list comes from one request.
        mBinding.refreshLayout.setEnableLoadMore(false)
    }
}
