/*
 * Shows the user's plastic observation records as a paged list with a two-count header,
 * tap-to-open details and swipe-to-delete. initViews chooses menuId from the isCompany argument
 * and sets up the RecyclerView. loadData fetches page pageIndex for the current startTime/endTime
 * range, then either replaces the rows (first page) or appends them. Load-more bumps pageIndex
 * before loading, and updateTime restarts from page 1 with a new range. A right-swipe delete calls
 * the server and removes the row only when the response field S equals 1.
 */
package com.galbenia.activity.ui.mine.dynamic

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.http.ApiPlasticUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.drake.serialize.intent.bundle
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.ColorSpan
import com.galbenia.activity.R
import com.galbenia.activity.adapter.UserObserveListAdapter
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.bean.PlasticObserveBean
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpePlasticEmptyLayoutBinding
import com.galbenia.activity.databinding.IpeReductionPlasticFragmentLayoutBinding
import com.galbenia.activity.ui.map.plastic.ReductionPlasticDetailsActivity
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.hjq.toast.ToastUtils
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import org.json.JSONObject

class PlasticReductionFragment :
    BaseFragment<IpeReductionPlasticFragmentLayoutBinding>() {

    /**
     * Built on first use. initRecyclerView attaches it, and it holds the rows that deletePlastic
     * indexes into by position.
     */
    private val userObserveListAdapter by lazy {
        UserObserveListAdapter(1)
    }

    /**
     * Sent as-is to the list request; both stay empty until updateTime sets a range.
     */
    private var startTime = ""
    private var endTime = ""
    /**
     * 1-based page number: load-more increments it, a failed load rolls it back, and updateTime
     * resets it to 1.
     */
    private var pageIndex = 1
    /**
     * Sent to both the list and delete requests. The default "2" is used only until initViews sets
     * "1" for a company or "2" otherwise.
     */
    private var menuId = "2"
    private var isFirst = true

    /**
     * 企业
     */
    private var isCompany: Boolean by bundle(false)

    /**
     * attachToRoot is ignored, and the view is always inflated unattached.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): IpeReductionPlasticFragmentLayoutBinding {
        return IpeReductionPlasticFragmentLayoutBinding.inflate(inflater, container, false)
    }

    /**
     * 创建左滑删除
     */
    private val swipeMenuCreator =
        SwipeMenuCreator { swipeLeftMenu, swipeRightMenu, position ->
            val width = resources.getDimensionPixelSize(R.dimen.dp_102)
            // The delete item is the only entry, and it is placed in the right-side menu, so each
            // row gets a single right-swipe action.
            val deleteItem =
                SwipeMenuItem(mContext).setBackground(R.mipmap.ic_bin).setText(getString(R.string.delete))
                    .setTextColor(Color.WHITE).setWidth(width.toInt()).setHeight(Color.WHITE)
            swipeRightMenu.addMenuItem(deleteItem)
        }

    private val mMenuItemClickListener =
        OnItemMenuClickListener { bridge: SwipeMenuBridge, i: Int ->
            bridge.closeMenu()
            // The value read here is the swipe direction, not a position; the adapter position
            // arrives as i.
            val adapterPosition = bridge.getDirection()
            when (adapterPosition) {
                -1 -> {
                    deletePlastic(i)
                }
            }
        }

    companion object {
        /**
         * Stores the flag under the key "isCompany", the same as the property name that the bundle
         * delegate reads back.
         */
        @JvmStatic
        fun newInstance(isCompany: Boolean): PlasticReductionFragment {
            val fragment =
                PlasticReductionFragment()
            val bundle = Bundle()
            bundle.putBoolean("isCompany", isCompany)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initEvents() {
        super.initEvents()
        // Increments before loading so loadData requests the next page; on failure loadData's
        // onFail undoes the increment.
        mBinding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }

        userObserveListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as PlasticObserveBean
            val intent = Intent(mContext, ReductionPlasticDetailsActivity::class.java)
            // The detail screen gets the row id as form_id, and company_id is always "0" here.
            intent.putExtra("form_id", item.id)
            intent.putExtra("company_id", "0")

            startActivity(intent)
        }
    }


    override fun initViews() {
        super.initViews()
        // Must run before any loadData or delete call, since both send menuId.
        menuId = if (isCompany) {
            "1"
        } else {
            "2"
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                mContext, 8
            )
        )
        mBinding.recyclerView.setSwipeMenuCreator(swipeMenuCreator)
        mBinding.recyclerView.setOnItemMenuClickListener(mMenuItemClickListener)
        mBinding.recyclerView.adapter = userObserveListAdapter
    }

    /**
     * 删除
     */
    private fun deletePlastic(position: Int) {
        // position is the adapter position captured at swipe time, and the same index is removed
        // after success.
        val item = userObserveListAdapter.data[position]
        ApiPlasticUtils.deletePlasticObserve(
            menuId, item.id, AppConfig.userId, item.hc,
            object : BaseV2Api.INetCallback<String> {
                override fun onFail(code: String?, msg: String?) {

                }

                override fun onSuccess(code: String?, json: String?) {
                    if (json != null) {
                        val jObject = JSONObject(json)
                        // Only S == 1 counts as success. A missing S reads as 0 and shows the
                        // failure toast, and a null body does nothing.
                        if (jObject.optInt("S") == 1) {
                            ToastUtils.show(getString(R.string.delete_plastic_success))
                            userObserveListAdapter.removeAt(position)
                        } else {
                            ToastUtils.show(getString(R.string.delete_plastic_fail))
                        }
                    }
                }
            })
    }

    /**
     * Each read inflates a fresh empty layout, so every empty first page gets a new view.
     */
    private val emptyView: View
        get() {

            return IpePlasticEmptyLayoutBinding.inflate(layoutInflater).root
        }

    private fun updateTopView(shopCount: String?, observeCount: String?) {
        val firstContent = String.format("累计%s家", shopCount)
        val secondContent = String.format("观察%s次", observeCount)
        // Styles only the literal shopCount text inside "累计%s家"; for shopCount "5" only "5"
        // becomes red, 18sp and bold italic.
        mBinding.textView1.text =
            firstContent.replaceSpan(shopCount.toString()) {
                arrayOf<CharacterStyle>(
                    ColorSpan("#FC4C4B"),
                    AbsoluteSizeSpan(18, true),
                    StyleSpan(Typeface.BOLD_ITALIC)
                )
            }

        // The regex matches single digits, so each digit gets its own spans; "观察12次" styles "1"
        // and "2" separately.
        mBinding.textView2.text =
            secondContent.replaceSpan("\\d".toRegex()) {
                arrayOf<CharacterStyle>(
                    ColorSpan("#FC4C4B"),
                    AbsoluteSizeSpan(18, true),
                    StyleSpan(Typeface.BOLD_ITALIC)
                )
            }

    }

    override fun loadData() {

        // The third argument is always "0". Paging and the date filter come from the fields, so
        // the latest updateTime range applies to every page.
        ApiPlasticUtils.getPlasticObserveList(
            menuId,
            AppConfig.userId,
            "0",
            pageIndex,
            startTime,
            endTime, object : BaseV2Api.INetCallback<List<PlasticObserveBean>> {
                override fun onFail(code: String?, msg: String?) {
                    // Rolling back keeps the next load-more on the same page: a failed page 3
                    // returns to 2, and the next pull asks for 3 again.
                    if (pageIndex > 1) {
                        pageIndex--
                    }
                    mBinding.refreshLayout.finishLoadMore(false)
                }

                override fun onSuccess(code: String?, data: List<PlasticObserveBean>?) {
                    if (data != null) {
                        // An empty first page resets the header to zero, clears the list, shows the
                        // empty view and turns off load-more.
                        if (data.isEmpty() && pageIndex == 1) {
                            updateTopView("0", "0")
                            userObserveListAdapter.setList(listOf())
                            userObserveListAdapter.setEmptyView(emptyView)
                            mBinding.refreshLayout.setEnableLoadMore(false)
                        } else {
                            if (pageIndex == 1) {
                                // The header counts come from the first row of the first page
                                // only; later pages never change the header.
                                val mData = data[0]
                                updateTopView(
                                    mData.shopNumber,
                                    mData.observeNumber
                                )
                                // A page shorter than 20 rows marks the end: 15 rows stops
                                // load-more, while exactly 20 allows another request.
                                if (data.size < 20) {
                                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                                } else {
                                    mBinding.refreshLayout.finishLoadMore()
                                }
                                // setList replaces all rows, so a new range from updateTime does
                                // not mix with the previous results.
                                userObserveListAdapter.setList(data)
                            } else {
                                if (data.size < 20) {
                                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                                } else {
                                    mBinding.refreshLayout.finishLoadMore()
                                }
                                // Later pages are appended after the rows already shown.
                                userObserveListAdapter.addData(data)
                            }
                        }
                    }
                }
            })
    }

    /**
     * 更新时间
     */
    fun updateTime(startTime: String, endTime: String) {
        // Can be called from outside with a new range. Load-more is re-enabled and the
        // no-more-data state cleared, because an earlier empty first page or short page may have
        // switched them off.
        this.startTime = startTime
        this.endTime = endTime
        pageIndex = 1
        mBinding.refreshLayout.setEnableLoadMore(true)
        mBinding.refreshLayout.setNoMoreData(false)
        loadData()
    }
}
