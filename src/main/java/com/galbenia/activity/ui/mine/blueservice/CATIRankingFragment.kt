/*
 * Shows a ranked list of brands for one brand id, and opens a web detail page when a row is
 * tapped. The id comes from the arguments that newInstance sets. loadData sends it to
 * BrandApi.getCatiRanking and shows a progress indicator until the callback answers. A successful
 * result fills the lazily created adapter, and a tap starts BrowserActivity with a detail URL
 * built from that row's id.
 */
package com.galbenia.activity.ui.mine.blueservice

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.BrandBean
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.green.BrandApi
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.bm.pollutionmap.adapter.BrandRandAdapter
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.IpeFragmentCitiRankingLayoutBinding
import com.hjq.toast.ToastUtils

class CATIRankingFragment : BaseFragment<IpeFragmentCitiRankingLayoutBinding>() {

    // Read from the fragment arguments, empty when absent
    private var brandId: String by bundle(null, "")

    /**
     * Created on first use, so the click listener set in initEvents and the RecyclerView set up in
     * initViews share one instance, whichever runs first.
     */
    private val mAdapter: BrandRandAdapter by lazy { BrandRandAdapter() }

    companion object {
        fun newInstance(brandId: String?): CATIRankingFragment {
            val fragment = CATIRankingFragment()
            val bundle = Bundle()
            // Stored under "brandId", the same name as the brandId property that reads it back.
            bundle.putString("brandId", brandId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initEvents() {
        super.initEvents()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as BrandBean
            val intent = Intent(mContext, BrowserActivity::class.java)
            // The brand id is formatted into the WebUrl.getCITI_DETAIL() template; the template must
            // hold one placeholder for it.
            intent.putExtra("browser_url", String.format(WebUrl.getCITI_DETAIL(), data.id))
            // The page title comes from the ci_ti_title string resource, not from the tapped row.
            intent.putExtra("browser_title", getString(R.string.ci_ti_title))
            startActivity(intent)
        }
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mBinding.aurvList.layoutManager = LinearLayoutManager(mContext)
        mBinding.aurvList.setHasFixedSize(true)
        mBinding.aurvList.adapter = mAdapter
    }

    override fun loadData() {
        super.loadData()
        showProgress()
        BrandApi.getCatiRanking(brandId, object : BaseV2Api.INetCallback<List<BrandBean>?> {
            override fun onFail(id: String?, msg: String?) {
                cancelProgress()
                // Progress is hidden on both paths, and a failure with no message closes it
                // without a toast.
                msg?.let { ToastUtils.show(it) }
            }

            override fun onSuccess(id: String?, data: List<BrandBean>?) {
                cancelProgress()
                // A null result leaves the current rows in place, while an empty list clears them.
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
