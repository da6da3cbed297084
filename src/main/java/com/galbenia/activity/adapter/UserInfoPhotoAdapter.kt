/*
 * Lists a user's photos grouped by month. Each row shows a year-month label, the photo count and a
 * nested three-column grid of that month's pictures. When there are more than six photos, a link
 * opens the whole month. Tapping a grid picture opens its share detail. Both launched screens read
 * userId and name from this adapter at click time, so the caller must set them before any click.
 */
package com.galbenia.activity.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.bean.UserInfoPhotoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.ui.mine.usercenter.PhotoDetailActivity
import com.galbenia.activity.ui.share.ShareDetailsCalendarActivity
import com.galbenia.activity.widget.itemdecoration.GridDividerItemDecoration

/**
 *   用户中心图片adapter
 */
class UserInfoPhotoAdapter :
    BaseQuickAdapter<UserInfoPhotoBean, BaseViewHolder>(R.layout.wetland_photo_list_item) {
    /**
     * Passed as an extra to both detail screens, and passed as null if it was never set.
     */
    var userId: String? = null
    var name: String? = null
    override fun convert(holder: BaseViewHolder, item: UserInfoPhotoBean) {

        //年月
        val year = item.year
        val month = item.month
        // Both parts must be present. If either is empty the date view is not set here and keeps
        // the text it already had.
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
                // The link depends on the total num, not on the size of picsList, so num 9 shows
                // it however many pictures came with the item.
                more.visibility = View.VISIBLE
                more.setOnClickListener {
                    openPhotoDetail(year, month, it)
                }
            } else {
                more.visibility = View.GONE
            }

            // A new inner adapter is created on each bind and replaces the grid's previous one.
            val mAdapter = WetImageAdapter()
            val rlImageList = holder.getView<RecyclerView>(R.id.rlImageList)
            // This check stops a recycled grid from getting another divider decoration on every
            // rebind, which would stack the spacing.
            if (rlImageList.itemDecorationCount == 0) {
                rlImageList.addItemDecoration(GridDividerItemDecoration(context))
            }
            rlImageList.layoutManager = GridLayoutManager(context, 3)
            rlImageList.adapter = mAdapter
            // Nested scrolling is off so the grid moves with the outer list instead of scrolling
            // on its own.
            rlImageList.isNestedScrollingEnabled = false
            mAdapter.setList(picsList)

            //分享点击事件
            mAdapter.setOnItemClickListener { adapter, view, position ->
                openShareDetail(adapter, view, position)
            }

        }
    }

    /**
     * 打开用户详情列表页面
     */
    private fun openPhotoDetail(year: String, month: String, view: View) {
        // Opens the month's full photo list, using the row's year and month together with userId
        // and name.
        val intent = Intent(context, PhotoDetailActivity::class.java)
        intent.putExtra("year", year)
        intent.putExtra("month", month)
        intent.putExtra("userId", userId)
        intent.putExtra("name", name)
        context.startActivity(intent)
    }

    /**
     * 打开分享详情
     */
    private fun openShareDetail(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the picture id, converted to Int, and userId are filled into the ShareBean. The
        // detail screen also receives userId separately as EXTRA_USERID.
        val data = adapter.getItem(position) as UserInfoPhotoBean.Pics
        val intent = Intent(context, ShareDetailsCalendarActivity::class.java)
        intent.putExtra("EXTRA_USERID", userId)
        val shareBean = ShareBean()
        val id = data.id
        shareBean.id = id.toInt()
        shareBean.uid = userId
        intent.putExtra("EXTRA_SHARE", shareBean)
        context.startActivity(intent)
    }
}
