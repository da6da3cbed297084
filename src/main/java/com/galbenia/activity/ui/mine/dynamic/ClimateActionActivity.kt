/*
 * Shows one user's climate-action totals in a header and the actions in a list, both from a single
 * POST to "/ClimateActionUserList" made with the user id and period type read from the extras.
 * initViews builds the header and adds it to the adapter before the list is attached, and loadData
 * fills both the header and the rows from the same JSON reply.
 */
package com.galbenia.activity.ui.mine.dynamic

import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.ClimateActionAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.ClimateAction
import com.galbenia.activity.databinding.IpeClimateActionHeadLayoutBinding
import com.galbenia.activity.databinding.IpeClimateActionLayoutBinding
import com.galbenia.activity.net.parseList
import com.galbenia.activity.net.postJson

/**
 * One user's climate actions in a ranking period ("type" 0 week, 1 month, 2 all time): the totals
 * on top and the actions below.
 */
class ClimateActionActivity : BaseActivity<IpeClimateActionLayoutBinding>() {

    /**
     * Read from the intent extras by the bundle delegate; an absent user id becomes an empty
     * string and an absent type becomes 0.
     */
    private val userId by bundle("")
    private val type by bundle(0)
    private val adapter = ClimateActionAdapter()
    private lateinit var head: IpeClimateActionHeadLayoutBinding

    override fun getViewBinding(): IpeClimateActionLayoutBinding = IpeClimateActionLayoutBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        mBinding.title.setTitleMainText(R.string.climate_action)
        mBinding.title.setOnLeftTextClickListener { finish() }
        head = IpeClimateActionHeadLayoutBinding.inflate(layoutInflater)
        head.tvTotalTitle.setText(R.string.climate_action_total)
        head.tvValueTitle.setText(R.string.climate_action_actions)
        adapter.addHeaderView(head.root)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
    }

    override fun loadData() {
        scopeNetLife {
            val json = postJson("/ClimateActionUserList") {
                param("userid", userId)
                param("type", type)
            }
            // Total and Unit are joined with no space, so a Total of "12.5" and a Unit of "kg"
            // shows "12.5kg"; optString gives an empty string for a missing key.
            head.tvTotalValue.text = json.optString("Total") + json.optString("Unit")
            head.tvValue.text = getString(R.string.climate_action_times, json.optString("Count"))
            head.tvUpdateTime.text = json.optString("Dt")
            adapter.setList(json.parseList<ClimateAction>())
        }
    }
}
