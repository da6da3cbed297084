/*
 * Shows a category list on the left and a paged list of carbon items for the selected category on
 * the right. onCreateView builds both adapters and wires the listeners; loadData then fetches the
 * categories, and setDefaultType loads page 1 for the first one. The fields typeId, pageIndex and
 * position hold the current category id, page and selected index. A category tap resets pageIndex
 * to 1 and reloads, while load-more increments it. loadCarbonList replaces the right list on page
 * 1 and appends on later pages, ending load-more once a page has fewer than 20 items.
 */
package com.galbenia.activity.ui.carbon

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.activity.BaseFragment
import com.bm.pollutionmap.http.ApiCarbonUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.adapter.CarbonCategoryAdapter
import com.galbenia.activity.adapter.CarbonRightAdapter
import com.galbenia.activity.bean.CarbonBean
import com.galbenia.activity.bean.CarbonCategoryBean
import com.galbenia.activity.bean.CarbonItem
import com.galbenia.activity.databinding.IpeCarbonShareTypeLayoutBinding
import com.galbenia.activity.ui.login.LoginActivity
import com.hjq.toast.ToastUtils

class CarbonShareTypeFragment : BaseFragment() {
    private lateinit var mBinding: IpeCarbonShareTypeLayoutBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = IpeCarbonShareTypeLayoutBinding.inflate(layoutInflater, container, false)
        // The adapters must exist before setListener, which reaches them through safe calls and
        // would silently attach no listeners if they were still null. loadData runs last because
        // its callback fills these adapters.
        initLeftRecyclerView()
        initRightRecyclerView()
        setListener()
        loadData()
        return mBinding.root
    }

    private var carbonCagetory: CarbonCategoryAdapter? = null
    private var carbonFootprintAdapter: CarbonRightAdapter? = null
    /**
     * Index of the selected category. It starts at 0, matching the first category loaded by
     * default, so tapping that row again does nothing.
     */
    private var position = 0
    private fun initLeftRecyclerView() {
        carbonCagetory = CarbonCategoryAdapter()
        mBinding.rvLeft.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvLeft.adapter = carbonCagetory
    }
    private fun initRightRecyclerView() {
        carbonFootprintAdapter = CarbonRightAdapter()
        mBinding.rvRight.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvRight.adapter = carbonFootprintAdapter
    }

    private fun setListener() {
        carbonCagetory?.setOnItemClickListener { adapter, view, position ->
            if (this.position != position) {
                carbonCagetory?.changeSelectStatus(position)
                val bean = adapter.getItem(position) as CarbonCategoryBean
                // Reset before the request because the success callback reads pageIndex to decide
                // between replacing and appending the list.
                pageIndex = 1
                typeId = bean.id
                loadCarbonList(typeId)
                // Re-enables load-more, which an earlier category may have ended by returning a
                // short page.
                mBinding.refreshLayout.setNoMoreData(false)
                this.position = position
            }
        }

        carbonFootprintAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CarbonItem
            val intent = Intent(mContext,CarbonWaterfallActivity::class.java)
            intent.putExtra("name",item.name)
            // Passes the typeId field, so the id of the selected category, not of the tapped
            // item.
            intent.putExtra("type_id",typeId)
            intent.putExtra("user_id","0")
            startActivity(intent)
        }

        mBinding.imgCalculator.setOnClickListener {
            val loginStatus = PreferenceUtil.getLoginStatus(mContext)
            if (loginStatus) {
                val intent = Intent(mContext, CarbonListSearchActivity::class.java)
                // Passes the selected category index held in the field, not a row of the right
                // list.
                intent.putExtra("position", position)
                startActivity(intent)
            } else {
                startActivity(Intent(mContext, LoginActivity::class.java))
            }
        }

        // Pages forward using typeId, the id of the selected category (the first one by default).
        mBinding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            loadCarbonList(typeId)
        }
    }

    private fun loadData() {
        ApiCarbonUtils.CarbonCalculatorClass(object : BaseV2Api.INetCallback<List<CarbonCategoryBean>>{

            override fun onSuccess(sign: String, cagetorys: List<CarbonCategoryBean>?) {
                // A null result leaves both lists unchanged, while an empty one clears the left
                // list and loads no items.
                if (cagetorys!=null){
                    carbonCagetory?.setList(cagetorys)
                    if (cagetorys.isNotEmpty()) {
                        setDefaultType(cagetorys[0])
                    }
                }
            }

            override fun onFail(sign: String, msg: String) {
                // On failure only a toast is shown, so no category is selected and no items are
                // loaded.
                ToastUtils.show(msg)
            }

        })
    }

    private var pageIndex: Int = 1
    /**
     * Updated on a category click and by setDefaultType for the first category.
     */
    private var typeId = "0"
    private fun setDefaultType(carbonCategoryBean: CarbonCategoryBean) {
        typeId = carbonCategoryBean.id
        loadCarbonList(carbonCategoryBean.id)
    }

    /**
     * Only typeId and pageIndex vary between calls; the other arguments are fixed literals. The
     * callback reads the pageIndex field when the response arrives, not the value it had when the
     * request was sent.
     */
    private fun loadCarbonList(typeId: String) {
        ApiCarbonUtils.ShareList_V4_3_Carbon_Count(
            "2",
            "0",
            "0",
            "",
            typeId,
            pageIndex,
            "",
            "0",
            object : BaseV2Api.INetCallback<CarbonBean> {
                override fun onSuccess(sign: String, bean: CarbonBean?) {
                    cancelProgress()
                    if (bean != null) {
                        val carbonList = bean.carbonList
                        if (pageIndex == 1) {
                            // Fewer than 20 items is treated as the last page. For example, 12
                            // items end load-more, while exactly 20 leave it on so the next pull
                            // requests page 2.
                            if (carbonList.size < 20) {
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()//将不会再次触发加载更多事件
                            } else {
                                mBinding.refreshLayout.finishLoadMore()
                            }
                            carbonFootprintAdapter?.setList(carbonList)
                            // Posted so the scroll runs after the replaced list is laid out, which
                            // keeps a new category from opening at the old scroll offset.
                            mBinding.rvRight.post(Runnable {
                                mBinding.rvRight.scrollToPosition(0)
                            })
                        } else {
                            if (carbonList.size < 20) {
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()//将不会再次触发加载更多事件
                            } else {
                                mBinding.refreshLayout.finishLoadMore()
                            }
                            // Later pages are appended to the items already shown.
                            carbonFootprintAdapter?.addData(carbonList)
                        }
                    }
                }

                override fun onFail(sign: String, msg: String) {
                    // On failure pageIndex is rolled back, so the next load-more requests the
                    // failed page again.
                    cancelProgress()
                    if (pageIndex > 1) {
                        pageIndex--
                    }
                    // Called on every failure, so the load-more indicator stops no matter which
                    // page failed.
                    mBinding.refreshLayout.finishLoadMore()
                    ToastUtils.show(msg)
                }
            })
    }


    companion object {
        @JvmStatic
        fun newInstance(): CarbonShareTypeFragment {
            return CarbonShareTypeFragment()
        }

    }
}
