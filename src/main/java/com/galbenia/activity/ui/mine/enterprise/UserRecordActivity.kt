/*
 * Shows the query records for one company. The company id comes from the launching intent and is
 * posted with the user id to the record-years endpoint. Each positional row in the reply becomes a
 * UserRecordBean, and the list goes to a quick adapter. Tapping a row's company name opens
 * BrowserActivity with a detail URL built from that row's keyId. A progress indicator is shown
 * before the request and dismissed on both success and failure.
 */
package com.galbenia.activity.ui.mine.enterprise

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.UserRecordBean
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.util.PreferenceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.ActivityOnlineDataTestBinding
import org.json.JSONObject

/**
 * 查询记录
 */
class UserRecordActivity : BaseActivity<ActivityOnlineDataTestBinding>() {
    /**
     * Created in initRecyclerView; until then the adapter?. calls in loadData do nothing.
     */
    private var adapter: MyAdapter? = null
    /**
     * Any non-null intent replaces this default, and the value becomes null when the intent
     * carries no companyId extra.
     */
    private var companyId: String? = "1"
    private var userId: String? = null

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        userId = PreferenceUtil.getUserId(this)
        val intent = intent
        if (intent != null) {
            // Reads the same key that COMPANYID holds, written here as a literal.
            companyId = intent.getStringExtra("companyId")
        }


    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
    }

    override fun loadData() {
        super.loadData()
        showProgress()

        // The request runs in a scope tied to this activity's lifecycle, and await suspends until
        // the body string arrives.
        scopeNetLife {
            val result = Post<String>("/GetIndustry_RecordYears_V") {
                // Sends AppConfig.userId and not the userId field read in initDate.
                param("userid", AppConfig.userId)
                param("id", companyId)
            }.await()
            cancelProgress()
            val json = JSONObject(result)
            // Only S == 1 is handled. Any other status leaves the list unchanged with no message,
            // though the progress indicator is already dismissed.
            if (json.optInt("S") == 1) {
                val array = json.optJSONArray("L")
                val list = ArrayList<UserRecordBean>()
                if (array != null) {
                    for (i in 0 until array.length()) {
                        // Rows are arrays read by position. For example, a row
                        // ["9","1","2023","5","web","A","Acme","k7"] gives recordId 9, year 2023,
                        // time 5, soure web, type A, companyName Acme and keyId k7.
                        val jsonArray = array.optJSONArray(i)
                        val bean = UserRecordBean()
                        bean.recordId = jsonArray.optString(0)
                        bean.companyId = jsonArray.optString(1)
                        bean.year = jsonArray.optString(2)
                        bean.time = jsonArray.optString(3)
                        bean.soure = jsonArray.optString(4)
                        bean.type = jsonArray.optString(5)
                        bean.companyName = jsonArray.optString(6)
                        bean.keyId = jsonArray.optString(7)
                        list.add(bean)
                    }
                    // The empty view is set only when L exists but holds no rows. A missing L
                    // changes nothing.
                    if (list.isNotEmpty()) {
                        adapter?.setList(list = list)
                    } else {
                        adapter?.setEmptyView(emptyView)
                    }
                }
            }

        }.catch {
            // Dismisses the progress indicator when the request or the parsing throws, so it does
            // not stay on screen.
            cancelProgress()
        }
    }

    /**
     * Each read inflates a new view. The hint is the empty_data_hint format filled with the
     * appraisal-history string.
     */
    private val emptyView: View
        get() {
            val emptyView = View.inflate(mContext, R.layout.layout_empty_data, null)
            val emptyHint = emptyView.findViewById<TextView>(R.id.empty_hint)
            emptyHint.text = String.format(
                getString(R.string.empty_data_hint),
                getString(R.string.empty_hint_appraisal_history)
            )
            return emptyView
        }

    private fun initTitleBar() {
        mBinding.title.titleBar.setTitleMainText(R.string.title_app_query_history)
        mBinding.title.titleBar.setOnLeftTextClickListener { finish() }
    }

    private fun initRecyclerView() {
        adapter = MyAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.adapter = adapter
        // Fires only for the child view ids registered in MyAdapter's init, which here is only the
        // company name.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as UserRecordBean
            val intent = Intent(mContext, BrowserActivity::class.java)
            intent.putExtra("hide_title", true)
            var url: String = WebUrl.getCOMPANY_DETAIL()
            // The keyId is substituted into the format slot of the company-detail URL.
            url = String.format(url, bean.keyId)
            intent.putExtra("browser_url", url)
            startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityOnlineDataTestBinding {
        return ActivityOnlineDataTestBinding.inflate(layoutInflater)
    }

    class MyAdapter :
        BaseQuickAdapter<UserRecordBean, BaseViewHolder>(R.layout.item_user_record, null) {
        init {
            addChildClickViewIds(R.id.tv_company_name)
        }

        /**
         * The row number is the adapter position plus one, so the third row shows the number label
         * followed by 3. Each label is wrapped in a grey font tag and parsed as HTML, and the
         * value follows it after spaces, uncoloured.
         */
        override fun convert(holder: BaseViewHolder, item: UserRecordBean) {
            holder.setText(
                R.id.tv_number,
                context.getString(R.string.number) + (holder.bindingAdapterPosition + 1)
            )
            holder.setText(
                R.id.tv_year,
                HtmlCompat.fromHtml(
                    "<font color=#999999>" + context.getString(R.string.check_year) + "</font>"
                            + "  " + item.year, HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
            holder.setText(
                R.id.tv_query_type,
                HtmlCompat.fromHtml(
                    "<font color=#999999>" + context.getString(R.string.query_month) + "</font>"
                            + "   " + item.time, HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
            holder.setText(
                R.id.tag_type,
                HtmlCompat.fromHtml(
                    "<font color=#999999>" + context.getString(R.string.query_type) + "</font>"
                            + "   " + item.type, HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
            holder.setText(
                R.id.tv_source,
                HtmlCompat.fromHtml(
                    "<font color=#999999>" + context.getString(R.string.query_address) + "</font>"
                            + "   " + item.soure, HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
        }
    }


    companion object {
        const val COMPANYID = "companyId" //公司id
    }
}
