/*
 * Lets the user choose between following the system language, Chinese and English. initViews
 * builds the three-row list and highlights the row that matches LanguageManager's stored value.
 * initEvents turns a tap into a confirmation dialog. On confirm, selectLanguage stores the choice,
 * records the language tag now in effect in preferences and relaunches the app's launch activity
 * in a fresh task. The dialog then points NetConfig.host at the English or the default service
 * endpoint.
 */
package com.galbenia.activity.ui.mine.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.ConfigurationCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.LanguageBean
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.view.BaseDialog
import com.drake.net.NetConfig
import com.galbenia.activity.R
import com.galbenia.activity.adapter.SwitchLanguageAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeLanguageSelectLayoutBinding
import com.galbenia.activity.utils.LanguageManager

class LanguageSelectActivity : BaseActivity<IpeLanguageSelectLayoutBinding>() {

    var mAdapter: SwitchLanguageAdapter? = null

    /**
     * Row order matters: positions 0, 1 and 2 must line up with the index mapping in
     * initRecyclerView and the position switch in selectLanguage.
     */
    private fun getData(): List<LanguageBean> {
        val data: MutableList<LanguageBean> = ArrayList()
        data.add(LanguageBean(getString(R.string.ipe_system), false))
        data.add(LanguageBean(getString(R.string.ipe_chinese), false))
        data.add(LanguageBean(getString(R.string.ipe_english), false))
        return data
    }

    /**
     * 初始化recyclerView
     */
    private fun initRecyclerView() {
        // Any stored value other than "auto" or "zh" falls to row 2, so an unexpected value such
        // as "fr" would highlight English.
        val index = when (LanguageManager.getLanguage()) {
            "auto" -> 0
            "zh" -> 1
            else -> 2      // "en" → 英文
        }
        mAdapter = SwitchLanguageAdapter(getData() as MutableList<LanguageBean>)
        mBinding.languageList.run {
            layoutManager = LinearLayoutManager(this@LanguageSelectActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        mAdapter?.select(index)
    }

    /**
     * 初始化title bar
     */
    private fun initTitleBar() {
        with(mBinding.titlebar.titleBar) {
            setTitleMainText(getString(R.string.ipe_language))
            setOnLeftTextClickListener { finish() }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectLanguage(position: Int) {
        // 0=自动, 1=中文, 2=英文
        when (position) {
            0 -> LanguageManager.setLanguage("auto")
            1 -> LanguageManager.setLanguage("zh")
            2 -> LanguageManager.setLanguage("en")
        }

        mAdapter?.select(position)
        // Saves the language tag actually in effect rather than the row label; when the
        // application locale list is empty, the device tag is stored instead.
        PreferenceUtil.setLanguage(mContext, getCurrentDisplayLanguageName())

        // 重启 App 让语言完全刷新
        val intent = packageManager.getLaunchIntentForPackage(packageName)!!
        // CLEAR_TASK together with NEW_TASK drops every existing activity in the task, so all
        // screens are recreated with the new locale instead of only this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * 用系统默认设置语言（language="auto"）
     * 核心思路：取设备的真实系统语言，而不是被 LanguageManager 覆盖后的值
     */
    fun getSystemLanguage(): String {
        // 通过 Resources.getSystem() 获取系统级配置
        val systemLocale = Resources.getSystem().configuration.let {
            ConfigurationCompat.getLocales(it)[0]
        }
        // Resources.getSystem() ignores per-app locale overrides, so this reflects the device
        // setting. toLanguageTag gives a form such as "en-US", and "zh" is returned when the
        // device reports no locale.
        return systemLocale?.toLanguageTag() ?: "zh"
    }

    private fun getCurrentDisplayLanguageName(): String {
        val localeList = AppCompatDelegate.getApplicationLocales()
        // An empty application locale list means the app follows the device, so the device tag is
        // returned. Otherwise the tags are joined with commas, e.g. "en" or "zh,en".
        return if (localeList.isEmpty) getSystemLanguage()
        else localeList.toLanguageTags()!!
    }

    override fun initEvents() {
        super.initEvents()
        // mAdapter is only assigned in initRecyclerView, so this listener is attached only if
        // initViews has already run.
        mAdapter?.setOnItemClickListener { _, _, position ->
            object : BaseDialog(this) {
                override fun onCommitClick() {
                    selectLanguage(position)
                    // 根据当前语言切换 base URL
                    val url = when {
                        App.instance.isEnglishLanguage() -> "https://nginx.host.example/app/app_V3_en.asmx"
                        else -> "https://nginx.host.example/app/app_v3.asmx"
                    }
                    NetConfig.host = url
                    dismiss()
                }

                override fun onCancelClick() {
                    dismiss()
                }

            }.run {
                setTitle(R.string.ipe_tips_text)
                setContent(getString(R.string.ipe_restart_text))
                show()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
    }

    override fun getViewBinding(): IpeLanguageSelectLayoutBinding {
        return IpeLanguageSelectLayoutBinding.inflate(layoutInflater)
    }
}
