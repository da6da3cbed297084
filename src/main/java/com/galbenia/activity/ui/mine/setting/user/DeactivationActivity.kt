/*
 * Runs a two-step account deactivation for the user id stored in preferences. Tapping the header
 * opens a confirm dialog, and confirming sends ZhuXiaoUserApi. When the server answers with S ==
 * 1, the same dialog is rebuilt as a notice, and confirming that notice clears the local login
 * state. The activity then finishes with RESULT_OK and posts "refresh_mine" on LiveDataBus.
 */
package com.galbenia.activity.ui.mine.setting.user

import android.app.Activity
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.LogoutApi
import com.bm.pollutionmap.http.api.ZhuXiaoUserApi
import com.bm.pollutionmap.util.PreferenceUserUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.view.CancellationBaseDialog
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.ActivityDeactivationBinding
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.message.MessageManager
import com.galbenia.activity.utils.SpUtils
import com.hjq.toast.ToastUtils

class DeactivationActivity : BaseActivity<ActivityDeactivationBinding>() {

    /**
     * One instance serves both steps; each dialog() call reconfigures it and shows it again.
     */
    var dialog: CancellationBaseDialog? = null

    /**
     * Type 1 asks for confirmation and type 2 is the post-success notice. Any other value shows a
     * dialog whose confirm does nothing and whose cancel only dismisses.
     */
    private fun dialog(type: Int) {
        if (dialog == null) {
            dialog = CancellationBaseDialog(this)
        }
        // The listener is replaced on every call, so the buttons always act on the latest type.
        dialog?.setOnClickListener(object :CancellationBaseDialog.OnClickListener{
            override fun onConfirm() {
                if (type == 1){
                    submit()
                }else if (type == 2){
                    out()
                }
            }
            override fun onCancel() {
                dialog?.dismiss()
                if (type == 1){
                    finish()
                }else if (type == 2){
                    // Closing the notice still reports RESULT_OK, since the server has already
                    // accepted the request.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

        })
        dialog?.setCanceledOnTouchOutside(false)
        if (type == 1){
            dialog?.setCancelBtnText(getString(R.string.cancel_2))
        }else if (type == 2){
            dialog?.setTitle(this.getString(R.string.str_1308))
            dialog?.setOkBtnText(this.getString(R.string.confirm))
            dialog?.setContent(this.getString(R.string.str_1309))
            // With cancel hidden, the notice's visible button leads only to out().
            dialog?.setCancelBtnVisible(false)
        }
        dialog!!.show()
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.headerText.setOnClickListener {
            dialog(1)
        }
    }
    override fun getViewBinding(): ActivityDeactivationBinding = ActivityDeactivationBinding.inflate(layoutInflater)

    private fun initTitleBar(){
        mBinding.title.titleBar.setTitleMainText(R.string.str_1303)
        mBinding.title.titleBar.setOnClickListener {
            finish()
        }
    }


    private fun submit(){
        val api = ZhuXiaoUserApi(PreferenceUtil.getUserId(this))
        api.setCallback(object : BaseV2Api.INetCallback<BaseV2Api.Response> {
            override fun onError(sign: String, message: String?) {
                message?.let { ToastUtils.show(it) }
            }

            // Only S == 1 moves on; a null response or any other S leaves the confirm dialog open
            // without a message.
            override fun onSuccess(sign: String, response: BaseV2Api.Response?) {
                response?.let {
                    if (it.S == 1){
                        dialog(2)
                    }
                }
            }
        })
        api.execute()

    }

    /**
     * LogoutApi is fired without a callback, so local state is cleared whether or not that call
     * succeeds.
     */
    private fun out(){
        val api = LogoutApi(PreferenceUtil.getUserId(this))
        api.execute()
        AppConfig.isLogin = false
        PreferenceUtil.saveLoginStatus(this, false)
        PreferenceUserUtils.saveUser(this, null)
        SpUtils.remove("user_info")
        // "-1" is written to both the stored user id and AppConfig.userId.
        PreferenceUtil.saveUserId(this, "-1")
        AppConfig.userId = "-1"
        PreferenceUtil.setSd(this, "0")
        PreferenceUtil.setMk(this, "0")
        MessageManager.getInstance().clear()
        // The result is set before finish() so the caller receives it; the bus post after finish()
        // still runs because finish() only schedules the close.
        setResult(Activity.RESULT_OK)
        finish()
        LiveDataBus.with("refresh_mine").postData(true)
    }
}
