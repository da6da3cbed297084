/*
 * Supplies a map panel listing cooperative partners for the area selected on the map, loaded page
 * by page. setSpace turns the map selection into countyId or cityId, resets paging and requests
 * page 1, and load-more then requests later pages with the same ids. The view is inflated once in
 * getView, which also binds the refresh layout and list and attaches the listeners. Results from
 * setSpace only reach the list once getView has run. Tapping a partner opens its details screen.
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
import com.galbenia.activity.adapter.CooperativePartnerAdapter
import com.galbenia.activity.bean.PartnerBean
import com.galbenia.activity.ui.map.MapAreaController
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CooperativePartnerController(context: Context, mapFragment: RubbishMapFragment) : MapAreaController(context) {
    private var rootView: View? = null
    private var refreshLayout: RefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: CooperativePartnerAdapter? = null
    var mapFragment: RubbishMapFragment = mapFragment
    /**
     * Page number starting at 1. setSpace resets it, load-more increments it and a failed load
     * rolls it back.
     */
    private var pageIndex = 1
    /**
     * "0" means no filter at that level; loadPartners prefers countyId and falls back to cityId.
     */
    var countyId = "0"
    var cityId = "0"

    private fun initRecyclerView() {
        adapter = CooperativePartnerAdapter()
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.addItemDecoration(DividerItemDecoration(context, 11))
        recyclerView?.adapter = adapter

    }

    private fun bindViews(view: View?) {
        view?.apply {
            refreshLayout = findViewById<View>(R.id.refresh_layout) as RefreshLayout?
            recyclerView = findViewById(R.id.recycler_view)
        }
    }

    private fun loadPartners() {
        // For example, after setSpace with spaceType 2 and id 5, countyId is "5" and is sent. With
        // spaceType 1 the city id is sent, and with spaceType 3 both are "0", so "0" is sent.
        ApiRubbishUtils.loadPartnerList("", if (countyId != "0") countyId else cityId, pageIndex, object : BaseV2Api.INetCallback<List<PartnerBean>> {
            override fun onSuccess(msg: String?, any: List<PartnerBean>?) {
                any?.apply {
                    // a page shorter than 20 items means there is nothing more to load
                    if (pageIndex == 1) {
                        if (size < 20) {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            refreshLayout?.finishLoadMore()
                        }
                        adapter?.setList(this)

                    } else {
                        if (size < 20) {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        } else {
                            refreshLayout?.finishLoadMore()
                        }
                        adapter?.addData(this)
                    }


                }
            }

            override fun onFail(reason: String?, msg: String?) {
                // Undoes the load-more increment so the same page is retried; a failing page 1
                // stays at 1.
                if (pageIndex > 1) pageIndex--
                refreshLayout?.finishLoadMore(false)
                ToastUtils.show(msg)
            }

        })

    }


    override fun getView(inflater: LayoutInflater): View? {
        // Reusing the inflated view means the listeners and item decoration are added only once.
        rootView?.let { return it }
        rootView = LayoutInflater.from(context).inflate(R.layout.cooperative_partner_layout, null)
        bindViews(rootView)
        initRecyclerView()
        setListener()
        return rootView
    }

    override fun onViewCreated(view: View?) {

    }

    override fun setSpace(space: Space?, spaceType: Int, animate: Boolean) {
        super.setSpace(space, spaceType, animate)
        pageIndex = 1
        // Type 1 selects a city, 2 a county and 3 clears both; any other type keeps the previous
        // ids but still reloads page 1.
        when (spaceType) {
            1 -> {
                countyId = "0"
                cityId = space?.id.toString()
            }

            2 -> {
                countyId = space?.id.toString()
                cityId = "0"
            }

            3 -> {
                countyId = "0"
                cityId = "0"

            }

        }
        loadPartners()
    }

    private fun setListener() {
        refreshLayout?.setOnLoadMoreListener {
            pageIndex++
            loadPartners()
        }
        adapter?.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as PartnerBean).apply {
                val intent = Intent(context, PartnerDetailsActivity::class.java)
                // The partner's id is sent under the key "ngoId".
                intent.putExtra("ngoId", id)
                context.startActivity(intent)
            }
        }

    }

}
