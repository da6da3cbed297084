/*
 * Runs a company verification form. The user picks a province and city, enters a company name and
 * credit code, looks the company up and then picks a business type in picker dialogs, requests an
 * email verification code with a 60-second resend lockout, uploads a license photo, and chooses
 * brand customers in another screen. The choices wait in shared fields between steps: cityid,
 * authenIndustryBean with cureentCode, typeBean, brandIds and uploadPath. checkRule gates
 * register, which sends them all through ApiUserUtils.registerCompany. A successful submit opens a
 * success screen with request 4371; an OK result from it closes this activity with RESULT_OK.
 */
package com.galbenia.activity.ui.company

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat

import com.bm.pollutionmap.activity.user.view.DialogSpacePicker
import com.bm.pollutionmap.bean.AuthenIndustryBean
import com.bm.pollutionmap.bean.BrandBean
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.db.entities.DistrictBean
import com.bm.pollutionmap.db.entities.ProvinceBean
import com.bm.pollutionmap.http.ApiUserUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.GetCompanyTypeApi
import com.bm.pollutionmap.http.api.GetMailApi
import com.bm.pollutionmap.http.api.UploadImageV2Api
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.ActivityCompanyAuthenticationBinding
import com.galbenia.activity.ui.common.PictureSelectorActivity
import com.galbenia.activity.widget.dialog.DialogCompanyNamePicker
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.MaterialStyle
import com.luck.picture.lib.entity.LocalMedia

import java.io.File
import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

/**
 * 企业认证界面
 */
class CompanyAuthenticationActivity : BaseActivity<ActivityCompanyAuthenticationBinding>() {

    /**
     * Hold the latest region picker choice; the city's id is also copied into cityid, which is the
     * value register sends.
     */
    private var city: CityBean? = null // 城市
    private var province: ProvinceBean? = null // 省
    private var spacePicker: DialogSpacePicker? = null
    /**
     * URL of the uploaded business license photo; checkRule requires it and register sends it.
     * uploadShenfen gets the URL instead when the ID card image started the upload.
     */
    private var uploadPath: String? = null
    private var uploadShenfen: String? = null
    /**
     * Kept in a field so the scanner callbacks in scanMediaFile can reach the connection they
     * belong to.
     */
    private var conn: MediaScannerConnection? = null
    var filePath: String? = null
    /**
     * Company chosen in the lookup dialog; register sends its id, or "0" while it is null.
     */
    private var authenIndustryBean: AuthenIndustryBean? = null
    /**
     * Business type from the second picker mode; register returns without sending anything while
     * this is null or has an empty id.
     */
    private var typeBean: GetCompanyTypeApi.TypeBean? = null
    private var cityid: String? = null
    private var cityname: String? = null

    /** 当前企业信用代码  */
    private var cureentCode: String? = null
    /**
     * Recreated on every companyType call, so each lookup gets a fresh listener.
     */
    private var dialogCompanyNamePicker: DialogCompanyNamePicker? = null

    /*** 为 true 时是身份证点击的，反之则是营业执照  */
    private var isZhizhaoOrShenfen = false

    /**
     * The send-code click does nothing while this is true; MyCount.onFinish sets it back to false.
     */
    var isCutStart = false
    override fun getViewBinding(): ActivityCompanyAuthenticationBinding {
        return ActivityCompanyAuthenticationBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
    }

    /**
     * The left title action reports RESULT_OK even when nothing was submitted.
     */
    private fun initTitleBar() {
        mBinding.title.titleBar.setTitleMainText(
            getString(R.string.conpany_title)
        )
        mBinding.title.titleBar.setOnLeftTextClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initEvents() {
        super.initEvents()
        mBinding.uploadLayout.setOnClickListener {
            // The picker is built once and reused, so later clicks keep the same listener and
            // dialog state.
            if (spacePicker == null) {
                spacePicker = DialogSpacePicker(this@CompanyAuthenticationActivity)
                spacePicker!!.setOnSpaceChangeListener(object :
                    DialogSpacePicker.OnSpaceChangedListener {
                    override fun onSpaceChanged(
                        _province: ProvinceBean?,
                        _city: CityBean?,
                        _district: DistrictBean?
                    ) {
                        province = _province
                        city = _city
                        // cityid only changes when a city is chosen; picking just a province
                        // leaves the earlier cityid in place.
                        city?.let { cityid = it.cityId }
                        val sb = StringBuilder()
                        if (province != null) {
                            sb.append(province!!.pname)
                            sb.append(" ")
                        }

                        if (city != null) {
                            sb.append(city!!.cityName)
                            sb.append(" ")
                        }

                        // A province A and city B give the label "A B " with a trailing space;
                        // companyType and checkRule trim it before testing for empty.
                        mBinding.uploadText.text = sb.toString()
                    }
                })
            }

            spacePicker!!.show()
        }
        // All four inputs share one listener that shows the cursor on touch.
        mBinding.idInput.setOnTouchListener(listener)
        mBinding.phoneInput.setOnTouchListener(listener)
        mBinding.nameInput.setOnTouchListener(listener)
        mBinding.addressInput.setOnTouchListener(listener)

        mBinding.frontImage.setOnClickListener {
            // 选择营业执照照片
            isZhizhaoOrShenfen = false
            showDialog()
        }

        mBinding.labelText.setOnClickListener {
            // 发送验证码
            if (!checkPhone()||isCutStart) return@setOnClickListener
            showProgress()
            // The progress indicator is closed by either sendCode callback.
            sendCode(mBinding.nameInput.text.toString().trim { it <= ' ' })
        }

        mBinding.submitText.setOnClickListener {
            // checkRule shows a toast for the first failing check and stops the submit there.
            if (!checkRule()) return@setOnClickListener
            // 提交认证
            register()
        }

        mBinding.footerText2.setOnClickListener {
            // 跳转到入驻协议页面
            val intent = Intent(this@CompanyAuthenticationActivity, BrowserActivity::class.java)
            intent.putExtra("browser_show_share", false)
            intent.putExtra("browser_url", WebUrl.getCompany_legal())
            startActivity(intent)
        }

        mBinding.backImage.setOnClickListener {
            // 选择身份证照片
            isZhizhaoOrShenfen = true
            showDialog()
        }

        // 点击完成选择经营范围
        mBinding.dateLabel.setOnClickListener { companyType() }

        // 选择品牌列表
        mBinding.idLabel.setOnClickListener {
            // The current brand list goes out as "preData". An OK result replaces it with the
            // returned "data" list; a missing extra makes brandList null, which checkRule then
            // rejects.
            val intent = Intent(this@CompanyAuthenticationActivity, RegisterCompanyIndustryActivity::class.java)
            intent.putExtra("preData", brandList)
            startActivityLauncher.launch(intent) { resultCode, data ->
                val i= resultCode
                val d=data
                if (i==RESULT_OK) {
                    brandList = d?.getSerializableExtra("data") as ArrayList<BrandBean>?
                    setBrandList(brandList)
                }
            }
        }
    }
    private val startActivityLauncher = StartActivityLauncher(this)
    /**
     * null means no choice has been made yet; an empty list is accepted and is sent as brand id
     * "0".
     */
    private var brandList: ArrayList<BrandBean>? = null
    private var brandNames: String? = null

    @SuppressLint("ClickableViewAccessibility")
    var listener = View.OnTouchListener { view, _ ->
        val editText = view as EditText
        editText.isCursorVisible = true
        false
    }

    /**
     * 企业类型
     */
    private fun companyType() {
        val curAccount = mBinding.uploadText.text.toString().trim { it <= ' ' }
        val curCompanyName = mBinding.idInput.text.toString().trim { it <= ' ' }
        val curCode = mBinding.phoneInput.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(curAccount) || TextUtils.isEmpty(curCompanyName) || TextUtils.isEmpty(curCode)) {
            ToastUtils.show("地区，企业名称，信用代码都不能为空")
            return
        }

        // cureentCode starts as null and is set only together with authenIndustryBean, so the bean
        // is present whenever this match succeeds.
        if (TextUtils.equals(cureentCode, curCode) && TextUtils.equals(
                authenIndustryBean!!.name,
                curCompanyName
            )
        ) {
            // 信用代码相同，并且公司名相同 直接弹出经营范围
            dialogCompanyNamePicker = DialogCompanyNamePicker(this@CompanyAuthenticationActivity)
            dialogCompanyNamePicker!!.setOnSpaceChangeListener(object :
                DialogCompanyNamePicker.OnSpaceChangedListener {

                override fun onNothingSelected(companyPicker: DialogCompanyNamePicker) {}

                override fun onTypeSelected(spacePicker: GetCompanyTypeApi.TypeBean) {
                    this@CompanyAuthenticationActivity.typeBean = spacePicker
                    mBinding.dateLabel.text = typeBean!!.name
                }

                override fun onCompanySelected(authenIndustryBean: AuthenIndustryBean) {}
            })

            dialogCompanyNamePicker!!.setTitle(getString(R.string.serch_jingyingfanweifiles))
            // Mode 1 loads the type list and needs no search arguments, so empty strings are
            // passed.
            dialogCompanyNamePicker!!.setCompanyList(1, this, "", "", "", "")
        } else {
            // Checks the untrimmed name, so "ab" is rejected and "abc" goes on to the lookup.
            if (mBinding.idInput.text.toString().length < 3) {
                ToastUtils.show("请键入更完整的企业名称")
                return
            }

            if (city != null) {
                cityid = city!!.cityId
                dialogCompanyNamePicker =
                    DialogCompanyNamePicker(this@CompanyAuthenticationActivity)
                dialogCompanyNamePicker!!.setOnSpaceChangeListener(object :
                    DialogCompanyNamePicker.OnSpaceChangedListener {

                    override fun onNothingSelected(dcp: DialogCompanyNamePicker) {
                        ToastUtils.show("请选择一个企业名称，或跳过此步")
                    }

                    override fun onCompanySelected(bean: AuthenIndustryBean) {
                        // The "以上企业不是我" entry keeps the typed name on the returned bean. The
                        // lookup is still recorded, so register sends that bean's id.
                        if (!TextUtils.equals(bean.name, "以上企业不是我")) {
                            // 企业营业信息
                            this@CompanyAuthenticationActivity.authenIndustryBean = bean
                            // Recording the code is what lets the next click with the same code
                            // and name skip straight to the type list.
                            cureentCode = curCode
                            mBinding.idInput.setText(bean.name)
                        } else {
                            cureentCode = curCode
                            bean.name = curCompanyName
                            this@CompanyAuthenticationActivity.authenIndustryBean = bean
                        }
                    }

                    override fun onTypeSelected(type: GetCompanyTypeApi.TypeBean) {}
                })
                showProgress()
                dialogCompanyNamePicker!!.setTitle(getString(R.string.serch_qiyemingcheng))
                // Mode 0 searches companies by city, user, typed name and credit code.
                dialogCompanyNamePicker!!.setCompanyList(
                    0,
                    this,
                    cityid,
                    PreferenceUtil.getUserId(this),
                    curCompanyName,
                    curCode
                )
            } else {
                ToastUtils.show(
                    getString(R.string.txt_place)
                )
            }
        }
    }

    /**
     * Comma-separated brand ids for register; "0" stands for no brands.
     */
    private var brandIds = "0"
    private fun setBrandList(list: ArrayList<BrandBean>?) {
        this.brandList = list
        if (brandList == null || brandList!!.isEmpty()) {
            brandIds = "0"
            // With no brands, brandNames falls back to a fixed resource string.
            brandNames = App.instance.getString(R.string.txt_msg_02)
        } else {
            val sb = StringBuilder()
            val sbID = StringBuilder()
            // This joins names with ", " and ids with a bare comma, and adds no separator after
            // the last item. For example, ids 3 and 7 give "3,7", and a single id 5 gives "5".
            for (i in brandList!!.indices) {
                sb.append(brandList!![i].name)
                sbID.append(brandList!![i].id)
                if (i != brandList!!.size - 1) {
                    sb.append(", ")
                    sbID.append(",")
                }
            }
            brandIds = sbID.toString()
            brandNames = sb.toString()
        }
        // The label text is the same whether or not any brands were picked.
        mBinding.idLabel.text = "已选择推动注册的品牌客户"
    }

    /**
     * Only checks for text and an '@' in the trimmed value, so "a@" passes.
     */
    private fun checkPhone(): Boolean {
        val str = mBinding.nameInput.text.toString()
        if (Tools.isEmpty(str)) {
            ToastUtils.show("邮箱不能为空")
            return false
        }


        if (!str.trim { it <= ' ' }.contains("@")) {
            ToastUtils.show("请输入正确的邮箱格式")
            return false
        }

        return true
    }

    /**
     * Tests run in this order: region, name, credit code, email (nameInput), verification code
     * (addressInput), license URL, brand list, agreement box. The business type is not tested
     * here; register quietly returns without it.
     */
    private fun checkRule(): Boolean {
        val code = mBinding.nameInput.text.toString()
        val account = mBinding.addressInput.text.toString()
        val curCompanyName = mBinding.idInput.text.toString()
        val curAccount = mBinding.uploadText.text.toString().trim { it <= ' ' }
        val curCode = mBinding.phoneInput.text.toString().trim { it <= ' ' }

        if (TextUtils.isEmpty(curAccount)) {
            ToastUtils.show(
                "企业所在地区不为空"
            )
            return false
        }

        if (TextUtils.isEmpty(curCompanyName)) {
            ToastUtils.show("企业名称不为空")
            return false
        }

        if (TextUtils.isEmpty(curCode)) {
            ToastUtils.show("统一社会信用代码不为空")
            return false
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("邮箱不为空")
            return false
        }

        if (TextUtils.isEmpty(account)) {
            ToastUtils.show("验证码不为空")
            return false
        }

        if (TextUtils.isEmpty(uploadPath)) {
            ToastUtils.show("认证资料不为空")
            return false
        }

        if(brandList==null){
            ToastUtils.show(R.string.txt_msg_01)
            return false
        }

        if (!mBinding.agreementCb.isChecked) {
            ToastUtils.show(getString(R.string.txt_24))
            return false
        }

        return true
    }

    private val MAX_IMAGE_SIZE = 1024

    /**
     * Sends the trimmed credit code, and the company name, email and verification code as typed.
     * The brand ids are those built by setBrandList.
     */
    private fun register() {
        val code = mBinding.nameInput.text.toString()
        val account = mBinding.addressInput.text.toString()
        val curCompanyName = mBinding.idInput.text.toString()
        val curCode = mBinding.phoneInput.text.toString().trim { it <= ' ' }
        val aid: String?
        if (authenIndustryBean != null) {
            aid = authenIndustryBean!!.id
        } else {
            aid = "0"
        }
        val uploadPath = uploadPath
        val userId = PreferenceUtil.getUserId(this)

        val typeBean = typeBean ?: return
        if (TextUtils.isEmpty(typeBean.id)) return


        // Despite its name, typeName carries the type's id.
        val typeName = this.typeBean!!.id
        // cityid is set when a city is picked, in companyType() or by the 4368 result, so it can
        // be null here if none of these ran.
        ApiUserUtils.registerCompany(
            userId,
            curCompanyName,
            cityid,
             "0",
            code,
            account,
            brandIds, typeName,
            aid,
            curCode,
            uploadPath,
             "",
            object : BaseApi.INetCallback<String> {
                override fun onFail(sign: String, msg: String) {
                    cancelProgress()
                    Toast.makeText(this@CompanyAuthenticationActivity, msg, Toast.LENGTH_SHORT).show()
                    // A failed submit also clears the saved company-user flag.
                    PreferenceUtil.setCompanyUser(this@CompanyAuthenticationActivity, false)
                }

                override fun onSuccess(sign: String, json: String) {
                    cancelProgress()
                    try {
                        val jsonObject = JSONObject(json)

                        // Only S == 1 leads anywhere; any other status does nothing, and malformed
                        // JSON is caught and only printed.
                        val code = jsonObject.getInt("S")
                        val msg = jsonObject.getString("M")
                        if (1 == code) {
                            // 跳转到成功界面
                            val intent = Intent(this@CompanyAuthenticationActivity,
                                RegisterSuccessActivity::class.java)
                            intent.putExtra("type", 1)
                            // Request code 4371 is handled in onActivityResult, which closes this
                            // screen on OK.
                            startActivityForResult(intent, 4371)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * The scan must wait for the connection, so it starts in onMediaScannerConnected, and the
     * connection is dropped once that one file's scan completes.
     */
    private fun scanMediaFile(filePath: String) {
        conn = MediaScannerConnection(this, object : MediaScannerConnection.MediaScannerConnectionClient {
            override fun onMediaScannerConnected() {
                conn!!.scanFile(filePath, "image/jpeg")
            }

            override fun onScanCompleted(path: String, uri: Uri) {
                conn!!.disconnect()
            }
        })
        conn!!.connect()
    }

    /**
     * Single-select mode; only the first returned item's realPath is uploaded.
     */
    private fun openGalleryOrCamera(isOpenCamera: Boolean) {
        val intent = Intent(mContext, PictureSelectorActivity::class.java)
        intent.putExtra("selectMode", 1)
        intent.putExtra("isCamera", isOpenCamera)
        startActivityLauncher.launch(intent) { resultCode, data ->
            if (data != null && resultCode == RESULT_OK){
                val imgList = IntentCompat.getParcelableArrayListExtra(
                    data,
                    "imgList",
                    LocalMedia::class.java
                )
                if (!imgList.isNullOrEmpty()){
                    val localMedia = imgList[0]
                    val filePath = localMedia.realPath
                    uploadImageList(filePath)
                }
            }
        }
    }
    /**
     * tel is the email text from nameInput; GetMailApi sends the code to it.
     */
    private fun sendCode(tel: String) {
        val userId = PreferenceUtil.getUserId(this)
        val api = GetMailApi(tel, userId)
        api
            .setCallback(object : BaseApi.INetCallback<BaseApi.Response> {
                override fun onFail(sign: String, msg: String) {
                    cancelProgress()
                    // Calling onFinish directly puts the button back to its ready state at once
                    // instead of waiting for the timer.
                    myCount.cancel()
                    myCount.onFinish()
                    ToastUtils.show(msg)
                }

                override fun onSuccess(sign: String, json: BaseApi.Response) {
                    myCount.start()
                    cancelProgress()
                    ToastUtils.show(json.M)
                }
            })
        api.execute()
    }

    /**
     * One 60-second timer with 1-second ticks, created on first use and reused; start() restarts
     * it on each successful send.
     */
    private val myCount: MyCount by lazy { MyCount(60 * 1000L, 1000L) }
    inner class MyCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            // 重新发送验证码
            isCutStart = false
            mBinding.labelText.text = getString(R.string.register_obtain_verification_code)
            mBinding.labelText.isEnabled = true
        }

        override fun onTick(millisUntilFinished: Long) {
            val str = StringBuilder()
            // Integer division drops the fraction, so 59,500 ms remaining shows as "59s".
            str.append(millisUntilFinished / 1000)
            str.append("s")
            // The button stays disabled on every tick until onFinish enables it again.
            mBinding.labelText.isEnabled = false
            mBinding.labelText.text = str.toString()
        }
    }

    private fun showDialog() {
        // Each option button opens the picker in its mode and then closes the sheet;
        // setCancelable(false) means only the cancel button or a choice closes it.
        BottomDialog.build(object : OnBindView<BottomDialog>(R.layout.upload_photo_from_layout) {
            override fun onBind(dialog: BottomDialog, v: View) {
                val cancel_btn = v.findViewById<ImageView>(R.id.btn_cancel)
                val open_gallery = v.findViewById<TextView>(R.id.txt_open_gallery)
                val open_camera = v.findViewById<TextView>(R.id.txt_take_photo)
                open_gallery.setOnClickListener {
                    openGalleryOrCamera(false)
                    dialog.dismiss()
                }
                open_camera.setOnClickListener{
                    openGalleryOrCamera(true)
                    dialog.dismiss()
                }
                cancel_btn.setOnClickListener {
                    dialog.dismiss()
                }
            }
        })
            .setStyle(MaterialStyle.style())
            .setBackgroundColor(ContextCompat.getColor(mContext,
                R.color.gray_323232
            ))
            .setAllowInterceptTouch(false)
            .setCancelable(false)
            .show()
    }

    /**
     * The image is compressed first and the compressed file is the one uploaded. Decoding it back
     * into a bitmap is the readability check, and each failure path shows the damaged-image toast.
     */
    private fun uploadImageList(filePath: String) {
        val imagePath = BitmapUtils.compressImage(filePath, null, 1024)
        val bitmap =
            BitmapFactory.decodeFile(File(imagePath).absolutePath)
        if (bitmap == null) {
            showImageDamagedError()
        }
        if (bitmap != null) {
            runOnUiThread {
                try {
                    bitmap.width
                } catch (e: Exception) { // 图片有损坏
                    showImageDamagedError()
                }
            }
        }
        showProgress()
        val imgApi = UploadImageV2Api(
            imagePath,
            PreferenceUtil.getUserId(this),
            false
        )
        imgApi.setCallback(object : BaseV2Api.INetCallback<String> {
            override fun onFail(sign: String, msg: String) {
                // Failure UI work is posted to the main thread.
                runOnUiThread {
                    ToastUtils.show("图片上传失败，请确认网络环境，重新上传")
                    cancelProgress()
                }
            }

            override fun onSuccess(sign: String, url: String) {
                // 上传成功
                if (!isZhizhaoOrShenfen) {
                    // 营业执照上传成功
                    uploadPath = url
                    ImageLoadManager.getInstance().displayImage(App.instance, url, mBinding.frontImage)
                } else {
                    uploadShenfen = url
                    ImageLoadManager.getInstance().displayImage(App.instance, url, mBinding.backImage)
                }

                ToastUtils.show("上传成功")
                cancelProgress()
            }
        })
        imgApi.execute()
    }

    private fun showImageDamagedError() {
        ToastUtils.show("图片有损坏，重新上传")
        // Also closes any progress indicator still showing.
        cancelProgress()
    }

    /**
     * Results that are not OK are ignored. Request 4368 copies the chosen city id and name into
     * cityid and the region label. Request 4371 is the success screen, and this activity closes on
     * its OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val i = requestCode
        val b = RESULT_OK == resultCode

        if (b) {
            when (i) {
                4368 -> {
                    // With an OK result this assumes an Intent is present; cityid and cityname
                    // come from its extras.
                    cityid = data!!.getStringExtra("cityid")
                    cityname = data.getStringExtra("cityname")
                    mBinding.uploadText.text = cityname
                }
                4371 -> {
                    setResult(RESULT_OK)
                    finish()
                }
            }

            return
        }
    }

    companion object

}
