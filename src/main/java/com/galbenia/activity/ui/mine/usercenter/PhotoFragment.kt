/*
 * Shows a user's photos in a vertical list, fetched page by page from GetUserPicsApi. initViews
 * passes the argument-supplied userId and name to the adapter and attaches it to the RecyclerView.
 * initEvents makes each load-more gesture advance pageIndex and call loadData again. Each
 * successful response is appended to the adapter, and an empty page marks the list as having no
 * more data.
 */
package com.galbenia.activity.ui.mine.usercenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.UserInfoPhotoBean
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.GetUserPicsApi
import com.drake.serialize.intent.bundle
import com.galbenia.activity.adapter.UserInfoPhotoAdapter
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.databinding.UserinfoPhotoLayoutBinding

class PhotoFragment : BaseFragment<UserinfoPhotoLayoutBinding>() {


    companion object {
        const val DEFAULT_SIZE = 2
    }

    // Read from the fragment arguments, falling back to an empty string
    private var userId: String by bundle("")

    private var name: String by bundle("")

    /**
     * Starts at 1 and is only ever incremented here, so pages are requested in rising order and
     * each result is appended rather than replacing earlier ones.
     */
    private var pageIndex = 1

    private val adapter: UserInfoPhotoAdapter by lazy {
        UserInfoPhotoAdapter()
    }

    private fun initRecyclerView() {
        adapter.userId = userId
        adapter.name = name
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initEvents() {
        super.initEvents()

        mBinding.refreshLayout.setOnLoadMoreListener {
            // Incremented before loadData so the request reads the next page number; after page 1
            // has loaded, the first load-more asks for page 2.
            pageIndex++
            loadData()
        }
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
    }

    override fun loadData() {
        super.loadData()

        val getUserPicsApi: BaseApi<List<UserInfoPhotoBean>> = GetUserPicsApi(userId, pageIndex)

        getUserPicsApi.setCallback(object :
            BaseApi.INetCallback<List<UserInfoPhotoBean>> {
            override fun onFail(errorCode: String?, errorMsg: String?) {
                // Ends the load-more indicator and the progress dialog so the list can be loaded
                // again.
                mBinding.refreshLayout.finishLoadMore()
                cancelProgress()
            }

            override fun onSuccess(code: String?, o: List<UserInfoPhotoBean>) {
                // An empty page is treated as the end of the data and switches the footer to its
                // no-more-data state. Appending an empty list below then adds nothing.
                if (o.isNotEmpty()) {
                    mBinding.refreshLayout.finishLoadMore()
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                adapter.addData(o)
            }
        })

        getUserPicsApi.request()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): UserinfoPhotoLayoutBinding {
        return UserinfoPhotoLayoutBinding.inflate(inflater, parent, attachToParent)
    }
}
