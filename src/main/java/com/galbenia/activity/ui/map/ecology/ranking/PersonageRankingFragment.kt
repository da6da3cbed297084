/*
 * Shows a paged ranking list of people. Above the list is a header row filled from the first entry
 * of oneselfData, taken from the first response that carries one. Each loadData call requests page
 * pageIndex, and load-more raises pageIndex first. Rows from each page are appended to the
 * adapter. The header item is kept in personageData, so tapping the header acts like tapping a
 * list row. Both taps open SpeciesRecordActivity with the chosen item under the "personage" extra.
 */
package com.galbenia.activity.ui.map.ecology.ranking

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.PersonageBean
import com.bm.pollutionmap.http.ApiShareRankingUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.galbenia.activity.adapter.PersonageRankingAdapter
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.databinding.IpeCorporationRankingLayoutBinding
import com.galbenia.activity.databinding.IpePersonageRankingHeadLayoutBinding
import com.hjq.toast.ToastUtils

class PersonageRankingFragment : BaseFragment<IpeCorporationRankingLayoutBinding>() {
    companion object {
        fun newInstance() = PersonageRankingFragment()
    }

    /**
     * The header binding is inflated without a parent. It is attached to the list by addHeaderView
     * only after the first response that has a non-empty oneselfData.
     */
    private val mBindHeadView by lazy {
        IpePersonageRankingHeadLayoutBinding.inflate(layoutInflater,null,false)
    }
    private val mAdapter by lazy {
        PersonageRankingAdapter()
    }
    /**
     * Page number for the next request, starting at 1. It is raised before a load-more and lowered
     * again on failure, but never below 1.
     */
    private var pageIndex = 1
    /**
     * Stays null until a response supplies a oneselfData entry, so taps on the header before then
     * do nothing.
     */
    private var personageData: PersonageBean.PersonageItem?=null

    override fun initEvents() {
        super.initEvents()
        // A failed load undoes the increment, so the next load-more asks for the failed page again.
        mBinding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            var bean  = adapter.getItem(position) as PersonageBean.PersonageItem
            val intent = Intent(mContext,SpeciesRecordActivity::class.java)
            intent.putExtra("personage",bean)
            startActivity(intent)
        }

        mBindHeadView.root.setOnClickListener {
            // Ignores the tap until a successful load has set personageData.
            personageData?:return@setOnClickListener
            val intent = Intent(mContext,SpeciesRecordActivity::class.java)
            intent.putExtra("personage",personageData)
            startActivity(intent)
        }
    }


    override fun initViews() {
        super.initViews()
        initRecyclerView()
    }

    /**
     * Set to false once the header is attached, so later pages that also carry oneselfData do not
     * refill or add it again.
     */
    private var isFirst = true
    private fun initRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter  = mAdapter
    }

    override fun loadData() {
        super.loadData()
        ApiShareRankingUtils.loadPersonageRanking(pageIndex,"0",object :BaseV2Api.INetCallback<PersonageBean>{
            override fun onFail(sign: String, msg: String) {
                if (pageIndex > 1) pageIndex--
                mBinding.refreshLayout.finishLoadMore(false)
                ToastUtils.show(msg)
            }

            override fun onSuccess(sign: String, personageBeans: PersonageBean) {
                // Only the first element is used. An empty list, or any response after the header
                // is attached, leaves the header unchanged.
                personageBeans.oneselfData?.let {
                    if (it.isNotEmpty() && isFirst) {
                        personageData = it[0]
                        mBindHeadView.run {
                            secondNameText.text = ("${it[0].sort} ")
                            secondNameText.paint.isFakeBoldText = true
                            // The user name is shown with a fixed label appended after it.
                            scoreText.text = ("${it[0].userName}(我自己)")
                            if(it[0].corporateName.isEmpty()){
                                firstNameText.visibility = View.GONE
                                firstNameText.text = (it[0].corporateName)
                            }else{
                                firstNameText.visibility = View.VISIBLE
                                firstNameText.text = (it[0].corporateName)
                            }
                            if(!TextUtils.isEmpty("${it[0].photoNumber}"))
                                thirdNameText.text = ("${it[0].photoNumber}")
                        }
                        ImageLoadManager.getInstance().displayImage(
                            context, it[0].imgUrl, mBindHeadView.firstImage
                        )
                        mAdapter.addHeaderView(mBindHeadView.root)
                        isFirst = false
                    }
                }
                // A page shorter than 15 rows counts as the last one. With 15 rows load-more stays
                // on; with 14 it is switched off. The rows are appended in either case.
                if(personageBeans.datas.size < 15 ) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                else {
                    mBinding.refreshLayout.finishLoadMore()
                }
                mAdapter.addData(personageBeans.datas)
            }
        })
    }


    override fun getViewBinding(inflater: LayoutInflater,container: ViewGroup?,attachToRoot: Boolean):IpeCorporationRankingLayoutBinding {
        return IpeCorporationRankingLayoutBinding.inflate(layoutInflater,container,attachToRoot)
    }
}
