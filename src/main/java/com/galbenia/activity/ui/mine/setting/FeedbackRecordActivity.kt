/*
 * Pages through the user's feedback from "/UserFeedBack_List", parsing each reply with Gson into
 * FeedbackBean. Each feedback row nests two RecyclerViews, a grid of pictures and a list of
 * replies, and both get a fresh adapter on every bind. Pull-to-refresh resets pageIndex to 1 and
 * load-more advances it; both the bad-status path and the finally block move it back after a
 * failed later page.
 */
package com.galbenia.activity.ui.mine.setting

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.Customer
import com.galbenia.activity.bean.Feedback
import com.galbenia.activity.bean.FeedbackBean
import com.galbenia.activity.bean.ImageUrl
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeFeekbackRecordLayoutBinding
import com.google.gson.Gson

/**
 * 反馈记录: the user's feedback, newest first, each with its pictures and the replies to it. The
 * "feedback_id" extra (from a reply notice) asks the server to put that feedback first.
 */
class FeedbackRecordActivity : BaseActivity<IpeFeekbackRecordLayoutBinding>() {

    /**
     * One-based page shared by the refresh and load-more listeners and loadData; page 1 replaces
     * the list and higher pages append to it.
     */
    private var pageIndex = 1

    private val adapter = object : BaseQuickAdapter<Feedback, BaseViewHolder>(R.layout.ipe_feekback_list_layout) {
        override fun convert(holder: BaseViewHolder, item: Feedback) {
            holder.setText(R.id.tv_user_content, item.content).setText(R.id.tv_time, item.time)
            // A new layout manager and adapter are set each time a row is bound, so a recycled row
            // shows only the current item's pictures and replies.
            holder.getView<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).apply {
                layoutManager = GridLayoutManager(context, 3)
                adapter = PictureAdapter().apply { setList(item.pics) }
            }
            holder.getView<androidx.recyclerview.widget.RecyclerView>(R.id.rv_reply).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = ReplyAdapter().apply { setList(item.customer) }
            }
        }
    }

    private class PictureAdapter : BaseQuickAdapter<ImageUrl, BaseViewHolder>(R.layout.ipe_feedback_reply_img_layout) {
        override fun convert(holder: BaseViewHolder, item: ImageUrl) {
            ImageLoadManager.getInstance().displayImage(context, item.url, holder.getView(R.id.img_feedback), 4)
        }
    }

    /** replyType "1" is the user's own follow-up, anything else the service's answer. */
    private class ReplyAdapter : BaseQuickAdapter<Customer, BaseViewHolder>(R.layout.ipe_feedback_reply_item_layout) {
        override fun convert(holder: BaseViewHolder, item: Customer) {
            holder.setText(R.id.tv_reply_content, item.content).setText(R.id.tv_time, item.time)
                .setText(R.id.tv_title, if (item.replyType == "1") AppConfig.userName else context.getString(R.string.feedback))
        }
    }

    override fun getViewBinding(): IpeFeekbackRecordLayoutBinding = IpeFeekbackRecordLayoutBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.titleBar.setTitleMainText(R.string.feedback_record)
        mBinding.titleBar.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.txtCreate.setOnClickListener { startActivity(Intent(this, FankuiActivity::class.java)) }
        mBinding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }
    }

    override fun loadData() {
        scopeNetLife {
            val data = Gson().fromJson(Post<String>("/UserFeedBack_List") {
                param("UserId", AppConfig.userId)
                // Without a "feedback_id" extra the id "0" is sent, and the extra is read for
                // every page, not just the first.
                param("Id", intent.getStringExtra("feedback_id") ?: "0")
                param("PageIndex", pageIndex)
            }.await(), FeedbackBean::class.java)
            // A status other than "1" rolls back a later page and marks the load-more as failed; a
            // failed first page changes nothing here, but the finally block still ends the
            // refresh.
            if (data.status != "1") {
                if (pageIndex > 1) {
                    pageIndex--
                    mBinding.refreshLayout.finishLoadMore(false)
                }
                return@scopeNetLife
            }
            mBinding.txtFr.text = data.number.toString()
            if (pageIndex == 1) adapter.setList(data.data) else adapter.addData(data.data)
            // The empty image follows the adapter's whole list, so it shows only when page 1 came
            // back empty.
            mBinding.imgEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
            // Fewer than PAGE_SIZE rows, such as 12, end paging, while a full 20 rows keep
            // load-more on.
            if (data.data.size < PAGE_SIZE) mBinding.refreshLayout.finishLoadMoreWithNoMoreData() else mBinding.refreshLayout.finishLoadMore()
        }.finally {
            // it holds the error the scope ended with, or null on normal completion, so an
            // exception on a later page steps the index back just as a bad status does.
            if (it != null && pageIndex > 1) {
                pageIndex--
                mBinding.refreshLayout.finishLoadMore(false)
            }
            // The refresh indicator is always finished, whether the load came from a refresh, a
            // load-more or the first open.
            mBinding.refreshLayout.finishRefresh()
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
