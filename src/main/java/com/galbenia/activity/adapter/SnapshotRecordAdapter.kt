/*
 * Binds a SnapshotRecordItem into a record row: a circular thumbnail, the community name, a
 * formatted time and an audit-status icon. Coil loads both the thumbnail and the status icon.
 */
package com.galbenia.activity.adapter

import android.text.TextUtils
import android.widget.ImageView

import coil.load
import coil.transform.CircleCropTransformation

import com.bm.pollutionmap.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.SnapshotRecordItem

/**
 * 快拍记录适配器
 */
class SnapshotRecordAdapter : BaseQuickAdapter<SnapshotRecordItem, BaseViewHolder>(R.layout.item_snapshot_record) {
    override fun convert(holder: BaseViewHolder, item: SnapshotRecordItem) {
        val icon = holder.getView<ImageView>(R.id.icon)
        // Reads the first image if there is one; an empty imgArray shows
        // the placeholder.
        icon.load(item.imgArray.firstOrNull()){
            placeholder(R.mipmap.photo_moren)
            error(R.mipmap.photo_moren)
            fallback(R.mipmap.photo_moren)
            transformations(CircleCropTransformation())
        }
        holder.setText(R.id.tvTitle, item.communityName)
        // An empty or null time shows "--" and skips DateUtils.formatDate.
        val time = if (!TextUtils.isEmpty(item.time)) {
            DateUtils.formatDate(item.time)
        } else {
            "--"
        }
        val s = context.getString(R.string.str_record_time)
        // The str_record_time resource is a format string whose placeholder receives either the
        // formatted time or "--".
        val format = String.format(s, time)
        holder.setText(R.id.tvTime, format)
        val status = item.auditStatus
        // "0" maps to under review, "1" and "10" map to unqualified, and any other value, null
        // included, maps to qualified.
        val icon1= when (status) {
            "0" -> {
                R.mipmap.record_underreview
            }
            "1", "10" -> {
                R.mipmap.record_unqualified
            }
            else -> {
                // 2已通过
                R.mipmap.record_qualified
            }
        }
        val ivStatus = holder.getView<ImageView>(R.id.ivStatus)
        // The icon is a resource id, so Coil loads it from resources rather than from a URL.
        ivStatus.load(icon1)
    }

}
