package com.galbenia.activity.adapter

import com.bm.pollutionmap.bean.UserCenterBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.NgoBean
import com.galbenia.activity.utils.SpUtils

/**
 * Organizations of an NGO; the one the signed-in user belongs to (user_info corporationId) is
 * ticked. Tapping a name or tick is a child click that joins it.
 */
class OrganizationAdapter : BaseQuickAdapter<NgoBean?, BaseViewHolder>(R.layout.ipe_disscern_item_layout) {
    init {
        addChildClickViewIds(R.id.tv_discern_name, R.id.checkbox)
    }

    override fun convert(holder: BaseViewHolder, item: NgoBean?) {
        val user = SpUtils.getInstance().getObject("user_info", UserCenterBean::class.java)
        val joined = item?.id != null && item.id == user?.corporationId
        holder.setText(R.id.tv_discern_name, item?.name)
            .setGone(R.id.id_discern, true)
            .setImageResource(R.id.checkbox, if (joined) R.drawable.al_blue else R.drawable.al_gray)
    }
}
