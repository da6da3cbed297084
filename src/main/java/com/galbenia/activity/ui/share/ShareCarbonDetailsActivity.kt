/*
 * Shows a three-tab screen of carbon-sharing feeds and routes the user to statistics, list,
 * climate or photo-based snapshot screens. initViews fills the tab titles, then sets up the title
 * bar and the ViewPager2/TabLayout pair, and each page is a CarbonWaterfallFragment for its
 * position. Selecting a tab stores a type code in typeId and sets the title bar's right text, and
 * the right-text click reads typeId to pick its target. The image button opens a dialog whose
 * photo option launches a picker through the shared launcher and forwards the chosen paths to
 * CarbonSnapshotActivity.
 */
package com.galbenia.activity.ui.share

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bm.pollutionmap.util.DensityUtil
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeShareCarbonDetailsLayoutBinding
import com.galbenia.activity.ui.carbon.CarbonSnapshotActivity
import com.galbenia.activity.ui.climate.ClimateActionStatisticsActivity
import com.galbenia.activity.ui.climate.ClimateMainActivity
import com.galbenia.activity.ui.common.PictureSelectorActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia

class ShareCarbonDetailsActivity : BaseActivity<IpeShareCarbonDetailsLayoutBinding>(){
    private var tabs: Array<String>? = null

    /**
     * Created when the activity is constructed, so the launcher exists before any click in the
     * dialog can use it.
     */
    private val startActivityLauncher: StartActivityLauncher = StartActivityLauncher(this)

    /**
     * Page count follows tabs: while tabs is still null (before initViews) the pager reports zero
     * pages.
     */
    private val viewPagerAdapter: FragmentStateAdapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return if (tabs != null) {
                tabs!!.size
            }else {
                0
            }
        }

        // All branches call newInstance with the position itself, so page 2 gets newInstance(2),
        // just as pages 0 and 1 do.
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> CarbonWaterfallFragment.newInstance(0)
                1 -> CarbonWaterfallFragment.newInstance(1)
                else -> CarbonWaterfallFragment.newInstance(position)
            }
        }
    }
    /**
     * Starts as tab 0's code, is rewritten on every tab selection, and is read by the title bar's
     * right-text click.
     */
    private var typeId = "-20000"

    /**
     * Must run after tabs is assigned, because attaching the adapter and mediator asks for the
     * item count and the titles.
     */
    private fun initTabView() {
        mBinding.viewPager.offscreenPageLimit = 1
        mBinding.viewPager.adapter = viewPagerAdapter
        // Runs once per page to build that tab's custom view from the shared tab layout.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            val v = View.inflate(mContext, R.layout.ipe_simple_tab_layout_item, null)
            val tv = v.findViewById<TextView>(R.id.tv_title)

            // State lists match in order, so the selected state must come first; the empty set
            // matches every state and acts as the fallback.
            val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
            // Selected titles use the first colour, all others the second.
            val colors = intArrayOf(Color.parseColor("#437ede"), Color.parseColor("#999999"))
            val csl = ColorStateList(states, colors)

            // A missing tabs array gives an empty title instead of a crash.
            tv.text = tabs?.get(position)?: ""
            tv.setTextColor(csl)
            tab.customView = v
        }.attach()

        // The custom views hold the only title text, so selection feedback is done by hand: 16sp
        // when selected, 14sp when unselected.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    val tvTitle = it.findViewById<TextView>(R.id.tv_title)
                    tvTitle?.apply {
                        textSize = 16f
                    }
                }
                // Tab 0 gives "-20000" and blanks the right text; tab 1 gives "-10000"; tab 2, or
                // a null tab, falls to else and gives "-30000".
                when(val position = tab?.position) {
                    0 -> {
                        typeId = "-20000"
                        mBinding.titleBar.titleBar.setRightText("")
                    }
                    1 -> {
                        typeId = "-10000"
                        mBinding.titleBar.titleBar.setRightText(getString(R.string.ipe_statistics))
                    }
                    else -> {
                        typeId = "-30000"
                        mBinding.titleBar.titleBar.setRightText(getString(R.string.ipe_statistics))
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    val tvTitle = it.findViewById<TextView>(R.id.tv_title)
                    tvTitle?.apply {
                        textSize = 14f
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun initTitleBarView() {
        mBinding.titleBar.titleBar.setTitleMainText(getString(R.string.ipe_share_carbon_details))
        mBinding.titleBar.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.titleBar.titleBar.setOnRightTextClickListener {
            // Only the "-10000" tab opens statistics, at position 0; every other typeId opens
            // CarbonListActivity.
            if (typeId == "-10000") {
                val intent = Intent(mContext, ClimateActionStatisticsActivity::class.java)
                intent.putExtra("position", 0)
                startActivity(intent)
            } else {
                startActivity(Intent(mContext, CarbonListActivity::class.java))
            }
        }
    }

    private fun showSelectTypeDialog() {
        // The dialog has three targets: the climate screen, the photo picker and a close icon, and
        // each one dismisses the dialog.
        CustomDialog.show(object : OnBindView<CustomDialog?>(R.layout.ipe_dialog_select_type_layout) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                val esap = v?.findViewById<FrameLayout>(R.id.layout_e_save_action_plugin)
                val car = v?.findViewById<FrameLayout>(R.id.layout_car)
                val close = v?.findViewById<ImageView>(R.id.iv_close_select_type)

                esap?.setOnClickListener {
                    val intent = Intent(mContext, ClimateMainActivity::class.java)
                    startActivity(intent)
                    dialog?.dismiss()
                }

                car?.setOnClickListener {
                    val intent = Intent(mContext, PictureSelectorActivity::class.java)
                    intent.putExtra("selectMode", 1)
                    // The isSandbox extra is the inverse of AppConfig.isCarbon.
                    intent.putExtra("isSandbox", !AppConfig.isCarbon)
                    //创建一个startActivityForResult回调
                    startActivityLauncher.launch(intent) { resultCode, data ->
                        if (resultCode == RESULT_OK && data != null) {
                            // A null result list leaves stringList empty, and the snapshot screen
                            // is still opened with it.
                            val localMediaList: ArrayList<LocalMedia>? = IntentCompat.getParcelableArrayListExtra(data, "imgList", LocalMedia::class.java)
                            val stringList = ArrayList<String>()
                            if (localMediaList != null) {
                                for (selectMedia in localMediaList) {
                                    stringList.add(selectMedia.realPath)
                                }
                            }
                            val intent2 = Intent(mContext, CarbonSnapshotActivity::class.java)
                            intent2.putExtra("select_result", stringList)
                            startActivity(intent2)
                        }
                    }
                    // The dialog closes right after the launch; the result callback is held by the
                    // activity's launcher, not by the dialog.
                    dialog?.dismiss()
                }

                close?.setOnClickListener {
                    dialog?.dismiss()
                }
            }
        }).setMaskColor(Color.parseColor("#A6000000"))
            .setCancelable(false)
            .setWidth((DensityUtil.getScreenWidth(mContext) * 0.80).toInt())
    }

    override fun getViewBinding(): IpeShareCarbonDetailsLayoutBinding = IpeShareCarbonDetailsLayoutBinding.inflate(layoutInflater)

    override fun initEvents() {
        super.initEvents()
        // The image button is the only entry point to the select-type dialog.
        mBinding.imageView.setOnClickListener { showSelectTypeDialog() }
    }

    override fun initViews() {
        super.initViews()
        // Three titles, so the pager shows three pages, positions 0 to 2.
        tabs = arrayOf(getString(R.string.ipe_hot), getString(R.string.ipe_follow), getString(R.string.ipe_latest))
        initTitleBarView()
        initTabView()
    }

}
