/*
 * Swaps this tab's child page between the company and common pages based on the stored login
 * flags, rebuilding the page only when the choice or a refresh event demands it.
 */
package com.galbenia.activity.ui.mine

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bm.pollutionmap.activity.BaseFragment
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Utils
import com.galbenia.activity.R
import com.galbenia.activity.eventbus.LiveDataBus

/**
 * Fourth tab of MainActivity. It holds the company page (MineCompanyFragment) while a company user
 * is logged in and the common page (MineCommonFragment) otherwise, and picks again on every resume,
 * so coming back from login or logout shows the right one. Login, registration and logout post
 * "refresh_mine": the page is then built again, so its header shows the new state.
 */
class MineFragment : BaseFragment() {

    /**
     * Tag of the child page on screen. Null forces the next showPage to rebuild it.
     */
    private var currentTag: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The status bar is also set again in onResume and onShow.
        Utils.setStatusBar(activity, false, true)
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is tied to this fragment's lifecycle. Clearing the tag forces a rebuild
        // even when the page type is unchanged. If the fragment is not resumed, the next onResume
        // builds the page.
        LiveDataBus.with("refresh_mine").observe(this) { currentTag = null; if (isResumed) showPage() }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBar(activity, false, true)
        showPage()
    }

    private fun showPage() {
        // A company flag left over after logout still gives the common page.
        val company = PreferenceUtil.getLoginStatus(context) && PreferenceUtil.isCompanyUser(context)
        val tag = if (company) TAG_COMPANY else TAG_COMMON
        // The same tag keeps the current page, so plain resumes don't rebuild it.
        if (tag == currentTag) {
            return
        }
        currentTag = tag
        val fragment: androidx.fragment.app.Fragment = if (company) MineCompanyFragment() else MineCommonFragment()
        // commitNow, so the new page is attached when onResume returns.
        childFragmentManager.beginTransaction().replace(R.id.frame, fragment, tag).commitNow()
    }

    override fun onShow() {
        super.onShow()
        // The status bar turns transparent each time this tab is shown.
        Utils.setStatusBarColor(requireActivity(), Color.TRANSPARENT)
    }

    companion object {
        /**
         * These tags name the child page in the fragment manager and in currentTag.
         */
        private const val TAG_COMMON = "TAG_COMMON"
        private const val TAG_COMPANY = "TAG_COMPANY"
    }
}
