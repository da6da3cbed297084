/*
 * Shows a captured photo, sends it for remote species recognition and lists up to three candidate
 * results that the user can open or pick. initViews uploads the cropped image if there is one,
 * otherwise the original; the returned image id is passed to getApiResult, which fills the adapter
 * or shows the empty view. Choosing a result's child view, or the footer text, stores its name,
 * description and image url in shared fields and forwards them, with the original imagePath, to
 * SpeciesSendActivity. footerViewBinding is lateinit, so initDate must inflate it before
 * initEvents attaches its listener.
 */
package com.galbenia.activity.ui.map.ecology

import android.app.Activity
import com.bm.pollutionmap.activity.map.water.IdentifyDetailsActivity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.bm.pollutionmap.bean.IdentifyBean
import com.bm.pollutionmap.http.ApiBaiduUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.IdentifyAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeIdentifyFooterLayoutBinding
import com.galbenia.activity.databinding.IpeSpeciesIdentifyLayoutBinding
import com.galbenia.activity.databinding.IpeWetCameraEmptyLayoutBinding
import com.galbenia.activity.utils.StatusBarManager
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.google.android.material.appbar.AppBarLayout
import com.hjq.toast.ToastUtils
import kotlin.math.abs

/**
 * 物种identify界面
 */
class SpeciesIdentifyActivity : BaseActivity<IpeSpeciesIdentifyLayoutBinding>() {
    private val mAdapter: IdentifyAdapter by lazy {
        IdentifyAdapter()
    }
    /**
     * Inflated in initDate and later dereferenced with !! whenever identification fails or returns
     * nothing.
     */
    private var emptyViewBinding: IpeWetCameraEmptyLayoutBinding? = null
    private lateinit var footerViewBinding: IpeIdentifyFooterLayoutBinding
    /**
     * Read from the launching intent's extras; this original path is what the header shows and
     * what is forwarded, even when the crop is the one uploaded.
     */
    private var imagePath: String? by bundle()
    private var cropImagePath: String? by bundle()

    /**
     * These three fields carry the chosen candidate to onNextEvent; they are set right before each
     * call, and the footer resets them to empty strings.
     */
    private var aiResult: String? = null
    private var wikiDescribe: String? = null
    private var wikiImgUrl: String? = null

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        emptyViewBinding = IpeWetCameraEmptyLayoutBinding.inflate(layoutInflater, null, false)
        footerViewBinding = IpeIdentifyFooterLayoutBinding.inflate(layoutInflater, null, false)
    }

    override fun initEvents() {
        super.initEvents()
        // Only candidates with a non-empty description open the details screen, so tapping others
        // does nothing.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as IdentifyBean
            if (!TextUtils.isEmpty(bean.describe)) {
                val intent = Intent(mContext, IdentifyDetailsActivity::class.java)
                intent.putExtra("bean", bean)
                startActivity(intent)
            }
        }

        mAdapter.setOnItemChildClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as IdentifyBean
            aiResult = bean.name
            wikiDescribe = bean.describe
            wikiImgUrl = bean.imgUrl

            // The candidate's labelType becomes the labelId extra of the send screen.
            onNextEvent(bean.labelType)
        }

        // Fades the title bar in as the header collapses: with totalScrollRange 200 and offset
        // -50, alpha is 255 * 0.25 = 63.75, truncated to 63.
        mBinding.appBars1.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                mBinding.titleView.setBgColor(Color.argb(0, 68, 126, 222))
            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                mBinding.titleView.setBgColor(Color.argb(255, 68, 126, 222))
            } else {
                mBinding.titleView.setBgColor(
                    Color.argb(
                        (255 * (abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange)).toInt(),
                        68, 126, 222
                    )
                )
            }
        })

        // The footer stands for none of the listed candidates, so it sends empty values and an
        // empty label.
        footerViewBinding.footerText.setOnClickListener {
            aiResult = ""
            wikiDescribe = ""
            wikiImgUrl = ""
            onNextEvent("")
        }
    }

    override fun initViews() {
        super.initViews()
        StatusBarManager.setStatusBarStyle(this, false)
        initTitleBar()
        initHeadView()
        initRecyclerView()

        // 进入远程识别功能
        cropImagePath?.takeIf { !TextUtils.isEmpty(it) }?.let {
            uploadImage(it)
            return
        }
        imagePath?.let {
            uploadImage(it)
        }
    }

    private fun initHeadView() {
        mBinding.ivHead.load(imagePath)
    }

    private fun initRecyclerView() {
        mBinding.recycler.layoutManager = LinearLayoutManager(mContext)
        mBinding.recycler.addItemDecoration(DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL))
        mBinding.recycler.adapter = mAdapter
    }

    private fun initTitleBar() {
        mBinding.titleView.setTitleMainText(R.string.species_identify_title)
        mBinding.titleView.setOnLeftTextClickListener {
            // Leaving through the title bar reports RESULT_OK, the same result onBackPressed sets.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun onNextEvent(labelId: String) {
        val intent = Intent(mContext, SpeciesSendActivity::class.java)
        intent.putExtra("imagePath", imagePath)
        intent.putExtra("aiResult", aiResult)
        intent.putExtra("wikiDescribe", wikiDescribe)
        intent.putExtra("wikiImgUrl", wikiImgUrl)
        intent.putExtra("labelId", labelId)
        startActivity(intent)
    }

    private fun uploadImage(path: String) {
        // The progress dialog stays open through a successful upload and is replaced in
        // getApiResult.
        showProgress(getString(R.string.float_apiResult))
        ApiBaiduUtils.uploadImage(path, PreferenceUtil.getUserId(mContext), true,
            object : BaseV2Api.INetCallback<String> {
                override fun onFail(sign: String, msg: String?) {
                    cancelProgress()
                    ToastUtils.show(getString(R.string.species_identify_upload_fail))
                }

                override fun onSuccess(sign: String, s: String?) {
                    s?.let {
                        // The string returned by the upload is used as the image id for fetching
                        // recognition results.
                        getApiResult(it)
                    }
                }
            })
    }

    private fun getApiResult(imageId: String) {
        // Swaps the upload message for the result-fetching message.
        cancelProgress()
        showProgress(getString(R.string.apiResult_complete_toast))
        ApiBaiduUtils.getIdentifyResult(imageId, "1", object : BaseV2Api.INetCallback<List<IdentifyBean>> {
            override fun onFail(sign: String, msg: String?) {
                // Hiding the name label and showing the empty view gives the failed request the
                // same screen as an empty result list.
                mBinding.tvName.visibility = View.GONE
                mAdapter.setEmptyView(emptyViewBinding!!.root)
                ToastUtils.show(getString(R.string.apiResult_fail_toast))
                cancelProgress()
            }

            override fun onSuccess(sign: String, list: List<IdentifyBean>?) {
                cancelProgress()
                list?.let {
                    if (list.isNotEmpty()) {
                        // The footer is added only when there is at least one candidate.
                        mAdapter.setFooterView(footerViewBinding.root)
                        // Only the first three candidates are shown; a list of five keeps entries
                        // 0 to 2, while three or fewer go in whole.
                        if (list.size > 3) {
                            val getList = list.subList(0, 3)
                            mAdapter.setList(getList)
                        } else {
                            mAdapter.setList(list)
                        }
                        ToastUtils.show(getString(R.string.ipe_identify_complete_toast))
                    } else {
                        mBinding.tvName.visibility = View.GONE
                        mAdapter.setEmptyView(emptyViewBinding!!.root)
                        ToastUtils.show(getString(R.string.apiResult_fail_toast))
                    }
                }
            }
        })
    }

    override fun onBackPressed() {
        // The result is set before the superclass handles back, so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
        finish()
    }

    override fun getViewBinding(): IpeSpeciesIdentifyLayoutBinding =
        IpeSpeciesIdentifyLayoutBinding.inflate(layoutInflater)
}
