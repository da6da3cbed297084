/*
 * Shows the current user's records of type "7" as a paged list. It fetches them through
 * ApiPlasticUtils for the time range set by updateTime and puts two highlighted counts, taken from
 * the first record, in a header. initViews creates the adapter and swipe menu, initEvents wires
 * row taps and load-more, and loadData requests page pageIndex. pageIndex is shared by the
 * load-more listener, the failure callback and updateTime, and decides whether a response replaces
 * the list or extends it. A swipe menu deletes a row on the server and then removes it locally.
 */
package com.galbenia.activity.ui.mine.dynamic

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.bm.pollutionmap.http.ApiPlasticUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.ColorSpan
import com.galbenia.activity.R
import com.galbenia.activity.adapter.ReusableCupRecordAdapter
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.bean.PlasticObserveBean
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpePlasticEmptyLayoutBinding
import com.galbenia.activity.databinding.IpeReusableCupRecordLayoutBinding
import com.galbenia.activity.ui.map.plastic.ReductionPlasticDetailsActivity
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.hjq.toast.ToastUtils
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

import java.util.Calendar

import org.json.JSONObject

/**
 * 重复使用杯记录
 */
class ReusableCupRecordFragment : BaseFragment<IpeReusableCupRecordLayoutBinding>() {

    /**
     * Stays null until initRecyclerView runs, so listeners set through mAdapter?. in initEvents
     * only take effect if initViews has already run.
     */
    private var mAdapter: ReusableCupRecordAdapter? = null
    /**
     * One-based page counter, where page 1 replaces the list and any higher page is appended to
     * it.
     */
    private var pageIndex = 1

    /**
     * Filled in initDate from the current date.
     */
    private var defaultYear: Int = 0
    private var defaultMonth: Int = 0
    private var defaultDay: Int = 0

    /**
     * Both stay empty until updateTime is called, and they are passed to the request unchanged.
     */
    private var startTime: String = ""
    private var endTime: String = ""

    override fun initDate() {
        super.initDate()
        val now = Calendar.getInstance()
        defaultYear = now.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so adding 1 stores March as 3.
        defaultMonth = now.get(Calendar.MONTH) + 1
        defaultDay = now.get(Calendar.DAY_OF_MONTH)
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
    }

    override fun initEvents() {
        super.initEvents()
        // Tapping a row opens the details screen with that record's id and a fixed company id of
        // "0".
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as PlasticObserveBean
            val intent = Intent(mContext, ReductionPlasticDetailsActivity::class.java)
            intent.putExtra("form_id",bean.id)
            intent.putExtra("company_id","0")
            startActivity(intent)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page number is raised before the request and lowered again when the request
            // fails, so the next pull asks for the same page.
            pageIndex++
            loadData()
        }
    }

    override fun loadData() {
        // A page shorter than 20 rows marks the end. For example, 45 matching rows arrive as pages
        // of 20, 20 and 5, and the third page calls finishLoadMoreWithNoMoreData.
        ApiPlasticUtils.getPlasticObserveList("7", AppConfig.userId, "0",
            pageIndex, startTime, endTime,
            object : BaseV2Api.INetCallback<List<PlasticObserveBean>> {
                override fun onFail(code: String?, msg: String?) {
                    // A failed first page leaves the list and header as they were, and only a
                    // failed load-more rolls the page back and reports failure to the refresh
                    // layout.
                    if (pageIndex > 1) {
                        pageIndex--
                        mBinding.refreshLayout.finishLoadMore(false)
                    }
                }

                override fun onSuccess(msg: String?, result: List<PlasticObserveBean>?) {
                    // A null result is ignored and the load-more footer is not finished.
                    result?.let {
                        if (pageIndex == 1) {
                            if (it.isEmpty()) {
                                // An empty first page zeroes both header counts, clears the list,
                                // shows the empty view and turns load-more off until updateTime
                                // turns it on again.
                                updateTopView("0","0")
                                mAdapter?.setList(emptyList())
                                mAdapter?.setEmptyView(getEmptyView())
                                mBinding.refreshLayout.setEnableLoadMore(false)
                            } else {
                                val bean = it[0]
                                // Header totals come from the first row only, and later pages
                                // never update them.
                                updateTopView(bean.shopNumber, bean.observeNumber)
                                if (it.size < 20) {
                                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                                } else {
                                    mBinding.refreshLayout.finishLoadMore()
                                }
                                mAdapter?.setList(it)
                            }
                        } else {
                            if (it.size < 20) {
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mBinding.refreshLayout.finishLoadMore()
                            }
                            // Later pages are appended after the rows already shown.
                            mAdapter?.addData(it)
                        }
                    }
                }
            })
    }

    private fun getEmptyView(): View {
        // A new empty view is inflated on every call.
        return IpePlasticEmptyLayoutBinding.inflate(layoutInflater).root
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        mAdapter = ReusableCupRecordAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.setSwipeMenuCreator(swipeMenuCreator)
        //删除
        mBinding.recyclerView.setOnItemMenuClickListener(mMenuItemClickListener)
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(mContext,8))
        mBinding.recyclerView.adapter = mAdapter
    }

    private val swipeMenuCreator = SwipeMenuCreator { _, rightMenu, _ ->
        val width = resources.getDimensionPixelSize(R.dimen.dp_64)
        val deleteItem = SwipeMenuItem(mContext)
            .setBackground(R.drawable.shape_button_bg_red)
            .setText(getString(R.string.delete))
            .setTextColor(Color.WHITE)
            .setWidth(width)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        rightMenu.addMenuItem(deleteItem)
    }

    private val mMenuItemClickListener = OnItemMenuClickListener { menuBridge, itemPosition ->
        menuBridge.closeMenu()
        val menuPosition = menuBridge.getDirection()
        // The right-hand menu is reported as direction -1, and since it holds only the delete
        // button, this branch means delete.
        if (menuPosition == -1) {
            deletePlastic(itemPosition)
        }
    }

    private fun deletePlastic(itemPosition: Int){
        // The position is captured when the menu is tapped and reused when the response arrives to
        // remove the row, so the list should not change in between.
        val plastic = mAdapter?.data?.get(itemPosition)
        ApiPlasticUtils.deletePlasticObserve("7",
            plastic?.id, AppConfig.userId,plastic?.hc,object : BaseV2Api.INetCallback<String>{
                // A failed delete request gives no feedback and the row stays.
                override fun onFail(code: String?, msg: String?) {
                }

                override fun onSuccess(msg: String?, result: String?) {
                    result?.let {
                        // The reply is parsed as JSON, and only "S" equal to 1 counts as success;
                        // a missing "S" reads as 0 and is reported as a failed delete.
                        val s = JSONObject(it).optInt("S")
                        if(s ==1){
                            ToastUtils.show(getString(R.string.delete_success))
                            // The row is removed from the adapter data, which also tells the
                            // RecyclerView the item at that index is gone.
                            mAdapter?.removeAt(itemPosition)
                        }else{
                            ToastUtils.show(getString(R.string.delete_failed))
                        }
                    }
                }
            })
    }

    /**
     * Builds two header labels and styles the numbers red, 18dp, bold italic. The first label
     * styles the shopNumber text itself, while the second label's regex styles each digit
     * separately, so "12" gets two spans that look like one. A null count is formatted as "null",
     * and in the first label that text is styled.
     */
    private fun updateTopView(shopNumber: String?,observeNumber: String?){
        val firstStr = "累计%s家".format(shopNumber)
        val lastStr = "观察%s次".format(observeNumber)
        mBinding.firstText.text = firstStr.replaceSpan(shopNumber.toString()) {
            arrayOf<CharacterStyle>(
                ColorSpan("#FC4C4B"),
                AbsoluteSizeSpan(18, true),
                StyleSpan(Typeface.BOLD_ITALIC)
            )
        }
        mBinding.secondText.text = lastStr.replaceSpan("\\d".toRegex()){
            arrayOf<CharacterStyle>(
                ColorSpan("#FC4C4B"),
                AbsoluteSizeSpan(18, true),
                StyleSpan(Typeface.BOLD_ITALIC)
            )
        }
    }

    /**
     * Resets paging to page 1 and clears the no-more-data and load-more-disabled states before
     * reloading, so a new range can page again after an earlier range ran out or came back empty.
     */
    fun updateTime(startTime: String, endTime: String) {
        this.startTime = startTime
        this.endTime = endTime
        this.pageIndex =1
        mBinding.refreshLayout.setEnableLoadMore(true)
        mBinding.refreshLayout.setNoMoreData(false)
        loadData()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): IpeReusableCupRecordLayoutBinding {
        // Always inflates with attachToRoot false, whatever the caller passes, leaving attachment
        // to the fragment machinery.
        return IpeReusableCupRecordLayoutBinding.inflate(inflater, container, false)
    }


    companion object {
        @JvmStatic
        fun newInstance(): ReusableCupRecordFragment {
            // Takes no arguments, so the time range stays empty until updateTime supplies one.
            return ReusableCupRecordFragment()
        }
    }
}
