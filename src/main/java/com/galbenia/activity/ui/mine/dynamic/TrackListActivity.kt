/*
 * Lists the user's recorded tracks page by page: loadData builds a one-off BaseV2Api request for
 * "Wet_GuiJi_List", parses its rows into TrackBean objects and hands them to a callback that fills
 * the adapter. The load-more listener advances pageIndex and reloads, and a failed page steps it
 * back. Tapping a row opens ObserveReportActivity for that track, and the adapter's swipe action
 * deletes the track on the server, removing it from the list only after success.
 */
package com.galbenia.activity.ui.mine.dynamic

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.TrackBean
import com.bm.pollutionmap.http.ApiMapUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.view.SwipeItemLayout
import com.galbenia.activity.R
import com.galbenia.activity.adapter.TrackListAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeTrackListLayoutBinding
import com.galbenia.activity.ui.map.ecology.ObserveReportActivity
import com.hjq.toast.ToastUtils

/**
 * 我的轨迹: the wetland tracks the user recorded, 20 a page; a row opens the track, and its swipe
 * menu renames or deletes it.
 */
class TrackListActivity : BaseActivity<IpeTrackListLayoutBinding>() {

    private val adapter = TrackListAdapter()
    /**
     * One-based page index; the load-more listener increments it before loading, and onFail
     * decrements it again so that a retry asks for the same page.
     */
    private var pageIndex = 1

    override fun getViewBinding(): IpeTrackListLayoutBinding = IpeTrackListLayoutBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        mBinding.titlebar.titleBar.setTitleMainText(R.string.track)
        mBinding.titlebar.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }
        // TrackBean keeps the id as a string, and it is converted to Int for the "guijiid" extra;
        // a non-numeric id makes toInt throw.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, ObserveReportActivity::class.java).putExtra("guijiid", adapter.getItem(position).id.toInt()))
        }
        adapter.onSwipeListener = object : TrackListAdapter.OnSwipeListener {
            override fun onSwipeAction(position: Int, track: TrackBean?, layout: SwipeItemLayout?) {
                // A null track ends the action without sending a request.
                track ?: return
                ApiMapUtils.GetWet_GuiJi_Delete(AppConfig.userId, track.id, object : BaseV2Api.INetCallback<BaseV2Api.Response> {
                    override fun onSuccess(sign: String?, data: BaseV2Api.Response?) {
                        // The swipe menu is closed and the row removed only in onSuccess, so a
                        // failed delete leaves the row in place and shows the server message.
                        layout?.closeWithAnim()
                        adapter.remove(track)
                    }

                    override fun onFail(sign: String?, msg: String?) {
                        ToastUtils.show(msg)
                    }
                })
            }
        }
    }

    /** Rows of "Wet_GuiJi_List": [id, name, time, distance]. */
    override fun loadData() {
        object : BaseV2Api<List<TrackBean>>("Wet_GuiJi_List") {
            /**
             * Adds the user, page and page size to whatever parameters the base class already
             * builds.
             */
            override fun getRequestParams(): LinkedHashMap<String, String> = super.getRequestParams().apply {
                put("userid", AppConfig.userId)
                put("pageindex", pageIndex.toString())
                put("pagesize", PAGE_SIZE.toString())
            }

            override fun parseData(data: String): List<TrackBean> {
                // When toObject gives null or the reply has no "L" array, the result is an empty
                // list, which the callback then treats as the last page.
                val rows = toObject(data)?.optJSONArray("L") ?: return emptyList()
                return (0 until rows.length()).map { i ->
                    val row = rows.getJSONArray(i)
                    TrackBean().apply {
                        id = row.optString(0)
                        name = row.optString(1)
                        time = row.optString(2)
                        hc = row.optString(3)
                    }
                }
            }
        }.apply {
            callback = object : BaseV2Api.INetCallback<List<TrackBean>> {
                override fun onSuccess(sign: String?, data: List<TrackBean>) {
                    if (pageIndex == 1) adapter.setList(data) else adapter.addData(data)
                    // With PAGE_SIZE 20, a page of 20 rows keeps load-more on, while a page of 7
                    // rows marks the end.
                    if (data.size < PAGE_SIZE) mBinding.refreshLayout.finishLoadMoreWithNoMoreData() else mBinding.refreshLayout.finishLoadMore()
                }

                override fun onFail(sign: String?, msg: String?) {
                    // Steps back only from pages above 1, so the index never drops below 1.
                    if (pageIndex > 1) pageIndex--
                    mBinding.refreshLayout.finishLoadMore(false)
                }
            }
        }.execute()
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
