/*
 * Shows a nine-item preview grid of shares for one tab and offers a login panel on tab "300".
 * initViews builds the grid, registers the bus observers and sets the panel's visibility. loadData
 * fetches the list and fills the adapter; it runs again after a successful login, on a matching
 * "share_refresh" message, or on a matching carbon event. Tapping position 8 opens a tab-specific
 * full list, and any other cell opens that share's calendar details.
 */
package com.galbenia.activity.ui.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.http.ApiShareUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.PreferenceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drake.serialize.intent.bundle
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.adapter.ShareAdapter
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.bean.event.CarbonEvent
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.FragmentShareTabContentBinding
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.galbenia.activity.ui.share.list.ShareTabListActivity
import com.galbenia.activity.widget.item.FullyGridLayoutManager
import com.galbenia.activity.widget.item.GridSpacingItemDecoration

class ShareTabContentFragment : BaseFragment<FragmentShareTabContentBinding>() {

    companion object {
        /**
         * Page size for each request: with three columns, nine items fill three rows, which puts
         * position 8 in the last cell.
         */
        const val DEFAULT_SIZE = 9
        private const val ARG_TAB_ID = "tabId"
        private const val ARG_TAB_NAME = "tabName"

        @JvmStatic
        fun newInstance(tabId: String?, tabName: String?): ShareTabContentFragment =
            ShareTabContentFragment().apply {
                arguments = Bundle().apply {
                    // let does no null check here, so putString is called even when the argument
                    // is null.
                    tabId.let { putString(ARG_TAB_ID, it) }
                    tabName.let { putString(ARG_TAB_NAME, it) }
                }
            }
    }

    /**
     * Read from the fragment arguments, with an empty string when the key is absent; loadData
     * later needs this value to parse as an integer.
     */
    private var tabId: String by bundle(defValue = "")
    private var tabName: String by bundle(defValue = "")

    private var mShareAdapter: ShareAdapter? = null
    private val startActivityLauncher = StartActivityLauncher(this)

    /**
     * Label filter sent with every list request; it starts at 0 and takes the type of the last
     * matching carbon event.
     */
    private var labelId = 0


    override fun initEvents() {
        super.initEvents()
        // Only a RESULT_OK return from the login screen hides the panel and reloads; a cancelled
        // login leaves the panel visible.
        mBinding.button.setOnClickListener {
            val intent = Intent(activity, QuickLoginActivity::class.java)
            startActivityLauncher.launch(intent) { resultCode, _ ->
                if (resultCode == Activity.RESULT_OK) {
                    mBinding.contentLayout.visibility = View.GONE
                    loadData()
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
        initObserve()
        // Only tab "300" depends on login state and shows the panel while logged out; every other
        // tab always hides it.
        when (tabId) {
            "300" -> {
                if (!AppConfig.isLogin) {
                    mBinding.contentLayout.visibility = View.VISIBLE
                } else {
                    mBinding.contentLayout.visibility = View.GONE
                }
            }
            else -> {
                mBinding.contentLayout.visibility = View.GONE
            }
        }
    }

    private fun initRecyclerView() {
        mShareAdapter = ShareAdapter()
        val gridLayoutManager: FullyGridLayoutManager = FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        mBinding.recyclerView.layoutManager = gridLayoutManager
        // Three columns, spaced 5 dp apart after conversion to pixels for the device's density.
        mBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                DensityUtil.dip2px(mContext, 5.0f),
                true,
            )
        )
        mBinding.recyclerView.layoutManager = gridLayoutManager
        mBinding.recyclerView.adapter = mShareAdapter
        mShareAdapter?.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            // the last grid cell opens the full list for this tab
            if (position == 8) {
                if (tabId == "12") {
                    startActivity(Intent(activity, ShareCarbonDetailsActivity::class.java))
                } else if (tabId == "14") {
                    val intent = Intent(activity, PlasticWaterfallActivity::class.java)
                    intent.putExtra("position", 0)
                    intent.putExtra("tabId", tabId)
                    startActivity(intent)
                } else {
                    // Only tab "400" is a time-tagged list: tabId "400" passes true with
                    // "TAG_TIME", while "13" passes false with null.
                    val isTimeTag = "400" == tabId
                    startActivity(ShareTabListActivity.createIntent(activity, tabId, tabName, isTimeTag, if (isTimeTag) "TAG_TIME" else null))
                }
            } else {
                // Any other cell is read from the adapter as a ShareBean; its uid and the bean
                // itself open the calendar screen in day mode for this tab.
                val shareBean = baseQuickAdapter.getItem(position) as ShareBean
                val intent = Intent(activity, ShareDetailsCalendarActivity::class.java)
                intent.putExtra("EXTRA_USERID", shareBean.uid)
                intent.putExtra("EXTRA_SHARE", shareBean)
                intent.putExtra("EXTRA_TAG", "TAG_DAY")
                intent.putExtra("EXTRA_TAB_TYPE", tabId)
                startActivity(intent)
            }
        }
    }

    private fun initObserve() {
        // Both observers are tied to viewLifecycleOwner. A refresh reloads only the tab whose id
        // equals the message text.
        LiveDataBus.with("share_refresh").observe(viewLifecycleOwner) { message: String ->
            if (tabId == message) {
                loadData()
            }
        }
        LiveDataBus.with("share_carbon").observe(viewLifecycleOwner) { message: CarbonEvent ->
            if (message.tabId.toString() == tabId) {
                labelId = message.type
                loadData()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // tabId must parse as an integer at this point; the empty default would make toInt throw.
        val id = tabId.toInt()
        val userId = AppConfig.userId
        val localCity = PreferenceUtil.getLocalCity(activity)
        // With no stored local city, both coordinates stay 0.0 and the request is still sent.
        var lon = 0.0
        var lat = 0.0
        if (localCity != null) {
            lon = localCity.longitude
            lat = localCity.latitude
        }
        showProgress()
        // Sends DEFAULT_SIZE as the page size together with the user id, the coordinates, the
        // numeric tab id and the current labelId as a string.
        ApiShareUtils.getShareListBase64(
            2,
            DEFAULT_SIZE,
            1,
            "0",
            userId,
            lat,
            lon,
            id,
            "0",
            "",
            "",
            labelId.toString(),
            "1",
            object : BaseV2Api.INetCallback<List<ShareBean>> {
                // A null list leaves the grid unchanged, and a non-null list replaces the
                // adapter's contents.
                override fun onSuccess(message: String?, data: List<ShareBean>?) {
                    cancelProgress()
                    data?.let {
                        mShareAdapter?.setList(
                            data
                        )
                    }
                }

                // On error, only the progress indicator is hidden; the grid keeps its previous
                // items and no retry is made.
                override fun onError(code: String?, message: String?) {
                    cancelProgress()
                }
            })
    }

    /**
     * Gives the base class the inflated FragmentShareTabContentBinding, passing attachToRoot
     * through unchanged.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) = FragmentShareTabContentBinding.inflate(inflater, container, attachToRoot)

}
