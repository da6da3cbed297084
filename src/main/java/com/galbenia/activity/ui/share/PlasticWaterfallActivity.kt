/*
 * Builds a tabbed pager of waterfall pages for one share tab. After the title bar is set up,
 * loadData posts the tab id to GetShareWallType_V4 and turns each row of the answer's "L" array
 * into an (id, name) pair. Each pair becomes a PlasticWaterfallFragment page and a tab titled with
 * its name. The starting page comes from the "position" extra, clamped to the pages there are.
 */
package com.galbenia.activity.ui.share

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpePlasticWaterfallLayoutBinding
import com.galbenia.activity.net.postJson
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The photos of share tab "tabId" as a waterfall, one page per label of the tab, opened on page
 * "position".
 */
class PlasticWaterfallActivity : BaseActivity<IpePlasticWaterfallLayoutBinding>() {

    /**
     * Both are read lazily from the intent extras; when an extra is missing they default to 0 and
     * an empty tab id.
     */
    private val position by bundle(0)
    private val tabId by bundle("")

    override fun getViewBinding(): IpePlasticWaterfallLayoutBinding = IpePlasticWaterfallLayoutBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.titleBar.setTitleMainText(R.string.share_title)
        mBinding.titleBar.titleBar.setOnLeftTextClickListener { finish() }
    }

    /** The labels come as rows [id, name]. */
    override fun loadData() {
        scopeNetLife {
            val json = postJson("/GetShareWallType_V4") {
                param("tabid", tabId)
                param("parentId", "0")
                param("ishot", "0")
            }
            // A missing "L" array ends the coroutine here, so the pager gets no adapter and shows
            // no pages.
            val rows = json.optJSONArray("L") ?: return@scopeNetLife
            val labels = (0 until rows.length()).map { rows.getJSONArray(it).let { row -> row.optString(0) to row.optString(1) } }
            mBinding.viewPager.adapter = object : FragmentStateAdapter(this@PlasticWaterfallActivity) {
                override fun getItemCount() = labels.size
                // The lambda's position parameter shadows the activity's position extra here; it
                // is the page index.
                override fun createFragment(position: Int): Fragment = PlasticWaterfallFragment.newInstance(labels[position].first, tabId)
            }
            TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, i -> tab.text = labels[i].second }.attach()
            // Example: position 5 with 3 labels opens page 2. With no labels the upper bound is
            // coerced to 0, so coerceIn gets the range 0..0 instead of the empty range 0..-1, on
            // which it would throw.
            mBinding.viewPager.setCurrentItem(position.coerceIn(0, (labels.size - 1).coerceAtLeast(0)), false)
        }
    }
}
