/*
 * Shows one climate action category as a rounded header card above a list. The user and category
 * ids come from the launching intent and are passed to CarbonUtils. Only the first group of the
 * reply fills the header title and the adapter. Tapping a row opens ClimateWaterfallActivity for
 * that row. initEvents only wires clicks if initViews has already created the adapter; otherwise
 * the safe call skips it silently.
 */
package com.galbenia.activity.ui.carbon

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.util.DensityUtil
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.ClimateTypeSubAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.CarbonTypeItem
import com.galbenia.activity.databinding.IpeClimateSingleListLayoutBinding
import com.galbenia.activity.net.CarbonUtils
import com.galbenia.activity.widget.powerspinner.internals.dp2Px
import com.hjq.shape.drawable.ShapeDrawable

class ClimateSingleListActivity: BaseActivity<IpeClimateSingleListLayoutBinding>() {
    /**
     * Read from the launching intent's extras, falling back to the given default when the extra is
     * absent.
     */
    private var userId: String by bundle("0")
    private var actionTypeId: Int by bundle(-10000)
    /**
     * Created in initRecycleView and stays null until then, which is why every use goes through a
     * safe call.
     */
    private var adapter: ClimateTypeSubAdapter? = null
    override fun getViewBinding(): IpeClimateSingleListLayoutBinding {
        return IpeClimateSingleListLayoutBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecycleView()
        // The header gets the first two radii and the list gets the last two, so the white header
        // and the white list share one set of four rounded corners.
        val layerDrawable = ShapeDrawable()
        layerDrawable.setSolidColor(ContextCompat.getColor(mContext, R.color.white)).setRadius(
            DensityUtil.dip2px(7F).toFloat(),
            DensityUtil.dip2px(7F).toFloat(),
            0f, 0f
        ).intoBackground(mBinding.cltTitle)
        val recyclerLayoutDrawable = ShapeDrawable()
        recyclerLayoutDrawable.setSolidColor(ContextCompat.getColor(mContext, R.color.white))
            .setRadius(
                0f, 0f,
                DensityUtil.dip2px(7F).toFloat(),
                DensityUtil.dip2px(7F).toFloat()
            ).intoBackground(mBinding.recyclerView)
        // Rearranges the header layout for English
        if (App.instance.isEnglishLanguage() && App.instance.isEnglishLanguage()) {
            mBinding.viewLine1.visibility = View.GONE
            mBinding.viewLine2.visibility = View.GONE
            // Editing a clone and applying it back keeps every constraint of cltTitle that is not
            // cleared here. Here the title is moved to the left at 58% width and the total value
            // to the right at 30% width, both aligned by their tops.
            val constraintSet = ConstraintSet()
            constraintSet.clone(mBinding.cltTitle)
            constraintSet.clear(R.id.tv_title, ConstraintSet.END)
            constraintSet.clear(R.id.tv_title, ConstraintSet.TOP)
            constraintSet.clear(R.id.tv_total_value, ConstraintSet.BOTTOM)
            constraintSet.clear(R.id.view_line1)
            constraintSet.clear(R.id.view_line2)

            constraintSet.constrainPercentWidth(R.id.tv_title, 0.58F)
            constraintSet.constrainWidth(R.id.tv_title, ConstraintSet.MATCH_CONSTRAINT)
            constraintSet.connect(R.id.tv_title, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, dp2Px(15))
            constraintSet.connect(R.id.tv_title, ConstraintSet.TOP, R.id.tv_total_value, ConstraintSet.TOP)

            constraintSet.constrainWidth(R.id.tv_total_value, ConstraintSet.MATCH_CONSTRAINT)
            constraintSet.constrainPercentWidth(R.id.tv_total_value, 0.3F)
            constraintSet.connect(R.id.tv_total_value, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dp2Px(15))
            constraintSet.connect(R.id.tv_total_value, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, dp2Px(20))
            constraintSet.applyTo(mBinding.cltTitle)
        }
    }

    private fun initTitleBar() {
        with(mBinding.title) {
            titleBar.setTitleMainText(getString(R.string.climate_action))
            titleBar.setTitleMainTextColor(Color.parseColor("#184311"))
            titleBar.setBackgroundColor(Color.TRANSPARENT)
            titleBar.setDividerVisible(false)
            titleBar.setLeftTextDrawableTint(Color.parseColor("#184311"))
            // Finishing the activity returns the user to the previous screen.
            titleBar.setOnLeftTextClickListener {
                this@ClimateSingleListActivity.finish()
            }
        }
    }

    private fun initRecycleView() {
        adapter = ClimateTypeSubAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initEvents() {
        super.initEvents()
        // The lambda's adapter parameter shadows the field. The cast assumes every row holds a
        // CarbonTypeItem and throws otherwise.
        adapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as CarbonTypeItem
            val intent = Intent(mContext, ClimateWaterfallActivity::class.java)
            // The id is sent as a string with a minus sign in front, so an item id of 12 is sent
            // as "-12". The user id is always "0" here, whatever userId holds.
            intent.putExtra("type_id","-${item.id}")
            intent.putExtra("user_id","0")
            startActivity(intent)
        }
    }

    override fun loadData() {
        super.loadData()
        // The request is tied to this activity's lifecycle through scopeNetLife.
        this.scopeNetLife {
            // A null or empty result leaves the header text and the list unchanged. Any groups
            // after the first one are ignored.
            CarbonUtils.fetchClimateActionTypeList(userId, actionTypeId)?.let {
                if (it.isNotEmpty()) {
                    mBinding.tvTitle.text = it[0].title
                    adapter?.setList(it[0].data)
                }
            }
        }
    }
}
