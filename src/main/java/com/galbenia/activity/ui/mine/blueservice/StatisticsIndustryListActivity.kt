/*
 * Hosts StatisticsIndustryListFragment for a city or province passed as serializable extras,
 * copies both into the fragment's arguments, attaches the fragment and then asks it for the list.
 */
package com.galbenia.activity.ui.mine.blueservice

import android.os.Bundle
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.db.entities.ProvinceBean
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.AcTongjiSourceListBinding

/**
 * The enterprises behind the statistics of a city or province: "type" 1 the water ones, 2 the air
 * ones, with the report state "fliter" the statistics screen had chosen.
 */
class StatisticsIndustryListActivity : BaseActivity<AcTongjiSourceListBinding>() {

    override fun getViewBinding(): AcTongjiSourceListBinding = AcTongjiSourceListBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        mBinding.title.titleBar.setTitleMainText(R.string.pub_enterprise)
        mBinding.title.titleBar.setOnLeftTextClickListener { finish() }
        val city = intent.getSerializableExtra("city") as CityBean?
        val province = intent.getSerializableExtra("province") as ProvinceBean?
        val fragment = StatisticsIndustryListFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("city", city)
            putSerializable("province", province)
        }
        // commitNow attaches the fragment synchronously, so it already belongs to the activity
        // when getIndustryList is called on it next.
        supportFragmentManager.beginTransaction().replace(R.id.frame, fragment).commitNow()
        // A missing "type" extra defaults to 2, so only an explicit 1 passes true; "fliter" is
        // null when the extra is absent.
        fragment.getIndustryList(intent.getIntExtra("type", 2) == 1, intent.getStringExtra("fliter"), city, province)
    }
}
