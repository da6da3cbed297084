/*
 * Shows the details of one case. The case id comes from the launching intent, and one network
 * request fetches the case. Its result fills a title, a styled subtitle and two vertical lists.
 * The two adapters are created lazily and attached in initViews, so the later setList calls in the
 * request callback redraw lists that are already on screen. The title bar offers back and share,
 * and sharing captures the whole screen as an image.
 */
package com.galbenia.activity.ui.map.rubbish

import android.graphics.Typeface
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.http.ApiRubbishUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.drake.serialize.intent.bundle
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.galbenia.activity.R
import com.galbenia.activity.adapter.CaseBaseInfoAdapter
import com.galbenia.activity.adapter.CaseDesAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.CaseDetailBean
import com.galbenia.activity.databinding.IpeCaseDetailsLayoutBinding
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.hjq.toast.ToastUtils
import java.io.File

class CaseDetailsActivity : BaseActivity<IpeCaseDetailsLayoutBinding>() {
    /**
     * Read from the launching intent's extras, which CaseListController fills under the key
     * "dataId"; when the extra is absent the value is empty and the request is sent with an empty
     * id.
     */
    private var dataId: String by bundle(defValue = "")
    private val baseInfoAdapter by lazy {
        CaseBaseInfoAdapter()
    }
    private val caseDesAdapter by lazy {
        CaseDesAdapter()
    }

    private fun initBaseInfo() {
        mBinding.rvBaseInfo.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvBaseInfo.adapter = baseInfoAdapter
    }

    private fun initRecyclerView() {
        mBinding.rvCaseDes.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvCaseDes.addItemDecoration(DividerItemDecoration(mContext, 1))
        mBinding.rvCaseDes.adapter = caseDesAdapter
    }

    private fun initTitleBar() {
        mBinding.titleLayout.titleBar.setTitleMainText(getString(R.string.ipe_case_title))
        mBinding.titleLayout.titleBar.setRightTextDrawable(R.drawable.ipe_share_btn_bg)
        mBinding.titleLayout.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.titleLayout.titleBar.setOnRightTextClickListener { onShare() }
    }

    private fun initTopTitle(bean: CaseDetailBean) {
        mBinding.tvTitle.text = bean.title
        // Joins three pieces into one text: the subtitle, a full-width colon, then the content in
        // dark grey bold. For subTitle "Area" and subContent "North" the text reads "Area：North",
        // and only "North" is styled.
        val spannable = bean.subTitle.addSpan("：").addSpan(
            bean.subContent,
            arrayOf<CharacterStyle>(ColorSpan("#333333"), StyleSpan(Typeface.BOLD))
        )
        mBinding.tvSubTitle.text = spannable
    }

    private fun onShare() {
        // The root view is drawn to a bitmap, a bottom strip is added, the result is written to a
        // file and the share board opens with that file; if the capture returns null, none of this
        // happens.
        val bitmap = BitmapUtils.getViewBitmap(mBinding.root)
        bitmap?.let {
            val b = UmengLoginShare.addShareBottomBitmap(this, it)
            val fileName = ImageExt.saveBitmap(b!!, mContext)
            UmengLoginShare.ShowShareBoard(
                this,
                File(fileName),
                "",
                "",
                "",
                1,
                null
            )
        }
        // The captured bitmap is recycled only after the image built from it has been saved to
        // disk.
        bitmap?.recycle()
    }

    override fun initViews() {
        super.initViews()

        initTitleBar()
        initBaseInfo()
        initRecyclerView()
    }

    override fun loadData() {
        super.loadData()

        ApiRubbishUtils.loadCaseDetail(
            dataId,
            object : BaseV2Api.INetCallback<CaseDetailBean> {
                override fun onFail(errCode: String?, message: String?) {
                    ToastUtils.show(message)
                }

                override fun onSuccess(errCode: String?, date: CaseDetailBean?) {
                    // A null result leaves the title and both lists as they were; otherwise
                    // baseInfo and describe each replace the whole contents of their list.
                    date?.let {
                        initTopTitle(it)
                        baseInfoAdapter.setList(it.baseInfo)
                        caseDesAdapter.setList(it.describe)
                    }
                }
            })
    }

    override fun getViewBinding(): IpeCaseDetailsLayoutBinding {
        return IpeCaseDetailsLayoutBinding.inflate(layoutInflater)
    }
}
