package com.galbenia.activity.ui.user

import android.content.Intent
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeAuthenticationLayoutBinding
import com.galbenia.activity.ui.login.ForgetPasswordByEmailActivity
import com.galbenia.activity.ui.login.ForgetPasswordByPhoneActivity
import com.galbenia.activity.ui.login.ModifyPasswordActivity

/**
 * How a signed-in user proves who they are before changing the password: with the old password,
 * or with a code sent to the account's phone or email ("title_type" 2 locks those to the account).
 */
class AuthenticationActivity : BaseActivity<IpeAuthenticationLayoutBinding>() {

    override fun getViewBinding(): IpeAuthenticationLayoutBinding = IpeAuthenticationLayoutBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        mBinding.titlebar.titleBar.setTitleMainText(R.string.user_mine_authentication)
        mBinding.titlebar.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.textOne.setText(R.string.modify_password)
        mBinding.textTwo.setText(R.string.settings_the_phone)
        mBinding.textThree.setText(R.string.email_authentication)
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.textOne.setOnClickListener { startActivity(Intent(this, ModifyPasswordActivity::class.java)) }
        mBinding.textTwo.setOnClickListener {
            startActivity(Intent(this, ForgetPasswordByPhoneActivity::class.java).putExtra("title_type", 2))
        }
        mBinding.textThree.setOnClickListener {
            startActivity(Intent(this, ForgetPasswordByEmailActivity::class.java).putExtra("title_type", 2))
        }
    }
}
