/*
 * Shows a paged list of carbon share items in a RecyclerView with load-more paging. The sort type
 * comes from the arguments set by newInstance, and each time the view is created a new adapter is
 * built, the page is reset to 1 and the first page is loaded. Load-more increments pageIndex
 * before calling loadData, and a failed load steps it back so the next attempt asks for the same
 * page again. Tapping an item opens a waterfall screen for grouped entries, or another user's
 * calendar screen for a single share built from the item's fields.
 */
package com.galbenia.activity.ui.carbon

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.activity.BaseFragment
import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.http.ApiCarbonUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.spannable.SimpleText
import com.galbenia.activity.R
import com.galbenia.activity.adapter.CarbonShareListAdapter
import com.galbenia.activity.bean.CarbonBean
import com.galbenia.activity.bean.CarbonItem
import com.galbenia.activity.databinding.IpeCarbonShareListFgtLayoutBinding
import com.hjq.toast.ToastUtils
import java.io.Serializable

class CarbonShareListFragment : BaseFragment() {
    private var adapter: CarbonShareListAdapter? = null
    private lateinit var mBinding: IpeCarbonShareListFgtLayoutBinding
    private var userId: String = "0"
    private var pageIndex = 1
    /**
     * Stays 2 when the fragment has no arguments or they lack "sort_type".
     */
    private var sortType = 2
    /**
     * Sent as EXTRA_TAB_TYPE for single-item taps and never changed in this class.
     */
    private var mTabId = "12"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read once here rather than in onCreateView, so sortType is set before any
        // view or request exists.
        initData(arguments)
    }

    private fun initData(arg: Bundle?) {
        if (arg != null) {
            sortType = arg.getInt("sort_type", 2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = IpeCarbonShareListFgtLayoutBinding.inflate(inflater, container, false)
        userId = PreferenceUtil.getUserId(mContext)
        // The new adapter starts empty, so loading starts again from the first page.
        pageIndex = 1
        initTopView()
        initRecyclerView()
        setListener()
        loadData()
        return mBinding.root
    }

    private fun initTopView() {
        // Shows the unit_carbon text in bold with the weight color and the article_unit text with
        // the normal color, within the unit description string.
        val unitTips = SimpleText.from(getString(R.string.artice_unit_des))
        unitTips.first(getString(R.string.unit_carbon))
            .bold().textColor(R.color.text_color_weight).first(getString(R.string.article_unit)).textColor(R.color.text_color_normal)
        mBinding.tvUnit.setText(unitTips)
    }

    private fun initRecyclerView() {
        adapter = CarbonShareListAdapter()
        mBinding.recyclerView.setLayoutManager(
            LinearLayoutManager(
                mContext
            )
        )
        mBinding.recyclerView.setAdapter(adapter)
    }

    private fun setListener() {
        mBinding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CarbonItem
            // An item with a count above 1 opens the waterfall list filtered by its name, with
            // type and user ids of "0"; an item with a count of 1 or less goes to its author's
            // calendar with a ShareBean copied from the item.
            if (item.count > 1) {
                val intent = Intent(mContext, CarbonWaterfallActivity::class.java)
                intent.putExtra("name", item.name)
                intent.putExtra("type_id", "0")
                intent.putExtra("user_id", "0")
                startActivity(intent)
            } else {
                val shareBean = ShareBean()
                shareBean.id = item.id.toInt()
                shareBean.userName = item.userName
                shareBean.userImage = item.userHead
                shareBean.uid = item.userId
                shareBean.coverImageUrl = item.coverImg
                shareBean.carbonCategory = item.name
                shareBean.carbonCoefficient = item.xiShu
                shareBean.imgWidth = item.coverWidth
                shareBean.imgHeight = item.coverHeight
                val intent = Intent(mContext, OtherUserCenterCalendar::class.java)
                intent.putExtra("EXTRA_USERID", item.userId)
                intent.putExtra("EXTRA_SHARE", shareBean as Serializable)
                intent.putExtra("EXTRA_TAG", "TAG_DAY")
                intent.putExtra("EXTRA_TAB_TYPE", mTabId)
                startActivity(intent)
            }
        }
    }

    private fun loadData() {
        // Each result is appended to the adapter and never replaces it, which is why a new view
        // starts again from page 1 with an empty adapter.
        ApiCarbonUtils.ShareList_V4_2_Carbon_Count(sortType, pageIndex, "0",
            "0",
            "", object : BaseV2Api.INetCallback<CarbonBean> {
                override fun onSuccess(sign: String, t: CarbonBean?) {
                    if (t != null) {
                        val list = t.carbonList
                        // A page of fewer than 20 items counts as the last one: 20 items leave
                        // load-more enabled, while 13, or none, turn it off.
                        if (list.size < 20) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }
                        adapter?.addData(list)
                    }
                }
                override fun onFail(sign: String, msg: String?) {
                    // After a failure on page 3, pageIndex returns to 2 so the next load-more asks
                    // for page 3 again; a failure on page 1 only shows the toast.
                    if (pageIndex > 1) {
                        pageIndex--
                        mBinding.refreshLayout.finishLoadMore(false)
                    }
                    ToastUtils.show(msg)
                }
            })
    }

    companion object {

        /**
         * Stores the sort type in the arguments, which onCreate reads back through initData.
         */
        fun newInstance(sortType: Int): CarbonShareListFragment {
            val fragment = CarbonShareListFragment()
            val args = Bundle()
            args.putInt("sort_type", sortType)
            fragment.arguments = args
            return fragment
        }
    }
}
