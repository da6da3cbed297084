/*
 * Shows the details of one protected zone. loadData shows a progress indicator and requests the
 * details by wetlandId and type. On success, updateUI fills the text fields, shows or hides each
 * section and fills the species grid. The title bar's right action renders the scroll layout to a
 * bitmap, adds a bottom strip, saves the result to a file and opens a share board on it.
 */
package com.galbenia.activity.ui.map.ecology

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.Tools
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.WetDetailsAdapter2
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.ProtectionDetails
import com.galbenia.activity.databinding.IpeProtectionZoneDetailsLayoutBinding
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.http.ApiEcologyUtils
import com.galbenia.activity.widget.item.FullyGridLayoutManager
import com.galbenia.activity.widget.item.GridSpacingItemDecoration
import java.io.File

class ProtectionZoneDetailsActivity : BaseActivity<IpeProtectionZoneDetailsLayoutBinding>() {
    // The property names double as the intent extra keys
    private val title: String by bundle()
    /**
     * wetlandId and type are passed unchanged to the details request in loadData.
     */
    private val wetlandId: Int by bundle()
    private val type: Int by bundle()

    /**
     * Stays null until a response with species arrives; initRecyclerView then creates a new
     * adapter.
     */
    private var mAdapter: WetDetailsAdapter2? = null

    override fun getViewBinding(): IpeProtectionZoneDetailsLayoutBinding {
        return IpeProtectionZoneDetailsLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Sets up a 3-column grid with 8dp spacing and lists at most six species, so at most two rows
     * appear. For example, with 9 species the first 6 are kept and shown as two rows of three.
     */
    private fun initRecyclerView(info: ProtectionDetails) {
        mAdapter = WetDetailsAdapter2()
        val manager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        mBinding.recyclerView.layoutManager = manager
        mBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 8f), false))
        mBinding.recyclerView.adapter = mAdapter
        if (info.species.size > 6) {
            // Replaces info.species with a view of its first six entries, so the trimmed list is
            // also what info holds afterwards.
            info.species = info.species.subList(0, 6)
        }
        mAdapter?.setList(info.species)
    }

    /**
     * The left action closes the screen and the right action starts a share.
     */
    private fun initTitleBar() {
        mBinding.titleBar.titleBar.setTitleMainText(getString(R.string.sfql))
        mBinding.titleBar.titleBar.setOnLeftTextClickListener {
            finish()
        }

        mBinding.titleBar.titleBar.setRightTextDrawable(R.drawable.ic_share_black)
        mBinding.titleBar.titleBar.setOnRightTextClickListener {
            onShare()
        }
    }

    private fun onShare() {
        val scrollerLayout = mBinding.scrollerLayout
        // Renders the whole scroll layout, not just the part on screen, so the shared image holds
        // every visible section.
        val bitmap = Tools.viewToBitmap(this, scrollerLayout)
        val shareBitmap = UmengLoginShare.addShareBottomBitmap(App.instance, bitmap)!!
        // The share board is given this saved file path rather than the bitmap itself.
        val strShareBitmap = ImageExt.saveBitmapFile(shareBitmap, mContext)
        UmengLoginShare.ShowShareBoard(this, File(strShareBitmap), "", "蔚蓝地图", "蔚蓝地图", 1, null)
        // The source bitmap is recycled only after the composite has been saved to a file.
        bitmap.recycle()
    }

    /**
     * A blank field, including one that is only whitespace, falls back to "--" so the label never
     * ends up empty.
     */
    private fun updateUI(info: ProtectionDetails) {
        mBinding.titleText.text = info.title
        if (info.areaName.isBlank() && info.spaceName.isBlank()) {
            mBinding.fourteenthText.text = String.format(getString(R.string.zrq), "--")
        } else {
            // spaceName and areaName are joined with no separator. If only one of them is blank,
            // only the other one shows.
            mBinding.fourteenthText.text = String.format(getString(R.string.zrq), info.spaceName + info.areaName)
        }
        if (info.proType.isBlank()) {
            mBinding.eighthText.text = String.format(getString(R.string.bhqlx), "--")
        } else {
            mBinding.eighthText.text = String.format(getString(R.string.bhqlx), info.proType)
        }
        if (info.proLevel.isBlank()) {
            mBinding.fifthText.text = String.format(getString(R.string.bhjb), "--")
        } else {
            mBinding.fifthText.text = String.format(getString(R.string.bhjb), info.proLevel)
        }
        if (info.zrType.isBlank()) {
            mBinding.fifteenthText.text = String.format(getString(R.string.z_rtype), "--")
        } else {
            mBinding.fifteenthText.text = String.format(getString(R.string.z_rtype), info.zrType)
        }
        if (info.wetlandType.isBlank()) {
            mBinding.tenthText.text = "--"
        } else {
            mBinding.tenthText.text = info.wetlandType
        }
        if (info.area.isBlank()) {
            mBinding.eleventhText.text = String.format(getString(R.string.mj), "--")
        } else {
            // The unit string is appended after the area value. For example, an area of "12" shows
            // as "12" followed by that unit, placed inside the mj template.
            mBinding.eleventhText.text = String.format(getString(R.string.mj), info.area + getString(R.string.fq))
        }
        if (info.protectionObj.isBlank()) {
            mBinding.sixthText.text = "--"
        } else {
            mBinding.sixthText.text = info.protectionObj
        }

        // Each optional block is hidden together with its divider when its text is blank.
        if (info.info.isBlank()) {
            mBinding.divider5.visibility = View.GONE
            mBinding.topContainer.visibility = View.GONE
        } else {
            mBinding.divider5.visibility = View.VISIBLE
            mBinding.topContainer.visibility = View.VISIBLE
            mBinding.twelfthText.text = Tools.formatText(info.info)
        }

        if (info.des.isBlank()) {
            mBinding.divider6.visibility = View.GONE
            mBinding.middleContainer.visibility = View.GONE
        } else {
            mBinding.divider6.visibility = View.VISIBLE
            mBinding.middleContainer.visibility = View.VISIBLE
            mBinding.fourthText.text = Tools.formatText(info.des)
        }

        // A null list is treated the same as an empty one, so the block is hidden in both cases.
        if (info.species.isNullOrEmpty()) {
            mBinding.divider7.visibility = View.GONE
            mBinding.bottomContainer.visibility = View.GONE
        } else {
            mBinding.divider7.visibility = View.VISIBLE
            mBinding.middleContainer.visibility = View.VISIBLE
            initRecyclerView(info)
        }

    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
    }

    override fun loadData() {
        super.loadData()
        showProgress()
        // On failure, or on success with a null body, only the progress indicator is cancelled and
        // every view keeps its layout default.
        ApiEcologyUtils.Wet_Map_Detail(wetlandId, type, object : BaseV2Api.INetCallback<ProtectionDetails> {
            override fun onSuccess(resultCode: String?, info: ProtectionDetails?) {
                cancelProgress()
                if (null != info) {
                    updateUI(info)
                }
            }

            override fun onFail(resultCode: String?, result: String?) {
                cancelProgress()
            }
        })
    }
}
