/*
 * Shows a paged ranking of individual users for one city, under a collapsing header whose title
 * bar fades in as the header scrolls away. The space field holds the selected city. initViews
 * fills it from the stored local city, or from the all-country entry, and the city picker replaces
 * it later. Each loadData asks for page indexPage of that space's id, 20 rows at a time, and a
 * first page that comes back empty for a specific city switches to all-country and fetches again.
 * Tapping a row opens that user's snapshot list, and the share button turns a screenshot of the
 * screen into a shared image.
 */
package com.galbenia.activity.ui.map.rubbish

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.GarbagePaiHangBean
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.http.ApiMapUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.UIUtils
import com.bm.pollutionmap.util.Utils
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.SnapshotRankingAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeCityRankingLayoutBinding
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.ext.dp
import com.galbenia.activity.ext.setGradientBackground
import com.google.android.material.appbar.AppBarLayout
import java.io.File
import kotlin.math.abs

/**
 * 个人垃圾排行榜
 */
class PersonageRankingActivityActivity : BaseActivity<IpeCityRankingLayoutBinding>() {
    /**
     * Created in initRecyclerView, so it stays null until initViews has run.
     */
    private var adapter: SnapshotRankingAdapter? = null
    /**
     * Currently selected city. Its id is sent with every request and with row clicks, and "0"
     * marks the all-country entry.
     */
    private var space: Space? = null
    private val startActivityLauncher = StartActivityLauncher(this)
    /**
     * One-based page number. Load-more increments it, a city change resets it to 1, and a failed
     * later page rolls it back.
     */
    private var indexPage = 1

    override fun getViewBinding(): IpeCityRankingLayoutBinding {
        Utils.setStatusBarStyle(this, false, true)
        return IpeCityRankingLayoutBinding.inflate(layoutInflater)
    }

    override fun initEvents() {
        super.initEvents()
        // The page is advanced before the fetch, and onError undoes the step if that page fails.
        mBinding.smartRefreshLayout.setOnLoadMoreListener {
            indexPage++
            loadData()
        }
        // Reads space when the row is tapped, so the current city is passed on; space must be
        // non-null by then.
        adapter?.setOnItemClickListener { adapter, v, position ->
            val item =
                adapter.getItem(position) as GarbagePaiHangBean.GarbagePaiHangBeanItem
            val intent = Intent(mContext, OwnSnapshotListActivity::class.java)
            intent.putExtra("userId", item.id)
            intent.putExtra("userHead", item.imgUrl)
            intent.putExtra("userName", item.name)
            intent.putExtra("cityId", space!!.id)
            intent.putExtra("number", item.num)
            startActivity(intent)
        }
        // An offset of 0 means fully expanded, and an offset at or past the total scroll range
        // means fully collapsed. Only the collapsed state shows the collapsed title and hides the
        // city picker and the expanded title.
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                mBinding.titleBar.setBackgroundColor(Color.argb(0, 68, 126, 222))
                mBinding.collapsedTitle.visibility = View.GONE
                mBinding.idSelectCity.visibility = View.VISIBLE
                mBinding.expandedTitle.visibility = View.VISIBLE
            } else if (abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                mBinding.titleBar.setBackgroundColor(Color.argb(255, 68, 126, 222))
                mBinding.collapsedTitle.visibility = View.VISIBLE
                mBinding.idSelectCity.visibility = View.GONE
                mBinding.expandedTitle.visibility = View.GONE
            } else {
                // Example with a range of 200 and an offset of -100: 0.5 * 255 gives 127.
                val abs =
                    (abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat() * 255).toInt()
                mBinding.titleBar.setBackgroundColor(Color.argb(abs, 68, 126, 222))
                mBinding.collapsedTitle.visibility = View.GONE
                mBinding.idSelectCity.visibility = View.VISIBLE
                mBinding.expandedTitle.visibility = View.VISIBLE
            }
        })
        mBinding.backView.setOnClickListener {
            finish()
        }
        mBinding.shareView.setOnClickListener {
            onShare()
        }
        mBinding.idSelectCity.setOnClickListener {
            val intent = Intent(mContext, SnapshotSelectSpaceActivity::class.java)
            // Only an OK result that carries a Space changes anything; cancelling the picker keeps
            // the current city and list.
            startActivityLauncher.launch(intent) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        space = IntentCompat.getParcelableExtra(
                            data,
                            "space", Space::class.java
                        )
                        if (space != null) {
                            // The 市 character is removed from the button label only, and the
                            // stored name keeps it.
                            if (space!!.name.contains("市")) {
                                mBinding.idSelectCity.setText(space!!.name.replace("市", ""))
                            } else {
                                mBinding.idSelectCity.text = space!!.name
                            }
                            // Clears an earlier "no more data" state so that load-more works for
                            // the new city, and indexPage restarts at the first page.
                            mBinding.smartRefreshLayout.resetNoMoreData()
                            indexPage = 1
                            loadData()
                        }
                    }
                }
            }
        }
    }

    /**
     * addCurrentCity runs last and sets space, which loadData needs before it will send any
     * request.
     */
    override fun initViews() {
        super.initViews()
        initTextBg()
        initRecyclerView()
        addCurrentCity()
    }

    /**
     * Builds the all-country entry with id "0". loadData's empty-result check skips this id, so
     * the fallback cannot repeat.
     */
    private fun addAllCountry() {
        space = Space()
        space!!.id = "0"
        space!!.name = getString(R.string.plaOfAll)
        space!!.sortLetters = "*"
        mBinding.idSelectCity.text = getString(R.string.plaOfAll)
    }

    private fun addCurrentCity() {
        // When no local city is stored, space stays null and loadData sends nothing.
        space = PreferenceUtil.getLocalCity(mContext) as Space?
        if (space != null) {
            // A stored city whose coordinates exactly equal these values is replaced by the
            // all-country entry.
            if (space!!.latitude == 39.90403 && space!!.longitude == 116.407525) {
                addAllCountry()
            } else {
                var cityName: String
                if (space!!.name.contains("市")) {
                    cityName = space!!.name.replace("市", "")
                } else {
                    cityName = space!!.name
                }
                // The English lookup is given the name after the 市 suffix has been removed.
                if (App.instance.isEnglishLanguage()) {
                    cityName = UIUtils.cityNameInEnglish(cityName)
                }
                mBinding.idSelectCity.text = cityName
            }
        }
    }

    private fun initTextBg() {
        setGradientBackground(mBinding.idSelectCity) {
            cornerRadius = dp(this@PersonageRankingActivityActivity, 20f)
            color = ContextCompat.getColorStateList(mContext, R.color.color_e65452)
        }
        mBinding.idSelectCity.visibility = View.VISIBLE
    }

    private fun initRecyclerView() {
        adapter = SnapshotRankingAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = adapter
    }

    override fun loadData() {
        super.loadData()
        // The blocking progress indicator is shown only for a first page, and load-more relies on
        // the refresh footer instead.
        if (indexPage == 1) {
            showProgress()
        }
        // Captures the city at request time, so the callback uses the id that was actually
        // requested even if the picker changes space meanwhile.
        val currentSpace = space
        if (currentSpace != null) {
            ApiMapUtils.getGarbageRanking(
                indexPage,
                "20",
                currentSpace.id,
                object : BaseV2Api.INetCallback<GarbagePaiHangBean> {
                    override fun onError(sign: String, msg: String) {
                        cancelProgress()
                        // Only later pages are rolled back. A failed first page leaves the list
                        // and the footer as they are.
                        if (indexPage > 1) {
                            indexPage--
                            mBinding.smartRefreshLayout.finishLoadMore(false)
                        }
                    }

                    override fun onSuccess(sign: String, bean: GarbagePaiHangBean?) {
                        cancelProgress()
                        if (bean != null) {
                            val data = bean.item
                            // 如果所列城市排行为0则切换到所有城市
                            if ((data == null || data.isEmpty()) && indexPage == 1 && currentSpace.id != "0") {
                                addAllCountry()
                                loadData()
                                return
                            }
                            // The request asks for 20 rows, so a page of 13 rows, or no list at
                            // all, ends paging.
                            if (data == null || data.size < 20) {
                                mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mBinding.smartRefreshLayout.finishLoadMore()
                            }
                            adapter?.apply {
                                type = currentSpace.id
                            }
                            // A first page replaces the list, which covers both a city change and
                            // the all-country fallback; later pages are appended.
                            if (indexPage == 1) {
                                adapter?.setList(data)
                            } else {
                                adapter?.addData(data.orEmpty())
                            }
                        }
                    }
                }
            )
        }
    }

    private fun onShare() {
        // The whole root view is captured, a bottom strip is added to the image, and the result is
        // saved to a file that the share board sends.
        val captureView: Bitmap? = BitmapUtils.captureView(mBinding.root)
        if (captureView != null) {
            val shareBitmap = UmengLoginShare.addShareBottomBitmap(this, captureView)
            val shareUrl = ImageExt.saveToFile(shareBitmap!!, mContext)
            UmengLoginShare.ShowShareBoard(
                this, File(shareUrl), "", "",
                "", 1, null
            )
        }
        captureView?.recycle()
    }
}
