/*
 * Shows a paged list of carbon share items fetched through ApiCarbonUtils, with a keyword search
 * box and a link to the car ranking screen. loadData, both search actions and clearing the search
 * text each reset pageIndex to 1, show progress and call getCarbonList, while load-more increments
 * pageIndex instead. The shared callback replaces the adapter's list for page 1 and appends
 * otherwise, and it uses the page size to decide whether more pages remain. Tapping an item opens
 * either a waterfall of grouped items or the share's calendar details.
 */
package com.galbenia.activity.ui.share

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.http.ApiCarbonUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.CarbonShareListNewsAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.CarbonBean
import com.galbenia.activity.bean.CarbonItem
import com.galbenia.activity.databinding.IpeCarbonTypeListLayoutBinding
import com.galbenia.activity.ext.setGradientBackground
import com.galbenia.activity.ui.carbon.CarbonCarRankingActivity
import com.galbenia.activity.ui.carbon.CarbonWaterfallActivity
import com.galbenia.activity.widget.powerspinner.internals.dp2Px
import com.hjq.toast.ToastUtils

class CarbonListActivity : BaseActivity<IpeCarbonTypeListLayoutBinding>() {
    private var adapter: CarbonShareListNewsAdapter? = null
    /**
     * Page number sent with the list request. Page 1 is a fresh load, which shows and later
     * cancels the progress dialog and replaces the list.
     */
    private var pageIndex = 1
    private var sortType = 2
    /**
     * Passed to the calendar details screen as EXTRA_TAB_TYPE.
     */
    private var mTabId = "12"
    //关键字
    private var keyword: String by bundle("")

    override fun getViewBinding(): IpeCarbonTypeListLayoutBinding {
        return IpeCarbonTypeListLayoutBinding.inflate(layoutInflater)
    }

    private fun getCarbonList() {
        ApiCarbonUtils.ShareList_V4_2_Carbon_Count(sortType, pageIndex, "0", "0", keyword, object : BaseV2Api.INetCallback<CarbonBean> {
            // A failure toasts, dismisses the first page's progress and ends any load-more.
            override fun onFail(sign: String, msg: String?) {
                if (pageIndex == 1) {
                    cancelProgress()
                }
                mBinding.refreshLayout.finishLoadMore()
                ToastUtils.show(msg)
            }

            override fun onSuccess(sign: String, bean: CarbonBean?) {
                if (pageIndex == 1) {
                    cancelProgress()
                }
                bean?.let {
                    // A page shorter than 20 items is treated as the last one. With 13 items,
                    // load-more ends with no more data, while 20 items leave load-more enabled.
                    it.carbonList.let { news ->
                        if (news.size < 20) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }
                        // 下拉刷新或重新加载
                        if (pageIndex == 1) {
                            adapter?.setList(news)
                        } else {
                            adapter?.addData(news)
                        }
                    }
                }
            }
        })
    }

    private fun initRecyclerView() {
        adapter = CarbonShareListNewsAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = adapter
    }

    private fun initTitleBarView() {
        mBinding.layoutTitle.titleBar.setTitleMainText(getString(R.string.carbon_more_car))
        mBinding.layoutTitle.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The next page is appended to the list, and no progress dialog is shown because
            // pageIndex is above 1.
            pageIndex++
            getCarbonList()
        }

        // The listener is attached only if initRecyclerView has already created the adapter;
        // otherwise adapter is null and no click listener is set.
        adapter?.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position).run {
                this as CarbonItem
                // 如果是汇总
                if (count > 1) {
                    // A count above 1 marks a grouped entry, which opens the waterfall screen by
                    // name with type and user ids of "0".
                    val intent = Intent(mContext, CarbonWaterfallActivity::class.java)
                    intent.putExtra("name", this.name)
                    intent.putExtra("type_id", "0")
                    intent.putExtra("user_id", "0")
                    startActivity(intent)
                } else {
                    // A single item is copied field by field into a ShareBean so
                    // ShareDetailsCalendarActivity receives it as EXTRA_SHARE.
                    val shareBean = ShareBean()
                    shareBean.id = id.toInt()
                    shareBean.userName = userName
                    shareBean.userImage = userHead
                    shareBean.uid = userId
                    shareBean.coverImageUrl = coverImg
                    shareBean.carbonCategory = name
                    shareBean.carbonCoefficient = xiShu
                    shareBean.imgWidth = coverWidth
                    shareBean.imgHeight = coverHeight
                    val intent = Intent(mContext, ShareDetailsCalendarActivity::class.java)
                    intent.putExtra("EXTRA_USERID", userId)
                    intent.putExtra("EXTRA_SHARE", shareBean)
                    intent.putExtra("EXTRA_TAG", "TAG_DAY")
                    intent.putExtra("EXTRA_TAB_TYPE", mTabId)
                    startActivity(intent)
                }
            }
        }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Only a change that leaves the box empty or blank triggers a reload, which clears
                // the keyword and fetches the unfiltered first page. Typing non-blank text does
                // nothing until search is pressed.
                if (sequence == null || sequence.isNotBlank()) {
                    return
                }
                keyword = ""
                pageIndex = 1
                showProgress()
                getCarbonList()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        mBinding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            return@OnEditorActionListener when (actionId) {
                // The keyboard's search action and the search button run the same check: a blank
                // keyword shows a hint and sends no request, and returning false leaves the action
                // unhandled.
                EditorInfo.IME_ACTION_SEARCH -> {
                    keyword = mBinding.etSearch.text.toString().trim()
                    if (keyword.isBlank()) {
                        ToastUtils.show(getString(R.string.input_the_keyword_hint))
                        return@OnEditorActionListener false
                    }
                    pageIndex = 1
                    showProgress()
                    getCarbonList()
                    true
                }
                else -> false
            }
        })
        mBinding.tvSearch.setOnClickListener {
            keyword = mBinding.etSearch.text.toString().trim()
            if (keyword.isBlank()) {
                ToastUtils.show(getString(R.string.input_the_keyword_hint))
                return@setOnClickListener
            }
            pageIndex = 1
            showProgress()
            getCarbonList()
        }
        mBinding.carRanking.setOnClickListener {
            startActivity(Intent(mContext, CarbonCarRankingActivity::class.java))
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBarView()
        // Shows a non-blank keyword from the intent, so the box matches the filter used by the
        // first request.
        if (!keyword.isBlank()) {
            mBinding.etSearch.setText(keyword)
        }
        setGradientBackground(mBinding.rootView) {
            setColor(ContextCompat.getColorStateList(mContext, android.R.color.white))
            setCornerRadius(this@CarbonListActivity.dp2Px(7).toFloat())
        }
        initRecyclerView()
    }

    override fun loadData() {
        super.loadData()
        // The first page loads with the progress dialog that the callback cancels when pageIndex
        // is 1.
        showProgress()
        getCarbonList()
    }
}
