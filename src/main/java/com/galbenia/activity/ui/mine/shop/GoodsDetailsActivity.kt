/*
 * Shows a score-shop product passed in the launching intent and asks the server whether the user
 * may exchange it. The server's answer sets the buy button's state and text. `initViews` fills the
 * views and starts the address fetch, and `loadData` runs the exchange check. `addressList`,
 * written by the address callback, decides at click time where the buy button goes: to the order
 * screen with an address, or first to the address editor. A successful result from the volunteer
 * screen is passed up to this screen's caller.
 */
package com.galbenia.activity.ui.mine.shop

import android.content.Intent
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import coil.load
import com.bm.pollutionmap.http.ApiActivityUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.drake.serialize.intent.bundle
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.AddressBean
import com.galbenia.activity.bean.ProductBean
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeGoodsDetailsLayoutBinding
import com.galbenia.activity.http.ApiShopUtils
import com.galbenia.activity.ui.mine.score.EditAddressActivity
import com.galbenia.activity.ui.mine.volunteer.VolunteerLabourActivity
import com.hjq.toast.ToastUtils
import org.json.JSONObject

/**
 * describe: 商品详情
 *
 */
class GoodsDetailsActivity : BaseActivity<IpeGoodsDetailsLayoutBinding>() {
    /**
     * Read from the intent extras through the bundle delegate. If it is null, the views stay
     * unfilled and no exchange check is sent.
     */
    private var goods: ProductBean? by bundle()
    /**
     * Stays null until the address request succeeds. A failed or not-yet-finished request is
     * therefore treated the same as an empty list when buy is clicked.
     */
    private var addressList: List<AddressBean>? = null
    /**
     * Shared by the add-address flow and the volunteer flow. Each launch supplies its own result
     * callback.
     */
    private val startActivityLauncher = StartActivityLauncher(this)

    private fun getAddress() {
        ApiActivityUtils.getAddressList(AppConfig.userId, object : BaseV2Api.INetCallback<List<AddressBean>> {
            override fun onFail(code: String, msg: String) {
                ToastUtils.show(msg)
            }

            override fun onSuccess(code: String, datas: List<AddressBean>) {
                addressList = datas
            }
        })
    }

    private fun initView() {
        goods?.run {
            mBinding.goodsImage.load(imgUrl) {
                placeholder(R.mipmap.ipe_defailt_rect)
                error(R.mipmap.ipe_defailt_rect)
                fallback(R.mipmap.ipe_defailt_rect)
            }

            mBinding.secondText.text = name
            // Makes the score bold and appends the unit string at 14dp. A null score leaves the
            // text null.
            mBinding.fourthText.text = score?.setSpan(StyleSpan(Typeface.BOLD))?.addSpan(
                getString(R.string.unit),
                AbsoluteSizeSpan(14, true)
            )
            mBinding.thirdText.text = String.format(getString(R.string.stock_format), residueCount)
            // Formats the product's `score` into the `my_score_format` string.
            mBinding.firstText.text = getString(R.string.my_score_format, score)

        }
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.buyButton.setOnClickListener {
            if (addressList != null && addressList?.isNotEmpty() == true) {
                // Picks the entry whose `isdefault` is "1", otherwise the first entry. For
                // example, [A "0", B "1"] gives B, and [A "0", B "0"] gives A.
                val defaultAddress = addressList?.find {
                    it.isdefault == "1"
                } ?: addressList!![0]
                val intent = Intent(mContext, GoodsOrderActivity::class.java)
                intent.putExtra("goods", goods)
                intent.putExtra("address", defaultAddress)
                startActivity(intent)
            } else {
                val intent = Intent(mContext, EditAddressActivity::class.java)
                intent.putExtra("modify_address", false)
                // With no address known, the editor opens in add mode. The order screen opens only
                // when it returns `RESULT_OK` with data; a cancel leaves the user here.
                startActivityLauncher.launch(intent) { resultCode, data ->
                    if (resultCode == RESULT_OK && data != null) {
                        // If the extra is missing this is null, and the null address is still
                        // passed to the order screen.
                        val address = IntentCompat.getParcelableExtra(data, "address", AddressBean::class.java)
                        val orderIntent = Intent(mContext, GoodsOrderActivity::class.java)
                        orderIntent.putExtra("goods", goods)
                        orderIntent.putExtra("address", address)
                        startActivity(orderIntent)
                    }
                }
            }
        }

        mBinding.bottomLayout.setOnClickListener {
            val intent = Intent(mContext, VolunteerLabourActivity::class.java)
            // The returned data is ignored. An OK result makes this screen report OK to its own
            // caller and close.
            startActivityLauncher.launch(intent) { resultCode, data ->
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    private fun initTitleBar() {
        mBinding.titleBar.titleBar.titleMainText = getString(R.string.goods_details)
        mBinding.titleBar.titleBar.setDividerVisible(false)
        mBinding.titleBar.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initView()
        getAddress()
    }

    override fun loadData() {
        super.loadData()
        goods?.run {
            ApiShopUtils.UserCenter_ScoreShop_DuiHuanProducts_IsCan(
                AppConfig.userId,
                id!!,
                object : BaseV2Api.INetCallback<String> {
                    override fun onFail(code: String, msg: String) {
                        ToastUtils.show(msg)
                    }

                    override fun onSuccess(code: String, datas: String) {
                        val dataObject = JSONObject(datas)
                        // "C" is the exchange status; only 1 enables the buy button
                        when (dataObject.optInt("C")) {

                            1 -> {
                                mBinding.buyButton.backgroundTintList =
                                    ContextCompat.getColorStateList(mContext, R.color.blue_025FF2)
                                mBinding.buyButton.isEnabled = true
                                mBinding.buyButton.text = getString(R.string.exchange_at_come_on)
                                // `bottomLayout` opens the volunteer flow and is shown only for
                                // code 2.
                                mBinding.bottomLayout.visibility = View.GONE

                            }

                            2 -> {
                                mBinding.buyButton.backgroundTintList =
                                    ContextCompat.getColorStateList(mContext, R.color.gray_C0C4CB)
                                mBinding.buyButton.isEnabled = false
                                mBinding.buyButton.text = getString(R.string.sorry_for_this_month)
                                mBinding.bottomLayout.visibility = View.VISIBLE
                            }

                            3 -> {
                                mBinding.buyButton.backgroundTintList =
                                    ContextCompat.getColorStateList(mContext, R.color.gray_C0C4CB)
                                mBinding.buyButton.isEnabled = false
                                mBinding.buyButton.text = getString(R.string.your_score_not_enough)
                                mBinding.bottomLayout.visibility = View.GONE
                            }

                            4 -> {
                                mBinding.buyButton.backgroundTintList =
                                    ContextCompat.getColorStateList(mContext, R.color.gray_C0C4CB)
                                mBinding.buyButton.isEnabled = false
                                mBinding.buyButton.text = getString(R.string.time_exchange)
                                mBinding.bottomLayout.visibility = View.GONE
                            }
                        }
                        // `M` is shown as a toast on every successful reply, including code 1.
                        // `optString` gives an empty string when `M` is absent.
                        val errMsg = dataObject.optString("M")
                        ToastUtils.show(errMsg)
                    }
                })

        }
    }


    override fun getViewBinding(): IpeGoodsDetailsLayoutBinding =
        IpeGoodsDetailsLayoutBinding.inflate(layoutInflater)
}
