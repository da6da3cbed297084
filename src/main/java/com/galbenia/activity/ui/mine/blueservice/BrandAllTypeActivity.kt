/*
 * Shows every brand type in a four-column grid and opens IndustryRankingActivity for the tapped
 * item. loadData fetches the list through GetBrandAllListApi and hands it to the adapter. A click
 * passes the item's id, its name and whether its nested list is non-empty. The title bar's right
 * button shares a scaled screenshot of the grid's parent view through UmengLoginShare. This
 * happens only when the user is logged in and at least three types are loaded; logged-out users
 * are sent to QuickLoginActivity.
 */
package com.galbenia.activity.ui.mine.blueservice

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.green.GetBrandAllListApi
import com.bm.pollutionmap.http.api.green.GetBrandAllListApi.BrandType
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.R
import com.galbenia.activity.adapter.GreenSelectProtectionAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.ActivityBrandAllTypeBinding
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.ui.login.QuickLoginActivity
import java.io.File

/**
 * 查看所有的品牌类型
 */
class BrandAllTypeActivity : BaseActivity<ActivityBrandAllTypeBinding>() {
    private val adapter: GreenSelectProtectionAdapter by lazy { GreenSelectProtectionAdapter() }
    /**
     * Defaults to true and is overwritten only in onActivityResult, for request code CODE.
     */
    private var result = true
    override fun getViewBinding(): ActivityBrandAllTypeBinding =
        ActivityBrandAllTypeBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.also {
            it.layoutManager = GridLayoutManager(mContext, 4)
            it.itemAnimator = DefaultItemAnimator()
            it.adapter = adapter
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as BrandType
            val intent = Intent(this, IndustryRankingActivity::class.java)
            // isShow is true only when the brand type has sub-entries, and the ranking screen
            // receives it as a flag.
            val isShow = item.list.isNotEmpty()
            intent.putExtra("brandId", item.id)
            intent.putExtra("brandName", item.name)
            intent.putExtra("isShow", isShow)
            startActivity(intent)
        }
    }

    private fun initTitleBar() {
        mBinding.title.titleBar.setTitleMainText(getString(R.string.green_supplychain_industry_index))
        // 设置标题栏左标题点击事件
        mBinding.title.titleBar.setOnLeftTextClickListener {
            finish()
        }
        // 设置标题栏右标题点击事件
        mBinding.title.titleBar.setRightTextDrawable(R.drawable.blue_mine_gc_share)
        mBinding.title.titleBar.setOnRightTextClickListener {
            share()
        }
    }

    private fun share() {
        val viewBeShared: View
        if (PreferenceUtil.getLoginStatus(baseContext)) {
            // With fewer than three loaded items, a logged-in tap does nothing.
            if (adapter.data.size >= 3) {
                val sb = StringBuilder()
                sb.append("在#绿色供应链#CITI指数排名中，获得")
                sb.append("详见＃蔚蓝地图＃app")
                // The RecyclerView's parent is captured, so the image includes any siblings that
                // layout holds.
                viewBeShared = mBinding.recyclerView.parent as View
                val share_media =
                    UmengLoginShare.getScaleBitmap(viewBeShared as View, this)
                // The bitmap is written to a file through ImageExt, and that file is handed to the
                // share board.
                val file: File = File(ImageExt.saveBitmapToFile(share_media!!, mContext))
                UmengLoginShare.ShowShareBoard(
                    this,
                    file,
                    "",
                    "",
                    sb.toString(),
                    1,
                    null,
                )
            }
        } else {
            // Logged-out users get the login page instead, and nothing here resumes sharing
            // afterwards.
            startActivity(Intent(this, QuickLoginActivity::class.java))
        }
    }

    override fun loadData() {
        super.loadData()
        val requestType = GetBrandAllListApi()
        requestType.setCallback(object : BaseApi.INetCallback<List<BrandType>> {
            // On failure the grid stays empty and no message is shown.
            override fun onFail(sign: String, s: String?) {
                cancelProgress()
            }

            override fun onSuccess(sign: String, data: List<BrandType>?) {
                cancelProgress()
                // setList replaces the adapter's data with the server list exactly as received.
                adapter.setList(data)
            }
        })
        requestType.request()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK responses to request code 6 that carry data are used; a missing extra
        // falls back to true.
        if (resultCode == RESULT_OK && requestCode == CODE && data != null) {
            result = data.getBooleanExtra(EXTRA_RESULT, true)
        }
    }

    companion object {
        /**
         * Request code matched in onActivityResult.
         */
        private const val CODE = 6
        /**
         * Key of the boolean extra read back in onActivityResult.
         */
        const val EXTRA_RESULT = "result"
    }
}
