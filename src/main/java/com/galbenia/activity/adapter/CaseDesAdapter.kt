/*
 * Shows a case's description sections with two row layouts chosen per item. A section that has
 * neither images nor sub-entries uses the plain text layout with its content. Any other section
 * gets a three-column image grid and a list of titled text blocks. The two nested adapters are
 * created anew on every bind, each from a copy of the item's lists.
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
import com.galbenia.activity.bean.DesBean
import com.galbenia.activity.bean.SubDataBean

/**
 * Description sections of a case: a plain text section, or a section with pictures and titled
 * text blocks.
 */
class CaseDesAdapter : BaseDelegateMultiAdapter<DesBean, BaseViewHolder>() {

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<DesBean>() {
            // The type depends on the data only. For example, empty imgs with one subList entry
            // gives TYPE_DETAIL, and a section whose lists are both null or empty gives TYPE_TEXT.
            override fun getItemType(data: List<DesBean>, position: Int): Int =
                if (data[position].imgs.isNullOrEmpty() && data[position].subList.isNullOrEmpty()) TYPE_TEXT else TYPE_DETAIL
        })
        // Each type id must be registered with its layout here, or rows of that type could not be
        // created.
        getMultiTypeDelegate()?.addItemType(TYPE_TEXT, R.layout.ipe_case_details_text_layout)
            ?.addItemType(TYPE_DETAIL, R.layout.ipe_case_details_image_layout)
    }

    override fun convert(holder: BaseViewHolder, item: DesBean) {
        holder.setText(R.id.tv_title, item.title)
        // Text sections stop after their content and never touch the nested lists, which exist
        // only in the detail layout.
        if (holder.itemViewType == TYPE_TEXT) {
            holder.setText(R.id.tv_content, item.content)
            return
        }
        val images = holder.getView<RecyclerView>(R.id.rv_img)
        images.layoutManager = GridLayoutManager(context, 3)
        // A null imgs or subList becomes an empty list, so a detail section that has only one of
        // the two shows an empty grid or list for the other.
        images.adapter = ImageAdapter(item.imgs?.toMutableList() ?: mutableListOf())
        val texts = holder.getView<RecyclerView>(R.id.rv_text)
        texts.layoutManager = LinearLayoutManager(context)
        texts.adapter = SubTextAdapter(item.subList?.toMutableList() ?: mutableListOf())
    }

    private class ImageAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.ipe_case_details_image_item_layout, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            ImageLoadManager.getInstance().displayImage(context, item, holder.getView(R.id.img_icon), 4)
        }
    }

    private class SubTextAdapter(data: MutableList<SubDataBean>) :
        BaseQuickAdapter<SubDataBean, BaseViewHolder>(R.layout.ipe_case_details_sub_text_item_layout, data) {
        override fun convert(holder: BaseViewHolder, item: SubDataBean) {
            holder.setText(R.id.tv_title, item.title).setText(R.id.tv_content, item.content)
        }
    }

    companion object {
        private const val TYPE_TEXT = 0
        private const val TYPE_DETAIL = 1
    }
}
