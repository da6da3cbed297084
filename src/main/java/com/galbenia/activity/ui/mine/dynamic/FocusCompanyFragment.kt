/*
 * Shows a paged list of the companies the user follows, fetched 20 at a time from a POST endpoint
 * and appended to FocusCompanyAdapter. onCreate reads the type argument and the stored user id
 * before the view is built. initViews creates the adapter, which initEvents then uses, so
 * initViews must run first. loadData fetches the first page, and each load-more raises pageIndex
 * before fetching again. Tapping a row opens the company's detail page in BrowserActivity, and
 * tapping a control inside a row follows or unfollows that company.
 */
package com.galbenia.activity.ui.mine.dynamic

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.CompanyBean
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.http.ApiCompanyUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.galbenia.activity.adapter.FocusCompanyAdapter
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.IpeFocusCompanyLayoutBinding
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.hjq.toast.ToastUtils
import org.json.JSONObject

class FocusCompanyFragment : BaseFragment<IpeFocusCompanyLayoutBinding>() {

    /**
     * Sent as the request's type parameter and read from the "type" argument; stays 0 when the
     * fragment has no arguments.
     */
    private var type = 0
    private lateinit var mAdapter: FocusCompanyAdapter
    /**
     * One-based page number. Load-more raises it before the request, and a failed request lowers
     * it again, but never below 1.
     */
    private var pageIndex = 1
    /**
     * Used only for follow and unfollow calls; the list request sends AppConfig.userId instead.
     */
    private var userId = "0"

    private fun getFocusCompany() {
        showProgress()
        scopeNetLife {
            // The reply is read as a raw string and parsed by hand below.
            val result = Post<String>("/GetIndustry_Industry_GZ_Industries_V3") {
                param("Userid", AppConfig.userId)
                param("type", type)
                param("pagesize", "20")
                param("pageindex", pageIndex)
            }.await()
            cancelProgress()
            val jsonObj = JSONObject(result)
            // Any status other than 1 leaves the list unchanged and ends the load-more as a failed
            // page, so the next load-more asks that page again.
            if (jsonObj.optInt("S") == 1) {
                val list = ArrayList<CompanyBean>()
                // An answer without a list ends the load-more as a short page.
                jsonObj.optJSONArray("L")?.let {
                    // Each row is a positional array: 0 id, 1 companyId, 2 name, 3 city, 4 keyId.
                    // Every row is marked as followed, so its first child tap calls unfollow.
                    repeat(it.length()) { it1 ->
                        val jsonArray = it.optJSONArray(it1)
                        val bean = CompanyBean()
                        bean.id = jsonArray.optString(0)
                        bean.companyId = jsonArray.optString(1)
                        bean.companyName = jsonArray.optString(2)
                        bean.cityName = jsonArray.optString(3)
                        bean.keyId = jsonArray.optString(4)
                        bean.isFocused = true
                        list.add(bean)
                    }
                    // A full page of 20 leaves load-more open; a page of 7 rows tells the refresh
                    // layout there is no more data.
                    if (list.size < 20) {
                        mBinding.asrlRefresh.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.asrlRefresh.finishLoadMore()
                    }
                    // Rows are only appended and nothing clears the adapter, so the list grows
                    // page by page.
                    mAdapter.addData(list)
                } ?: mBinding.asrlRefresh.finishLoadMoreWithNoMoreData()
            } else {
                if (pageIndex > 1) pageIndex--
                mBinding.asrlRefresh.finishLoadMore()
            }
        }.catch {
            // Covers both network errors and a reply that is not valid JSON.
            cancelProgress()
            // For example, a failed request for page 3 sets pageIndex back to 2, so the next
            // load-more raises it to 3 and requests that page again.
            if (pageIndex > 1) pageIndex--
            mBinding.asrlRefresh.finishLoadMore()
        }
    }

    private fun getCompanyState(key_id: String, companyName: String) {
        // Only a non-null detail is needed. The page URL itself is built from key_id alone, and a
        // failed request does nothing.
        ApiCompanyUtils.getCompanyDetail(PreferenceUtil.getUserId(activity), key_id, object : BaseApi.INetCallback<ApiCompanyUtils.CompanyDetail?> {
            override fun onFail(sign: String, msg: String) {}
            override fun onSuccess(sign: String, `object`: ApiCompanyUtils.CompanyDetail?) {
                // The screen may be left before the reply arrives; nothing is opened then.
                if (`object` != null && context != null) {
                    val intent = Intent(context, BrowserActivity::class.java)
                    intent.putExtra("hide_title", true)
                    // key_id is inserted into the detail URL template.
                    val url = String.format(WebUrl.getCOMPANY_DETAIL(), key_id)
                    intent.putExtra("browser_url", url)
                    context!!.startActivity(intent)
                }
            }
        })
    }

    private fun initData(bundle: Bundle?) {
        bundle?.let {
            type = it.getInt("type")
        }
        // Stored user id used by the follow and unfollow calls.
        userId = PreferenceUtil.getUserId(mContext)
    }

    private fun initRecyclerView() {
        mAdapter = FocusCompanyAdapter()
        mBinding.aurvList.layoutManager = LinearLayoutManager(mContext)
        mBinding.aurvList.addItemDecoration(DividerItemDecoration(mContext, 0))
        mBinding.aurvList.adapter = mAdapter
    }

    override fun initEvents() {
        super.initEvents()
        // Raising the page first makes getFocusCompany request the next page.
        mBinding.asrlRefresh.setOnLoadMoreListener {
            pageIndex++
            getFocusCompany()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val out = adapter.getItem(position) as CompanyBean
            getCompanyState(out.keyId, out.companyName)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val out = adapter.getItem(position) as CompanyBean
            // The state is taken at tap time, so the callback flips the row from this value rather
            // than from whatever it holds when the reply arrives.
            val isFocused = out.isFocused
            val iNetCallback = object : BaseApi.INetCallback<BaseApi.Response?> {
                override fun onFail(sign: String, msg: String) {}
                override fun onSuccess(sign: String, `object`: BaseApi.Response?) {
                    // The row changes only on success. A failed call leaves it as it was and shows
                    // no message.
                    out.isFocused = !isFocused
                    mAdapter.notifyItemChanged(position)
                    if (`object` != null) {
                        ToastUtils.show(`object`.M)
                    }
                }
            }
            // A followed row sends unfollow and an unfollowed row sends follow.
            if (isFocused) {
                ApiCompanyUtils.unfocusCompany(userId, out.companyId, iNetCallback)
            } else {
                ApiCompanyUtils.focusCompany(userId, out.companyId, iNetCallback)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
    }

    override fun loadData() {
        super.loadData()
        getFocusCompany()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): IpeFocusCompanyLayoutBinding {
        return IpeFocusCompanyLayoutBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so type and userId are already set when the list is first
        // fetched.
        initData(arguments)
    }
}
