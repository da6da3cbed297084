/*
 * Shows the AQHI explanation screen by inflating its view binding and setting the binding's root
 * as the content view.
 */
package com.galbenia.activity.ui.home.risk

import android.os.Bundle

import com.bm.pollutionmap.activity.BaseActivity
import com.galbenia.activity.databinding.IpeAqhiExplainLayoutBinding

class AQHIExplainActivity : BaseActivity() {
    private lateinit var mBinding: IpeAqhiExplainLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = IpeAqhiExplainLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }
}
