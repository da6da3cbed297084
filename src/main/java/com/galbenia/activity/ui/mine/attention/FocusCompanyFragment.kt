/*
 * Shows a paged list of the companies the current user follows, filtered by the type passed in the
 * fragment arguments, and lets the user follow or unfollow a row or open its detail screen.
 * onCreate reads the type and the user id. onViewCreated then builds the list, wires the listeners
 * and fetches the first page, so the binding and adapter exist before any callback uses them.
 * Every page request goes through getFocusCompany, which reads the shared pageIndex. Tapping a row
 * first asks the server for the company's state, and that answer picks the tag handed to the
 * detail screen.
 */
package com.galbenia.activity.ui.mine.attention

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.mibelix.common.widget.itemdecoration.DividerItemDecoration
import com.bm.pollutionmap.activity.BaseFragment
import com.galbenia.activity.ui.company.CompanyDetailActivity
import com.bm.pollutionmap.bean.CompanyBean
import com.bm.pollutionmap.http.ApiCompanyUtils
import com.bm.pollutionmap.http.ApiUserUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.adapter.FocusCompanyAdapter
import com.galbenia.activity.databinding.IpeFocusCompanyLayoutBinding
import com.hjq.toast.ToastUtils

class FocusCompanyFragment : BaseFragment() {
    /**
     * Taken from the "type" argument and sent unchanged with every list request; getInt yields 0
     * when the key or the whole bundle is missing.
     */
    private var type = 0
    /**
     * One-based page number; in this class only the load-more listener raises it and only a failed
     * list request lowers it.
     */
    private var pageIndex = 1
    private lateinit var mBinding: IpeFocusCompanyLayoutBinding
    /**
     * Read once in initData and reused for the list and follow requests, while getCompanyState
     * reads the id from preferences again.
     */
    private var userId = "0"
    private lateinit var mAdapter: FocusCompanyAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData(arguments)
    }

    private fun initData(arguments: Bundle?) {
        arguments?.let {
            type = it.getInt("type")
        }
        userId = PreferenceUtil.getUserId(mContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = IpeFocusCompanyLayoutBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        setListener()
        loadData()
    }

    private fun initRecyclerView() {
        mAdapter = FocusCompanyAdapter()
        mBinding.aurvList.layoutManager = LinearLayoutManager(mContext)
        mBinding.aurvList.addItemDecoration(DividerItemDecoration(mContext, 0))
        mBinding.aurvList.adapter = mAdapter
    }

    private fun setListener() {
        mBinding.asrlRefresh.setOnLoadMoreListener {
            // The page index is raised before the request and lowered again on failure, so a
            // failed page is requested again by the next load-more.
            pageIndex++
            getFocusCompany()
        }
        // A row tap opens nothing by itself: the detail screen starts only after getCompanyState
        // succeeds with a non-null result.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val userInfo = adapter.getItem(position) as CompanyBean
            getCompanyState(userInfo.companyId, userInfo.companyName)
        }
        mAdapter.setOnItemChildClickListener { adapter, _, position ->
            val userBean = adapter.getItem(position) as CompanyBean
            // The state is captured before the request, so the success callback flips the value
            // the user saw. For example, a followed row (true) sends the cancel call and becomes
            // false on success, while a failure leaves the row unchanged and only shows the
            // message.
            val isFocused = userBean.isFocused
            val callback: BaseApi.INetCallback<BaseApi.Response> =
                object : BaseApi.INetCallback<BaseApi.Response> {
                    override fun onSuccess(sign: String, result: BaseApi.Response?) {
                        userBean.isFocused = !isFocused
                        mAdapter.notifyItemChanged(position)
                        if (result != null) ToastUtils.show(result.M)
                    }

                    override fun onFail(sign: String, msg: String) {
                        ToastUtils.show(msg)
                    }
                }
            if (isFocused) {
                ApiCompanyUtils.GetIndustryFocusCancel(userId,
                    userBean.companyId,
                    callback)
            } else {
                ApiCompanyUtils.GetIndustryFocus(userId, userBean.companyId, callback)
            }
        }
    }

    private fun loadData() {
        getFocusCompany()
    }

    private fun getFocusCompany() {
        showProgress()
        ApiUserUtils.GetIndustry_Industry_GZ_Industries_V3(userId,
            type,
            pageIndex,
            20,
            object : BaseApi.INetCallback<List<CompanyBean>?> {
                override fun onSuccess(sign: String, result: List<CompanyBean>?) {
                    cancelProgress()
                    result?.let {
                        val size = it.size
                        // A page shorter than the 20 rows requested counts as the last one: 20
                        // rows keep load-more available, and 13 rows show the no-more-data footer.
                        // A null result skips both the footer and the adapter.
                        if (size < 20) {
                            mBinding.asrlRefresh.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.asrlRefresh.finishLoadMore()
                        }
                        mAdapter.addData(it)
                    }
                }

                override fun onFail(sign: String, msg: String) {
                    cancelProgress()
                    // Undoes the raise made by the load-more listener, so the next load-more asks
                    // for the same page; page 1 is never lowered.
                    if (pageIndex > 1) pageIndex--
                    mBinding.asrlRefresh.finishLoadMore()
                    ToastUtils.show(msg)
                }
            })
    }

    private fun getCompanyState(cid: String, cName: String) {
        ApiCompanyUtils.GetCompanyState(PreferenceUtil.getUserId(activity),
            cid,
            object : BaseApi.INetCallback<ApiCompanyUtils.CompanyDetail?> {
                override fun onSuccess(sign: String, result: ApiCompanyUtils.CompanyDetail?) {
                    if (result == null) return
                    var tag: String? = null
                    // The first true flag wins in the order record, online, feedback, so a company
                    // that is both recorded and online opens with TAG_RECORD; with no flag set the
                    // tag stays null.
                    if (result.isRecord) tag = "TAG_RECORD" else if (result.isOnline) tag =
                        "TAG_GCA" else if (result.isFeedback) tag = "TAG_FEEDBACK"
                    CompanyDetailActivity.start(mContext, cid, cName, tag)
                }

                override fun onFail(sign: String, msg: String) {}
            })
    }

}
