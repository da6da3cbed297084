/*
 * Shows a ranked list of brands for one brand id, and opens a native detail screen when a row is
 * tapped. newInstance puts the id in the arguments, and loadData passes it to
 * BrandApi.getCitiRanking while a progress indicator is shown. A successful result replaces the
 * rows of the lazily created adapter that initViews attaches to the list. A row tap sends that
 * row's id to GreenDetailNewActivity under the "id" extra.
 */
package com.galbenia.activity.ui.mine.blueservice

import android.content.Intent
import com.bm.pollutionmap.activity.more.green.GreenDetailNewActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.BrandBean
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.green.BrandApi
import com.drake.serialize.intent.bundle
import com.bm.pollutionmap.adapter.BrandRandAdapter
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.databinding.IpeFragmentCitiRankingLayoutBinding
import com.hjq.toast.ToastUtils

class CITIRankingFragment : BaseFragment<IpeFragmentCitiRankingLayoutBinding>() {

    companion object {
        /**
         * Takes a non-null id and saves it under "brandId", the same name as the brandId property
         * that reads it back.
         */
        fun newInstance(brandId: String): CITIRankingFragment {
            val fragment = CITIRankingFragment()
            val bundle = Bundle()
            bundle.putString("brandId", brandId)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Read from the fragment arguments, empty when absent
    private var brandId: String by bundle(null, "")

    private val mAdapter: BrandRandAdapter by lazy { BrandRandAdapter() }

    override fun initEvents() {
        super.initEvents()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as BrandBean
            val intent =
                Intent(mContext, GreenDetailNewActivity::class.java)
            // Only the row's id is passed, and no title or other row data goes with it.
            intent.putExtra("id", data.id)
            startActivity(intent)
        }
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mBinding.aurvList.layoutManager = LinearLayoutManager(mContext)
        // Tells the RecyclerView that adapter changes do not resize the view itself, so updates
        // can skip a full relayout.
        mBinding.aurvList.setHasFixedSize(true)
        mBinding.aurvList.adapter = mAdapter
    }

    override fun loadData() {
        super.loadData()
        showProgress()
        BrandApi.getCitiRanking(brandId, object : BaseV2Api.INetCallback<List<BrandBean>?> {
            override fun onFail(id: String?, msg: String?) {
                cancelProgress()
                msg?.let { ToastUtils.show(it) }
            }

            override fun onSuccess(id: String?, data: List<BrandBean>?) {
                // Progress closes before the null check, so a null body still ends the indicator
                // but leaves the existing rows unchanged.
                cancelProgress()
                if (data != null)
                    mAdapter.setList(data)
            }
        })
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ): IpeFragmentCitiRankingLayoutBinding {
        return IpeFragmentCitiRankingLayoutBinding.inflate(inflater, container, attachToParent)
    }
}
