/*
 * Shows the signed-in user's snapshot records as a paged list, filtered by a start and end date
 * the user picks, with two totals in the header. Date pickers only store the chosen range, and the
 * query button resets paging and calls loadData. Load-more raises pageIndex before each request.
 * onSuccess either replaces or appends rows and sets the refresh layout's load-more state, and
 * onFail rolls the page back. The title bar can share a screenshot of the whole screen, and a
 * rules dialog opens from tvAuditRules.
 */
package com.galbenia.activity.ui.mine.dynamic

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.galbenia.activity.R
import com.galbenia.activity.adapter.SnapshotRecordAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.SnapshotRecord
import com.galbenia.activity.bean.SnapshotRecordItem
import com.galbenia.activity.databinding.IpeSnapshotRecordEmptyLayoutBinding
import com.galbenia.activity.databinding.IpeSnapshotRecordLayoutBinding
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.ext.rootView
import com.galbenia.activity.ext.screenWidth
import com.galbenia.activity.http.ApiGarbageUtils
import com.galbenia.activity.ui.map.rubbish.ReportDetailsActivity
import com.galbenia.activity.widget.powerspinner.internals.dp2Px
import com.kongzue.dialogx.datepicker.CalendarDialog
import com.kongzue.dialogx.datepicker.interfaces.OnDateSelected
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import java.io.File
import java.util.Calendar

class SnapshotRecordActivity : BaseActivity<IpeSnapshotRecordLayoutBinding>() {

    /**
     * Page counter starting at 1. The query button resets it to 1, load-more raises it, and a
     * failed load lowers it again, but never below 1.
     */
    private var pageIndex = 1

    /**
     * Today's date is stored here by initDate, with the month shifted to 1-based because
     * Calendar.MONTH counts from 0 (March gives 3). Both pickers use this date as their latest
     * allowed date and as their default selection.
     */
    private var defaultYear = 0

    private var defaultMonth = 0

    private var defaultDay = 0

    /**
     * These stay empty until a picker sets them. They are sent unchanged with every request, in
     * year-month-day form without zero padding, so March 5 yields month and day parts 3 and 5.
     */
    var startTime = ""
    var endTime = ""

    private lateinit var adapter: SnapshotRecordAdapter

    /**
     * Every read inflates a new empty-state layout, so each empty first page gets a fresh view.
     */
    private val emptyView: View
        get() {
            return IpeSnapshotRecordEmptyLayoutBinding.inflate(layoutInflater).root
        }

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        with(Calendar.getInstance()) {
            defaultYear = get(Calendar.YEAR)
            defaultMonth = get(Calendar.MONTH) + 1
            defaultDay = get(Calendar.DAY_OF_MONTH)
        }
    }

    override fun getViewBinding() =
        IpeSnapshotRecordLayoutBinding.inflate(layoutInflater)

    /**
     * initRecyclerView creates the lateinit adapter, and initEvents later attaches a click
     * listener to it, so this setup must run before initEvents.
     */
    override fun initViews() {
        super.initViews()
        initTitleBar()
        initButton()
        initRecyclerView()
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request, so the request asks for the next page;
            // onFail steps the counter back after a failed load.
            pageIndex++
            loadData()
        }
        // Opens ReportDetailsActivity for the tapped row, passing that row's id, userId and
        // cityName as extras.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as SnapshotRecordItem
            val intent = Intent(mContext, ReportDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putString("reportId", item.id)
            bundle.putString("userId", item.userId)
            bundle.putString("cityName", item.cityName)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        mBinding.run {
            tvAuditRules.setOnClickListener {
                showDialog()
            }
            // Choosing a date only updates the label and startTime. Nothing is reloaded until
            // text4 is tapped, and text3 below works the same way for endTime.
            text7.setOnClickListener {
                CalendarDialog.build()
                    .setMaxTime(defaultYear, defaultMonth, defaultDay)
                    .setDefaultSelect(defaultYear, defaultMonth, defaultDay)
                    .show(object : OnDateSelected() {
                        override fun onSelect(text: String, year: Int, month: Int, day: Int) {
                            text7.text = "$year-$month-$day"
                            startTime = text7.text.toString()
                        }
                    })

            }
            text3.setOnClickListener {
                CalendarDialog.build()
                    .setMaxTime(defaultYear, defaultMonth, defaultDay)
                    .setDefaultSelect(defaultYear, defaultMonth, defaultDay)
                    .show(object : OnDateSelected() {
                        override fun onSelect(text: String, year: Int, month: Int, day: Int) {
                            text3.text = "$year-$month-$day"
                            endTime = text3.text.toString()
                        }
                    })
            }
            // Restarts from page 1 and turns load-more back on, because an earlier empty or short
            // result may have switched it off.
            text4.setOnClickListener {
                pageIndex = 1
                refreshLayout.setEnableLoadMore(true)
                refreshLayout.setNoMoreData(false)
                loadData()
            }
        }
    }

    /**
     * Requests page pageIndex for the stored user id, filtered by startTime and endTime. The
     * callback decides whether rows replace the list or are appended, based on pageIndex at the
     * time the response arrives.
     */
    override fun loadData() {
        val userId = PreferenceUtil.getUserId(mContext)
        ApiGarbageUtils.Garbage_List_UserCenter(userId, pageIndex,startTime,endTime,object : BaseV2Api.INetCallback<SnapshotRecord> {
            override fun onFail(code: String?, msg: String?) {
                // Rolling back means the next load-more asks for the same page again. For example,
                // if page 3 fails, pageIndex drops to 2 and the next pull requests 3 again.
                if (pageIndex > 1) pageIndex--
                mBinding.refreshLayout.finishLoadMore(false)
                Toast.makeText(mContext, msg ?: "", Toast.LENGTH_SHORT).show()
            }
            override fun onSuccess(msg: String?, result: SnapshotRecord?) {
                // A null result leaves the list and the load-more state as they were.
                result?.let {
                    // The header totals are redrawn from every non-null response, including later
                    // pages.
                    updateTopView(result)
                    // An empty first page clears the list and disables load-more; an empty later
                    // page keeps earlier rows and closes load-more with no more data.
                    if (adapter.run { result.data.isEmpty() }) {
                        if (pageIndex > 1) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                            return
                        }
                        adapter.setList(emptyList())
                        adapter.setEmptyView(emptyView)
                        mBinding.refreshLayout.setEnableLoadMore(false)
                        return
                    }
                    // A page with fewer than 20 rows is treated as the last one. For example, a
                    // first page of 20 rows replaces the list and keeps load-more open, while 12
                    // rows replace the list and mark no more data.
                    if (pageIndex == 1) {
                        if (result.data.size < 20) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }
                        adapter.setList(result.data)
                    } else {
                        if (result.data.size < 20) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }
                        adapter.addData(result.data)
                    }
                }
            }

        })
    }

    /**
     * Gives the rules button a white background and a 14dp corner radius, converted to pixels.
     */
    private fun initButton() {
        mBinding.run {
            tvAuditRules.rootView {
                color = ContextCompat.getColorStateList(mContext, R.color.white)
                cornerRadius = dp2Px(14f)
            }
        }
    }

    private fun initRecyclerView() {
        adapter = SnapshotRecordAdapter()
        mBinding.run {
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.adapter = adapter
        }
    }

    private fun initTitleBar() {
        mBinding.titleBar.run {
            titleBar.setTitleMainText(getString(R.string.text_shot_find_record))
            titleBar.setOnLeftTextClickListener { finish() }
            titleBar.setDividerVisible(false)
            titleBar.setRightTextDrawable(R.mipmap.ipe_icon_home_share)
            titleBar.setOnRightTextClickListener { onShare() }
        }
    }

    /**
     * Captures the whole root view as a bitmap and adds a bottom band with addShareBottomBitmap.
     * It then saves the result to a file and opens the share board with that file. The captured
     * bitmap is recycled afterwards, and nothing happens if the capture returns null.
     */
    private fun onShare() {
        val bitmap = BitmapUtils.viewToBitmap(mBinding.root)
        if (bitmap != null) {
            val resultBitmap = UmengLoginShare.addShareBottomBitmap(mContext, bitmap)
            val imgPath = ImageExt.saveBitmapToFile(resultBitmap, mContext)
            val picture = File(imgPath)
            UmengLoginShare.ShowShareBoard(mActivity?.get(), picture, "", "", "", 1, null)
            bitmap.recycle()
        }
    }
    /**
     * Appends each count after its label string. The count part is bold, 18 density-independent
     * pixels in size (AbsoluteSizeSpan with dip set to true) and colored.
     */
    private fun updateTopView(snapshotRecord:SnapshotRecord){
        snapshotRecord.run {
            mBinding.text2.text = getString(R.string.ipe_picture_wait_audit).addSpan(
                " $totalCount", arrayOf<CharacterStyle>(StyleSpan(Typeface.BOLD), AbsoluteSizeSpan(18, true), ColorSpan(
                    "#FC4C4B",
                ))
            )
            mBinding.text5.text = getString(R.string.my_dynamic_count).addSpan(
                " $xiaoQuCount", arrayOf<CharacterStyle>(StyleSpan(Typeface.BOLD), AbsoluteSizeSpan(18, true), ColorSpan(
                    "#FC4C4B",
                ))
            )
        }
    }
    /**
     * Shows the rules layout in a dialog 85 percent of the screen width wide. A tap anywhere on
     * the inflated view dismisses it.
     */
    private fun showDialog() {
        CustomDialog.build()
            .setCancelable(false)
            .setCustomView(object : OnBindView<CustomDialog?>(R.layout.ipe_dialog_shot_rules) {
                override fun onBind(dialog: CustomDialog?, v: View) {
                    v.setOnClickListener {
                        dismissDialog(dialog)
                    }
                }

                private fun dismissDialog(dialog: CustomDialog?) {
                    dialog?.dismiss()
                }
            }).setWidth((screenWidth * 0.85).toInt()).setCancelable(true)
            .setMaskColor(ContextCompat.getColor(mContext, R.color.subsidiary))
            .show()
    }
}
