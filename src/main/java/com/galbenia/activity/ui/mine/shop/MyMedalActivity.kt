/*
 * Shows a user's medals as a three-column grid under a collapsing header with that user's avatar
 * and name, all taken from the launching intent. initDate reads user_id, user_name and img_head.
 * initViews uses the last two for the header and creates the adapter with a footer, and loadData
 * fetches medals only when a user id was passed. Tapping a medal, or the click range of one header
 * image, opens another screen through startActivityLauncher, and this screen finishes when that
 * screen returns RESULT_OK. The toolbar and thirdImage both open the medal record list.
 */
package com.galbenia.activity.ui.mine.shop

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DensityUtil
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.MedalAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.Medal
import com.galbenia.activity.bean.MedalBean
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.IpeMyMedalFooterLayoutBinding
import com.galbenia.activity.databinding.IpeMyMedalLayoutBinding
import com.galbenia.activity.http.ApiShopUtils
import com.galbenia.activity.utils.StatusBarManager
import com.galbenia.activity.widget.PartClickImageView
import com.galbenia.activity.widget.item.FullyGridLayoutManager
import com.galbenia.activity.widget.item.GridSpacingItemDecoration
import com.google.android.material.appbar.AppBarLayout
import com.hjq.toast.ToastUtils

class MyMedalActivity : BaseActivity<IpeMyMedalLayoutBinding>(), View.OnClickListener {

    /**
     * Set only from the launching intent; when it is null, loadData sends no request.
     */
    private var userId : String? = null
    private var userName : String? = null
    private var imgHead : String? = null
    private var medalAdapter: MedalAdapter? = null
    /**
     * Created once with the activity and shared by both launches below; each launch hands its
     * result code to its own lambda.
     */
    private val startActivityLauncher = StartActivityLauncher(this)

    private fun initRecyclerView() {
        medalAdapter = MedalAdapter()
        // Inflated against mBinding.root with attachToRoot false, so it gets layout params from
        // the parent without being added to it; the adapter then shows it after the last medal.
        val footerView = IpeMyMedalFooterLayoutBinding.inflate(layoutInflater,
            mBinding.root, false)
        medalAdapter?.addFooterView(footerView.root)
        val layoutManager =
            FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        mBinding.recycleView.layoutManager = layoutManager
        mBinding.recycleView.addItemDecoration(GridSpacingItemDecoration(3,
            DensityUtil.dip2px(this, 0f), false))
        mBinding.recycleView.adapter = medalAdapter
    }

    private fun initTitleBar() {
        mBinding.titleBar.setDividerVisible(false)
        mBinding.titleBar.setStatusBarLightMode(true)
        mBinding.titleBar.setLeftTextDrawableTint(Color.parseColor("#25262B"))
        mBinding.titleBar.setOnLeftTextClickListener { finish() }
    }

    private fun initTopView() {
        // imgHead is null when the intent lacked it; Coil then shows the fallback drawable, and
        // the error drawable if a load fails.
        mBinding.backImage.load(imgHead) {
            placeholder(R.drawable.ni_default_grey_round_head)
            error(R.drawable.ni_default_grey_round_head)
            fallback(R.drawable.ni_default_grey_round_head)
            transformations(CircleCropTransformation())
        }
        mBinding.scoreText.text = userName
    }

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        val intent = intent
        if(intent != null) {
            // A missing extra leaves the matching field null, which blanks the name, defaults the
            // avatar and skips loading.
            userId = intent.getStringExtra("user_id")
            userName = intent.getStringExtra("user_name")
            imgHead = intent.getStringExtra("img_head")
        }
    }

    override fun initEvents() {
        super.initEvents()
        // Hides the toolbar only once the app bar is fully collapsed; both other branches show it,
        // so it is visible at rest and while scrolling.
        mBinding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if(verticalOffset == 0){
                mBinding.toolbar.visibility = View.VISIBLE
            }else if(Math.abs(verticalOffset) >=  appBarLayout.totalScrollRange){
                mBinding.toolbar.visibility = View.GONE
            }else {
                mBinding.toolbar.visibility = View.VISIBLE
            }
        })

        // This relies on initRecyclerView having already created medalAdapter; if it is still
        // null, the ?. call skips registering the listener.
        medalAdapter?.setOnItemClickListener { adapter, _, position ->
            val medalBean = adapter.getItem(position) as MedalBean
            val intent = Intent(mContext, MedalForActivity::class.java)
            intent.putExtra("typeId", medalBean.typeId)
            startActivityLauncher.launch(intent) { resultCode, _ ->
                if (resultCode.toInt() == -1 ) {
                    finish()
                }
            }
        }

        mBinding.toolbar.setOnClickListener(this)
        mBinding.thirdImage.setOnClickListener(this)
        // Only clicks inside the range configured here count; those fire onRangeClick below, which
        // opens the medal web page in BrowserActivity and handles its result like a medal tap.
        mBinding.moreImage2.setClickRange(700f, 500f, 430f, 300f, 0)
        mBinding.moreImage2.setOnRangeClickListener(object : PartClickImageView.OnRangeClickListener{
            override fun onRangeClick(view: View?) {
                val intent = Intent(mContext, BrowserActivity::class.java)
                intent.putExtra("browser_url", WebUrl.getMEDAL())
                startActivityLauncher.launch(intent) { resultCode, _ ->
                    if (resultCode.toInt() == -1 ) {
                        finish()
                    }
                }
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
        userId?.let {
            ApiShopUtils.UserCenter_ScoreShop_XunZhangList(it, "1", object : BaseV2Api.INetCallback<Medal> {
                override fun onFail(errorCode: String?, msg: String?) {
                    // Shows the server message as a toast; the grid keeps whatever it already
                    // held.
                    ToastUtils.show(msg)
                }

                override fun onSuccess(msg: String?, data: Medal?) {
                    data?.let {
                        val list = it.list
                        medalAdapter?.setList(list)
                        // The count is appended after the format text at 22dp and tinted #FF9529,
                        // followed by the medal text, and the result is shown in countText.
                        val titleText = getString(R.string.ni_ui_total_wear_format).addSpan(
                            it.totalCount.toString(),
                            arrayOf<CharacterStyle>(AbsoluteSizeSpan(22, true), ColorSpan("#FF9529"))
                        ).addSpan(getString(R.string.ni_ui_medal_num_text))
                        mBinding.countText.text = titleText
                    }
                }
            })
        }
    }

    override fun onClick(v: View?) {
        // v is ignored, so the toolbar and thirdImage both land here; a plain startActivity is
        // used, so no result from the record screen is observed.
        val intent = Intent(mContext, MedalRecordActivity::class.java)
        startActivity(intent)
    }

    override fun getViewBinding(): IpeMyMedalLayoutBinding {
        return IpeMyMedalLayoutBinding.inflate(layoutInflater)
    }
}
