/*
 * Shows the signed-in user's medal wear record: a header with the cached avatar and user name, a
 * title bar that fades from transparent to solid orange as the collapsing app bar scrolls away,
 * and a vertical list filled from one network request. initViews builds the title bar, header and
 * adapter. loadData fetches the record for the stored user id and passes its list to the adapter
 * and its total to the header line, so the adapter has to exist before the callback arrives.
 */
package com.galbenia.activity.ui.mine.shop

import android.graphics.Color
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import com.bm.pollutionmap.bean.UserCenterBean
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.galbenia.activity.R
import com.galbenia.activity.adapter.MedalRecordAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.MedalRecord
import com.galbenia.activity.databinding.IpeMedalRecordLayoutBinding
import com.galbenia.activity.http.ApiShopUtils
import com.galbenia.activity.utils.SpUtils
import com.galbenia.activity.utils.StatusBarManager
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class MedalRecordActivity : BaseActivity<IpeMedalRecordLayoutBinding>() {

    /**
     * Created in initRecyclerView and null until then; while it is null, the setList call in the
     * load callback does nothing.
     */
    private var mAdapter : MedalRecordAdapter? = null

    private fun initRecyclerView() {
        mAdapter = MedalRecordAdapter()
        mBinding.recycleView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recycleView.adapter = mAdapter
    }

    private fun initTitleBar() {
        mBinding.titleBar.setDividerVisible(false)
        mBinding.titleBar.setStatusBarLightMode(true)
        mBinding.titleBar.setLeftTextDrawableTint(Color.parseColor("#25262B"))
        mBinding.titleBar.setOnLeftTextClickListener { finish() }
    }

    private fun initTopView() {
        // The profile cached under "user_info" may be absent; in that case the name text below is
        // set to null.
        val userCenter =
            SpUtils.getInstance().getObject("user_info", UserCenterBean::class.java) as UserCenterBean?
        val imageUrl = if (userCenter != null) userCenter.Url else ""
        // Placeholder, error and fallback all use the same grey round head, so a failed or missing
        // avatar looks the same as one still loading; the loaded image is cropped to a circle.
        mBinding.backImage.load(imageUrl) {
            placeholder(R.drawable.ni_default_grey_round_head)
            error(R.drawable.ni_default_grey_round_head)
            fallback(R.drawable.ni_default_grey_round_head)
            transformations(CircleCropTransformation())
        }
        mBinding.countText.text = userCenter?.userName
    }

    override fun initEvents() {
        super.initEvents()
        // Fade the title bar in as the app bar collapses
        mBinding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                // Fully expanded: the bar uses alpha 0 of the same orange (#FF9529) as the count
                // span, so it is transparent; it has no title and a dark back icon, and the header
                // content is shown.
                mBinding.titleBar.setBackgroundColor(Color.argb(0, 255, 149, 41))
                mBinding.titleBar.setTitleMainText("")
                mBinding.titleBar.setLeftTextDrawableTint(Color.parseColor("#25262B"))
                mBinding.contentLayout.visibility = View.VISIBLE
            } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                // Fully collapsed: an opaque orange bar with the page title and a white back icon,
                // and the header content is hidden.
                mBinding.titleBar.setBackgroundColor(Color.argb(255, 255, 149, 41))
                mBinding.titleBar.setTitleMainText(getString(R.string.ni_ui_medal_record_text))
                mBinding.titleBar.setLeftTextDrawableTint(Color.parseColor("#FFFFFF"))
                mBinding.contentLayout.visibility = View.GONE
            } else {
                // Partly scrolled: alpha grows linearly with the scrolled fraction. For example,
                // totalScrollRange 400 and offset -100 give abs(-100/400) * 255 = 63.75, which
                // toInt truncates to 63. The title text stays as the other branches last set it.
                val alpha: Float =
                    abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange) * 255
                mBinding.titleBar.setBackgroundColor(Color.argb(alpha.toInt(), 255, 149, 41))
                mBinding.titleBar.setLeftTextDrawableTint(Color.parseColor("#25262B"))
                mBinding.contentLayout.visibility = View.VISIBLE
            }
        })
    }

    override fun initViews() {
        super.initViews()
        StatusBarManager.setStatusBarLightMode(this, true)
        initTitleBar()
        initTopView()
        initRecyclerView()
    }

    override fun loadData() {
        super.loadData()
        // A stored user id is required here; the !! below throws NullPointerException if none is
        // saved.
        val userId = PreferenceUtil.getUserId(mContext)
        ApiShopUtils.UserCenter_ScoreShop_XunZhangUserList_Year_V1(userId!!, object : BaseV2Api.INetCallback<MedalRecord> {
            override fun onFail(errorCode: String?, msg: String?) {}
            override fun onSuccess(msg: String?, data: MedalRecord?) {
                data?.let {
                    // The count is not substituted into the format string but appended after it,
                    // at 22dp and tinted #FF9529, and the medal text is appended after that.
                    val titleText = getString(R.string.ni_ui_total_wear_format).addSpan(
                        data.totalCount.toString(),
                        arrayOf<CharacterStyle>(AbsoluteSizeSpan(22, true), ColorSpan("#FF9529"))
                    ).addSpan(getString(R.string.ni_ui_medal_num_text))
                    mBinding.titleText.text = titleText
                    val list = it.list
                    // Replaces the adapter's whole list with the returned records.
                    mAdapter?.setList(list)
                }
            }
        })
    }

    override fun getViewBinding(): IpeMedalRecordLayoutBinding {
        return IpeMedalRecordLayoutBinding.inflate(layoutInflater)
    }
}
