/*
 * Shows a two-column staggered feed of carbon check-in posts, filtered by the user, name, category
 * and entry flag read from the launching intent in initDate. loadData fetches pages of 20 through
 * ApiCarbonUtils.getCarbonList, and the adapter appends them. Load-more raises pageIndex before
 * each fetch, and a failed fetch lowers it again. Tapping a post copies it into a ShareBean and
 * opens the share detail screen. The title bar's right button captures the whole screen,
 * compresses it and opens the share board. The publish button picks images and hands their paths
 * to CarbonSnapshotActivity.
 */
package com.galbenia.activity.ui.carbon

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.http.ApiCarbonUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.CarbonWaterfallAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.CarbonBean
import com.galbenia.activity.bean.CarbonItem
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeCarbonWaterfallLayoutBinding
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.ui.common.PictureSelectorActivity
import com.galbenia.activity.ui.share.ShareDetailsCalendarActivity
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 打卡文碳排放的瀑布流
 */
class CarbonWaterfallActivity : BaseActivity<IpeCarbonWaterfallLayoutBinding>() {

    /**
     * Built as a field initializer, so it exists before onPublish launches through it; the
     * picker's result comes back to the lambda passed there.
     */
    private val startActivityLauncher = StartActivityLauncher(this)
    /**
     * Created lazily on first use by initRecyclerView or initEvents, so the same instance is
     * shared whichever of them runs first.
     */
    private val mAdapter: CarbonWaterfallAdapter by lazy { CarbonWaterfallAdapter() }

    /**
     * One-based page number sent with each request; it starts at 1 and only load-more and failure
     * rollback change it.
     */
    private var pageIndex = 1
    private var userId = "0"
    private var name: String? = null
    private var typeId: String? = "0"  //分类id
    /**
     * Read from the "is_camera" extra, defaulting to true; when false, initViews hides the publish
     * button.
     */
    private var isCamera = true //是否有入口

    private fun initRecyclerView() {
        // Two vertical columns, so posts with covers of different heights pack into uneven rows.
        mBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.adapter = mAdapter
    }
    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        mBinding.titlebar.titleBar.setTitleMainText(getString(R.string.ipe_24))
        mBinding.titlebar.titleBar.setOnLeftTextClickListener {
            finish()
        }
        mBinding.titlebar.titleBar.setRightTextDrawable(R.drawable.ipe_write_share)
        mBinding.titlebar.titleBar.setOnRightTextClickListener {
            //图片拼接
            onShare()
        }
    }

    private fun onPublish() {
        val intent = Intent(mContext, PictureSelectorActivity::class.java)
        intent.putExtra("selectMode", 1)
        // The sandbox flag is always the inverse of AppConfig.isCarbon.
        intent.putExtra("isSandbox", !AppConfig.isCarbon)
        startActivityLauncher.launch(intent) { resultCode, data ->
            if (resultCode == RESULT_OK && data != null) {
                val imgList = IntentCompat.getParcelableArrayListExtra(data, "imgList", LocalMedia::class.java)
                // A cancelled pick, a missing list or an empty list opens nothing; otherwise each
                // item's real path is collected in selection order.
                if (imgList != null && imgList.isNotEmpty()) {
                    val resultImage = ArrayList<String>()
                    for (media in imgList) {
                        resultImage.add(media.getRealPath())
                    }
                    val intent = Intent(mContext, CarbonSnapshotActivity::class.java)
                    intent.putExtra("select_result", resultImage)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * 生成图片直接分享
     */
    private fun onShare() {
        //图片拼接
        var bitmap = BitmapUtils.getBitmapFromView(mBinding.root)
        // If the screen capture returns null, the let block is skipped and nothing is shared.
        bitmap?.let {
            val map = UmengLoginShare.addShareBottomBitmap(this, bitmap)
            // The composed bitmap must be non-null here; it is written to a file whose path is
            // then wrapped in a File for compression.
            val file = ImageExt.saveBitmap(map!!, mContext)

            val f = File(file)
            // With ignoreBy(200), Luban leaves files under 200 KB uncompressed, and the share
            // board opens only from onSuccess, after compression finishes.
            Luban.with(mContext).load(f)
                    .ignoreBy(200)
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                        }

                        override fun onSuccess(index: Int, compressFile: File) {
                            UmengLoginShare.ShowShareBoard(this@CarbonWaterfallActivity, compressFile, "", "", "", 1, null)
                        }

                        override fun onError(index: Int, e: Throwable) {
                        }
                    }).launch()
        }
        bitmap!!.recycle()
    }

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        intent?.let {
            name = it.getStringExtra("name")
            // A missing extra becomes the text "null" through the string template, not a Kotlin
            // null; typeId below gets the same treatment.
            userId = "${it.getStringExtra("user_id")}"
            typeId = "${it.getStringExtra("type_id")}"
            isCamera = it.getBooleanExtra("is_camera", true)
        }
    }

    override fun initEvents() {
        super.initEvents()

        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page number is raised before the request, e.g. from 1 to 2 on the first
            // load-more.
            pageIndex++
            loadData()
        }

        mAdapter.setOnItemClickListener { parent, _, position ->
            val item = parent.getItem(position) as CarbonItem
            val share = ShareBean()
            // The post id is converted to Int, and its cover size is copied so the detail screen
            // gets the image's width and height.
            share.id = item.id.toInt()
            share.uid = item.userId
            share.userName = item.userName
            share.userImage = item.userHead
            share.coverImageUrl = item.coverImg
            share.carbonCategory = item.name
            share.carbonCoefficient = item.xiShu
            share.imgWidth = item.coverWidth
            share.imgHeight = item.coverHeight

            val intent = Intent(mContext, ShareDetailsCalendarActivity::class.java)
            intent.putExtra("EXTRA_USERID", item.userId)
            intent.putExtra("EXTRA_SHARE", share)
            intent.putExtra("EXTRA_TAG", "TAG_DAY")
            intent.putExtra("EXTRA_TAB_TYPE", "12")
            startActivity(intent)
        }

        mBinding.publishButton.setOnClickListener {
            onPublish()
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
        if (!isCamera){
            mBinding.publishButton.visibility = View.GONE
        }
    }

    override fun loadData() {
        super.loadData()
        // Sends the signed-in user's id from preferences, then the filter user, name and category,
        // the page, a page size of "20", and fixed values for the last two arguments.
        ApiCarbonUtils.getCarbonList(PreferenceUtil.getUserId(mContext),
                userId, name, typeId, pageIndex, "20", "0", 0,
                object : BaseV2Api.INetCallback<CarbonBean> {
                    override fun onSuccess(code: String, data: CarbonBean?) {
                        cancelProgress()
                        data?.let {
                            mAdapter.setCache(it.cache)
                            val datas = it.carbonList
                            // A short page means the list is exhausted: 13 items stops further
                            // load-more, while exactly 20 leaves it enabled.
                            if (datas.size < 20) {
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mBinding.refreshLayout.finishLoadMore()
                            }
                            // New items are appended, so pages accumulate in the list rather than
                            // replacing it.
                            mAdapter.addData(datas)
                        }
                    }
                    override fun onFail(errCode: String, errMsg: String) {
                        cancelProgress()
                        // Rolls back the increment so the next load-more retries the same page:
                        // failing on page 3 returns pageIndex to 2, while page 1 is never lowered.
                        if (pageIndex > 1) pageIndex--
                        mBinding.refreshLayout.finishLoadMore(false)
                        ToastUtils.show(errMsg)
                    }
                })
    }
    /**
     * 返回Activity布局
     */
    override fun getViewBinding(): IpeCarbonWaterfallLayoutBinding {
        return IpeCarbonWaterfallLayoutBinding.inflate(layoutInflater)
    }
}
