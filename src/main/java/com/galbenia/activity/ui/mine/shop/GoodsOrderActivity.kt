/*
 * Shows the order screen for exchanging points for a product. Product and address come from the
 * launching intent, and their fields fill the views. Tapping the address area opens
 * EditAddressActivity and shows whichever address it returns. The button sends the user, product
 * and address ids to the score-shop exchange API. Success shows a confirmation dialog that leads
 * to ShopExchangeRecordActivity, and failure toasts the server message. initView reads the fields
 * filled in initDate, so those extras must be read before the views are set up.
 */
package com.galbenia.activity.ui.mine.shop

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.StyleSpan

import androidx.core.content.IntentCompat

import coil.load

import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.AddressBean
import com.galbenia.activity.bean.ProductBean
import com.galbenia.activity.databinding.IpeGoodsOrderLayoutBinding
import com.galbenia.activity.ext.screenWidth
import com.galbenia.activity.http.ApiShopUtils
import com.galbenia.activity.ui.mine.score.EditAddressActivity
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.style.IOSStyle
import com.kongzue.dialogx.util.TextInfo

/**
 * 创建订单页面  兑换的时候页面
 */
class GoodsOrderActivity : BaseActivity<IpeGoodsOrderLayoutBinding>() {
    /**
     * Starts as the intent's "address" extra and is replaced each time the address editor returns
     * one; its id goes into the exchange request.
     */
    private var address: AddressBean? = null
    private var goods: ProductBean? = null
    /**
     * Used by the address click handler so the picked address arrives in a callback instead of
     * through onActivityResult.
     */
    private val startActivityLauncher = StartActivityLauncher(this)

    private fun initTitleBar() {
        mBinding.titleBar.titleBar.setTitleMainText(getString(R.string.string_order))
        mBinding.titleBar.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    private fun initView() {
        updateAddress()
        // Without a goods extra, none of the product views are filled in.
        goods?.let {product->
            mBinding.arrowImage.load(product.imgUrl) {
                placeholder(R.mipmap.ic_logo)
                error(R.mipmap.ic_logo)
                fallback(R.mipmap.ic_logo)
            }
            mBinding.tvGoodsName.text = product.name
            // A null score leaves this text null; otherwise "100" becomes a bold "100" followed by
            // the score unit string at 14sp.
            mBinding.tvGoodsScore.text = product.score
                ?.setSpan(StyleSpan(Typeface.BOLD))
                ?.addSpan(getString(R.string.string_score), AbsoluteSizeSpan(14, true))
            // Builds the must-cost label followed by the score in bold 24sp orange and then the
            // unit in 14sp orange, so the number stands out from the text around it.
            mBinding.tvMustCost.text = getString(R.string.string_goods_must_cost)
                .addSpan(
                    product.score!!,
                    arrayOf<CharacterStyle>(StyleSpan(Typeface.BOLD), AbsoluteSizeSpan(24, true), ColorSpan("#FF9529"))
                )
                .addSpan(
                    getString(R.string.string_score),
                    arrayOf<CharacterStyle>(AbsoluteSizeSpan(14, true), ColorSpan("#FF9529"))
                )
        }
    }

    /**
     * Shown only after the exchange succeeds; the text styles are set up here before the dialog is
     * built.
     */
    private fun showDialogTips() {
        val tipTitleInfo= TextInfo()
        tipTitleInfo.fontColor=Color.parseColor("#333333")
        tipTitleInfo.isBold=true
        tipTitleInfo.fontSize=15
        val contentTextInfo = TextInfo()
        contentTextInfo.fontColor = Color.parseColor("#333333")
        contentTextInfo.fontSize = 14

        val positiveButtonInfo=TextInfo()
        positiveButtonInfo.fontColor=Color.parseColor("#FF9529")
        positiveButtonInfo.fontSize=16
        // setCancelable(false) means the only way out is the OK button, which always navigates
        // away.
        MessageDialog.build()
            .setStyle(IOSStyle.style())
            .setTheme(DialogX.THEME.LIGHT)
            .setTitle(getString(R.string.string_success))
            .setTitleTextInfo(tipTitleInfo)
            .setMessageTextInfo(contentTextInfo)
            .setMessage(getString(R.string.string_exchange_success_tips))
            .setOkButton(getString(R.string.string_confirm)) { dialog1, _ ->
                startActivity(Intent(mContext, ShopExchangeRecordActivity::class.java))
                // Finishing here closes the order page once the exchange is done, so it is not
                // returned to with the same product.
                finish()
                dialog1?.dismiss()
                true
            }
            .setOkTextInfo(positiveButtonInfo)
            .setMaxWidth((screenWidth() * 0.7).toInt())
            .setCancelable(false)
            .show()
    }

    private fun startExchange() {
        // The user id is read at click time, not cached, so it reflects the current stored login.
        val userId = PreferenceUtil.getUserId(mContext)
        val productId = goods?.id
        val addressId = address?.id
        if (productId != null && addressId != null) {
            // The exchange call runs only when a product id and an address id are present; a
            // missing goods extra or address makes the button do nothing.
            ApiShopUtils.UserCenter_ScoreShop_DuiHuanProducts(userId!!,productId,addressId,object :BaseV2Api.INetCallback<String>{
                override fun onFail(data: String?, message: String?) {
                    ToastUtils.show(message)
                }

                override fun onSuccess(data: String?, message: String?) {
                    showDialogTips()
                }
            })
        }
    }

    private fun updateAddress() {
        // With no address, the name, phone and address views keep whatever the layout gives them.
        address?.let {
            mBinding.tvName.text = it.name
            mBinding.tvPhone.text = it.phone
            // The parts are joined without separators, e.g. province, city, area and street run
            // together into one line.
            mBinding.tvAddress.text = "${it.province}${it.city}${it.area}${it.address}"
        }
    }

    override fun getViewBinding() = IpeGoodsOrderLayoutBinding.inflate(layoutInflater)

    override fun initDate(bundle: Bundle?) {
        super.initDate(bundle)
        intent?.let {
            // Both extras use the keys "goods" and "address"; a missing key just leaves the field
            // null.
            goods = IntentCompat.getParcelableExtra(it, "goods", ProductBean::class.java)
            address = IntentCompat.getParcelableExtra(it, "address", AddressBean::class.java)
        }
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.layoutAddress.setOnClickListener {
            val mIntent = Intent(mContext, EditAddressActivity::class.java)
            mIntent.putExtra("modify_address", false)
            startActivityLauncher.launch(mIntent) { resultCode, data ->
                if (resultCode == RESULT_OK && data != null) {
                    address = IntentCompat.getParcelableExtra(data, "address", AddressBean::class.java)
                    updateAddress()
                }
            }
        }
        // Each tap sends a new request; nothing here blocks repeat taps while one is in flight.
        mBinding.button.setOnClickListener {
            startExchange()
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initView()
    }
}
