/*
 * Reads the city from the intent, titles the page with its name and loads a formatted URL with
 * JavaScript on. The WebView is destroyed together with the activity.
 */
package com.galbenia.activity.ui.home

import android.annotation.SuppressLint
import android.webkit.WebViewClient
import com.bm.pollutionmap.db.entities.CityBean
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.IpeAirYoyLayoutBinding

/**
 * The air of the city in the "cityBean" extra compared with the same time of past years, as the
 * city air page shows it.
 */
class AirYoyActivity : BaseActivity<IpeAirYoyLayoutBinding>() {

    override fun getViewBinding(): IpeAirYoyLayoutBinding = IpeAirYoyLayoutBinding.inflate(layoutInflater)

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        super.initViews()
        // A missing or non-CityBean extra makes this cast throw, so callers must always supply it.
        val city = intent.getSerializableExtra("cityBean") as CityBean
        mBinding.titlebar.titleBar.setTitleMainText(city.cityName)
        mBinding.titlebar.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.webViewClient = WebViewClient()
        // cityId is passed twice, first and fourth, with provinceId and "0" between them.
        mBinding.webView.loadUrl(String.format(WebUrl.getAIR_INDEX_LIST(), city.cityId, city.provinceId, "0", city.cityId))
    }

    override fun onDestroy() {
        // Releasing the WebView here keeps it from outliving the activity.
        mBinding.webView.destroy()
        super.onDestroy()
    }
}
