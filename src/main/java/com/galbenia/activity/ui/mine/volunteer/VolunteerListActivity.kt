/*
 * Shows the volunteer list fetched from the server and opens the certificate screen for a tapped
 * entry. initViews builds the title bar and the RecyclerView with its adapter. initEvents hangs a
 * child-click listener on that adapter, and loadData requests the list and hands the result to the
 * same adapter. initEvents and the success callback reach the adapter through safe calls, so if it
 * has not been created yet, taps and results are silently dropped.
 */
package com.galbenia.activity.ui.mine.volunteer

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.http.ApiActivityUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.R
import com.galbenia.activity.adapter.VolunteerListAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.VolunteerBean
import com.galbenia.activity.bean.VolunteerItem
import com.galbenia.activity.databinding.IpeMineVolunteerListLayoutBinding
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.hjq.toast.ToastUtils

/**
 * 类描述：公众志愿者列表
 */
class VolunteerListActivity : BaseActivity<IpeMineVolunteerListLayoutBinding>() {

    /**
     * Created in initRecyclerView and null before that.
     */
    private var mAdapter: VolunteerListAdapter? = null

    /****************************************************
     * 方法：初始化RecyclerView
     */
    private fun initRecyclerView() {
        mAdapter = VolunteerListAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.addItemDecoration(
                DividerItemDecoration(mContext, 8)
        )
        mBinding.recyclerView.adapter = mAdapter
    }

    /****************************************************
     * 方法：初始化标题栏
     */
    private fun initTitleBar() {
        mBinding.title.titleBar.setTitleMainText(getString(R.string.volunteer_list_title))
        // Tapping the left title text closes the screen.
        mBinding.title.titleBar.setOnLeftTextClickListener { finish() }
    }

    override fun getViewBinding(): IpeMineVolunteerListLayoutBinding {
        return IpeMineVolunteerListLayoutBinding.inflate(layoutInflater)
    }

    /****************************************************
     * 方法：初始化事件
     */
    override fun initEvents() {
        super.initEvents()
        mAdapter?.let {
            // Fires for clicks on child views of a row, and position indexes the adapter's data.
            it.setOnItemChildClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as VolunteerItem
                val intent =
                        Intent(mContext, VolunteerCertificateActivity::class.java)
                // The tapped entry's id goes to the certificate screen under the key "id".
                intent.putExtra("id", item.id)
                startActivity(intent)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // 初始化标题栏
        initTitleBar()
        // 初始化RecyclerView
        initRecyclerView()
    }

    override fun loadData() {
        super.loadData()
        // 获取志愿者列表
        ApiActivityUtils.getVolunteerList(
                "1",
                object : BaseV2Api.INetCallback<VolunteerBean?> {
                    override fun onFail(sign: String?, msg: String?) {
                        // A null message shows nothing, and the list keeps the rows it already
                        // had.
                        msg?.let { ToastUtils.show(it) }
                    }

                    override fun onSuccess(
                            sign: String?,
                            bean: VolunteerBean?
                    ) {
                        // A null bean is ignored; otherwise its data replaces the adapter's rows.
                        bean?.let { mAdapter?.setList(it.data) }
                    }
                }
        )
    }
}
