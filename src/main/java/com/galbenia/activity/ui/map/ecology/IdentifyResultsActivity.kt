/*
 * Uploads a photo, asks a recognition service what it shows, lists the matches, and passes the
 * user's pick or no pick to TrailPhotoActivity. initViews starts the chain: uploadImage sends the
 * cropped image if it has one, else the full one. On success its callback hands the server's
 * returned path to getApiResult. getApiResult then fills the adapter with up to three results, or
 * shows the empty view. The empty and footer views that initDate inflates are used later by these
 * callbacks and click listeners. airesult carries the chosen name into nextWetPhoto.
 */
package com.galbenia.activity.ui.map.ecology

import android.content.Intent
import com.bm.pollutionmap.activity.map.water.IdentifyDetailsActivity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.bm.pollutionmap.bean.IdentifyBean
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.ApiBaiduUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.IdentifyAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeIdentifyFooterLayoutBinding
import com.galbenia.activity.databinding.IpeIdentifyResultsLayoutBinding
import com.galbenia.activity.databinding.IpeWetCameraEmptyLayoutBinding
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.hjq.toast.ToastUtils
import kotlin.math.abs

class IdentifyResultsActivity : BaseActivity<IpeIdentifyResultsLayoutBinding>() {

    /**
     * These values come from the launching intent's extras, falling back to the given default or
     * null when an extra is absent.
     */
    private var guijiId: String by bundle("")
    private var lat: Double by bundle(0.0)
    private var lng: Double by bundle(0.0)
    private var city: CityBean? by bundle()
    private var imagePath: String? by bundle()
    private var cropImagePath: String? by bundle()
    /**
     * Null until the user acts; an item child click sets it to that item's name, and the footer
     * click sets it to an empty string, just before nextWetPhoto reads it.
     */
    private var airesult: String? = null
    private val mAdapter by lazy { IdentifyAdapter()}
    private var emptyViewBinding: IpeWetCameraEmptyLayoutBinding? = null
    private lateinit var footerViewBinding: IpeIdentifyFooterLayoutBinding

    companion object {

        const val GUIJI = "guijiId"
        const val LAT = "lat"
        const val LNG = "lng"
        const val FLAG = "flag"
        const val CITY = "city"
    }

    /**
     * 获取结果
     */
    private fun getApiResult(imgPath:String){
        // The upload progress is still showing here, because the upload onSuccess never cancels
        // it, so it is closed first and replaced by the analysing message.
        cancelProgress()
        showProgress(getString(R.string.ipe_pic_analysising))
        ApiBaiduUtils.getIdentifyResult(imgPath, "1", object : BaseV2Api.INetCallback<List<IdentifyBean>> {
            override fun onFail(sign: String, error: String?) {
                mBinding.emptyText.visibility = View.GONE
                // The !! relies on initDate having inflated the empty view before any result
                // arrives.
                mAdapter.setEmptyView(emptyViewBinding!!.root)
                ToastUtils.show(getString(R.string.ipe_pic_get_result_failed))
                cancelProgress()
            }

            override fun onSuccess(sign: String, data: List<IdentifyBean>) {
                cancelProgress()
                if (data.isNotEmpty()) {
                    // The footer is attached only when there are results, so that skipping a
                    // choice is offered beside a list.
                    mAdapter.setFooterView(footerViewBinding.root)
                    // Only the first three matches are shown; five results, for example, display
                    // indices 0, 1 and 2.
                    if(data.size > 3){
                        mAdapter.setList(data.subList(0,3))
                    }else{
                        mAdapter.setList(data)
                    }
                    ToastUtils.show(getString(R.string.ipe_pic_get_result_success))
                } else {
                    mBinding.emptyText.visibility = View.GONE
                    mAdapter.setEmptyView(emptyViewBinding!!.root)
                    ToastUtils.show(getString(R.string.ipe_pic_get_result_failed))
                }
            }
        })

    }

    /**
     * 初始化头布局
     */
    private fun initHeadView() {
        mBinding.imageView.load(imagePath){
        }
    }

    private fun initRecyclerView(){
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(mContext, RecyclerView.VERTICAL))
        mBinding.recyclerView.adapter = mAdapter
    }

    private fun initTitle(){
        mBinding.titleBar.setTitleMainText(R.string.ipe_pic_main_title)
        mBinding.titleBar.setOnLeftTextClickListener { finish() }
    }


    /**
     * 下一步做湿地标记
     */
    private fun nextWetPhoto(){
        // These extra keys are what the next screen receives; guijiId travels as "guiji" and
        // airesult as "alResult".
        val intent = Intent(this, TrailPhotoActivity::class.java)
        intent.putExtra("imgUrl", imagePath)
        intent.putExtra("guiji", guijiId)
        intent.putExtra("lat",lat)
        intent.putExtra("lng",lng)
        intent.putExtra("alResult", airesult)
        intent.putExtra("city", city)
        startActivity(intent)
    }

    /**
     * 上传服务器
     */
    private fun uploadImage(imgPath: String) {
        showProgress(getString(R.string.ipe_pic_uploading))
        ApiBaiduUtils.uploadIdentifyImage(
            imgPath,
            PreferenceUtil.getUserId(applicationContext),
            true,
            object : BaseV2Api.INetCallback<String> {
                override fun onFail(sign: String, error: String?) {
                    cancelProgress()
                    ToastUtils.show(getString(R.string.ipe_pic_upload_failed))
                }

                // data is the path the server returned for the upload, not the local file, and it
                // is what gets identified.
                override fun onSuccess(sign: String, data: String) {
                    getApiResult(data)
                }
            })
    }

    override fun getViewBinding(): IpeIdentifyResultsLayoutBinding = IpeIdentifyResultsLayoutBinding.inflate(
        layoutInflater)

    override fun initDate(bundle: Bundle?) {
        super.initDate(bundle)
        // Both views are inflated with no parent and not attached, so the adapter can own them as
        // its empty view and footer.
        emptyViewBinding =  IpeWetCameraEmptyLayoutBinding.inflate(layoutInflater,null,false)
        footerViewBinding = IpeIdentifyFooterLayoutBinding.inflate(layoutInflater,null,false)
    }

    override fun initEvents() {
        super.initEvents()
        // A tap opens the details screen only when the result has a describe text; otherwise the
        // tap does nothing.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as IdentifyBean
            if (!TextUtils.isEmpty(bean.describe)) {
                val intent = Intent(mContext,IdentifyDetailsActivity::class.java)
                intent.putExtra("bean",bean)
                startActivity(intent)
            }
        }
        // A child view tap takes this result's name as the chosen identification and moves on
        // straight away.
        mAdapter.setOnItemChildClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as IdentifyBean
            airesult = bean.name
            nextWetPhoto()
        }
        // The title bar's alpha follows the collapse progress: offset 0 is transparent, a full
        // totalScrollRange is opaque, and in between, for example, offset -150 of a 300 range
        // gives (255 * 150 / 300).toInt() = 127.
        mBinding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                // 完全展开状态
                mBinding.titleBar.setBgColor(Color.argb(0, 68, 126, 222))
            } else if (abs(verticalOffset) >= appBarLayout!!.totalScrollRange) {
                // 完全折叠状态
                mBinding.titleBar.setBgColor(Color.argb(255, 68, 126, 222))
            } else {
                // 展开或折叠状态
                var alphaHex = (255 * abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange).toInt()
                mBinding.titleBar.setBgColor(Color.argb(alphaHex, 68, 126, 222))
            }
        }
        // Going on without a choice sends an empty airesult rather than null.
        footerViewBinding.footerText.setOnClickListener {
            airesult = ""
            nextWetPhoto()
        }
    }

    override fun initViews() {
        super.initViews()
        initTitle()
        initHeadView()
        initRecyclerView()
        // A non-empty cropImagePath is uploaded; otherwise imagePath is uploaded if it is
        // non-null. If neither applies, no request is made and the list stays empty.
        cropImagePath?.takeIf {
            TextUtils.isEmpty(it).not()
        }?.let {
            uploadImage(it)
        } ?: imagePath?.let {
            uploadImage(it)
        }
    }

}
