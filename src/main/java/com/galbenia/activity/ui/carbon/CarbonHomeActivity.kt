/*
 * Builds a fixed page in one RecyclerView: a header with the carbon and climate cards, three tool
 * rows created in initViews, and a ranking row as footer. The header and footer have their own
 * click listeners. A tool row's click, set in initEvents, looks up its itemType in targets and
 * starts that activity.
 */
package com.galbenia.activity.ui.carbon

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.CarbonHomeBean
import com.galbenia.activity.databinding.IpeCarbonHomeCardLayoutBinding
import com.galbenia.activity.databinding.IpeCarbonHomeLayoutBinding
import com.galbenia.activity.databinding.IpeCarbonHomeTextImgHLayoutBinding
import com.galbenia.activity.ui.climate.ClimateMainActivity

/**
 * 低碳 home: the carbon-footprint and climate-action cards, the carbon tools (calculator, talk,
 * videos) and the ranking.
 */
class CarbonHomeActivity : BaseActivity<IpeCarbonHomeLayoutBinding>() {

    /** Entry types of the tool rows. */
    private val targets = mapOf(
        TYPE_CALCULATE to CarbonListSearchActivity::class.java,
        TYPE_TALK to CarbonTalkActivity::class.java,
        TYPE_VIDEO to VideoListActivity::class.java,
    )

    /**
     * Rows show only the icon, title and description; itemType is read only by the click listener.
     */
    private val adapter = object : BaseQuickAdapter<CarbonHomeBean, BaseViewHolder>(R.layout.ipe_carbon_home_list_layout) {
        override fun convert(holder: BaseViewHolder, item: CarbonHomeBean) {
            holder.setImageResource(R.id.img_icon, item.resId)
                .setText(R.id.tv_title, item.title)
                .setText(R.id.tv_content_des, item.content)
        }
    }

    override fun getViewBinding(): IpeCarbonHomeLayoutBinding = IpeCarbonHomeLayoutBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        mBinding.titlebar.titleBar.setTitleMainText(R.string.carbon_footprint)
        mBinding.titlebar.titleBar.setOnLeftTextClickListener { finish() }
        // The card binding is inflated unattached and added as a header, so it scrolls with the
        // list.
        val card = IpeCarbonHomeCardLayoutBinding.inflate(layoutInflater)
        card.cardCarbon.setOnClickListener { startActivity(Intent(this, CarbonWaterfallActivity::class.java)) }
        card.cardClimate.setOnClickListener { startActivity(Intent(this, ClimateMainActivity::class.java)) }
        adapter.addHeaderView(card.root)
        // The ranking row goes below the tool rows as a footer and opens the ranking on its own
        // click.
        val ranking = IpeCarbonHomeTextImgHLayoutBinding.inflate(layoutInflater)
        ranking.tvTitle.setText(R.string.carbon_easy_check)
        ranking.tvContentDes.setText(R.string.carbon_content_des)
        ranking.root.setOnClickListener { startActivity(Intent(this, CarbonRankingActivity::class.java)) }
        adapter.addFooterView(ranking.root)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        // All rows share the icon and description and differ only in title and itemType. itemType
        // must be a key of targets for the row to open anything.
        adapter.setList(listOf(
            CarbonHomeBean(R.mipmap.carbon_home_item_icon, getString(R.string.carbon_calculate), getString(R.string.carbon_content_des), TYPE_CALCULATE, ""),
            CarbonHomeBean(R.mipmap.carbon_home_item_icon, getString(R.string.ipe_carbon_talk_title_all), getString(R.string.carbon_content_des), TYPE_TALK, ""),
            CarbonHomeBean(R.mipmap.carbon_home_item_icon, getString(R.string.one_minute_carbon), getString(R.string.carbon_content_des), TYPE_VIDEO, ""),
        ))
    }

    override fun initEvents() {
        super.initEvents()
        // A type missing from targets makes the click do nothing.
        adapter.setOnItemClickListener { _, _, position ->
            targets[adapter.getItem(position).itemType]?.let { startActivity(Intent(this, it)) }
        }
    }

    /**
     * These constants serve both as the rows' itemType and as the keys of targets.
     */
    private companion object {
        const val TYPE_CALCULATE = 1
        const val TYPE_TALK = 2
        const val TYPE_VIDEO = 3
    }
}
