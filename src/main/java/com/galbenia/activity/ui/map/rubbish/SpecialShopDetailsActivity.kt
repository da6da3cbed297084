/*
 * Shows a specialty store identified by the "company_id" and "form_id" intent extras. loadData
 * sends three independent requests. requestDetail fills the store name header, loadDetailsContent
 * fills the collapsible activity list and its title, and loadUserList pages observation records
 * into a second list. pageIndex holds the paging state: the load-more listener advances it and a
 * failed later page rolls it back. Tapping a record opens ReductionPlasticDetailsActivity for that
 * record.
 */
package com.galbenia.activity.ui.map.rubbish

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.http.ApiPlasticUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.R
import com.galbenia.activity.adapter.SpecialShopAdapter
import com.galbenia.activity.adapter.UserObserveListAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.PlasticDetailsBean
import com.galbenia.activity.bean.PlasticObserveBean
import com.galbenia.activity.bean.SpecialData
import com.galbenia.activity.databinding.IpeSpecialShopDetailsLayoutBinding
import com.galbenia.activity.ui.map.plastic.ReductionPlasticDetailsActivity
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.hjq.toast.ToastUtils

class SpecialShopDetailsActivity : BaseActivity<IpeSpecialShopDetailsLayoutBinding>() {

    private lateinit var specialShopAdapter: SpecialShopAdapter
    private lateinit var userObserveListAdapter: UserObserveListAdapter

    /**
     * Starts at 1. Only the response for page 1 decides between the empty state and the list.
     */
    private var pageIndex = 1

    private var companyId: String? = null
    private var formId: String? = null

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        // Either extra may be null, and it is passed unchanged to the requests.
        intent?.apply {
            companyId = getStringExtra("company_id")
            formId = getStringExtra("form_id")
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
        initObserveRv()
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.businessContent.run {
            setOnLoadMoreListener {
                // The page number is raised before the request is sent. onError lowers it again
                // for later pages, so the next load-more asks for the same page.
                pageIndex++
                loadUserList()
            }
        }

        // userObserveListAdapter is lateinit, so initObserveRv must have run before this line.
        userObserveListAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as PlasticObserveBean
            val intent = Intent(mContext, ReductionPlasticDetailsActivity::class.java)
            intent.putExtra("form_id",data.id)
            intent.putExtra("company_id","0")
            startActivity(intent)
        }

        // isOpen starts true, so the first tap collapses the list. When open, the arrow is rotated
        // 180 degrees and the list is visible; when closed, the rotation is 0 and the list is
        // GONE.
        mBinding.businessLayout.setOnClickListener {
            if(isOpen){
                mBinding.activityLabel.rotation=0f
                isOpen=false
                mBinding.activityList.visibility=View.GONE
            }else{
                mBinding.activityLabel.rotation=180f
                isOpen=true
                mBinding.activityList.visibility=View.VISIBLE
            }
        }
    }

    private var isOpen = true

    /**
     * The three callbacks can arrive in any order. Each one writes to its own views, so their
     * order does not matter.
     */
    override fun loadData() {
        super.loadData()
        requestDetail()
        loadDetailsContent()
        loadUserList()
    }

    private fun loadDetailsContent(){
        ApiPlasticUtils.getSpecialData(companyId,object :BaseV2Api.INetCallback<SpecialData>{
            override fun onAllListSuccess(status: String, result: SpecialData?) {
                result?.run {
                    // The status checked here is the field on the result, not the callback's
                    // status argument.
                    if("1" == this.status){
                        mBinding.tvBusinessHead1.text=this.title
                        specialShopAdapter.setList(listData)
                    }
                }
            }

            override fun onError(code: String?, message: String?) {
                ToastUtils.show(message)
            }
        })
    }

    private fun loadUserList(){
        // A page with fewer than 20 records counts as the last page. For example, if page 1
        // returns 20 records, load-more stays open. If page 2 then returns 7, paging ends with 27
        // rows shown.
        ApiPlasticUtils.getPlasticObserveList("2", "0", companyId, pageIndex,"","", object : BaseV2Api.INetCallback<MutableList<PlasticObserveBean>>{
            override fun onAllListSuccess(status: String?, result: MutableList<PlasticObserveBean>?) {
                result?.let {
                    if (pageIndex == 1) {
                        // An empty first page shows tvDiscount, hides goodsList and disables
                        // load-more.
                        if (it.isEmpty()) {
                            mBinding.tvDiscount.visibility=View.VISIBLE
                            mBinding.businessContent.setEnableLoadMore(false)
                            mBinding.goodsList.visibility=View.GONE
                        } else {
                            mBinding.tvDiscount.visibility=View.GONE
                            mBinding.businessContent.setEnableLoadMore(true)
                            mBinding.goodsList.visibility=View.VISIBLE
                            if (it.size < 20) {
                                mBinding.businessContent.finishLoadMoreWithNoMoreData()
                            } else {
                                mBinding.businessContent.finishLoadMore()
                            }
                            // addData appends, so each page follows the previous ones in order.
                            userObserveListAdapter.addData(it)
                        }
                    } else {
                        if (it.size < 20) {
                            mBinding.businessContent.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.businessContent.finishLoadMore()
                        }
                        userObserveListAdapter.addData(it)
                    }
                }
            }

            override fun onError(code: String?, message: String?) {
                ToastUtils.show(message)
                // A failed first page only shows the toast and leaves pageIndex at 1.
                if (pageIndex > 1) {
                    pageIndex--
                    mBinding.businessContent.finishLoadMore()
                }
            }
        })
    }

    private fun initTitleBar() {
        mBinding.title.titleBar.run {
            setTitleMainText(getString(R.string.comprehensive_assessment_specialty_stores_title))
            setOnLeftTextClickListener {
                finish()
            }
        }
    }

    override fun getViewBinding(): IpeSpecialShopDetailsLayoutBinding = IpeSpecialShopDetailsLayoutBinding.inflate(layoutInflater)

    private fun initRecyclerView() {
        specialShopAdapter = SpecialShopAdapter()
        mBinding.activityList.apply {
            layoutManager = LinearLayoutManager(this@SpecialShopDetailsActivity)
            addItemDecoration(DividerItemDecoration(mContext, 7))
            adapter = specialShopAdapter
        }
    }

    private fun initObserveRv() {
        userObserveListAdapter = UserObserveListAdapter(0)
        mBinding.goodsList.apply {
            layoutManager = LinearLayoutManager(this@SpecialShopDetailsActivity)
            adapter = userObserveListAdapter
        }
    }

    private fun requestDetail(){
        // Only a result whose own status is "1" updates the header views.
        ApiPlasticUtils.getPlasticDetails("2", formId, companyId,object :BaseV2Api.INetCallback<PlasticDetailsBean>{
            override fun onAllListSuccess(status: String?, result: PlasticDetailsBean?) {
                result?.run {
                    if("1"==this.status){
                        updateTopView(this)
                    }
                }
            }

            override fun onError(code: String?, message: String?) {
                ToastUtils.show(message)
            }
        })
    }

    private fun updateTopView(bean: PlasticDetailsBean){
        // The store's address is written into tvBusinessTel.
        mBinding.tvBusinessName.text=bean.CompanyName
        mBinding.tvBusinessTel.text=bean.address
    }
}
