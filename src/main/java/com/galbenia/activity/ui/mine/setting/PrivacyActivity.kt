/*
 * Shows the privacy settings list with two rows: permission management and the blacklist. Tapping
 * the first row opens the app's system permission page through XXPermissions. The second opens
 * HmdActivity for logged-in users and QuickLoginActivity otherwise. The title's center area also
 * counts taps and opens a fixed page in BrowserActivity on every fourth tap.
 */
package com.galbenia.activity.ui.mine.setting

import android.content.Intent
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.bean.PrivacyBean
import com.galbenia.activity.R
import com.galbenia.activity.adapter.PrivacyAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpePrivacyLayoutBinding
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.hjq.permissions.XXPermissions

class PrivacyActivity : BaseActivity<IpePrivacyLayoutBinding>() {

    /**
     * Counts taps on the title's center; reset to 0 each time the browser page opens.
     */
    private var count = 0

    private var mAdapter : PrivacyAdapter? = null

    /**
     * Row order must match the positions handled in initEvents: 0 for permissions, 1 for the
     * blacklist.
     */
    private fun getData(): MutableList<PrivacyBean> {
        val data = mutableListOf<PrivacyBean>()
        data.add(PrivacyBean(getString(R.string.ipe_location_and_camera_permissions)))
        data.add(PrivacyBean(getString(R.string.ipe_black_list)))
        return data
    }

    /**
     * 初始化recyclerView
     */
    private fun initRecyclerView() {
        mAdapter = PrivacyAdapter()
        with(mBinding.recyclerView){
            layoutManager = LinearLayoutManager(this@PrivacyActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }

        mAdapter?.setList(getData())
    }

    /**
     * 初始化title bar
     */
    private fun initTitleBar() {
        with(mBinding.titleBar.titleBar){
            setTitleMainText(R.string.ipe_privacy_policy)
            setOnLeftTextClickListener { finish() }
            setOnCenterClickListener {
                count += 1
                // Taps 1 to 3 only increment the count; the 4th opens the page and resets it, so
                // the 8th tap opens the page again.
                if (count == 4){

                    Intent(this@PrivacyActivity,
                        BrowserActivity::class.java).run {
                            // The address is passed to BrowserActivity under the "browser_url"
                            // key.
                            putExtra("browser_url",
                                "https://browserleaks.com/ssl")
                            startActivity(this)
                    }
                    count = 0
                }
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        // Attached only if initRecyclerView has already created mAdapter; positions other than 0
        // and 1 do nothing.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            when(position){
                0->{
                    XXPermissions.startPermissionActivity(mContext)
                }
                1->{
                    // Login state comes from stored preferences, so a signed-out user is sent to
                    // quick login instead of the blacklist.
                    if (PreferenceUtil.getLoginStatus(this@PrivacyActivity)){
                        // true 已经登录
                        startActivity(Intent(this@PrivacyActivity, HmdActivity::class.java))
                    }else{
                        startActivity(Intent(this@PrivacyActivity, QuickLoginActivity::class.java))
                    }
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
    }

    override fun getViewBinding(): IpePrivacyLayoutBinding {
        return IpePrivacyLayoutBinding.inflate(layoutInflater)
    }
}
