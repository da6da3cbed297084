/*
 * Shows one user's wetland photos for a given year and month. loadData requests them through
 * GetUserWetPicsDetailApi using userId, year and month taken from the intent extras, then gives
 * the non-null entries to PhotoDetailsAdapter. Each outer row shows a time and a photo count, and
 * holds a nested three-column grid that ImageAdapter fills from the entry's picsList. Tapping a
 * picture opens ObserveReportActivity for that picture. The progress indicator shown before the
 * request is cancelled in both the success and failure callbacks.
 */
package com.galbenia.activity.ui.mine.usercenter

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.bm.pollutionmap.bean.UserInfoPhotoDetailBean
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.GetUserWetPicsDetailApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.ActivityPhotoDetalBinding
import com.galbenia.activity.ext.setupRecyclerView
import com.galbenia.activity.ui.map.ecology.ObserveReportActivity
import com.galbenia.activity.widget.itemdecoration.GridDividerItemDecoration
import com.hjq.toast.ToastUtils

class WetPhotoDetailActivity : BaseActivity<ActivityPhotoDetalBinding>() {

    /**
     * These three values are read from the launching intent's extras through bundle() with no
     * default, so they have to be there before loadData builds the request.
     */
    private var userId: String by bundle()
    //年份
    private var year: String by bundle()
    //月份
    private var month: String by bundle()

    /**
     * The adapter is created lazily on first use, so initRecyclerView and the success callback
     * work on the same instance.
     */
    private val imageAdapter by lazy { PhotoDetailsAdapter() }

    private fun initRecyclerView() {
        mBinding.recyclerView.setupRecyclerView()
        mBinding.recyclerView.adapter = imageAdapter
    }

    private fun initTitleBar() {
        mBinding.title.titleBar.setTitleMainText(getString(R.string.map_ecology_report_recent_update))
        mBinding.title.titleBar.setOnLeftTextClickListener { finish() }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
    }

    override fun loadData() {
        super.loadData()
        showProgress()
        GetUserWetPicsDetailApi(userId, year, month).apply {
            this.setCallback(object : BaseV2Api.INetCallback<List<UserInfoPhotoDetailBean>> {
                // On failure the server message is shown as a toast and the list is left
                // unchanged.
                override fun onFailure(sign: String, message: String) {
                    ToastUtils.show(message)
                    cancelProgress()
                }

                override fun onSuccess(sign: String, data: List<UserInfoPhotoDetailBean>) {
                    cancelProgress()
                    // setList replaces the whole contents, so each load shows only the latest
                    // response, with null entries dropped first.
                    imageAdapter.setList(data.filterNotNull())
                }

            })
        }.execute()
    }

    inner class PhotoDetailsAdapter : BaseQuickAdapter<UserInfoPhotoDetailBean, BaseViewHolder>(
        R.layout.item_ipe_wet_photo_detail_layout
    ) {
        override fun convert(holder: BaseViewHolder, item: UserInfoPhotoDetailBean) {
            holder.setText(R.id.tv_time, item.time)
            // The count is followed by the localized photo unit, so num 5 shows as 5 and then that
            // unit.
            holder.setText(R.id.tv_number,"${item.num}${getString(R.string.manage_photo)}")

            // Rows are recycled, so convert runs again when this nested list is reused. The
            // decoration check stops a second divider being added on every bind, while a new
            // ImageAdapter and layout manager are set each time.
            holder.getView<RecyclerView>(R.id.recyclerView).apply {
                val adapter = ImageAdapter()
                if (this.itemDecorationCount == 0) {
                    addItemDecoration(
                        GridDividerItemDecoration(
                            this@PhotoDetailsAdapter.context
                        )
                    )
                }
                // Three pictures per grid row.
                layoutManager = GridLayoutManager(this@PhotoDetailsAdapter.context, 3)
                this.adapter = adapter
                adapter.setList(item.picsList)

                adapter.setOnItemClickListener { clickedAdapter, _, position ->
                    val pics = clickedAdapter.getItem(position) as UserInfoPhotoDetailBean.Pics
                    val intent = Intent(this@PhotoDetailsAdapter.context, ObserveReportActivity::class.java)
                    // The picture id is passed as an Int extra.
                    intent.putExtra("guijiid", pics.id.toInt())
                    this@PhotoDetailsAdapter.context.startActivity(intent)
                }

            }

        }
    }

    inner class ImageAdapter : BaseQuickAdapter<UserInfoPhotoDetailBean.Pics, BaseViewHolder>(
        R.layout.item_ipe_wet_image_layout
    ) {
        override fun convert(holder: BaseViewHolder, item: UserInfoPhotoDetailBean.Pics) {
            val imageView = holder.getView<ImageView>(R.id.iv_ecology_photo)
            val url = item.imgUrl
            // The same placeholder drawable is shown while loading, when loading fails and when
            // the URL is null.
            imageView.load(url) {
                placeholder(R.mipmap.zanwu)
                error(R.mipmap.zanwu)
                fallback(R.mipmap.zanwu)
            }
        }
    }


    companion object {
        const val USERID = "userid"
        //年份
        const val YEAR = "year"
        //月份
        const val MONTH = "month"
    }

    override fun getViewBinding(): ActivityPhotoDetalBinding {
        return ActivityPhotoDetalBinding.inflate(layoutInflater)
    }


}
