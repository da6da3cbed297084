/*
 * Shows the details of one wetland. The id, type, title name and icon flag come from the launching
 * intent's bundle. Once data loading starts, the detail is requested from the server, and the
 * returned bean fills the text fields and an animal grid. initViews sets up the title bar before
 * loadData sends the request. Sharing renders the root view to a bitmap, adds a footer image,
 * saves it to a file and opens the share board, recycling bitmaps when sharing ends.
 */
package com.galbenia.activity.ui.map.ecology

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bm.pollutionmap.bean.WetlandDetailBean
import com.bm.pollutionmap.http.ApiWetlindUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.util.spannable.SimpleText
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.bm.pollutionmap.adapter.WetDetailsAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeWetlandDetailsLayoutBinding
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.widget.item.FullyGridLayoutManager
import com.galbenia.activity.widget.item.GridSpacingItemDecoration
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File

class WetlandDetailsActivity : BaseActivity<IpeWetlandDetailsLayoutBinding>() {

    /**
     * These are bundle-delegated intent extras; when an extra is absent its default applies, so
     * wetId and type become 0, name becomes empty and iconType becomes 2.
     */
    private var wetId: Int by bundle(defaultValue = 0)
    private var type: Int by bundle(defaultValue = 0)
    private var name: String by bundle(defaultValue = "")
    /**
     * Only an iconType of 1 shows the extra zr_type line, so the default of 2 hides it.
     */
    private var iconType: Int by bundle(defaultValue = 2)
    /**
     * Created lazily on first use in initRecyclerView and then reused as the grid's adapter.
     */
    private val mAdapter: WetDetailsAdapter by lazy { WetDetailsAdapter() }

    override fun initViews() {
        super.initViews()
        initTitle()
    }

    override fun loadData() {
        super.loadData()
        requestWetlandDetail(wetId, type)
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView(wetlandDetail: WetlandDetailBean) {
        // Three columns, with 8dp spacing converted to pixels for the item decoration.
        val gridLayoutManager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        mBinding.recyclerView.layoutManager = gridLayoutManager
        mBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 8f), false))
        mBinding.recyclerView.adapter = mAdapter
        //最多显示6个
        if (wetlandDetail.animals.size > 6) {
            // subList keeps indices 0 to 5, so 9 animals become 6; the bean's own list is
            // replaced, not just what is displayed.
            wetlandDetail.animals = wetlandDetail.animals.subList(0, 6)
        }
        mAdapter.setList(wetlandDetail.animals)
    }

    private fun initTitle() {
        // The title comes from the intent extra, not the response, so it shows before any network
        // data arrives.
        mBinding.title.titleBar.setTitleMainText(name)
        mBinding.title.titleBar.setOnLeftTextClickListener { finish() }
        //设置分享点击
        mBinding.title.titleBar.setRightTextDrawable(R.drawable.share_wt_black)
        mBinding.title.titleBar.setOnRightTextClickListener {
            shareWetDetails()
        }
    }

    private fun refreshWetDetailsView(data: WetlandDetailBean) {
        //刷新湿地的详情内容
        mBinding.wetlandNameText.text = data.name
        // "--" appears only when both parts are empty; otherwise the two are joined, e.g.
        // spacename "X" and areaname "Y" give "XY".
        if (TextUtils.isEmpty(data.areaname) && TextUtils.isEmpty(data.spacename)) {
            mBinding.wetlandAreaText.text = String.format(getString(R.string.wt_detail_area_text), "--")
        } else {
            mBinding.wetlandAreaText.text =
                String.format(getString(R.string.wt_detail_area_text), data.spacename + data.areaname)
        }

        //类型
        if (TextUtils.isEmpty(data.protype)) {
            mBinding.wetlandTypeText.text = String.format(getString(R.string.wt_detail_type_text), "--")
        } else {
            mBinding.wetlandTypeText.text = String.format(getString(R.string.wt_detail_type_text), data.protype)
        }

        //等级
        if (TextUtils.isEmpty(data.prolevel)) {
            mBinding.wetlandLevelText.text = String.format(getString(R.string.wt_detail_level_text), "--")
        } else {
            mBinding.wetlandLevelText.text = String.format(getString(R.string.wt_detail_level_text), data.prolevel)
        }

        if (iconType == 1) {
            mBinding.wetlandTypeText2.visibility = View.VISIBLE
            if (TextUtils.isEmpty(data.zr_type)) {
                mBinding.wetlandTypeText2.text = String.format(getString(R.string.wt_zr_detail), "--")
            } else {
                mBinding.wetlandTypeText2.text = String.format(getString(R.string.wt_zr_detail), data.zr_type)
            }
        } else {
            mBinding.wetlandTypeText2.visibility = View.GONE
        }

        if (TextUtils.isEmpty(data.sd_type)) {
            mBinding.wetlandDateText.text = String.format(getString(R.string.wt_detail_date_text), "--")
        } else {
            // Unlike the other fields, a non-empty sd_type is shown as-is, without the date
            // template.
            mBinding.wetlandDateText.text = data.sd_type
        }

        if (TextUtils.isEmpty(data.mj)) {
            mBinding.wetlandScoreText.text = String.format(getString(R.string.wt_detail_score_text), "--")
        } else {
            // The area unit string is appended to mj before it is formatted into the score
            // template.
            mBinding.wetlandScoreText.text =
                String.format(getString(R.string.wt_detail_score_text), data.mj + getString(R.string.wt_mj_detail))
        }

        if (TextUtils.isEmpty(data.proobj)) {
            // proobj is shown raw, and so is its "--" placeholder, with no template.
            mBinding.wetlandLevelText2.text = "--"
        } else {
            mBinding.wetlandLevelText2.text = data.proobj
        }

        // An empty info hides the whole line instead of showing a placeholder.
        if (TextUtils.isEmpty(data.info)) {
            mBinding.wetlandStatusText.visibility = View.GONE
        } else {
            mBinding.wetlandStatusText.visibility = View.VISIBLE
            mBinding.wetlandStatusText.text = Tools.formatText(data.info)
        }

        // Builds the tag text and bolds the part matched by the wt_bjmc_about string.
        var current = SimpleText.from(getString(R.string.wt_detail_ys_text))
        current.first(getString(R.string.wt_bjmc_about)).bold()
        mBinding.tagText.text = current
        // 判断是否有动物
        if (data.animals.size > 0) {
            mBinding.recyclerView.visibility = View.VISIBLE
            initRecyclerView(data)
        } else {
            mBinding.recyclerView.visibility = View.GONE
        }
    }

    private fun requestWetlandDetail(id: Int, type: Int) {
        // The progress indicator is cancelled in both callbacks, so every response dismisses it;
        // on failure the fields keep their layout defaults.
        showProgress()
        ApiWetlindUtils.getWetlandDetail(id, type, object : BaseV2Api.INetCallback<WetlandDetailBean> {
            override fun onFail(sign: String, message: String?) {
                cancelProgress()
            }

            override fun onSuccess(sign: String, bean: WetlandDetailBean) {
                cancelProgress()
                refreshWetDetailsView(bean)
            }
        })
    }

    private fun shareWetDetails() {
        // If the root view cannot be rendered to a bitmap, sharing stops without any message.
        val bitmap = Tools.createViewBitmap(this, mBinding.root)
            ?: return
        val shareBitmap = UmengLoginShare.addShareBottomBitmap(mContext, bitmap)!!
        val shareBitmapPath = ImageExt.saveBitmap(shareBitmap, mContext)
        val imgUrl = File(shareBitmapPath)
        // The raw capture is no longer needed once the composed image is saved, but shareBitmap
        // stays alive until the share board reports an outcome.
        bitmap.recycle()
        UmengLoginShare.ShowShareBoard(
            this,
            imgUrl,
            "",
            "示例应用",
            "示例应用",
            1,
            object : UMShareListener {
                // Each final outcome (cancel, error, result) recycles the composed bitmap, while
                // onStart leaves it alone because sharing is still in progress.
                override fun onCancel(shareMedia: SHARE_MEDIA) {
                    BitmapUtils.recycleBitmap(shareBitmap)
                }

                override fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable) {
                    BitmapUtils.recycleBitmap(shareBitmap)
                }

                override fun onResult(shareMedia: SHARE_MEDIA) {
                    BitmapUtils.recycleBitmap(shareBitmap)
                }

                override fun onStart(shareMedia: SHARE_MEDIA) {
                }
            })
    }

    /**
     * Supplies the inflated layout binding that the rest of the activity reaches through mBinding.
     */
    override fun getViewBinding(): IpeWetlandDetailsLayoutBinding =
        IpeWetlandDetailsLayoutBinding.inflate(layoutInflater)
}
