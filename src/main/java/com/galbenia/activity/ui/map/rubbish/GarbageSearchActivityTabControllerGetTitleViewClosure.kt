/*
 * Styles one pager tab title by its selection state. A selected tab gets white text and a
 * background that depends on its position. A deselected tab gets black text and no background.
 */
package com.galbenia.activity.ui.map.rubbish

import android.graphics.Color
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class GarbageSearchActivityTabControllerGetTitleViewClosure(
    private val view: TextView
) : CommonPagerTitleView.OnPagerTitleChangeListener {
    override fun onSelected(index: Int, totalCount: Int) {
        view.setTextColor(Color.parseColor("#ffffff"))
        // The first and the fourth tab use their own selected background
        when (index) {
            0 -> {
                // Only the tab at index 0 uses this background.
                view.setBackgroundResource(2131690232)
            }
            3 -> {
                view.setBackgroundResource(2131690233)
            }
            else -> {
                // Every tab other than index 0 or 3 shares this selected background.
                view.setBackgroundResource(2131690231)
            }
        }
    }

    /**
     * Enter and leave progress are ignored, so colours change all at once on selection rather than
     * fading during a swipe.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        view.setTextColor(Color.parseColor("#000000"))
        // Resource id 0 removes the background that onSelected set.
        view.setBackgroundResource(0)
    }
}
