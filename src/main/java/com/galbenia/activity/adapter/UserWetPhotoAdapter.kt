/*
 * Lists wetland photos grouped by month. Each row shows a year-month label, the photo count and a
 * three-column grid of that month's pictures. When there are more than six photos, a link opens
 * the full month. Tapping a grid picture opens the observation report for that picture's id. A row
 * without pictures hides the link and detaches its grid adapter, so a recycled row does not keep
 * an earlier month's pictures.
 */
package com.galbenia.activity.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bm.pollutionmap.bean.UserWetBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.ui.map.ecology.ObserveReportActivity
import com.galbenia.activity.ui.mine.usercenter.WetPhotoDetailActivity
import com.galbenia.activity.widget.itemdecoration.GridDividerItemDecoration

/**
 *  个人中心-图片列表
 */
class UserWetPhotoAdapter :
    BaseQuickAdapter<UserWetBean, BaseViewHolder>(R.layout.wetland_photo_list_item) {
    /**
     * openWetPhotoDetail reads this at click time, so it has to be set before rows can be clicked.
     * If it was never set, null is passed on.
     */
    var userId: String? = null
    var name: String? = null
    override fun convert(holder: BaseViewHolder, item: UserWetBean) {

        //年月
        val year = item.year
        val month = item.month
        // The label is set only when both year and month are non-empty. Otherwise the date view
        // keeps the text it already had.
        if (!TextUtils.isEmpty(year) && !TextUtils.isEmpty(month)) {
            holder.setText(
                R.id.wetDate,
                year + context.getString(R.string.year) + month + context.getString(R.string.month)
            )
        }

        val picsList = item.picsList
        holder.setText(
            R.id.wetCount,
            item.num.toString() + context.getString(R.string.a_slice)
        )
        val more = holder.getView<TextView>(R.id.wetMore)
        if (picsList != null && picsList.isNotEmpty()) {
            //全部图片 >6张显示
            if (item.num > 6) {
                // num is the total count rather than the size of picsList, so num 7 shows the link
                // even if fewer pictures were supplied.
                more.visibility = View.VISIBLE
                more.setOnClickListener {
                    openWetPhotoDetail(year, month, it)
                }
            } else {
                more.visibility = View.GONE
            }

            // A new inner adapter is created on each bind and replaces the one the recycled grid
            // had before.
            val mAdapter = WetImageAdapter2()
            val rlImageList = holder.getView<RecyclerView>(R.id.rlImageList)
            // Adding the decoration only when none exists stops dividers from stacking each time a
            // recycled row is bound again.
            if (rlImageList.itemDecorationCount == 0) {
                rlImageList.addItemDecoration(GridDividerItemDecoration(context))
            }
            rlImageList.layoutManager = GridLayoutManager(context, 3)
            rlImageList.adapter = mAdapter
            // With nested scrolling off, the grid moves with the outer list.
            rlImageList.isNestedScrollingEnabled = false
            mAdapter.setList(picsList)

            //图片点击事件
            mAdapter.setOnItemClickListener { adapter, view, position ->
                openObserveReport(adapter, view, position)
            }

        } else {
            // This resets a recycled row. Without it, the more link and the grid from the row's
            // previous month could stay visible.
            more.visibility = View.GONE
            holder.getView<RecyclerView>(R.id.rlImageList).adapter = null
        }
    }

    /**
     * 打开图片详情列表页面
     */
    private fun openWetPhotoDetail(year: String, month: String, view: View) {
        // Opens the month's full picture list, passing the row's year and month together with
        // userId and name.
        val intent = Intent(context, WetPhotoDetailActivity::class.java)
        intent.putExtra("year", year)
        intent.putExtra("month", month)
        intent.putExtra("userId", userId)
        intent.putExtra("name", name)
        context.startActivity(intent)
    }

    /**
     * 打开观测报告
     */
    private fun openObserveReport(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The report screen receives only the picture id, converted to Int, under the guijiid key.
        val itemData = adapter.getItem(position) as UserWetBean.Pics
        val data = itemData
        val mIntent = Intent(context, ObserveReportActivity::class.java)
        val id = data.id
        mIntent.putExtra("guijiid", id.toInt())
        context.startActivity(mIntent)
    }
}
