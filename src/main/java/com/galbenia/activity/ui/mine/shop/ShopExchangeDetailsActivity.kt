/*
 * Displays one points-shop exchange record. The record id comes from the launching intent, and
 * loadData requests that record's details for AppConfig.userId through ApiShopUtils. A successful
 * reply goes to refreshView, which loads the image, fills the texts and shows or hides the status
 * sections. The failure callback does nothing, so after an error the screen keeps its layout
 * defaults. All view access goes through mBinding, which getViewBinding inflates.
 */
package com.galbenia.activity.ui.mine.shop

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import coil.load
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DateUtils
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.ExchangeDetailsBean
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeShopExchangeDetailsLayoutBinding
import com.galbenia.activity.http.ApiShopUtils

class ShopExchangeDetailsActivity:BaseActivity<IpeShopExchangeDetailsLayoutBinding>() {
    /**
     * Record id read from the intent extras, or an empty string when the extra is missing.
     * ShopExchangeRecordActivity puts it under the key "id".
     */
    private val id:String by bundle(defValue = "")

    override fun getViewBinding(): IpeShopExchangeDetailsLayoutBinding {
        return IpeShopExchangeDetailsLayoutBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
    }

    override fun loadData() {
        super.loadData()
        // Both the record id and the user id are sent. Because onFailure is empty, a failed
        // request leaves every view untouched and shows no message.
        ApiShopUtils.UserCenter_ScoreShop_DuiHuanDetail(id,AppConfig.userId,object : BaseV2Api.INetCallback<ExchangeDetailsBean>{
            override fun onFailure(code: String?, msg: String?) {

            }

            override fun onSuccess(code: String?, msg: ExchangeDetailsBean?) {
                refreshView(msg)
            }
        })
    }

    private fun initTitleBar(){
        mBinding.title.titleBar.setTitleMainText("奖品兑换")
        mBinding.title.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    /**
     * A null bean changes nothing. The branch is picked by exchangeStateId. For "2", thirdLayout
     * shows msg.msg and the shipping block is hidden. For "1" and for any other value, the
     * shipping block appears only when shipmentsStateId is "1", and the two differ only in how
     * text3 is styled. The literal is compared first, so a null id falls into the last branch.
     */
    private fun refreshView(msg:ExchangeDetailsBean?){
        if (msg!=null) {
            mBinding.image.load(msg.imgUrl){
                placeholder(R.mipmap.ic_no_pic)
                error(R.mipmap.ic_no_pic)
                fallback(R.mipmap.ic_no_pic)
            }
            mBinding.text17.text = msg.name
            mBinding.text18.text = DateUtils.formatTime(msg.time)
            mBinding.text11.text = msg.userName
            mBinding.text13.text = msg.phone
            mBinding.text1.text = msg.address
            mBinding.text3.text = msg.exchangeState
            mBinding.text15.text = msg.shipmentsState
            if ("1"==msg.exchangeStateId) {
                mBinding.thirdLayout.visibility = View.GONE
                // Each express row appears only when its value is non-empty, and visibility is set
                // in both directions rather than left to the layout. Example: an empty expressName
                // with expressCode "SF1" gives secondLayout GONE and firstLayout VISIBLE showing
                // "SF1".
                if ("1"==msg.shipmentsStateId){
                    mBinding.stateContainer.visibility = View.VISIBLE
                    if (TextUtils.isEmpty(msg.expressName)){
                        mBinding.secondLayout.visibility = View.GONE
                    }else{
                        mBinding.secondLayout.visibility = View.VISIBLE
                        mBinding.text7.text = msg.expressName
                    }
                    if (TextUtils.isEmpty(msg.expressCode)){
                        mBinding.firstLayout.visibility = View.GONE
                    }else{
                        mBinding.firstLayout.visibility = View.VISIBLE
                        mBinding.text5.text = msg.expressCode
                    }
                }else{
                    mBinding.stateContainer.visibility = View.GONE
                }
                // Emphasised status style, the same one the "2" branch applies: 15sp, fake-bold,
                // with the highlight colour.
                mBinding.text3.textSize = 15f
                mBinding.text3.paint.isFakeBoldText = true
                mBinding.text3.setTextColor(Color.parseColor("#FF9529"))
            }else if ("2"==msg.exchangeStateId){
                mBinding.thirdLayout.visibility = View.VISIBLE
                mBinding.stateContainer.visibility = View.GONE
                mBinding.text3.paint.isFakeBoldText = true
                mBinding.text3.textSize = 15f
                mBinding.text3.setTextColor(Color.parseColor("#FF9529"))
                mBinding.text9.text = msg.msg
            }else{
                mBinding.thirdLayout.visibility = View.GONE
                if ("1"==msg.shipmentsStateId){
                    mBinding.stateContainer.visibility = View.VISIBLE
                    if (TextUtils.isEmpty(msg.expressName)){
                        mBinding.secondLayout.visibility = View.GONE
                    }else{
                        mBinding.secondLayout.visibility = View.VISIBLE
                        mBinding.text7.text = msg.expressName
                    }
                    if (TextUtils.isEmpty(msg.expressCode)){
                        mBinding.firstLayout.visibility = View.GONE
                    }else{
                        mBinding.firstLayout.visibility = View.VISIBLE
                        mBinding.text5.text = msg.expressCode
                    }
                }else{
                    mBinding.stateContainer.visibility = View.GONE
                }
                // Sets the style back to 14sp, non-bold, with the muted colour, so text3 never
                // keeps the emphasised look from an earlier call.
                mBinding.text3.paint.isFakeBoldText = false
                mBinding.text3.textSize = 14f
                mBinding.text3.setTextColor(Color.parseColor("#999999"))
            }
        }
    }
}
