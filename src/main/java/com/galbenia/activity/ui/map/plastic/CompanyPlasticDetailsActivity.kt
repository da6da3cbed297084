/*
 * Shows one company's plastic details. initDate copies the form and company ids from the launching
 * intent. initViews sets up the title bar and a divider-separated list. loadData requests the
 * details with those ids. When the reply's status is "1", the header texts are filled and the
 * questions go to the list; any other status or a null bean leaves the screen as it is, and a
 * failed request only shows the returned message as a toast.
 */
package com.galbenia.activity.ui.map.plastic

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.http.ApiPlasticUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.R
import com.galbenia.activity.adapter.PlasticDetailsAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.PlasticDetailsBean
import com.galbenia.activity.databinding.IpeCompanyPlasticDetailsLayoutBinding
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.hjq.toast.ToastUtils

class CompanyPlasticDetailsActivity: BaseActivity<IpeCompanyPlasticDetailsLayoutBinding>() {
    /**
     * Both ids come only from intent extras and stay null when an extra is missing; loadData
     * passes them on unchanged, so initDate must have run before it.
     */
    private var formId: String?= null
    private var companyId:String ?= null
    private var mAdapter: PlasticDetailsAdapter ?= null

    override fun initDate(bundle: Bundle?) {
        super.initDate(bundle)
        intent?.let {
            formId = it.getStringExtra("form_id")
            companyId = it.getStringExtra("company_id")
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // setShowMarker(true) is called before the adapter is attached to the RecyclerView, so the
        // first bind already shows the blue marker before each question.
        mAdapter = PlasticDetailsAdapter().apply {
            setShowMarker(true)
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(mContext, 7))
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun loadData() {
        super.loadData()
        // The first argument is "1" here, while the reduction details screen passes "2" to the
        // same call, so both screens share one request and one bean type.
        ApiPlasticUtils.getPlasticDetails("1", formId, companyId, object :BaseV2Api.INetCallback<PlasticDetailsBean> {
            override fun onFail(code: String?, message: String?) {
                ToastUtils.show(message)
            }

            override fun onSuccess(code: String?, bean: PlasticDetailsBean?) {
                bean?.let {
                    if (it.status == "1"){
                        updateTopView(it)
                        // mAdapter is created in initRecyclerView, so the list only fills if
                        // initViews ran before this reply; the safe call drops the questions
                        // otherwise.
                        mAdapter?.setList(it.questions)
                    }
                }
            }
        })
    }

    private fun updateTopView(bean: PlasticDetailsBean) {
        mBinding.textTwo.text = bean.CompanyName
        mBinding.textOne.text = bean.address
        mBinding.textThree.text = bean.type
    }

    private fun initTitleBar() {
        mBinding.titlebar.titleBar.setTitleMainText(getString(R.string.title_bar_plastic_card))
        // The left title-bar text acts as the back button and only closes this screen.
        mBinding.titlebar.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }


    override fun getViewBinding(): IpeCompanyPlasticDetailsLayoutBinding {
       return IpeCompanyPlasticDetailsLayoutBinding.inflate(layoutInflater)
    }
}
