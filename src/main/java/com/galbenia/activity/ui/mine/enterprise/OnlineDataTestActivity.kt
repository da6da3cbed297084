/*
 * Shows one company's online monitoring readings as a list. initDate reads the user id from
 * preferences and the company id from the launching intent. loadData sends both to
 * ApiUserUtils.fetchUserOnlineData and gives the result to MyAdapter, which draws one card per
 * reading. Tapping a card's detail view opens BrowserActivity on a company detail page built from
 * that row's keyId. loadData needs userId, companyId and the adapter to be set first, because
 * results reach the list only through adapter?. calls, and those do nothing while the adapter is
 * null.
 */
package com.galbenia.activity.ui.mine.enterprise

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.UserOnlineDataBean
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.http.ApiUserUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.ActivityOnlineDataTestBinding
import com.hjq.toast.ToastUtils

class OnlineDataTestActivity : BaseActivity<ActivityOnlineDataTestBinding>() {

    private var userId: String? = null
    private var adapter: MyAdapter? = null
    /**
     * Fallback company id, kept only when the activity has no intent; initDate otherwise always
     * replaces it.
     */
    private var companyId = "1"

    override fun getViewBinding() = ActivityOnlineDataTestBinding.inflate(layoutInflater)

    /**
     * Builds a new empty-state view on each call by inserting the msg_enterprise_none text into
     * the af_empty_info template.
     */
    private fun getEmptyView(): View {
        val view = View.inflate(mContext, R.layout.base_empty_text, null)
        val tv_empty_txt = view.findViewById<TextView>(R.id.tv_empty_txt)
        val info = String.format(
            getString(R.string.af_empty_info),
            getString(R.string.msg_enterprise_none)
        )
        tv_empty_txt.text = info
        return view
    }

    private fun initRecyclerView() {
        adapter = MyAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.adapter = adapter
        // Fires only for child views registered in MyAdapter's init, so only tv_detail. The
        // lambda's adapter parameter hides the field of the same name. The URL is made by
        // formatting the COMPANY_DETAIL template with the tapped row's keyId.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as UserOnlineDataBean
            val intent = Intent(mContext, BrowserActivity::class.java)
            intent.putExtra("hide_title", true)
            intent.putExtra(
                "browser_url",
                java.lang.String.format(WebUrl.getCOMPANY_DETAIL(), bean.keyId)
            )
            startActivity(intent)
        }
    }

    private fun initTitleBar(){
        mBinding.title.titleBar.setTitleMainText(R.string.user_online_data)
        mBinding.title.titleBar.setOnLeftTextClickListener { finish() }
    }

    override fun initDate(bundle: Bundle?) {
        super.initDate(bundle)
        userId = PreferenceUtil.getUserId(this)
        // A missing extra ends up as the text "null"
        intent?.let {
            companyId = it.getStringExtra(COMPANYID).toString()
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
        // onSuccess has three outcomes. A null list leaves the list unchanged. An empty list only
        // attaches the empty view, so rows already shown are not cleared. Any other list replaces
        // the rows through setList. Both callbacks dismiss the progress shown just above.
        ApiUserUtils.fetchUserOnlineData(userId,companyId,object : BaseApi.INetCallback<List<UserOnlineDataBean>> {
            override fun onSuccess(sign: String, data: List<UserOnlineDataBean>?) {
                cancelProgress()
                if (data != null) {
                    if(data.isEmpty()){
                        adapter?.setEmptyView(getEmptyView())
                    }else{
                        adapter?.setList(data)
                    }
                }
            }

            override fun onFail(sign: String, msg: String) {
                cancelProgress()
                ToastUtils.show(msg)
            }

        })
    }


    /**
     * Inflates item_user_online_data for each row and starts with no data; rows arrive later
     * through setList.
     */
    class MyAdapter : BaseQuickAdapter<UserOnlineDataBean, BaseViewHolder>(
        R.layout.item_user_online_data, null
    ) {
        init {
            // Registering tv_detail here is what makes the child-click listener in
            // initRecyclerView fire for that view.
            addChildClickViewIds(R.id.tv_detail)
        }

        /**
         * Fills five text views. Four of them show a grey label followed by the value, rendered as
         * legacy HTML. A null field prints as the text "null", because Kotlin string templates
         * format it that way.
         */
        override fun convert(helper: BaseViewHolder, item: UserOnlineDataBean) {
            helper.setText(R.id.mTvCompanyName, item.monitoringointsName)
            helper.setText(
                R.id.mTvName,
                HtmlCompat.fromHtml(
                    "<font color=#999999>${context.getString(R.string.dz_index_range)}</font>  ${item.time}",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
            helper.setText(
                R.id.mTvDao,
                HtmlCompat.fromHtml(
                    "<font color=#999999>${context.getString(R.string.data_name)}</font>   ${item.indexName}",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
            // The value and its unit are joined with two spaces, so a value of 35 with unit mg/m3
            // reads "35  mg/m3" after the label.
            helper.setText(
                R.id.mTvValue1,
                HtmlCompat.fromHtml(
                    "<font color=#999999>${context.getString(R.string.data_value)}</font>   ${item.value}  ${item.unit}",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
            helper.setText(
                R.id.mTvValue2,
                HtmlCompat.fromHtml(
                    "<font color=#999999>${context.getString(R.string.data_times)}</font>   ${item.multiple}",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
        }
    }

    companion object{
        /**
         * Intent extra key read by initDate through getStringExtra, so callers must put the id as
         * a String.
         */
        const val COMPANYID = "companyId"
    }

}
