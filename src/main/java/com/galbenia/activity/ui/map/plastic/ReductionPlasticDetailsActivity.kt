/*
 * Shows one company's plastic reduction details, with a review-state badge and an optional
 * suggestion block. initDate reads the form and company ids, and isCup comes from the intent
 * extras. initViews builds the list and hides the first block when isCup is set. loadData asks for
 * the details with "2" as the first argument. A reply with status "1" fills the header, the
 * suggestion and the badge through updataTopView, then hands the questions to the adapter. In
 * state 2 with a reason present, a button opens a dialog with that reason.
 */
package com.galbenia.activity.ui.map.plastic

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.http.ApiPlasticUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.Tools
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.PlasticUserDetailsAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.PlasticDetailsBean
import com.galbenia.activity.databinding.IpeReductionPlasticDetailsLayoutBinding
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.style.IOSStyle
import com.kongzue.dialogx.util.TextInfo

class ReductionPlasticDetailsActivity: BaseActivity<IpeReductionPlasticDetailsLayoutBinding>() {
    private var formId: String?= null
    private var companyId:String ?= null
    private var mAdapter: PlasticUserDetailsAdapter ?= null
    /**
     * Read from the intent extras through the bundle delegate and false when the extra is absent;
     * it hides constraintLayout1 in initViews and changes the suggestion label in isShowSuggest.
     */
    private var isCup: Boolean by bundle(null, false)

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
        // constraintLayout1 is only ever hidden, never shown again, so a non-cup screen keeps
        // whatever visibility the layout gives it.
        if (isCup){
            mBinding.constraintLayout1.visibility = View.GONE
        }

    }

    private fun initRecyclerView() {
        mAdapter = PlasticUserDetailsAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun loadData() {
        super.loadData()
        ApiPlasticUtils.getPlasticDetails("2", formId, companyId, object :BaseV2Api.INetCallback<PlasticDetailsBean> {
            override fun onFail(code: String?, message: String?) {
                ToastUtils.show(message)
            }

            override fun onSuccess(code: String?, bean: PlasticDetailsBean?) {
                bean?.let {
                    // Replies whose status is not "1" are dropped without any message, so the
                    // header, badge and list keep their layout defaults.
                    if (it.status == "1"){
                        updataTopView(it)
                        mAdapter?.setList(it.questions)
                    }
                }
            }
        })
    }

    /**
     * The suggestion is handled before the badge, so it shows even when state matches none of the
     * cases below.
     */
    private fun updataTopView(bean: PlasticDetailsBean) {
        mBinding.textView3.text = bean.CompanyName
        mBinding.textView2.text = bean.address
        isShowSuggest(bean.suggest)
        // Only states 0, 1 and 2 restyle button2; each sets the icon, a tint, a background tint
        // with the same colour at low alpha, the text colour and the text, and any other value
        // leaves the button as laid out.
        when(bean.state){
            //审核中
            0 -> {
                mBinding.button2.icon = ContextCompat.getDrawable(mContext, R.mipmap.ic_audit)
                mBinding.button2.iconTint = ColorStateList.valueOf(Color.parseColor("#FF9200"))
                mBinding.button2.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1AFF9200"))
                mBinding.button2.setTextColor(Color.parseColor("#FF9200"))
                mBinding.button2.text = getString(R.string.text_under_review)
            }
            //通过
            1 -> {
                mBinding.button2.icon = ContextCompat.getDrawable(mContext, R.mipmap.ic_pass)
                mBinding.button2.iconTint = ColorStateList.valueOf(Color.parseColor("#00C26C"))
                mBinding.button2.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1A00C26C"))
                mBinding.button2.setTextColor(Color.parseColor("#00C26C"))
                mBinding.button2.text = getString(R.string.text_pass)
            }
            //未通过
            2 -> {
                mBinding.button2.icon = ContextCompat.getDrawable(mContext, R.mipmap.ic_fail)
                mBinding.button2.iconTint = ColorStateList.valueOf(Color.parseColor("#FC4C4B"))
                mBinding.button2.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1AFC4C4B"))
                mBinding.button2.setTextColor(Color.parseColor("#FC4C4B"))
                mBinding.button2.text = getString(R.string.text_no_pass)
                // button1 is made visible only in state 2 with a non-blank reason. The reason is
                // passed through Tools.base64ToString only when the button is tapped, not when the
                // reply arrives.
                if (!bean.noPassReason.isBlank()){
                    mBinding.button1.visibility = View.VISIBLE
                    mBinding.button1.setOnClickListener {
                        showFullDialog(Tools.base64ToString(bean.noPassReason))
                    }
                }
            }
        }

    }

    /**
     * A null or blank suggestion leaves constraintLayout2 as the layout has it; otherwise the
     * block is shown with the text from Tools.base64ToString. For isCup, textView1's label is also
     * replaced by the fixed text below.
     */
    private fun isShowSuggest(str: String?) {
        if (!str.isNullOrBlank()){
            mBinding.constraintLayout2.visibility = View.VISIBLE
            mBinding.textView4.text = Tools.base64ToString(str)
            if (isCup) {
                mBinding.textView1.text = "我还观察到"
            }

        }
    }

    /**
     * Builds a light iOS-style message dialog with a bold 16-size black title and a 17-size
     * coloured OK button. It uses the audit-fails title and shows the reason text as the message.
     */
    private fun showFullDialog(message: String){
        val infoTitle = TextInfo().apply {
            setFontColor(Color.rgb(0, 0, 0))
            setBold(true)
            setFontSize(16)
        }
        val infoOk = TextInfo().apply {
            setFontColor(Color.parseColor("#ff437ede"))
            setFontSize(17)
        }
        MessageDialog.build().setStyle(IOSStyle.style())
            .setTheme(DialogX.THEME.LIGHT)
            .setTitle(getString(R.string.title_audit_fails))
            .setTitleTextInfo(infoTitle)
            .setMessage(message)
            .setOkButton(getString(R.string.dialog_ok))
            .setOkTextInfo(infoOk)
            .show()
    }

    private fun initTitleBar() {
        // This screen uses the same title string as the company details screen, and the left text
        // closes it.
        mBinding.titleBar.titleBar.setTitleMainText(getString(R.string.title_bar_plastic_card))
        mBinding.titleBar.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }


    override fun getViewBinding(): IpeReductionPlasticDetailsLayoutBinding {
       return IpeReductionPlasticDetailsLayoutBinding.inflate(layoutInflater)
    }
}
