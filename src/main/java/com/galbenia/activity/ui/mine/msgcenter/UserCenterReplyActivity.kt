/*
 * Shows the signed-in user's reply notifications as a paged list of 20 items per page. The refresh
 * layout's load-more listener advances pageIndex and calls loadData. The callback then appends
 * results to the adapter and either finishes the footer, marks that there is no more data, or on
 * failure steps pageIndex back. Tapping an item whose type is "1" opens the share details screen
 * for that post.
 */
package com.galbenia.activity.ui.mine.msgcenter

import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.bean.UserCenterReplyBean
import com.bm.pollutionmap.http.ApiUserUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.R
import com.galbenia.activity.adapter.UserCenterReplyAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.ActivityUserCenterZanBinding
import com.galbenia.activity.ui.share.ShareDetailsCalendarActivity

class UserCenterReplyActivity : BaseActivity<ActivityUserCenterZanBinding>() {

    companion object {
        const val DEFAULT_SIZE = 20
    }

    /**
     * 1-based page number sent to the API; only the load-more listener and onFail change it.
     */
    private var pageIndex = 1

    /**
     * Lazy, so initRecyclerView and the click listener use the same adapter instance.
     */
    private val adapter by lazy {
        UserCenterReplyAdapter()
    }

    override fun getViewBinding(): ActivityUserCenterZanBinding {
        return ActivityUserCenterZanBinding.inflate(layoutInflater)
    }

    private fun initTitleBarView() {
        mBinding.title.titleBar.setTitleMainText(getString(R.string.reply))
        mBinding.title.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initViews() {
        super.initViews()
        initTitleBarView()
        initRecyclerView()
    }

    override fun initEvents() {
        super.initEvents()
        adapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as UserCenterReplyBean
            // TextUtils.equals returns false for a null type, so such items ignore taps instead of
            // throwing.
            if (TextUtils.equals("1", bean.type)) {
                val intent = Intent(mContext, ShareDetailsCalendarActivity::class.java)
                // EXTRA_USERID takes the bean's tieziUserId, while shareBean.uid below comes from
                // saved preferences rather than AppConfig.
                intent.putExtra("EXTRA_USERID", bean.tieziUserId)
                val shareBean = ShareBean()
                shareBean.id = bean.tieziId.toInt()
                shareBean.uid = PreferenceUtil.getUserId(this)
                intent.putExtra("EXTRA_SHARE", shareBean)
                startActivity(intent)
            }
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            // Advanced before loading; a failed page steps the index back, so the next
            // load-more requests the same page again.
            pageIndex++
            loadData()
        }
    }

    override fun loadData() {
        super.loadData()
        // The full-screen progress appears only for the first page; later pages rely on the
        // load-more footer.
        if (pageIndex == 1) {
            showProgress()
        }
        ApiUserUtils.getUserCenterReply(
            AppConfig.userId,
            pageIndex,
            DEFAULT_SIZE,
            object : BaseApi.INetCallback<List<UserCenterReplyBean>> {
                // On failure the load-more footer is finished, and pageIndex steps back to the
                // failed page.
                override fun onFail(sign: String, msg: String?) {
                    cancelProgress()
                    mBinding.refreshLayout.finishLoadMore()
                    // Keeps pageIndex at 1 or above; for example, if page 3 fails it becomes 2,
                    // and the next load-more asks for 3 again.
                    if (pageIndex > 1) {
                        pageIndex--
                    }
                }

                override fun onSuccess(sign: String, list: List<UserCenterReplyBean>) {
                    cancelProgress()
                    // A non-empty page keeps load-more enabled; an empty page marks no more data
                    // so the footer stops triggering.
                    if (list.isNotEmpty()) {
                        mBinding.refreshLayout.finishLoadMore()
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // Appends rather than replaces, so earlier pages stay in the list; an empty
                    // list adds nothing.
                    adapter.addData(list)
                }
            })
    }
}
