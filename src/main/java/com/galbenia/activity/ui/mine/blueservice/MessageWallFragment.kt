/*
 * Shows comments left on a brand as a message wall. loadData requests BrandCommentListApi for the
 * brandId taken from the fragment arguments. A non-empty result replaces the adapter's list. An
 * empty result installs an empty-state view instead. A failure changes nothing. MessageWallAdapter
 * binds each comment's avatar, name, text and date. It shows an admin reply block only when the
 * reply name is non-empty.
 */
package com.galbenia.activity.ui.mine.blueservice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import com.bm.pollutionmap.bean.BrandCommentBean
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.green.BrandCommentListApi
import com.bm.pollutionmap.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.databinding.LayoutBrandMessageWallFragmentBinding
import com.galbenia.activity.databinding.LayoutShareMessageEmptyBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MessageWallFragment : BaseFragment<LayoutBrandMessageWallFragmentBinding>() {
    //品牌id
    private var brandId: String by bundle(defValue = "")
    /**
     * One lazily created adapter is shared by the RecyclerView setup and the request callback, so
     * both work on the same instance.
     */
    private val mAdapter by lazy {
        MessageWallAdapter()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): LayoutBrandMessageWallFragmentBinding {
        return LayoutBrandMessageWallFragmentBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * This inflates a fresh empty-state view on every call, without attaching it to a parent.
     */
    private fun getEmptyView(): View {
        val binding = LayoutShareMessageEmptyBinding.inflate(layoutInflater);
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        initRecycleView()
    }

    private fun initRecycleView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun loadData() {
        super.loadData()
        val brandCommentListApi = BrandCommentListApi(brandId)
        //设置回调
        brandCommentListApi.setCallback(object : BaseApi.INetCallback<List<BrandCommentBean>> {
            // Failures are ignored, so the list keeps whatever it showed before.
            override fun onFail(sign: String?, msg: String?) {
            }

            override fun onSuccess(sign: String?, list: List<BrandCommentBean>) {
                // Returning here skips setList, so an empty response does not replace existing
                // items. It only sets the empty view.
                if (list.isEmpty()) {
                    //设置空布局
                    mAdapter.setEmptyView(getEmptyView())
                    return
                }
                mAdapter.setList(list)
            }
        })
        brandCommentListApi.request()
    }

    /**
     * This binds BrandCommentBean rows into a single item layout. The date formatter is shared by
     * every row the adapter binds.
     */
    class MessageWallAdapter : BaseQuickAdapter<BrandCommentBean, BaseViewHolder>(
        R.layout.layout_brand_share_content_adapter_item
    ) {
        //时间格式化
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        /**
         * Every visibility is set in both reply branches because holders are reused. Otherwise a
         * row without a reply could keep the reply block of an earlier row.
         */
        override fun convert(holder: BaseViewHolder, item: BrandCommentBean) {
            //设置头像
            val ivHead = holder.getView<ImageView>(R.id.on_share_content_iv_head)
            val portrait = item.commentTouxiang
            // The circle crop applies to the loaded avatar. The same placeholder image is shown
            // while loading, on load error, and when the avatar value is null.
            ivHead.load(portrait) {
                transformations(CircleCropTransformation())
                placeholder(R.mipmap.ic_pho_home_city_message)
                error(R.mipmap.ic_pho_home_city_message)
                fallback(R.mipmap.ic_pho_home_city_message)
            }
            //设置用户名
            holder.setText(R.id.on_share_content_tv_name, item.commentName)
            //设置用户评论
            holder.setText(R.id.on_share_content_tv_content, item.commentContent)
            //设置评论时间,
            val shareTime =
                DateUtils.parseToMillis(item.commentTime)
            // The comment time is turned into milliseconds and then reformatted as yyyy-MM-dd, so
            // only the date part is shown.
            holder.setText(R.id.on_share_content_tv_time, dateFormat.format(Date(shareTime)))
            val adminReplyLayout = holder.getView<LinearLayout>(R.id.on_share_content_ll_reply)
            val adminReplyName = holder.getView<TextView>(R.id.on_share_content_tv_reply_name)
            val adminReplyContent =
                holder.getView<TextView>(R.id.on_share_content_tv_reply_content)
            val adminReplyTime = holder.getView<TextView>(R.id.on_share_content_tv_reply_time)
            val replyName: String = item.replyName
            //设置管理员回复
            if (replyName.length > 0) {
                adminReplyLayout.visibility = View.VISIBLE
                adminReplyContent.visibility = View.VISIBLE
                adminReplyTime.visibility = View.VISIBLE
                //设置管理员名字
                adminReplyName.text = item.replyName
                //设置管理员回复内容
                adminReplyContent.text = item.replyContent
                //设置管理员回复时间
                val replyTime: String = item.replyTime
                // The reply time is parsed and written only when replyTime is non-empty.
                if (replyTime.length > 0) {
                    adminReplyTime.text = dateFormat.format(Date(DateUtils.parseToMillis(replyTime)))
                }
            } else {
                //如果名字为空则视为该内容没有被回复，
                adminReplyLayout.visibility = View.GONE
                adminReplyContent.visibility = View.GONE
                adminReplyTime.visibility = View.GONE
            }
        }

    }
}
