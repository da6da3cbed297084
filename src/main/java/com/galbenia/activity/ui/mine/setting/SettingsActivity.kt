/*
 * Builds the settings screen: a list of ten fixed rows whose positions are matched one by one in
 * initEvents, plus a logout footer added only for a logged-in user. initViews sets up the title
 * bar and list, and initEvents relies on it having run first, since clicks are wired only once
 * mAdapter exists. Tapping logout calls the logout endpoint and, on a non-null reply, clears
 * stored login state and caches before returning RESULT_OK. Screens opened through
 * startActivityLauncher close this one too when they report RESULT_OK. showUpdateDialog builds
 * either a cancelable or a forced update prompt that downloads from a given URL.
 */
package com.galbenia.activity.ui.mine.setting

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.bm.pollutionmap.bean.SettingsBean
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.LogoutApi
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.AppUtils
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.PreferenceUserUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.bm.pollutionmap.adapter.SettingAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.AcSettingsBinding
import com.galbenia.activity.message.MessageManager
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.galbenia.activity.ui.mine.about.AboutMeActivity
import com.galbenia.activity.ui.mine.score.EditAddressActivity
import com.galbenia.activity.ui.mine.setting.user.UserInfoActivity
import com.galbenia.activity.ui.mine.setting.user.UserInfoCompanyActivity
import com.galbenia.activity.utils.SpUtils
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.hjq.toast.ToastUtils
import com.king.app.updater.AppUpdater
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.mmkv.MMKV
import com.umeng.socialize.bean.SHARE_MEDIA

class SettingsActivity : BaseActivity<AcSettingsBinding>() {
    /**
     * Stays null until initRecyclerView creates it, and initEvents attaches no click handling
     * while it is null.
     */
    private var mAdapter: SettingAdapter? = null

    /**
     * Returns the rows in display order: index 0 is user info and index 9 is the filing-number
     * row. initEvents matches these exact indexes, so inserting or reordering a row here shifts
     * the action of every row after it. Each call builds a new list.
     */
    private fun createData(): MutableList<SettingsBean> {
        val result: MutableList<SettingsBean> = ArrayList()
        result.add(SettingsBean(getString(R.string.title_user_info)))

        result.add(SettingsBean(getString(R.string.title_privacy_setting)))
        result.add(SettingsBean(getString(R.string.title_push_setting)))
        result.add(SettingsBean(getString(R.string.title_common_setting)))
        result.add(SettingsBean(getString(R.string.title_address_manage)))

        // This row carries a second value, the installed version name read by
        // Tools.getVersionName, shown next to the title.
        result.add(
            SettingsBean(
                getString(R.string.title_version_update),
                Tools.getVersionName(this)
            )
        )
        result.add(SettingsBean(getString(R.string.setting_feedback)))

        result.add(SettingsBean(getString(R.string.title_clear_cache)))
        result.add(SettingsBean(getString(R.string.title_about)))
        // The filing-number row sits at position 9, which initEvents opens in a browser.
        result.add(
            SettingsBean(
                getString(R.string.title_beian),
                "京ICP备13032371号-2A"
            )
        )
        return result
    }

    /**
     * This is a getter, not a stored view. Every read inflates a new footer and attaches a new
     * logout listener, so it is read only once, from initRecyclerView, and only when the user is
     * logged in.
     */
    private val footerView: View
        get() {
            // It is inflated with attachToRoot false so that the adapter, not the binding root,
            // becomes its parent.
            val footerView: View =
                layoutInflater.inflate(R.layout.footer_setting, mBinding.root, false)
            val tvLogout: TextView = footerView.findViewById(R.id.tv_logout)
            tvLogout.setOnClickListener {
                // The logout request is keyed on the user id saved in preferences.
                val logoutApi: BaseV2Api<String> = LogoutApi(
                    PreferenceUtil.getUserId(
                        mContext
                    )
                )
                logoutApi.setCallback(object : BaseV2Api.INetCallback<String?> {
                    override fun onSuccess(url: String?, t: String?) {
                        // State is cleared only when a body arrives. A success with a null body
                        // leaves the user logged in and shows no message.
                        if (t != null) {
                            // Resets the persisted login flag, profile and id so later launches
                            // start logged out, and mirrors the change in AppConfig for code that
                            // is already running.
                            PreferenceUtil.saveLoginStatus(mContext, false)
                            AppConfig.isLogin = false
                            PreferenceUserUtils.saveUserInfo(
                                mContext,
                                null
                            )
                            PreferenceUtil.saveUserId(mContext, "-1")
                            AppConfig.userId = "0"
                            PreferenceUtil.setSd(mContext, "0")
                            PreferenceUtil.setMk(mContext, "0")

                            //clear cache
                            MessageManager.getInstance().clear()
                            // Removes the cached profile and level entries and empties the
                            // user_config MMKV store, so a later login does not see the previous
                            // account's data.
                            SpUtils.remove("user_info")
                            SpUtils.remove("user_level")
                            MMKV.mmkvWithID("user_config").clearAll()
                            // Revokes the third-party authorization for the platform saved under
                            // share_type. That key is not among those removed above, so it can
                            // still be read here.
                            UmengLoginShare.deleteOauth(
                                this@SettingsActivity,
                                SpUtils.getInstance().getObject<SHARE_MEDIA>(
                                    "share_type",
                                    SHARE_MEDIA::class.java
                                ), null
                            )
                            // RESULT_OK tells the caller that logout happened, and then this
                            // screen closes.
                            setResult(RESULT_OK)
                            finish()
                        }
                    }

                    override fun onFail(url: String?, msg: String?) {
                        // A failed request changes no local state, so the user stays logged in and
                        // only sees the toast.
                        ToastUtils.show("退出失败")
                    }
                })
                logoutApi.execute()
            }
            return footerView
        }

    /**
     * One launcher serves the profile and feedback launches below, and each launch passes its own
     * result callback.
     */
    private val startActivityLauncher = StartActivityLauncher(this)

    private fun initRecyclerView() {
        mAdapter = SettingAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(this, 5))
        mBinding.recyclerView.adapter = mAdapter

        // The footer is decided once, here. Logging in or out later does not add or remove it
        // until the screen is created again.
        if (PreferenceUtil.getLoginStatus(this)) {
            if (mAdapter != null) {
                mAdapter!!.setFooterView(footerView)
            }
        }

        if (mAdapter != null) {
            // The footer sits after the data, so it stays below the ten rows, and the click
            // positions 0 to 9 still map to createData's order.
            mAdapter!!.setList(createData())
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleView()
        initRecyclerView()
    }

    private fun initTitleView() {
        mBinding.titleBar.titleBar.setOnLeftTextClickListener { v: View? -> finish() }
        mBinding.titleBar.titleBar.setTitleMainText(R.string.action_settings)
    }


    override fun initEvents() {
        super.initEvents()

        // If the adapter has not been created yet, this returns and rows have no click handling.
        if (mAdapter == null) return
        mAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            when (position) {
                // A logged-in user goes to the personal or company profile screen, chosen by the
                // stored company flag, and this screen finishes as well if that one returns
                // RESULT_OK. Anyone else is sent to quick login.
                0 -> {
                    // 用户信息
                    if (PreferenceUtil.getLoginStatus(App.instance)) {
                        if (!PreferenceUtil.isCompanyUser(App.instance)) {
                            startActivityLauncher.launch(
                                Intent(
                                    mContext,
                                    UserInfoActivity::class.java
                                )
                            ) { resultCode: Int, data: Intent? ->
                                if (resultCode == RESULT_OK) finish()
                            }
                        } else {
                            startActivityLauncher.launch(
                                Intent(
                                    mContext,
                                    UserInfoCompanyActivity::class.java
                                )
                            ) { resultCode: Int, data: Intent? ->
                                if (resultCode == RESULT_OK) finish()
                            }
                        }
                    } else {
                        this.startActivity(Intent(mContext, QuickLoginActivity::class.java))
                    }
                }

                1 ->                     // 隐私设置
                    this.startActivity(Intent(mContext, PrivacyActivity::class.java))

                2 ->                     // 消息设置
                    this.startActivity(Intent(mContext, NotificationSettingActivity::class.java))

                3 ->                     // 通用设置
                    this.startActivity(Intent(mContext, CommonSettingActivity::class.java))

                // Address editing requires login. EditAddressActivity receives the modify_address
                // extra set to true.
                4 ->                     // 地址管理
                    if (PreferenceUtil.getLoginStatus(mContext)) {
                        val intent = Intent(mContext, EditAddressActivity::class.java)
                        intent.putExtra("modify_address", true)
                        this.startActivity(intent)
                    } else {
                        this.startActivity(Intent(mContext, QuickLoginActivity::class.java))
                    }

                5 ->                     // 版本更新
                    this.requestVersion()

                // Feedback also requires login and, like position 0, finishes this screen when the
                // feedback screen returns RESULT_OK.
                6 ->                     // 意见反馈
                    if (PreferenceUtil.getLoginStatus(mContext)) {
                        startActivityLauncher.launch(
                            Intent(
                                mContext,
                                FankuiActivity::class.java
                            )
                        ) { resultCode: Int, data: Intent? ->
                            if (resultCode == RESULT_OK) finish()
                        }
                    } else {
                        this.startActivity(Intent(mContext, QuickLoginActivity::class.java))
                    }

                // Clears the cache in place without opening another screen.
                7 ->                     // 清除缓存
                    AppUtils.clearCache(mContext)

                8 ->                     // 关于
                    this.startActivity(Intent(mContext, AboutMeActivity::class.java))

                // Opens the public filing site through an ACTION_VIEW intent, leaving the system
                // to choose the app that handles the link.
                9 -> {                   // 京备案号
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse("https://beian.miit.gov.cn")
                    this.startActivity(intent)
                }
            }
        }
    }

    private fun requestVersion() {
    }

    /**
     * Shows the update prompt over a translucent mask at 70% of screen width, truncated to an int.
     * For example, a 1080-pixel-wide screen gives a 756-pixel dialog. When mustUpdate is true, the
     * cancel button is hidden and setCancelable(false) blocks dismissal, so the user can only
     * leave by choosing update.
     */
    private fun showUpdateDialog(version: String, url: String, mustUpdate: Boolean) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_app_update_new) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val btnCancel = v.findViewById<TextView>(R.id.btn_update_cancel)
                val btnUpdate = v.findViewById<ImageView>(R.id.btn_update_sure)

                if (mustUpdate) {
                    btnCancel.visibility = View.GONE
                }

                btnCancel.setOnClickListener { v1: View? ->
                    dismissDialog(
                        dialog,
                        v1
                    )
                }
                // With an English interface, the update button's image is swapped for the English
                // version.
                if (App.instance.isEnglishLanguage()) {
                    btnUpdate.setImageResource(R.drawable.img_update_en)
                }

                btnUpdate.setOnClickListener { v1: View? ->
                    startUpdate(
                        this@SettingsActivity, url, dialog, v1
                    )
                }
            }

            private fun dismissDialog(dialog: CustomDialog, v: View?) {
                dialog.dismiss()
            }

            private fun startUpdate(
                activity: SettingsActivity,
                url: String,
                dialog: CustomDialog,
                v: View?
            ) {
                // Starts the download from url through AppUpdater, then dismisses the dialog at
                // once rather than waiting for the download to finish.
                AppUpdater.Builder(activity.mContext)
                    .setUrl(url)
                    .build()
                    .start()
                dialog.dismiss()
            }
        })
            .setCancelable(!mustUpdate)
            .setMaskColor(Color.parseColor("#A6000000"))
            .setWidth((DensityUtil.getScreenWidth(mContext) * 0.7).toInt())
    }

    override fun getViewBinding() = AcSettingsBinding.inflate(layoutInflater)
}
