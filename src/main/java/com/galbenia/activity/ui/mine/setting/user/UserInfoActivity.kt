/*
 * Shows the signed-in user's account settings as a fixed seven-row list and sends each row's tap
 * to the matching bind, password, authentication, NGO or deactivation screen. getDatas builds the
 * rows from the UserCenterBean cached under "user_info", and the position of each row is what the
 * click handler and fetchVolunteerCode use to pick it. Each onResume asks the server for the
 * user's code and writes it into row 4. Screens that may change the account are started through
 * startActivityLauncher, and their result callbacks either rebuild the whole list or patch one
 * row.
 */
package com.galbenia.activity.ui.mine.setting.user

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.bm.pollutionmap.bean.CommonListBean
import com.bm.pollutionmap.bean.UserCenterBean
import com.bm.pollutionmap.http.ApiUserUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.PreferenceUserUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.view.BaseDialog
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.UserInfoAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.NgoBean
import com.galbenia.activity.databinding.AcUserInfoBinding
import com.galbenia.activity.ui.company.CompanyAuthenticationActivity
import com.galbenia.activity.ui.login.BindEmailActivity
import com.galbenia.activity.ui.login.BindPhoneActivity
import com.galbenia.activity.ui.mine.ngo.NGODetailsActivity
import com.galbenia.activity.ui.mine.ngo.NGOSearchListActivity
import com.galbenia.activity.ui.user.AuthenticationActivity
import com.galbenia.activity.utils.SpUtils
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration

import org.json.JSONException
import org.json.JSONObject

class UserInfoActivity : BaseActivity<AcUserInfoBinding>() {
    //用户code
    private lateinit var userId: String

    /**
     * Set only when the organization row (position 5) is tapped, from the cached corporationId; it
     * is then passed on as the NgoBean flag.
     */
    private var isOrganization: Boolean = false

    /**
     * Set with isOrganization on a position-5 tap; true when the cached ngoId is anything other
     * than "0".
     */
    private var isNgo: Boolean = false

    /**
     * Created as a field while the activity is constructed, so it is in place before any tap uses
     * it to start a screen and get its result back.
     */
    private val startActivityLauncher = StartActivityLauncher(this)

    private val mAdapter: UserInfoAdapter by lazy {
        UserInfoAdapter()
    }

    override fun initViews() {
        super.initViews()
        // userId is lateinit, so fetchVolunteerCode and the click handlers depend on this
        // assignment having run first.
        userId = PreferenceUtil.getUserId(this)
        initTitleView()
        initRecyclerView()
    }

    /**
     * Fills the code row with the value from the server, and does nothing on failure. The reply
     * must be JSON with S == 1 and a non-empty Code. For example {"S":1,"Code":"ABC"} sets row 4's
     * value to ABC. A JSON error is only printed, and the row keeps whatever it had.
     */
    private  fun fetchVolunteerCode() {
        ApiUserUtils.fetchUserCode(userId, object :
            BaseV2Api.INetCallback<String> {
            override fun onFail(sign: String, msg: String?) {
            }

            override fun onSuccess(sign: String, t: String) {
                try {
                    val jsonObject = JSONObject(t)
                    if (jsonObject.optInt("S") != 1) {
                        return
                    }
                    val value = jsonObject.optString("Code")
                    // Index 4 is the code row only because getDatas adds rows in a fixed order.
                    // Adding, removing or reordering rows there means changing this index and the
                    // positions in initEvents.
                    if (!TextUtils.isEmpty(value)) {
                        (mAdapter.data[4] as CommonListBean).value = value
                        mAdapter.notifyItemChanged(4)
                    }
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
            }

        })
    }

    override fun initEvents() {
        super.initEvents()
        // The positions in the when below match the order in which getDatas adds rows, from phone
        // (0) to deactivation (6).
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as CommonListBean
            when (position) {
                // 手机号
                0 -> {
                    // With no mobile saved, the bind screen opens straight away; otherwise a
                    // confirm dialog comes first. Either way the whole list is rebuilt on return,
                    // whatever the result code, which leaves row 4 empty until fetchVolunteerCode
                    // fills it again.
                    if (TextUtils.isEmpty(PreferenceUserUtils.getMobile(this@UserInfoActivity))) {
                        startActivityLauncher.launch(Intent(this@UserInfoActivity, BindPhoneActivity::class.java).putExtra("userId", userId))
                        { _: Int, _ ->
                            mAdapter.setList(getDatas())
                        }
                    } else {
                        object : BaseDialog(this@UserInfoActivity) {
                            override fun onCancelClick() {
                                this.dismiss()
                            }

                            override fun onCommitClick() {
                                this.dismiss()
                                startActivityLauncher.launch(Intent(this@UserInfoActivity, BindPhoneActivity::class.java).putExtra("userId", userId))
                                { _: Int, _ ->
                                    mAdapter.setList(getDatas())
                                }
                            }
                        }.apply {
                            setTitle(R.string.dialog_title_modify_phone)
                            setContent(getString(R.string.dialog_hints_modify_phone))
                            show()
                        }
                    }
                }
                // 密码
                1 -> {
                    // ispwd == 0 means no password is set, so the user goes to set one. On
                    // RESULT_OK row 1 gets the value " ", the same marker getDatas uses when ispwd
                    // is not 0.
                    if (PreferenceUserUtils.getUserInfo(mContext).ispwd == 0) {
                        startActivityLauncher.launch(Intent(mContext, SettingPasswordActivity::class.java))
                        { resultCode: Int, _: Intent? ->
                            if (resultCode == Activity.RESULT_OK) {
                                (mAdapter.data[1] as CommonListBean).value = " "
                                mAdapter.notifyItemChanged(1)
                            }
                        }
                    } else {
                        //修改密码
                        startActivity(Intent(mContext, AuthenticationActivity::class.java))
                    }
                }
                // 企业认证
                2 -> {
                    val userInfo = PreferenceUserUtils.getUserInfo(mContext)
                    // Only usertype1 58 opens the company screen; for any other type, or with no
                    // cached user, the tap does nothing.
                    if (userInfo != null && userInfo.usertype1 == 58) {
                        startActivity(Intent(mContext, CompanyAuthenticationActivity::class.java))
                    }
                }
                //电子邮箱: 如果没有邮箱则直接进入绑定邮箱页面，如果已经绑定过邮箱，则弹框确认后重新走一次绑定邮箱的流程
                3 -> {
                    // The email screen is started without a result callback, so the list is not
                    // refreshed when it closes.
                    if (TextUtils.isEmpty(PreferenceUserUtils.getEmail(mContext))) {
                        startActivity(Intent(this, BindEmailActivity::class.java).putExtra("userId", userId))
                    } else {
                        object : BaseDialog(mContext) {
                            override fun onCancelClick() {
                                this.dismiss()
                            }

                            override fun onCommitClick() {
                                this.dismiss()
                                startActivity(Intent(this@UserInfoActivity, BindEmailActivity::class.java).putExtra("userId", userId))
                            }
                        }.apply {
                            setTitle(R.string.dialog_title_modify_email)
                            setContent(getString(R.string.dialog_hints_modify_email))
                            show()
                        }
                    }
                }
                //code码
                4 -> {
                    val i = Intent(mContext, VolunteerActivity::class.java)
                    // bean.value is null or empty if fetchVolunteerCode has not yet succeeded.
                    i.putExtra("code", bean.value)
                    startActivity(i)
                }
                //组织
                5 -> {
                    // The cached user is read again at tap time, and the tap is ignored if nothing
                    // is cached.
                    val userCenterBean = SpUtils
                        .getInstance()
                        .getObject("user_info", UserCenterBean::class.java) as UserCenterBean?
                        ?: return@setOnItemClickListener
                    isOrganization = userCenterBean.corporationId != "0"
                    isNgo = userCenterBean.ngoId != "0"

                    if (isNgo) {
                        // Users who already belong to an NGO see its details; everyone else gets
                        // the search list. A RESULT_OK from either screen rebuilds the list, so
                        // the new NGO name shows in row 5.
                        val ngoBean = NgoBean(userCenterBean.ngoId, userCenterBean.ngoname, if (isOrganization) "1" else "0")
                        val intent = Intent(mContext, NGODetailsActivity::class.java)
                        intent.putExtra("ngo", ngoBean)
                        startActivityLauncher.launch(intent)
                        { resultCode: Int, _: Intent? ->
                            if (resultCode == Activity.RESULT_OK) {
                                mAdapter.setList(getDatas())
                            }
                        }
                    } else {
                        startActivityLauncher.launch(Intent(mContext, NGOSearchListActivity::class.java))
                        { resultCode: Int, _: Intent? ->
                            if (resultCode == Activity.RESULT_OK) {
                                mAdapter.setList(getDatas())
                            }
                        }
                    }
                }
                //账号注销
                6 -> {
                    // On RESULT_OK this screen also returns RESULT_OK to whoever opened it and
                    // closes.
                    startActivityLauncher.launch(Intent(mContext, DeactivationActivity::class.java))
                    { resultCode: Int, _: Intent? ->
                        if (resultCode == Activity.RESULT_OK) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.itemAnimator = DefaultItemAnimator()
        // The final adapter must be in place before setList fills it with the first rows.
        mBinding.rvList.addItemDecoration(DividerItemDecoration(mContext, 6))
        mBinding.rvList.adapter = mAdapter
        mAdapter.setList(getDatas())
    }

    private fun initTitleView() {
        mBinding.tbLayout.titleBar.setTitleMainText(getString(R.string.mine_my_info))

        mBinding.tbLayout.titleBar.setOnLeftTextClickListener {
            finish()
        }

    }

    /**
     * 获取数据源
     */
    private fun getDatas(): List<CommonListBean> {
        val arrayList: MutableList<CommonListBean> = ArrayList()
        // When no user is cached, the same seven rows are built with titles only, so the positions
        // used in initEvents still line up.
        val userCenterBean = SpUtils.getInstance().getObject("user_info", UserCenterBean::class.java) as UserCenterBean?
        if (userCenterBean != null) {
            arrayList.add(CommonListBean(getString(R.string.mine_phone), userCenterBean.phone))
            // The title and value depend on ispwd. For example, ispwd 0 gives the authentication
            // title and "", while any other value gives the modify-password title and " ".
            arrayList.add(
                CommonListBean(
                    getString(if (userCenterBean.ispwd != 0) R.string.mine_password_modify else R.string.user_mine_authentication),
                    if (userCenterBean.ispwd == 0) "" else " "
                )
            )
            val authenticationBean = CommonListBean(getString(R.string.company_information_company_authentication))
            // A status is shown only for usertype1 59: "completed" when in_id is anything other
            // than "0", and "not authenticated" when it is "0". Other user types leave the value
            // empty.
            if (userCenterBean.usertype1 == 59) {
                if (!TextUtils.equals(userCenterBean.in_id, "0")) {
                    authenticationBean.value = getString(R.string.company_authentication_status_completed)
                } else {
                    authenticationBean.value = getString(R.string.company_authentication_status_not_authenticated)
                }
            }
            arrayList.add(authenticationBean)
            arrayList.add(CommonListBean(getString(R.string.mine_email), userCenterBean.email))
            // Added with no value; fetchVolunteerCode fills it in later, by index.
            arrayList.add(CommonListBean(getString(R.string.pollution_map_code)))
            arrayList.add(CommonListBean(getString(R.string.mine_organization_ngo), userCenterBean.ngoname))
        } else {
            arrayList.add(CommonListBean(getString(R.string.mine_phone)))
            arrayList.add(CommonListBean(getString(R.string.user_mine_authentication)))
            arrayList.add(CommonListBean(getString(R.string.company_information_company_authentication)))
            arrayList.add(CommonListBean(getString(R.string.mine_email)))
            arrayList.add(CommonListBean(getString(R.string.pollution_map_code)))
            arrayList.add(CommonListBean(getString(R.string.mine_organization_ngo)))
        }
        // Added in both branches, so the deactivation row is always the last row, at position 6.
        arrayList.add(CommonListBean(getString(R.string.app_person_cancel_deactivation)))
        return arrayList
    }

    override fun onResume() {
        super.onResume()
        // Running the fetch on every resume brings the code back after the list has been rebuilt
        // by a result callback.
        fetchVolunteerCode()
    }

    override fun getViewBinding(): AcUserInfoBinding {
        return AcUserInfoBinding.inflate(layoutInflater)
    }
}
