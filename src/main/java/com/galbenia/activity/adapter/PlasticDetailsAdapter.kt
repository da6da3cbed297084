/*
 * Shows a list of answered questions in three row layouts, chosen per item by a multi-type
 * delegate, and holds a helper that lays out a comma-separated URL string as a three-column
 * picture grid. The delegate picks each item's type from the data, and convert then fills the row
 * according to the holder's view type. Sub-question rows and picture rows build a fresh inner
 * layout manager and adapter on every bind.
 */
package com.galbenia.activity.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.Question

/**
 * Answers of a plastic-reduction form: "pics" questions show their pictures (comma-separated
 * URLs in show), questions with sub-questions list them, the rest show the answer text.
 * setShowMarker turns on the blue marker before each question.
 */
class PlasticDetailsAdapter : BaseDelegateMultiAdapter<Question, BaseViewHolder>() {
    /**
     * Read during convert, so a change shows only once rows are bound again; setShowMarker does
     * not refresh the list itself.
     */
    private var showMarker = false

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<Question>() {
            override fun getItemType(data: List<Question>, position: Int): Int = when {
                // The "pics" check comes first, so a pics question that also has subData is still
                // shown as pictures.
                data[position].type == "pics" -> TYPE_PICS
                !data[position].subData.isNullOrEmpty() -> TYPE_LIST
                else -> TYPE_TEXT
            }
        })
        getMultiTypeDelegate()?.addItemType(TYPE_TEXT, R.layout.ipe_shop_details_item_text_layout)
            ?.addItemType(TYPE_LIST, R.layout.ipe_shop_details_item_list_layout)
            ?.addItemType(TYPE_PICS, R.layout.ipe_shop_details_item_pics_layout)
    }

    fun setShowMarker(show: Boolean) {
        showMarker = show
    }

    override fun convert(holder: BaseViewHolder, item: Question) {
        holder.setText(R.id.tv_question, item.title)
        when (holder.itemViewType) {
            // Text and picture rows show the marker only when showMarker is true; sub-question
            // rows leave it as the layout sets it.
            TYPE_TEXT -> holder.setText(R.id.tv_content, item.show).setGone(R.id.view_line_blue, !showMarker)
            TYPE_LIST -> {
                val list = holder.getView<RecyclerView>(R.id.recyclerView)
                list.layoutManager = LinearLayoutManager(context)
                list.adapter = SubQuestionAdapter().apply { setList(item.subData) }
            }
            TYPE_PICS -> {
                holder.setGone(R.id.view_line_blue, !showMarker)
                bindPictures(holder.getView(R.id.rv_grid), item.show)
            }
        }
    }

    companion object {
        private const val TYPE_TEXT = 0
        private const val TYPE_LIST = 1
        private const val TYPE_PICS = 2
    }
}

/** Fills [grid] with the pictures of a comma-separated URL list, three per row. */
internal fun bindPictures(grid: RecyclerView, urls: String?) {
    grid.layoutManager = GridLayoutManager(grid.context, 3)
    grid.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.ipe_plastic_img_layout,
        urls.orEmpty().split(",").filter { it.isNotBlank() }.toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: String) {
            ImageLoadManager.getInstance().displayImage(context, item, holder.getView(R.id.img_plastic), 4)
        }
    }
}
