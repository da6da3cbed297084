/*
 * Searches car series and lists them. loadData runs an empty search at start, and the keyboard's
 * search action or the search icon runs it again with the trimmed input. Each search fetches the
 * series from CarbonUtils in a network scope tied to this fragment. The result replaces the
 * adapter's list, and the empty text shows when nothing comes back. Tapping a row opens
 * CarbonSameListActivity with that series' name.
 */
package com.galbenia.activity.ui.share

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.net.utils.scopeNetLife
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.bean.CarList
import com.galbenia.activity.databinding.LayoutShareSearchCarFragmentBinding
import com.galbenia.activity.net.CarbonUtils
import com.galbenia.activity.ui.carbon.CarSeriesAdapter
import com.galbenia.activity.ui.carbon.CarbonSameListActivity

/**
 * The car page of the share search: car series matching the typed text (every series before
 * anything is typed); a series opens the shares of that car.
 */
class ShareSearchCarFragment : BaseFragment<LayoutShareSearchCarFragmentBinding>() {

    private val adapter = CarSeriesAdapter()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
        LayoutShareSearchCarFragmentBinding.inflate(inflater, container, attachToParent)

    override fun initViews() {
        super.initViews()
        mBinding.list.layoutManager = LinearLayoutManager(mContext)
        mBinding.list.adapter = adapter
    }

    override fun initEvents() {
        super.initEvents()
        // For any other editor action this returns false, so the system handles it as usual.
        mBinding.searchInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            search(v.text.toString().trim())
            true
        }
        mBinding.searchIcon.setOnClickListener { search(mBinding.searchInput.text.toString().trim()) }
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(mContext, CarbonSameListActivity::class.java).putExtra("name", adapter.getItem(position).name))
        }
    }

    override fun loadData() {
        super.loadData()
        search("")
    }

    private fun search(keyword: String) {
        // Every call starts its own request. When two overlap, the one that finishes last decides
        // the list.
        scopeNetLife {
            val series: List<CarList> = CarbonUtils.getCarSeries(keyword).data
            adapter.setList(series)
            // The empty text is shown only for an empty result and is hidden again on the next
            // non-empty one.
            mBinding.emptyText.visibility = if (series.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
