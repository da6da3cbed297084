/*
 * Shows a three-tab ranking screen whose pages are TotalListFragment instances, under a collapsing
 * app bar that fades the title bar in as it scrolls. initViews wires the title bar and tabs, and
 * initEvents attaches the scroll listener. loadData fetches the user's climate status and may open
 * a medal dialog, a certificate dialog, or both. The share button captures the root view as a
 * bitmap, adds a bottom strip, saves the result to a file and hands that file to the share board.
 */
package com.galbenia.activity.ui.climate

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil.load
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.DensityUtil
import com.drake.net.utils.scopeNetLife
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.ClimateStatus
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeClimateRankingLayoutBinding
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.net.CarbonUtils
import com.galbenia.activity.ui.mine.shop.MedalForActivity
import com.galbenia.activity.ui.mine.volunteer.VolunteerCertificateActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import java.io.File
import kotlin.math.abs

class ClimateRankingActivity : BaseActivity<IpeClimateRankingLayoutBinding>() {
    var pageType = 69

    override fun getViewBinding(): IpeClimateRankingLayoutBinding  = IpeClimateRankingLayoutBinding.inflate(layoutInflater)

    override fun initEvents() {
        super.initEvents()
        // Fade the title bar background in as the app bar collapses
        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                // An offset of zero means the app bar is fully expanded, so the title bar is fully
                // transparent.
                mBinding.titleBar.setBgColor(Color.argb(0, 68, 126, 222))
            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                // Once the offset reaches the full scroll range, alpha is pinned at 255, so the
                // value passed to Color.argb never goes above 255.
                mBinding.titleBar.setBgColor(Color.argb(255, 68, 126, 222))
            } else {
                // Alpha grows linearly with the collapsed fraction; for example, an offset of -50
                // with a scroll range of 200 gives 255 * 0.25 = 63.
                val alpha = (255 * (abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange)).toInt()
                mBinding.titleBar.setBgColor(Color.argb(alpha, 68, 126, 222))
            }
        })
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initTabLayout()
    }

    private fun initTitleBar(){
        mBinding.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.titleBar.setRightTextDrawable(R.drawable.icon_image_share)
        mBinding.titleBar.setOnRightTextClickListener {
            onShare()
        }

    }

    private fun initTabLayout(){
        // -1 is ViewPager2's default offscreen limit, so no extra pages are requested beyond the
        // default.
        mBinding.pager.offscreenPageLimit = -1
        mBinding.pager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return 3
            }

            // The fragment argument does not follow the position: position 1 gets argument 2 and
            // position 2 gets argument 1, so reordering tabs means changing both this mapping and
            // the titles array.
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        TotalListFragment.newInstance(0)
                    }
                    1 -> {
                        TotalListFragment.newInstance(2)
                    }
                    else -> {
                        TotalListFragment.newInstance(1)
                    }
                }
            }
        }
        // Titles are read by tab position, so their order must match the pages built in
        // createFragment.
        val titles = arrayOf(this.getString(R.string.app_public_welfare_ranking_title),
            this.getString(R.string.app_region_ranking_title),
            this.getString(R.string.app_enterprise_ranking_title),)

        // Each tab gets an inflated custom view. The selected state is listed before the empty
        // state set because a ColorStateList uses the first matching entry, and the empty set
        // matches every state.
        TabLayoutMediator(mBinding.tabs, mBinding.pager) { tab, position ->
            val tabView = View.inflate(mContext, R.layout.ipe_planting_rank_item, null)
            val textView = tabView.findViewById<TextView>(R.id.tv_name)
            val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
            val colors = intArrayOf(Color.parseColor("#437EDE"), Color.parseColor("#1A1A1A"))
            val stringAry = ColorStateList(states, colors)
            textView.text = titles[position]
            textView.paint.isFakeBoldText = true
            textView.setTextColor(stringAry)
            tab.customView = tabView

        }.attach()
    }

    private fun onShare() {
        // Capturing the view may return null; in that case nothing is shared and nothing is
        // recycled.
        val drawingCache = BitmapUtils.createViewBitmap(mBinding.root)
        drawingCache?.let { cache ->
            val bitmap = UmengLoginShare.addShareBottomBitmap(this, cache)
            // The non-null assertion throws if adding the bottom strip returns null.
            val path: String = ImageExt.saveBitmapToFile(bitmap!!, mContext)
            UmengLoginShare.ShowShareBoard(
                this,
                File(path), "", "", "", 1, null
            )
        }
        // The captured bitmap is recycled only after the composed image has been written to a
        // file.
        drawingCache?.recycle()
    }

    /**
     * Opens a non-cancelable dialog that shows the given image and text, sized to 80% of the
     * screen width (1080 px gives 864 px). It can be dismissed only through its close or examine
     * button.
     */
    private fun showCertificateDialog(imgUrl: String?, content: String?){
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.ipe_dialog_fragment_volunteer_certificate_layout) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                val imageView = v?.findViewById<ImageView>(R.id.iv_icon)
                val tv_content = v?.findViewById<TextView>(R.id.tv_content)
                val iv_close = v?.findViewById<ImageView>(R.id.iv_close)
                imageView?.load(imgUrl)
                tv_content?.text = content
                val btn_examine = v?.findViewById<Button>(R.id.btn_examine)
                btn_examine?.setOnClickListener {
                    val intent = Intent(mContext, VolunteerCertificateActivity::class.java)
                    // The examine button passes a fixed id as a string extra, then dismisses the
                    // dialog.
                    intent.putExtra("id", 14.toString())
                    startActivity(intent)
                    dialog?.dismiss()
                }
                iv_close?.setOnClickListener {
                    dialog?.dismiss()
                }
            }
        }).setMaskColor(android.graphics.Color.parseColor("#A6000000")).setCancelable(false)
            .setWidth((mContext.run { DensityUtil.getScreenWidth(mContext) } * 0.80).toInt())
    }

    /**
     * Works like showCertificateDialog but uses the medal layout, and its examine button opens
     * MedalForActivity.
     */
    private fun showMedalDialog(imgUrl: String?, content: String?){
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.ipe_dialog_fragment_medal_for_you_layout) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                val imageView = v?.findViewById<ImageView>(R.id.iv_icon)
                val tv_content = v?.findViewById<TextView>(R.id.tv_content)
                imageView?.load(imgUrl)
                tv_content?.text = content
                val iv_close = v?.findViewById<ImageView>(R.id.iv_close)
                val btn_examine = v?.findViewById<Button>(R.id.btn_examine)
                btn_examine?.setOnClickListener {
                    val intent = Intent(mContext, MedalForActivity::class.java)
                    // The type id is sent as a string extra, then the dialog is dismissed.
                    intent.putExtra("typeId", 9.toString())
                    startActivity(intent)
                    dialog?.dismiss()
                }
                iv_close?.setOnClickListener {
                    dialog?.dismiss()
                }
            }
        }).setMaskColor(android.graphics.Color.parseColor("#A6000000")).setCancelable(false)
            .setWidth((mContext.run { DensityUtil.getScreenWidth(mContext) } * 0.80).toInt())
    }


    override fun loadData() {
        super.loadData()

        // The climate status is fetched inside the `scopeNetLife` scope from drake net, and the dialogs are
        // shown from the same block.
        scopeNetLife {
            // The status is requested for the current user id from AppConfig.
            val result: ClimateStatus = CarbonUtils.getClimateStatus(AppConfig.userId)
            // Each flag is compared to the exact string "1"; a null flag or any other value skips
            // that dialog, and the two checks are independent, so both dialogs can open.
            if (result.IsShowXunZhang == "1"){
                showMedalDialog(result.XunZhangImg, result.XunZhangDes)
            }
            if (result.IsShowZhengShu == "1"){
                showCertificateDialog(result.ZhengShuMoBan, result.ZhengShuDes)
            }
        }

    }
}
