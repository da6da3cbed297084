/*
 * Shows a company user's profile from the cached UserCenterBean and lets each row open an editor
 * for one part of it. initDate fills the views from the user field and then asks the server for
 * the volunteer code. Rows start other screens either directly or through the result launcher. A
 * confirmed result in onActivityResult triggers getUserInfo, which replaces the user in both
 * stores and runs initDate again. The brand list is rebuilt from the comma-separated brandids on
 * each redraw; it is the preset sent to the industry picker, and after a pick it supplies the ids
 * that setBrandList uploads.
 */
package com.galbenia.activity.ui.mine.setting.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.IntentCompat

import com.bm.pollutionmap.bean.BrandBean
import com.bm.pollutionmap.bean.UserCenterBean
import com.bm.pollutionmap.http.ApiUserUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.GetUserInfoApi
import com.bm.pollutionmap.util.PreferenceUserUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.view.BaseDialog
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.AcUserInfoCompanyBinding
import com.galbenia.activity.ui.company.RegisterCompanyIndustryActivity
import com.galbenia.activity.ui.company.RegisterCompanyMsgActivity
import com.galbenia.activity.ui.login.BindEmailActivity
import com.galbenia.activity.ui.login.BindPhoneActivity
import com.galbenia.activity.ui.user.AuthenticationActivity
import com.galbenia.activity.utils.SpUtils
import com.hjq.toast.ToastUtils
import com.umeng.analytics.MobclickAgent

import org.json.JSONException
import org.json.JSONObject

class UserInfoCompanyActivity : BaseActivity<AcUserInfoCompanyBinding>(), View.OnClickListener {
    /**
     * Built when the activity is constructed, before it starts. It serves the industry picker and
     * deactivation, whose results arrive in the lambdas passed to launch.
     */
    private val startActivityLauncher = StartActivityLauncher(this)

    /**
     * Set only by getVolunteerCode when the server answers with S equal to 1 and a non-empty Code.
     * Otherwise it stays null and is passed as the code extra to VolunteerActivity.
     */
    private var volunteerCode: String? = null

    /**
     * Read once when the screen is made; later code updates this same object or reloads through
     * getUserInfo, which replaces it and the stored copy and redraws from it.
     */
    private var user = SpUtils.getInstance()["user_info", UserCenterBean::class.java]

    //城市编号为空或为0时使用所属单位编号
    private fun getUserCityId(): String {
        // For example, a CityId of "0" or empty with a companySpaceId of "12" yields "12". Any
        // other CityId is returned as is.
        if (TextUtils.isEmpty(user.CityId) || "0" == user.CityId) {
            return user.companySpaceId
        }
        return user.CityId
    }

    /**
     * Null until initDate finds at least one brand id. It holds BrandBeans with only the id set,
     * and is replaced by the picker's result.
     */
    private var brandList: ArrayList<BrandBean>? = null

    /**
     * 获取用户信息
     * @param userId
     */
    private fun getUserInfo(userId: String?) {
        // Progress is cancelled on both outcomes. A failure leaves the screen and the cached user
        // unchanged.
        showProgress()
        val getUserInfoApi = GetUserInfoApi(userId)
        getUserInfoApi.setCallback(object : BaseApi.INetCallback<UserCenterBean> {
            override fun onFail(sign: String, msg: String) {
                cancelProgress()
            }

            override fun onSuccess(sign: String, bean: UserCenterBean) {
                cancelProgress()
                // The reply can arrive while the screen is closing, and then nothing is saved or
                // redrawn.
                if (isFinishing) return

                // The bean is written to both stores, then initDate redraws every row from it and
                // fetches the volunteer code again.
                PreferenceUserUtils.saveUser(this@UserInfoCompanyActivity, bean)
                SpUtils.getInstance()["user_info"] = bean
                user = bean
                initDate(null)
            }
        })
        getUserInfoApi.request()
    }

    /**
     * Runs at setup and again after every reload. It reads only the user field, so each call
     * redraws the same fields from the current data.
     */
    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        //是否设置了密码，手机、邮箱的显示
        mBinding.addressText.text =
            getString(if (user.ispwd == 0) R.string.mine_no_set_password else R.string.mine_has_set_password)

        // An empty phone or email shows the row's label string instead of a value.
        mBinding.phoneText.text = if (TextUtils.isEmpty(user.phone)) {
            getString(R.string.strPhone)
        } else {
            user.phone
        }

        mBinding.establishDateText.text =
            if (TextUtils.isEmpty(user.email)) {
                getString(R.string.strEmail)
            } else {
                user.email
            }

        //单位名称
        mBinding.registeredCapitalText.text = user.companyName

        //所属单位
        val company = user.companySpace + user.CityName
        // The text is changed only when the joined value is non-empty, so an empty value keeps
        // whatever the view showed before.
        if (!TextUtils.isEmpty(company)) mBinding.websiteText.text = company

        //设置单位身份
        mBinding.statusText.text = user.industrycode

        // A brandids value of "0" means no brand, the same value setBrandList sends for an empty
        // selection.
        if ("0" == user.brandids) {
            mBinding.remarkText.setText(R.string.select)
        } else {
            mBinding.remarkText.text = user.brandname
        }

        //营业执照图片
        if (!TextUtils.isEmpty(user.YingYeZhiZhao)) {
            ImageLoadManager.getInstance().loadImage(mContext, user.YingYeZhiZhao, mBinding.licenseImage)
        }

        //用户所属品牌
        val brandIds = user.brandids

        if (!TextUtils.isEmpty(brandIds)) {
            // Trailing empty pieces are dropped, so "3,4," gives ids 3 and 4. An inner empty
            // piece, as in "3,,4", stays as an empty id.
            val split = brandIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (split.isNotEmpty()) {
                brandList = arrayListOf()
                for (s: String in split) {
                    //用于跳转编辑品牌页面集合
                    val bb = BrandBean()
                    bb.id = s
                    brandList!!.add(bb)
                }
            }
        }

        // Depends only on ispwd: empty when no password is set, a single space otherwise.
        mBinding.businessScopeText.text = if (user.ispwd == 0) "" else " "

        // Runs on every redraw, so each reload asks the server for the code again.
        getVolunteerCode()
    }

    override fun initEvents() {
        super.initEvents()
        //设置点击事件
        mBinding.rowEleventh.setOnClickListener(this)
        mBinding.rowFourth.setOnClickListener(this)
        mBinding.rowFifth.setOnClickListener(this)
        mBinding.rowThird.setOnClickListener(this)
        mBinding.rowSeventh.setOnClickListener(this)
        mBinding.rowSixth.setOnClickListener(this)
        mBinding.rowEighth.setOnClickListener(this)
        mBinding.rowNinth.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Each of the eight rows registered in initEvents has a branch here. The two company rows
        // differ only in editType and both pass requestCode 2, the value of
        // CODE_CHANGE_IMAGE_CODE, which onActivityResult answers with a reload on RESULT_OK.
        when (v.id) {
            //营业执照证书编号
            R.id.row_eleventh -> RegisterCompanyMsgActivity.start(
                this,
                user.userId,
                getUserCityId(),
                user.companyName,
                true,
                editType = 2,
                requestCode = 2
            )

            //所属单位
            R.id.row_fourth -> RegisterCompanyMsgActivity.start(
                this,
                user.userId,
                getUserCityId(),
                user.companyName,
                true,
                editType = 4,
                requestCode = 2
            )

            //企业所属行业
            R.id.row_fifth -> {
                // The current brand list goes out as preData. On RESULT_OK the returned list
                // replaces it and is uploaded through setBrandList.
                val intent = Intent(this, RegisterCompanyIndustryActivity::class.java)
                intent.putExtra("preData", brandList)
                startActivityLauncher.launch(intent) { resultCode, data ->
                    if (resultCode == RESULT_OK) {
                        // A cancelled pick leaves brandList and the server unchanged. A missing
                        // list in the reply makes brandList null, which is then uploaded as
                        // brandids "0".
                        brandList = data!!.getSerializableExtra("data") as ArrayList<BrandBean>?
                        setBrandList(brandList)
                    }
                }
            }

            //志愿者填报码
            R.id.row_ninth -> {
                val intent = Intent(mContext, VolunteerActivity::class.java)
                // The code is still null if the fetch has not answered or has failed, and
                // VolunteerActivity then leaves its input box unfilled.
                intent.putExtra("code", volunteerCode)
                startActivity(intent)
            }

            //绑定邮箱
            R.id.row_eighth -> {
                // The check reads the stored preferences, not the user field shown on screen. With
                // no stored email the bind screen opens directly. Otherwise a dialog comes first:
                // its commit button opens the bind screen, and cancel only closes the dialog.
                if (TextUtils.isEmpty(PreferenceUserUtils.getEmail(this))) {
                    startActivity(
                        Intent(this, BindEmailActivity::class.java)
                            .putExtra("userId", AppConfig.userId)
                    )
                } else {
                    object : BaseDialog(this) {
                        override fun onCommitClick() {
                            dismiss()
                            startActivity(
                                Intent(this@UserInfoCompanyActivity, BindEmailActivity::class.java)
                                    .putExtra("userId", AppConfig.userId)
                            )
                        }

                        override fun onCancelClick() {
                            dismiss()
                        }
                    }.apply {
                        setTitle(R.string.strEmail)
                        setContent(getString(R.string.strEmailBind))
                        show()
                    }
                }

                // Sent on every tap of this row, whether or not the bind screen opens.
                MobclickAgent.onEvent(this, "EVENT_COUNT_USER_INFO_EMAIL")
            }

            //绑定手机号
            R.id.row_third -> {
                // Same flow as the email row, keyed on the stored phone.
                if (TextUtils.isEmpty(PreferenceUserUtils.getPhone(this))) {
                    startActivity(
                        Intent(this, BindPhoneActivity::class.java)
                            .putExtra("userId", AppConfig.userId)
                    )
                } else {
                    object : BaseDialog(this) {
                        override fun onCommitClick() {
                            dismiss()
                            startActivity(
                                Intent(this@UserInfoCompanyActivity, BindPhoneActivity::class.java)
                                    .putExtra("userId", AppConfig.userId)
                            )
                        }

                        override fun onCancelClick() {
                            dismiss()
                        }
                    }.apply {
                        setTitle(R.string.strPhone)
                        setContent(getString(R.string.strPhoneBind))
                        show()
                    }
                }


                MobclickAgent.onEvent(this, "EVENT_COUNT_USER_INFO_PHONE")
            }

            //认证信息
            R.id.row_sixth -> {
                // Reads the stored user rather than the field. With no password set, a need-bind
                // flag of 1 sends the user to bind a phone first, and any other value opens
                // password setup. With a password set, the authentication screen opens.
                if (PreferenceUserUtils.getUser(mContext)
                        .ispwd == 0
                ) {  /*跳转设置密码页面,判断是否绑定了手机号1-绑定*/
                    if (PreferenceUtil.getNeedBind(mContext) != 1) {
                        startActivity(
                            Intent(mContext, SettingPasswordActivity::class.java)
                        )
                    } else startActivity(
                        Intent(mContext, BindPhoneActivity::class.java).putExtra(
                            "userId",
                            AppConfig.userId
                        )
                    )

                } else {
                    startActivity(Intent(mContext, AuthenticationActivity::class.java))
                }
            }

            //注销
            R.id.row_seventh -> {
                // Only a RESULT_OK from deactivation is passed back to the caller and closes this
                // screen. Any other result leaves it open.
                startActivityLauncher.launch(Intent(mContext, DeactivationActivity::class.java)) { resultCode, data ->
                    if (resultCode == RESULT_OK) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }

                MobclickAgent.onEvent(this, "EVENT_COUNT_USER_INFO_PASSWORD")
            }
        }
    }

    /**
     * 设置品牌
     * */
    private fun setBrandList(brandList: ArrayList<BrandBean>?) {
        // The list is kept before the upload. If the upload fails, the next picker launch is
        // preset with the new choice, while the row text and stored user keep the old values.
        this.brandList = brandList

        var brandIds: String
        var brandName: String
        // Ids are joined with a bare comma, so a list of ids 3 and 4 is sent as "3,4", the form
        // initDate splits again.
        if (brandList != null && !brandList.isEmpty()) {
            val brandIdBuffer = StringBuilder()
            for (i in brandList.indices) {
                brandIdBuffer.append(brandList[i].id)
                if (i != brandList.size - 1)
                    brandIdBuffer.append(",")
            }
            brandIds = brandIdBuffer.toString()
            // Only the first brand's name is shown and stored, so a pick of three brands shows one
            // name.
            brandName = brandList[0].name
        } else {
            // An empty or null list is sent as "0", which initDate reads as no brand.
            brandIds = "0"
            brandName = ""
        }

        //上传所属行业
        ApiUserUtils.submitCompanyCertification(
            AppConfig.userId,
            "-1",
            "-1",
            "-1",
            "-1",
            "-1",
            brandIds,
            object : BaseApi.INetCallback<BaseApi.Response?> {
                override fun onFail(sign: String, msg: String) {
                    ToastUtils.show(msg)
                }

                override fun onSuccess(sign: String, response: BaseApi.Response?) {
                    // The view, the user field and both stores are updated only after the server
                    // accepts, with no reload from the server.
                    mBinding.remarkText.text = brandName
                    user.brandids = brandIds
                    user.brandname = brandName
                    PreferenceUserUtils.saveUser(
                        this@UserInfoCompanyActivity,
                        user
                    )
                    SpUtils.getInstance()["user_info"] = user
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Only these three codes with RESULT_OK reload the user from the server. Any other
            // result is ignored.
            when (requestCode) {
                //修改用户名称
                CODE_CHANGE_NAME,
                //修改认证信息图片
                CODE_CHANGE_IMAGE_CODE,
                //单位资料
                CODE_COMPANY_CONFIRM,
                -> {
                    getUserInfo(AppConfig.userId)
                    return
                }
            }
        }
    }

    override fun getViewBinding() =
        AcUserInfoCompanyBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()

        //标题栏
        initTitleBar()
    }

    companion object {
        //处理用户信息详情回调常量
        private const val CODE_CHANGE_NAME = 1
        private const val CODE_CHANGE_IMAGE_CODE = 2
        private const val CODE_COMPANY_CONFIRM = 5
    }

    /**
     * 获取用户志愿者填报码
     * */
    private fun getVolunteerCode() {
        // Failures are ignored, leaving the code row and volunteerCode as they were.
        ApiUserUtils.fetchUserCode(AppConfig.userId, object : BaseV2Api.INetCallback<String?> {
            override fun onFail(e: String?, msg: String?) {
            }

            override fun onSuccess(resultTag: String?, result: String?) {
                try {
                    // A reply counts only when S is 1 and Code is non-empty. Malformed JSON is
                    // logged and otherwise ignored.
                    val json = JSONObject(result!!)
                    if (1 == json.optInt("S")) {
                        val targetNumberStr = json.optString("Code")
                        if (!TextUtils.isEmpty(targetNumberStr)) {
                            volunteerCode = targetNumberStr
                            mBinding.creditCodeText.text = targetNumberStr
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun initTitleBar() {
        mBinding.viewTop.titleBar.setTitleMainText(R.string.strInfoCompany)
        // The back text closes the screen without setting a result.
        mBinding.viewTop.titleBar.setOnLeftTextClickListener { finish() }
    }
}
