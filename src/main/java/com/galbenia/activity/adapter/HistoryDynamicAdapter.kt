/*
 * Binds each BrandDynamicBean to a history row: a day-precision date, the summary and description
 * rendered as HTML, the space text, a strip of company-type icons and one operation icon.
 * componyType is a bit mask, and setComponyTypes turns each set bit it knows into its own
 * clickable ImageView. Both kinds of icon keep their type code in the view tag and use this
 * adapter as their click listener. onClick tells them apart by view id and opens
 * DynamicNewsDialog, which looks up the same icon plus a title and description string for that
 * code. Codes with no entry give resource 0 and empty dialog text.
 */
package com.galbenia.activity.adapter

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bm.pollutionmap.bean.BrandDynamicBean
import com.bm.pollutionmap.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.base.App

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A single adapter instance is the click listener for every icon in every row, so onClick must
 * find all it needs in the clicked view's id and tag.
 */
class HistoryDynamicAdapter : BaseQuickAdapter<BrandDynamicBean, BaseViewHolder>(R.layout.item_history_dynamic),
    View.OnClickListener {

    /** 获取可点击的企业类型图标 */
    private fun getComponyImage(componyType: Int): ImageView {
        // The icon is a square whose side comes from the topic_icon dimension, and the left margin
        // spaces the icons apart within the strip.
        val mSize = App.instance.resources.getDimensionPixelSize(R.dimen.topic_icon)
        val layoutParams = LinearLayout.LayoutParams(mSize, mSize)
        layoutParams.leftMargin = App.instance.resources.getDimensionPixelSize(R.dimen.activity_table_content_margin)
        val imageView = ImageView(context)
        // The id is set to ll_com so that onClick sends this view to the company branch; it
        // differs from ll_compony, the id of the container the icons go into.
        imageView.id = R.id.ll_com
        imageView.layoutParams = layoutParams
        imageView.setImageResource(getComponyResid(componyType))
        imageView.setOnClickListener(this)
        // The tag holds only the single bit this icon stands for, not the whole mask. For example,
        // mask 5 yields two icons tagged 1 and 4, and each opens its own dialog.
        imageView.tag = componyType
        return imageView
    }

    /** 企业类型图标资源id */
    private fun getComponyResid(componyType: Int): Int {
        // Each key is one power of two matching a bit of componyType; any other value returns 0,
        // meaning no image resource.
        return when (componyType) {
            8 -> R.mipmap.icon_company_type_tooling
            2 -> R.mipmap.icon_company_type_material
            32 -> R.mipmap.icon_company_type_shock_obd
            16 -> R.mipmap.icon_company_type_water
            4 -> R.mipmap.icon_company_type_black_cloud
            4096 -> R.mipmap.icon_company_type_rusty_car
            1024 -> R.mipmap.icon_company_type_not_light
            8192 -> R.mipmap.icon_company_type_black_list
            1 -> R.mipmap.icon_company_type_exceed_standard
            64 -> R.mipmap.icon_company_type_filing
            16384 -> R.mipmap.icon_company_type_in_site
            128 -> R.mipmap.icon_company_type_opentap
            else -> 0
        }
    }

    /** 操作类型图标资源id */
    private fun getOperateResid(operateType: Int): Int {
        // Codes 4 and 5 share an icon, but the dialog shows different text for them.
        return when (operateType) {
            1 -> R.mipmap.icon_company_noti
            2 -> R.mipmap.icon_company_noti_again
            3 -> R.mipmap.icon_company_etmasi
            4 -> R.mipmap.icon_company_yesi
            5 -> R.mipmap.icon_company_yesi
            else -> 0
        }
    }

    /** 按位标志添加企业类型图标 */
    private fun setComponyTypes(linearLayout: LinearLayout, componyType: Int) {
        // Row views are recycled, so without this clear the icons of earlier rows would pile up in
        // the strip.
        linearLayout.removeAllViews()
        // The order of this array, not the numeric value, sets the left-to-right order of the
        // icons. For example, mask 4101 (4096 + 4 + 1) gives icons for 1, then 4, then 4096.
        val componyTypes = intArrayOf(
            1, 2, 4,
            8, 16384, 8192,
            128, 16, 64,
            1024, 4096, 32)
        for (type in componyTypes) {
            // A bit is shown only if it appears in this list; set bits missing from the list
            // produce no icon.
            if ((componyType and type) != 0) {
                linearLayout.addView(getComponyImage(type))
            }
        }
    }

    /**
     * Each click builds and shows a new dialog; no dialog instance is kept between clicks.
     */
    private fun showTypeDetailDialog(type: Int, isCompany: Boolean) {
        DynamicNewsDialog(context, type, isCompany).show()
    }

    override fun onClick(v: View?) {
        // Clicks on views with any other id are ignored, and each tag is cast to Int, which
        // matches what getComponyImage and convert store.
        when (v!!.id) {
            R.id.iv_operate -> {
                val tag = v.tag as Int
                showTypeDetailDialog(tag, false)
            }
            R.id.ll_com -> {
                val tag = v.tag as Int
                showTypeDetailDialog(tag, true)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: BrandDynamicBean) {
        // The pattern keeps only year, month and day, so the time of day in item.time is dropped
        // from the display.
        val dateTimeFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // DateUtils turns the time string into epoch milliseconds, which Date then wraps for
        // formatting.
        val time = DateUtils.parseToMillis(item.time)
        holder.setText(R.id.tv_date, dateTimeFormat.format(Date(time)))
        // The two-argument Html.fromHtml with flag 0 is the legacy mode, and this overload needs
        // API level 24 or higher.
        holder.setText(R.id.tv_title, Html.fromHtml(item.summary, 0))
        holder.setText(R.id.tv_desc, Html.fromHtml(item.desc, 0))
        holder.setText(R.id.tv_space, item.space)
        // 添加企业动态数据
        val linearLayout = holder.getView<LinearLayout>(R.id.ll_compony)
        // The strip is rebuilt from the whole mask on every bind.
        setComponyTypes(linearLayout, item.componyType)
        // 设置操作类型相关icon
        val imageView = holder.getView<ImageView>(R.id.iv_operate)
        val operateType = item.operateType
        val resid: Int = getOperateResid(operateType)
        // With no icon for the code, for example operateType 0, the view is hidden. Both branches
        // set the visibility, so a recycled view cannot keep the last row's state.
        imageView.visibility = if (resid == 0) View.GONE else View.VISIBLE
        imageView.setImageResource(resid)
        // onClick reads this tag back to choose the operation text in the dialog.
        imageView.tag = operateType
        // 设置点击事件监听
        imageView.setOnClickListener(this)
    }


    /** 企业/操作 动态信息 */
    inner class DynamicNewsDialog(context: Context, type: Int, isCompany: Boolean) :
        Dialog(context, R.style.custom_dialog2) {
        /**
         * All dialog content is built in the constructor. setContentView must come before
         * findViewById, or the lookups return null and the !! throws.
         */
        init {
            setContentView(R.layout.dialog_detail_dynamic_compony)

            val tv_title = findViewById<TextView>(R.id.tv_dialog_title)!!
            val tv_desc = findViewById<TextView>(R.id.tv_dialog_desc)!!

            // The same icon as in the list appears to the left of the title; the zeros mean no
            // drawable on the other three sides.
            tv_title.setCompoundDrawablesWithIntrinsicBounds(
                if (isCompany) getComponyResid(type) else getOperateResid(type), 0, 0, 0)
            tv_title.compoundDrawablePadding = App.instance.resources.getDimensionPixelSize(R.dimen.activity_pagin)

            // Both stay empty when the code matches no branch below, so the dialog then shows a
            // blank title and description.
            var title = ""
            var desc = ""
            // isCompany chooses the table: company bit 1 and operation code 1 refer to different
            // strings.
            if (isCompany) {
                when (type) {
                    1024 -> {
                        title = App.instance.resources.getString(R.string.str_compony_burning_life)
                        desc = App.instance.resources.getString(R.string.str_compony_burning_life_desc)
                    }
                    4096 -> {
                        title = App.instance.resources.getString(R.string.str_compony_rusty_arrival)
                        desc = App.instance.resources.getString(R.string.str_compony_rusty_arrival_desc)
                    }
                    4 -> {
                        title = App.instance.resources.getString(R.string.str_compony_black_smoke)
                        desc = App.instance.resources.getString(R.string.str_compony_black_smoke_desc)
                    }
                    16 -> {
                        title = App.instance.resources.getString(R.string.str_compony_water_conservation)
                        desc = App.instance.resources.getString(R.string.str_compony_water_conservation_desc)
                    }
                    8 -> {
                        title = App.instance.resources.getString(R.string.str_compony_construction_demolition)
                        desc = App.instance.resources.getString(R.string.str_compony_construction_demolition_desc)
                    }
                    1 -> {
                        title = App.instance.resources.getString(R.string.str_compony_discharge)
                        desc = App.instance.resources.getString(R.string.str_compony_discharge_desc)
                    }
                    8192 -> {
                        title = App.instance.resources.getString(R.string.str_compony_black_list)
                        desc = App.instance.resources.getString(R.string.str_compony_black_list_desc)
                    }
                    32 -> {
                        title = App.instance.resources.getString(R.string.str_compony_shocking)
                        desc = App.instance.resources.getString(R.string.str_compony_shocking_desc)
                    }
                    16384 -> {
                        title = App.instance.resources.getString(R.string.str_compony_in_construction_site)
                        desc = App.instance.resources.getString(R.string.str_compony_in_construction_site_desc)
                    }
                    128 -> {
                        title = App.instance.resources.getString(R.string.str_compony_already_opened_a_tap)
                        desc = App.instance.resources.getString(R.string.str_compony_already_opened_a_tap_desc)
                    }
                    64 -> {
                        title = App.instance.resources.getString(R.string.str_compony_filing)
                        desc = App.instance.resources.getString(R.string.str_compony_filing_desc)
                    }
                    2 -> {
                        title = App.instance.resources.getString(R.string.str_compony_material_harmless)
                        desc = App.instance.resources.getString(R.string.str_compony_material_harmless_desc)
                    }
                }
            } else {
                when (type) {
                    3 -> {
                        title = App.instance.resources.getString(R.string.str_operate_doing)
                        desc = App.instance.resources.getString(R.string.str_operate_doing_desc)
                    }
                    1 -> {
                        title = App.instance.resources.getString(R.string.str_operate_not)
                        desc = App.instance.resources.getString(R.string.str_operate_not_desc)
                    }
                    4 -> {
                        title = App.instance.resources.getString(R.string.str_operate_yes)
                        desc = App.instance.resources.getString(R.string.str_operate_yes_desc)
                    }
                    5 -> {
                        title = App.instance.resources.getString(R.string.str_operate_yes_again)
                        desc = App.instance.resources.getString(R.string.str_operate_yes_again_desc)
                    }
                    2 -> {
                        title = App.instance.resources.getString(R.string.str_operate_not_again)
                        desc = App.instance.resources.getString(R.string.str_operate_not_again_desc)
                    }
                }
            }
            tv_title.text = title
            // Only the description is parsed as HTML, so markup in its string resources is
            // rendered; the title is shown as plain text.
            tv_desc.text = Html.fromHtml(desc, 0)
        }
    }

}
