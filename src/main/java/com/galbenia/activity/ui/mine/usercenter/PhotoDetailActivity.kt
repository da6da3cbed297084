/*
 * Loads one user's photos for a given year and month and shows them as a list of groups, each with
 * a time label, a photo count and a three-column grid of thumbnails. loadData sends the user id,
 * year and month read from the intent to GetUserPicsDetailApi, shows progress until the callback
 * and hands the result to PhotoDetailsAdapter. Each group row builds its own ImageAdapter, which
 * loads thumbnails with Coil. Tapping a thumbnail opens ShareDetailsCalendarActivity for that
 * picture.
 */
package com.galbenia.activity.ui.mine.usercenter

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.bean.UserInfoPhotoDetailBean
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.GetUserPicsDetailApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.ActivityPhotoDetalBinding
import com.galbenia.activity.ext.setupDefault
import com.galbenia.activity.ui.share.ShareDetailsCalendarActivity
import com.galbenia.activity.widget.itemdecoration.GridDividerItemDecoration
import com.hjq.toast.ToastUtils

class PhotoDetailActivity : BaseActivity<ActivityPhotoDetalBinding>() {
    /**
     * Extra keys used by callers when starting this screen.
     */
    companion object {
        const val USERID = "userId"
        const val YEAR = "year"
        const val MONTH = "month"
        const val NAME = "name"
    }

    /**
     * Read from the intent extras and used both for the request and for every picture's detail
     * intent.
     */
    private var userId: String by bundle()

    //年
    private var year: String by bundle()

    //月
    private var month: String by bundle()
    /**
     * Outer adapter holding one entry per group; each successful load replaces its whole list.
     */
    private val imageAdapter by lazy { PhotoDetailsAdapter() }

    private fun initRecyclerView() {
        mBinding.recyclerView.setupDefault()
        mBinding.recyclerView.adapter = imageAdapter
    }

    private fun initTitleBar() {
        mBinding.title.titleBar.setTitleMainText(getString(R.string.title_photo_detail))
        mBinding.title.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
    }

    override fun loadData() {
        super.loadData()
        // Progress is cancelled on both the fail and success paths, so the dialog never outlives
        // the request.
        showProgress()
        val getUserPicsApi: BaseApi<List<UserInfoPhotoDetailBean>> =
            GetUserPicsDetailApi(userId, year, month)
        getUserPicsApi.setCallback(object : BaseApi.INetCallback<List<UserInfoPhotoDetailBean>> {
                override fun onFail(sign: String, msg: String) {
                    ToastUtils.show(msg)
                    cancelProgress()
                }

                override fun onSuccess(sign: String, data: List<UserInfoPhotoDetailBean>) {
                    cancelProgress()
                    // setList replaces the current groups; an empty list leaves the screen blank.
                    imageAdapter.setList(data)
                }
            })
        getUserPicsApi.request()
    }

    override fun getViewBinding(): ActivityPhotoDetalBinding {
        return ActivityPhotoDetalBinding.inflate(layoutInflater)
    }

    /**
     * Binds one picture per grid cell of a group's nested RecyclerView.
     */
    inner class ImageAdapter :
        BaseQuickAdapter<UserInfoPhotoDetailBean.Pics, BaseViewHolder>(R.layout.item_image) {
        override fun convert(holder: BaseViewHolder, item: UserInfoPhotoDetailBean.Pics) {
            val view = holder.getView<ImageView>(R.id.iv_image)
            val news = item.imgUrl
            val imageLoader = Coil.imageLoader(view.context)
            val request = ImageRequest.Builder(view.context)
                .data(news)
                .target(view)
                .apply {
                    // The same default image shows while loading, on error, and when imgUrl is
                    // null.
                    error(R.mipmap.ic_default)
                    placeholder(R.mipmap.ic_default)
                    fallback(R.mipmap.ic_default)
                }.build()
            // Loading is asynchronous; the result is written straight into the cell's ImageView.
            imageLoader.enqueue(request)
        }
    }

    // 图片适配器
    inner class PhotoDetailsAdapter :
        BaseQuickAdapter<UserInfoPhotoDetailBean, BaseViewHolder>(R.layout.item_photo_details) {
        override fun convert(holder: BaseViewHolder, item: UserInfoPhotoDetailBean) {
            holder.setText(
                R.id.tv_time,
                item.time
            )
            holder.setText(
                R.id.tv_number,
                "${item.num}${getString(R.string.tv_photo)}"
            )
            val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
            // A fresh inner adapter is made on each bind, so a recycled row never keeps the
            // previous group's pictures.
            val imageAdapter = ImageAdapter()
            // A recycled row keeps its decorations, so without this check every rebind would add
            // another divider.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    GridDividerItemDecoration(
                        context
                    )
                )
            }
            // Three columns: a group of 7 pictures takes 3 rows, the last holding one picture.
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            recyclerView.adapter = imageAdapter
            imageAdapter.setList(item.picsList)
            imageAdapter.setOnItemClickListener { tmpAdapter, view, position ->
                var data=tmpAdapter.getItem(position)as UserInfoPhotoDetailBean.Pics

                val intent =
                    Intent(context, ShareDetailsCalendarActivity::class.java)
                intent.putExtra(
                    "EXTRA_USERID",
                    userId
                )
                // The detail screen gets the picture id as an Int and the user id as its uid.
                var shareBean=ShareBean()
                shareBean.id=data.id.toInt()
                shareBean.uid=userId
                intent.putExtra(
                    "EXTRA_SHARE", shareBean
                )
                startActivity(intent)

            }
        }
    }
}
