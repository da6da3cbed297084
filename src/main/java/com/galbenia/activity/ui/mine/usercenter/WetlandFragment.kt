/*
 * Lists one user's wetland entries. loadData fetches a page through ApiWetlindUtils.getUserWetList
 * and appends the results to UserWetPhotoAdapter, which also gets the user id and name from the
 * fragment arguments. Every response, success or failure, ends the refresh layout's load-more
 * state. An empty page marks it as having no more data.
 */
package com.galbenia.activity.ui.mine.usercenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.UserWetBean
import com.bm.pollutionmap.http.ApiWetlindUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.drake.serialize.intent.bundle
import com.galbenia.activity.adapter.UserWetPhotoAdapter
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.databinding.IpeWetlandLayoutBinding

class WetlandFragment : BaseFragment<IpeWetlandLayoutBinding>() {

    /**
     * Both fall back to the given default when the argument is missing.
     */
    private var userId: String by bundle("")
    private var name: String by bundle("")

    /**
     * The page index is fixed, so every loadData call requests the same first page.
     */
    private val pageIndex = 1

    private val adapter by lazy { UserWetPhotoAdapter() }

    private fun initRecyclerView() {
        // The id and name are copied into the adapter before it is attached, so they are set
        // before any row binds.
        adapter.userId = userId
        adapter.name = name
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
    }

    override fun loadData() {
        super.loadData()
        showProgress()
        ApiWetlindUtils.getUserWetList(userId, pageIndex, object : BaseV2Api.INetCallback<List<UserWetBean>> {
            // On failure only the load-more state and the progress indicator are reset. No message
            // is shown and the rows stay as they were.
            override fun onFailure(sign: String, message: String) {
                mBinding.refreshLayout.finishLoadMore()
                cancelProgress()
            }

            override fun onSuccess(sign: String, list: List<UserWetBean>) {
                cancelProgress()
                // For example, an empty list ends loading with no more data, while three entries
                // just finish this load-more.
                if (list.isNotEmpty()) {
                    mBinding.refreshLayout.finishLoadMore()
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                // addData appends rather than replaces, so rows pile up if loadData runs again.
                adapter.addData(list)
            }
        })
    }

    companion object {
        const val DEFAULT_SIZE = 2
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isParent: Boolean
    ): IpeWetlandLayoutBinding {
        return IpeWetlandLayoutBinding.inflate(inflater, container, isParent)
    }
}
