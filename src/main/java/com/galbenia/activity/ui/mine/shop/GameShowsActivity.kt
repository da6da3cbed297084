/*
 * Fades the title bar in as the app bar collapses on the game shows screen. `initViews` sets the
 * title text and back action, and `initEvents` adds an offset listener that recolours the bar and
 * swaps its title on every scroll. Whatever the scroll position, the title text only shows once
 * the bar is fully collapsed.
 */
package com.galbenia.activity.ui.mine.shop

import android.graphics.Color
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeGameShowsLayoutBinding
import kotlin.math.abs

/**
 * describe: 游戏显化
 *
 */
class GameShowsActivity : BaseActivity<IpeGameShowsLayoutBinding>() {

    private fun initTitleBar() {
        mBinding.titleBarView.titleMainText = getString(R.string.game_shows)
        mBinding.titleBarView.setOnLeftTextClickListener {
            finish()
        }
    }

    override fun initEvents() {
        super.initEvents()
        // Offsets are zero when fully expanded and negative while collapsing, so `abs` turns them
        // into a distance scrolled.
        mBinding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                mBinding.titleBarView.setBgColor(Color.argb(0, 68, 126, 222))
                mBinding.titleBarView.titleMainText = ""
            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                mBinding.titleBarView.setBgColor(Color.argb(255, 68, 126, 222))
                mBinding.titleBarView.titleMainText = getString(R.string.game_shows)
            } else {
                // Title bar alpha follows the magnitude of the scroll offset
                val max = appBarLayout.totalScrollRange
                val current = abs(verticalOffset).toFloat()
                // Alpha is linear in the fraction scrolled: with a range of 400 and an offset of
                // -200, the alpha is 200 / 400 × 255 = 127.
                val appbarToolbarBgColor = (current / max * 255f).toInt()
                mBinding.titleBarView.setBgColor(
                    Color.argb(
                        appbarToolbarBgColor,
                        68,
                        126,
                        222
                    )
                )
                mBinding.titleBarView.titleMainText = ""
            }
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
    }

    override fun getViewBinding(): IpeGameShowsLayoutBinding = IpeGameShowsLayoutBinding.inflate(layoutInflater)
}
