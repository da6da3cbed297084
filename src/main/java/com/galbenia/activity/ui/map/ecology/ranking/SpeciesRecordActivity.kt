/*
 * Shows one person's species records as a paged list under a header built from the PersonageItem
 * in the launch intent. That item comes either from a ranking row or from mine(), which builds one
 * for the stored user. Records are fetched by the item's userId, one page per loadData call, and
 * appended to the list. Load-more raises pageIndex first. Tapping rows expands at most one record
 * at a time, tracked by current. The title bar's right button captures the screen as an image and
 * opens a share board with it.
 */
package com.galbenia.activity.ui.map.ecology.ranking

import android.content.Context
import android.content.Intent
import com.bm.pollutionmap.bean.PersonageBean
import com.bm.pollutionmap.bean.SpeciesRecordBean
import com.bm.pollutionmap.http.ApiShareRankingUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUserUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.OwnSpeciesRecordAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeSpeciesRecordLayoutBinding
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.ext.setup
import java.io.File

class SpeciesRecordActivity : BaseActivity<IpeSpeciesRecordLayoutBinding>() {
    /**
     * Filled from the launch intent's extras through the bundle delegate. Both launchers shown put
     * the item under "personage", the same as this property's name.
     */
    private var personage: PersonageBean.PersonageItem by bundle()

    private val mAdapter by lazy {
        // Lazy, so personage is read only when the adapter is first used, not when the activity
        // object is constructed.
        OwnSpeciesRecordAdapter(personage.userId.toString())
    }
    private var pageIndex = 1

    // Position of the currently expanded item, -1 when none is expanded
    private var current = -1

    companion object {
        /** The logged-in user's own records, as the mine tab opens them. */
        @JvmStatic
        fun mine(context: Context): Intent {
            // Name, photo and company come from the stored user profile and end up null if no
            // profile is stored. The id comes from a separate preference.
            val me = PreferenceUserUtils.getUserInfo(context)
            val personage = PersonageBean.PersonageItem()
            personage.userId = PreferenceUtil.getUserId(context)
            personage.userName = me?.name
            personage.imgUrl = me?.Url
            personage.corporateName = me?.corporationName
            return Intent(context, SpeciesRecordActivity::class.java).putExtra("personage", personage)
        }
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as SpeciesRecordBean
            // Example: tapping row 2 expands it and sets current to 2. Tapping row 5 then expands
            // 5, collapses 2 and refreshes both rows. Tapping 5 again only toggles 5.
            if (current == position) {
                bean.isShow = !bean.isShow
            } else {
                // A different row was expanded before, so it is collapsed and its row refreshed
                // along with the tapped one.
                if (current != -1) {
                    val previousBean = adapter.getItem(current) as SpeciesRecordBean
                    bean.isShow = true
                    previousBean.isShow = false
                    mAdapter.notifyItemChanged(current)
                } else {
                    bean.isShow = true
                }
            }
            mAdapter.notifyItemChanged(position)
            // current keeps the tapped position even when this tap collapsed it. A later tap on
            // another row then sets that already hidden item to hidden again.
            current = position
        }
    }

    override fun getViewBinding(): IpeSpeciesRecordLayoutBinding {
        return IpeSpeciesRecordLayoutBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initHeadView()
        initRecyclerView()
    }

    private fun initHeadView() {
        // The header is filled once from the passed item, not from the loaded record pages.
        ImageLoadManager.getInstance().displayImage(mContext, personage.imgUrl, mBinding.ivHead)
        mBinding.tvAll.text = personage.userName
        mBinding.tvAddress.text = personage.corporateName
        // photoNumber is shown through toString.
        mBinding.tvDeclare.text = personage.photoNumber.toString()
    }

    private fun initRecyclerView() {
        mBinding.recycler.setup()
        mBinding.recycler.adapter = mAdapter
    }

    private fun initTitleBar() {
        mBinding.title.titleBar.titleMainText = getString(R.string.my_species_record)
        mBinding.title.titleBar.setOnLeftTextClickListener {
            finish()
        }
        mBinding.title.titleBar.setRightTextDrawable(R.mipmap.ic_share)
        mBinding.title.titleBar.setOnRightTextClickListener {
            onShare()
        }
    }

    private fun onShare() {
        // Captures the whole root layout, header and visible list included. Nothing is shared if
        // the capture returns null.
        val captureView = BitmapUtils.captureView(mBinding.root)
        captureView?.let {
            val bitmap = UmengLoginShare.addShareBottomBitmap(this, it)

            // The combined image is written to a file because the share board is given a File.
            var mSaveFileName = ImageExt.saveBitmap(bitmap!!, mContext)
            UmengLoginShare.ShowShareBoard(this, File(mSaveFileName), "", "", "", 1, null)
        }
        // The raw capture is recycled only after the combined bitmap has been built from it and
        // saved.
        captureView?.recycle()
    }

    override fun loadData() {
        super.loadData()
        // Requests page pageIndex of the records for the shown person's userId as a string.
        ApiShareRankingUtils.loadSpeciesRecords(
            pageIndex,
            personage.userId.toString(),
            object : BaseV2Api.INetCallback<List<SpeciesRecordBean>> {
                override fun onFail(sign: String, msg: String) {
                    // A failure stops the loading spinner and steps pageIndex back, so the next
                    // load-more asks for the same page again.
                    if (pageIndex > 1) pageIndex--
                    mBinding.refreshLayout.finishLoadMore()
                }

                override fun onSuccess(sign: String, speciesRecordBeans: List<SpeciesRecordBean>) {
                    // Fewer than 15 records marks the last page and switches load-more off. A full
                    // page of 15 keeps it on. The records are appended either way.
                    if (speciesRecordBeans.size < 15) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                    }
                    mAdapter.addData(speciesRecordBeans)
                }
            })
    }
}
