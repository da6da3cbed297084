/*
 * Supplies the view binding that BaseActivity asks for by inflating IpeOauthLayoutBinding in
 * getViewBinding, and adds no other behavior.
 */
package com.galbenia.activity.ui.login

import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeOauthLayoutBinding

class OauthActivity : BaseActivity<IpeOauthLayoutBinding>() {

    override fun getViewBinding(): IpeOauthLayoutBinding {
        return IpeOauthLayoutBinding.inflate(layoutInflater)
    }



}
