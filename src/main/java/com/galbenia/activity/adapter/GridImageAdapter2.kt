/*
 * Shows a list of picture URLs in a RecyclerView, reusing the editable picture cell with its
 * delete button and cover tag hidden. setList replaces the whole list and redraws every row. A tap
 * on a picture is passed to the listener from setOnItemClickListener, if one is set, along with
 * the holder's current position.
 */
package com.galbenia.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.galbenia.activity.R

/**
 * Read-only grid of a report's picture URLs; a tap reports the picture's position.
 */
class GridImageAdapter2(private val context: Context) : RecyclerView.Adapter<GridImageAdapter2.Holder>() {

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, v: View)
    }

    /**
     * Never null: setList turns a null argument into an empty list, so getItemCount then returns
     * 0.
     */
    private var list: List<String> = emptyList()
    private var listener: OnItemClickListener? = null

    fun setList(list: List<String>?) {
        this.list = list ?: emptyList()
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.ipe_item_filter_image, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.delete.visibility = View.GONE
        holder.tag.visibility = View.GONE
        ImageLoadManager.getInstance().displayImage(context, list[position], holder.image)
        // bindingAdapterPosition is read when the tap happens, not captured from position at bind
        // time, so the reported index stays right after rows move.
        holder.image.setOnClickListener { v -> listener?.onItemClick(holder.bindingAdapterPosition, v) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image_view)!!
        val delete: View = view.findViewById(R.id.ibtn_delete)!!
        val tag: View = view.findViewById(R.id.cover_tag)!!
    }
}
