/*
 * Font size picker that lists four fixed options (14, 16, 18, 20) with the stored choice marked.
 * The chosen index is kept in font_select and the size in font_size, both in SpUtils. initDate
 * loads the index, and getData marks the matching row. A tap moves the mark, saves both keys,
 * returns size_type and size with RESULT_OK, and then finishes.
 */
package com.galbenia.activity.ui.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.mibelix.common.utils.SpUtils
import com.bm.pollutionmap.util.DensityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galbenia.activity.R
import com.galbenia.activity.adapter.ChatSizeAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.ChatSize
import com.galbenia.activity.databinding.IpeChatSizeLayoutBinding
import com.hjq.shape.drawable.ShapeDrawable

/**
 * 消息字号
 */
class ChatSizeActivity : BaseActivity<IpeChatSizeLayoutBinding>() {
    private var mAdapter: ChatSizeAdapter? = null
    /**
     * Index into the four rows that getData builds, from 0 for small to 3 for super size; the
     * default 1 is the 16 size.
     */
    private var defaultSelect = 1

    override fun getViewBinding(): IpeChatSizeLayoutBinding {
        return IpeChatSizeLayoutBinding.inflate(layoutInflater)
    }

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        defaultSelect = SpUtils.getInstance().decodeInt("font_select",1)
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
        initShape()
    }

    private fun initTitleBar() {
        mBinding.title.titleBar.setTitleMainText(getString(R.string.font_size))
        mBinding.title.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    private fun initRecyclerView() {
        mAdapter = ChatSizeAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter?.setList(getData())
    }

    private fun getData(): MutableCollection<ChatSize> {
        val arrayList = ArrayList<ChatSize>()
        arrayList.add(ChatSize(getString(R.string.small), 14, defaultSelect == 0))
        arrayList.add(ChatSize(getString(R.string.standard), 16, defaultSelect == 1))
        arrayList.add(ChatSize(getString(R.string.large), 18, defaultSelect == 2))
        arrayList.add(ChatSize(getString(R.string.super_size), 20, defaultSelect == 3))
        return arrayList
    }

    private fun initShape() {
        val drawable2 = ShapeDrawable()
        drawable2.setSolidColor(ContextCompat.getColor(mContext, R.color.white))
        drawable2.setRadius(DensityUtil.dip2px(10f).toFloat())
        drawable2.intoBackground(mBinding.recyclerView)
    }

    override fun initEvents() {
        super.initEvents()
        // Clears the mark on the previous row through defaultSelect before reassigning it, so only
        // the tapped row stays selected. Example: stored index 1, tap row 3, so row 1 is unmarked,
        // font_select becomes 3 and font_size becomes 20.
        mAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            (adapter.getItem(defaultSelect) as ChatSize).isSelect = false
            defaultSelect = position
            SpUtils.getInstance().encode("font_select", position)
            val chatSize = adapter.getItem(position) as ChatSize
            SpUtils.getInstance().encode("font_size",chatSize.size)
            chatSize.isSelect = true
            // Refreshes every row, old and new, because only the selection flags changed in place.
            mAdapter?.notifyItemRangeChanged(0, adapter.data.size)
            val intent = Intent()
            // size_type carries the display title that ChatSettingActivity writes into its label;
            // size carries the numeric value.
            intent.putExtra("size_type", chatSize.title)
            intent.putExtra("size",chatSize.size)
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
