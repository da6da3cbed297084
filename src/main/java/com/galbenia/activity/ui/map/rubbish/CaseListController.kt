/*
 * Drives the case list shown in the map's rubbish area. A region picked on the map sets the
 * province and city filters, and pages of cases are fetched into a list that loads more when
 * pulled up. setSpace starts a fresh query at page 1, and each load-more asks for the next page.
 * The response handler replaces the list for page 1 and appends later pages. Tapping a case opens
 * CaseDetailsActivity with that case's id.
 */
package com.galbenia.activity.ui.map.rubbish

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.http.ApiRubbishUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.R
import com.galbenia.activity.adapter.CaseListAdapter
import com.galbenia.activity.bean.CaseListBean
import com.galbenia.activity.ui.map.MapAreaController
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CaseListController(context: Context, private val mapFragment: RubbishMapFragment) :
    MapAreaController(context) {
    private var rootView: View? = null
    private var listAdapter: CaseListAdapter? = null
    private var refreshLayout: RefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var pageIndex = 1
    /**
     * "0" leaves that level unfiltered; setSpace type 1 sets only cityId, type 2 only provinceId,
     * and type 3 resets both to "0".
     */
    private var provinceId = "0"
    private var cityId = "0"

    private fun initRecyclerView() {
        listAdapter = CaseListAdapter()
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.addItemDecoration(DividerItemDecoration(context, 11))
        recyclerView?.adapter = listAdapter
    }

    private fun bindViews(view: View?) {
        refreshLayout = view?.findViewById<View>(R.id.refreshLayout) as RefreshLayout?
        recyclerView = view?.findViewById(R.id.recyclerView)
    }

    private fun setListener() {
        refreshLayout?.setOnLoadMoreListener {
            // The page is advanced before the request and is rolled back if the request fails,
            // so a failed page is requested again on the next load-more.
            pageIndex++
            requestList()
        }

        listAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as CaseListBean
            val intent = Intent(context, CaseDetailsActivity::class.java)
            // The id is passed under "dataId", the key that CaseDetailsActivity reads its case id
            // from.
            intent.putExtra("dataId", bean.id)
            context.startActivity(intent)
        }
    }

    override fun getView(mInflater: LayoutInflater?): View? {
        // The view is built once and reused, so later calls return the same instance with its
        // adapter and listeners already in place.
        if (null != rootView) {
            return rootView
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.ipe_case_list_layout, null)
        // Views must be bound before the adapter is attached, and the adapter must exist before
        // setListener runs. Each step works through nullable fields set by the step before it and
        // does nothing if they are still null.
        bindViews(rootView)
        initRecyclerView()
        setListener()
        return rootView
    }

    override fun onViewCreated(view: View?) {
    }

    fun requestList() {
        ApiRubbishUtils.loadCaseList(
            pageIndex,
            0,
            provinceId,
            cityId,
            object : BaseV2Api.INetCallback<List<CaseListBean>> {
                // On failure the load-more spinner is finished as failed, the page is rolled back and
                // the message is shown.
                override fun onFail(errCode: String?, message: String?) {
                    // Page 1 is never rolled back, so a failed first request leaves the index at
                    // 1.
                    if (pageIndex > 1) {
                        pageIndex--
                    }
                    refreshLayout?.finishLoadMore(false)
                    ToastUtils.show(message)
                }

                override fun onSuccess(errCode: String?, date: List<CaseListBean>?) {
                    date?.let {
                        // Pages hold up to 20 items, so a shorter page ends paging. For example, a
                        // first page of 12 items replaces the list and disables load-more, while a
                        // third page of 20 items is appended and keeps load-more enabled.
                        if (pageIndex == 1) {
                            if (it.size < 20) {
                                refreshLayout?.finishLoadMoreWithNoMoreData()
                            } else {
                                refreshLayout?.finishLoadMore()
                            }
                            listAdapter?.setList(it)
                        } else {
                            if (it.size < 20) {
                                refreshLayout?.finishLoadMoreWithNoMoreData()
                            } else {
                                refreshLayout?.finishLoadMore()
                            }
                            listAdapter?.addData(it)
                        }
                    }
                }
            })
    }

    override fun setSpace(space: Space?, type: Int, isSearch: Boolean) {
        super.setSpace(space, type, isSearch)

        // Resetting to page 1 makes the next success replace the list rather than append to the
        // previous region's cases; a type outside 1 to 3 keeps the earlier ids.
        pageIndex = 1
        // 1: city, 2: province, 3: whole country
        when (type) {
            1 -> {
                provinceId = "0"
                cityId = "${space?.id}"
            }
            2 -> {
                provinceId = "${space?.id}"
                cityId = "0"
            }
            3 -> {
                provinceId = "0"
                cityId = "0"
            }
        }
        requestList()
    }


}
