/*
 * Shows a list of climate action statistics and scrolls to the item index passed in by the caller.
 * It can also share a screenshot of the screen. initViews wires the title bar and the list.
 * loadData fetches the list in a network scope tied to the activity's lifecycle, fills the adapter
 * and then asks the list to scroll to position. The scroll is routed through the custom layout
 * manager, so the target item ends up snapped to the top.
 */
package com.galbenia.activity.ui.climate

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.ClimateActionStatisticsAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeClimateActionStatisticsLayoutBinding
import com.galbenia.activity.ext.saveToFile
import com.galbenia.activity.net.CarbonUtils
import java.io.File

class ClimateActionStatisticsActivity : BaseActivity<IpeClimateActionStatisticsLayoutBinding>() {

    /**
     * Read from the intent extras under the key "position", which ClimateMainActivity fills with
     * the tapped item's adapter index.
     */
    private val position: Int by bundle()

    private val mAdapter by lazy { ClimateActionStatisticsAdapter() }

    private fun initRecyclerView() {
        mBinding.recyclerView.apply<RecyclerView> {

            // Smooth scrolls snap the target item to the top of the list
            layoutManager = object : LinearLayoutManager(mContext) {
                override fun smoothScrollToPosition(
                    recyclerView: RecyclerView?,
                    state: RecyclerView.State?,
                    position: Int
                ) {
                    // Throws if the list passes a null RecyclerView; only the context is needed to
                    // build the scroller.
                    val context = recyclerView!!.context
                    TopSnappedSmoothScroller(context).apply {
                        targetPosition = position
                        startSmoothScroll(this)
                    }
                }
            }
            adapter = mAdapter
        }
    }

    private fun initTitleBar() {
        mBinding.titleBarView.setOnLeftTextClickListener { finish() }
        mBinding.titleBarView.setRightTextDrawable(R.drawable.icon_tmp_share)
        mBinding.titleBarView.setOnRightTextClickListener { onShare() }
    }

    private fun onShare() {

        // Captures the whole root view, title bar included; when no bitmap is produced, nothing is
        // shared.
        val bitmap = BitmapUtils.createViewBitmap(mBinding.root)
        bitmap?.let {

            val newBitmap = UmengLoginShare.addShareBottomBitmap(this, it)
            // saveToFile returns a path, which is wrapped in a File, so the share board is given
            // the saved file rather than the in-memory bitmap.
            val url = newBitmap!!.saveToFile(mContext)
            UmengLoginShare.ShowShareBoard(
                this,
                File(url),
                "",
                "",
                "",
                1,
                null
            )
        }
        // Runs whether or not sharing happened; it is skipped only when the bitmap is null.
        bitmap?.recycle()
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
    }

    override fun loadData() {
        super.loadData()
        scopeNetLife {

            val listData = CarbonUtils.getClimateActionStatistics("0", 0, 0)
            // A null result leaves the list empty and skips the scroll.
            listData?.let {
                mAdapter.setList(it)
                // Posting defers the scroll until the view has handled the new items, so the
                // target position exists in the adapter when the scroll starts.
                mBinding.recyclerView.post {
                    mBinding.recyclerView.smoothScrollToPosition(position)
                }
            }
        }
    }

    override fun getViewBinding(): IpeClimateActionStatisticsLayoutBinding {
        return IpeClimateActionStatisticsLayoutBinding.inflate(layoutInflater)
    }
}
