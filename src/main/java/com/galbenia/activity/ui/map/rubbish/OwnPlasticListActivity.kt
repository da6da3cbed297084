/*
 * Shows a paged list of one ranked user's plastic-shop or reusable-cup entries, with a header
 * built from the RankItem passed in the launching intent. initViews sets up the title bar, header
 * and list, and each loadData call fetches the page at pageIndex. Results are appended to the
 * adapter, and the page advances only on a status-1 response. The refresh layout's load-more
 * gesture triggers later calls. The isCup flag, also from the intent, picks the title, the header
 * label and which detail screen an item click opens.
 */
package com.galbenia.activity.ui.map.rubbish

import android.content.Intent
import android.graphics.Bitmap
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import com.bm.pollutionmap.http.ApiPlasticUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.OwnPlasticListAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.OwnPlastic
import com.galbenia.activity.bean.OwnPlasticBean
import com.galbenia.activity.bean.RankItem
import com.galbenia.activity.databinding.IpeOwnPlasticListLayoutBinding
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.ui.map.plastic.ShopDetailsActivity
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.hjq.toast.ToastUtils
import java.io.File

class OwnPlasticListActivity : BaseActivity<IpeOwnPlasticListLayoutBinding>() {

    /**
     * Created lazily on first use, so the click listener, loadData and initRecyclerView all share
     * one adapter instance.
     */
    private val adapter by lazy { OwnPlasticListAdapter() }

    /**
     * Filled from the intent extras by the bundle delegate; when it is null, loadData sends no
     * request and the header stays unfilled.
     */
    private var rankItem: RankItem? by bundle()
    private var isCup: Boolean by bundle(false)
    /**
     * Next page to request, starting at 1; a failed request leaves it unchanged, so the next
     * load-more asks for the same page again.
     */
    private var pageIndex = 1

    override fun initEvents() {
        super.initEvents()
        // Each load-more gesture requests the page currently held in pageIndex.
        mBinding.refreshLayout.setOnLoadMoreListener { loadData() }
        adapter.setOnItemClickListener { baseQuickAdapter, _, i ->
            val ownPlasticBean = baseQuickAdapter.getItem(i) as OwnPlasticBean
            val intent: Intent = if (isCup) {
                Intent(mContext, ReusableCupDetailsActivity::class.java)
            } else {
                Intent(mContext, ShopDetailsActivity::class.java)
            }
            // Cup entries always open as writable, while shop entries do so only when iCount is
            // positive, e.g. an iCount of 0 gives false.
            val isWrite = if (isCup) true else ownPlasticBean.iCount > 0
            intent.putExtra("form_id", ownPlasticBean.maxId)
            intent.putExtra("company_id", ownPlasticBean.id)
            intent.putExtra("is_write", isWrite)
            startActivity(intent)
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initHeadView()
        initRecyclerView()
    }

    override fun loadData() {
        super.loadData()
        rankItem?.let {
            // Requests the page numbered pageIndex for the rank item's userId.
            ApiPlasticUtils.getOwnPlasticList("0", it.userId, pageIndex, "1", object : BaseV2Api.INetCallback<OwnPlastic> {
                override fun onFail(ot: String?, message: String?) {
                    cancelProgress()
                    // Passing false marks the load-more as failed so the user can pull again.
                    mBinding.refreshLayout.finishLoadMore(false)
                    ToastUtils.show(message)
                }

                override fun onSuccess(ot: String?, t: OwnPlastic?) {
                    cancelProgress()
                    t?.let {
                        if (it.status == 1) {
                            // A page shorter than 20 items is taken as the last one: 12 items ends
                            // paging, while exactly 20 leaves load-more open.
                            if (it.data.size < 20) {
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mBinding.refreshLayout.finishLoadMore()
                            }
                            // Appends rather than replaces, so the rows from every loaded page
                            // stay in the list.
                            adapter.addData(it.data)
                            pageIndex++
                        }
                    }
                }

            })
        }
    }

    override fun getViewBinding(): IpeOwnPlasticListLayoutBinding {
        return IpeOwnPlasticListLayoutBinding.inflate(layoutInflater)
    }

    private fun initHeadView() {
        rankItem?.let {
            // Loads the avatar circle-cropped, with one drawable id used for placeholder, error
            // and fallback.
            mBinding.mImg.load(it.headImg) {
                placeholder(2131689794)
                error(2131689794)
                fallback(2131689794)
                transformations(CircleCropTransformation())
            }
            // The count label reads differently for cups than for shops, while the number beside
            // it is always the rank item's count.
            if (isCup) {
                mBinding.tvPlasticListCountText.text = getString(R.string.amount_of_use)
            } else {
                mBinding.tvPlasticListCountText.text = getString(R.string.you_drum_up)
            }
            mBinding.tvOwnWeightText.text = it.userName
            mBinding.tvOwnNumberText.text = it.count.toString()
        }
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(mContext, 8))
        mBinding.recyclerView.adapter = adapter
    }

    private fun initTitleBar() {
        mBinding.layoutToolbar.titleBar.setTitleMainText(if (isCup) getString(R.string.their_reusable_cup) else getString(R.string.their_plastic_shop))
        mBinding.layoutToolbar.titleBar.setOnLeftTextClickListener {
            finish()
        }
        mBinding.layoutToolbar.titleBar.setRightTextDrawable(R.mipmap.ssdk_oks_classic_wechatmoments)
        mBinding.layoutToolbar.titleBar.setOnRightTextClickListener {
            onShare()
        }
    }

    private fun onShare() {
        // Snapshots the whole root view, so the shared image is what is on screen at that moment;
        // a null bitmap means nothing is shared.
        val bt: Bitmap? = BitmapUtils.getViewBitmap(mBinding.root)
        bt?.let { bitmap ->
            UmengLoginShare.ShowShareBoard(
                this, File(
                    ImageExt.saveBitmap(
                        UmengLoginShare.addShareBottomBitmap(
                            this@OwnPlasticListActivity,
                            bitmap
                        )!!,
                        mContext
                    )
                ), "", "", "", 1, null
            )
        }
        bt?.recycle()
    }
}
