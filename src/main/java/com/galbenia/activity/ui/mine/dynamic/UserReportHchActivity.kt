/*
 * Shows all of the user's water reports in one list, loaded with GetReportListApi and bound by an
 * inline adapter that shows the river name, the formatted time and the first picture. A tap on a
 * row opens HCH_ReportDetailActivity with that report's id. An empty result shows the empty layout
 * set in initViews, and a failure only shows a toast.
 */
package com.galbenia.activity.ui.mine.dynamic

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.BlackReportBean
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.hch.GetReportListApi
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeRiverEmptyLayoutBinding
import com.galbenia.activity.databinding.IpeStinkingRiverLayoutBinding
import com.galbenia.activity.ui.river.HCH_ReportDetailActivity
import com.hjq.toast.ToastUtils

/**
 * 我的黑臭水体举报: the reports the user sent; a row opens the report.
 */
class UserReportHchActivity : BaseActivity<IpeStinkingRiverLayoutBinding>() {

    /**
     * Reuses the observe item layout, so the user-name view carries the river name here.
     */
    private val adapter = object : BaseQuickAdapter<BlackReportBean, BaseViewHolder>(R.layout.ipe_user_observe_item_layout) {
        override fun convert(holder: BaseViewHolder, item: BlackReportBean) {
            holder.setText(R.id.tv_userName, item.riverName).setText(R.id.tv_time, DateUtils.convertTimeToFormat(item.time))
            // firstOrNull gives null for a null or empty image list, so the image loader receives
            // null rather than failing on a missing index.
            ImageLoadManager.getInstance().displayImage(context, item.images?.firstOrNull(), holder.getView(R.id.img_head), 4)
        }
    }

    override fun getViewBinding(): IpeStinkingRiverLayoutBinding = IpeStinkingRiverLayoutBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        mBinding.title.titleBar.setTitleMainText(R.string.hch_report_personal)
        mBinding.title.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        adapter.setEmptyView(IpeRiverEmptyLayoutBinding.inflate(layoutInflater).root)
    }

    override fun initEvents() {
        super.initEvents()
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, HCH_ReportDetailActivity::class.java).putExtra("reportWaterId", adapter.getItem(position).id))
        }
    }

    /** All of the user's reports in one page, asked for as the river screens ask for "mine". */
    override fun loadData() {
        val userId = PreferenceUtil.getUserId(this)
        // The user id from preferences fills two of the arguments and the rest are fixed values;
        // nothing here pages, so each load replaces the whole list.
        GetReportListApi(Int.MAX_VALUE, 1, "0", "0", userId, userId, "0", "").apply {
            setCallback(object : BaseApi.INetCallback<List<BlackReportBean>> {
                override fun onSuccess(sign: String?, data: List<BlackReportBean>?) {
                    // setList with null clears the adapter, so a null result shows the empty view.
                    adapter.setList(data)
                }

                override fun onFail(sign: String?, msg: String?) {
                    ToastUtils.show(msg)
                }
            })
        }.execute()
    }
}
