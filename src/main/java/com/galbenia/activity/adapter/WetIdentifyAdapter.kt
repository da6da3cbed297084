/*
 * Lists identification results with name, similarity, decoded description and image. Only one row
 * can be selected at a time, and the selection is tracked in currentPosition (-1 for none).
 * Tapping tv_this toggles that row, reports the new state to the listener and redraws the whole
 * list, so any other row loses its selection. changeStatus sets the selection from outside without
 * calling the listener.
 */
package com.galbenia.activity.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bm.pollutionmap.bean.IdentifyBean
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R

class WetIdentifyAdapter :
    BaseQuickAdapter<IdentifyBean, BaseViewHolder>(R.layout.ipe_wet_identify_item_layout) {
    var currentPosition = -1;
    interface SelectListener {
        fun onSelect(item: IdentifyBean, position: Int, isSelect: Boolean)
    }

    fun changeStatus(position: Int) {
        currentPosition = position;
        notifyDataSetChanged()
    }

    private var mListener: SelectListener? = null
    fun setListener(listener: SelectListener) {
        this.mListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: IdentifyBean) {
        holder.setText(R.id.tv_name, item.name)
        // A similarity of 87 is shown as "87%".
        holder.setText(R.id.tv_similarity_value, "${item.similarity}%")
        holder.setText(R.id.tv_des, Tools.base64ToString(item.describe))
        // Checks the raw describe, not the decoded text, to decide whether tv_more shows.
        if (TextUtils.isEmpty(item.describe)) {
            holder.getView<View>(R.id.tv_more).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.tv_more).visibility = View.VISIBLE
        }
        val icon = holder.getView<ImageView>(R.id.img_icon)
        // One default image is used while loading, on error and when imgUrl is null.
        val options: RequestOptions =
            RequestOptions().placeholder(R.mipmap.icon_default_wet).error(R.mipmap.icon_default_wet)
                .fallback(
                    R.mipmap.icon_default_wet
                )
        ImageLoadManager.getInstance().displayImage(context, item.imgUrl, icon, options)

        val isSelect = holder.getView<TextView>(R.id.tv_this)
        // Recycled views may keep the selected state from another row. The state is set from
        // whether this row is the current one.
        isSelect.isSelected = currentPosition == (holder.bindingAdapterPosition)
        isSelect.setOnClickListener {
            // The new position comes from the state before toggling, so tapping the selected row
            // gives -1.
            currentPosition = if (isSelect.isSelected) -1 else holder.bindingAdapterPosition
            isSelect.isSelected = !isSelect.isSelected
            // The listener gets the state after toggling.
            mListener?.onSelect(item, holder.bindingAdapterPosition, isSelect.isSelected)
            notifyDataSetChanged()
        }
    }


}
