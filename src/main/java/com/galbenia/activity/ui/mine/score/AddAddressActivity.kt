/*
 * Collects a contact address and saves it through ApiActivityUtils.saveAddress: a mobile field,
 * the eitX field, a province, city and district chosen one after another through picker screens, a
 * street address and a default-address switch. initDate reads the intent extras and, when "isEdit"
 * is true, fills the form and stores the existing ids. The picker callbacks in initEvents write
 * both display names and ids into shared fields, and each choice resets the levels below it. The
 * button runs checkedInput and then onSubmit. A reply with "S" equal to 1 sets RESULT_OK and
 * finishes the screen.
 */
package com.galbenia.activity.ui.mine.score

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import com.bm.pollutionmap.bean.Space
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.ApiActivityUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.AcAddAddressBinding
import com.galbenia.activity.ext.rootView
import com.galbenia.activity.ui.address.GetAllCityActivity
import com.galbenia.activity.ui.address.MoreDistrictActivity
import com.galbenia.activity.ui.address.MoreProvinceActivity
import com.galbenia.activity.widget.powerspinner.internals.dp2Px
import com.hjq.toast.ToastUtils
import org.json.JSONException
import org.json.JSONObject

class AddAddressActivity : BaseActivity<AcAddAddressBinding>() {

    /**
     * Built as a field initializer, so it exists before any click handler launches a picker
     * through it.
     */
    private val startActivityLauncher = StartActivityLauncher(this)
    /**
     * Sent as-is to saveAddress. initDate replaces it with the "id" extra, which is null when that
     * extra is absent.
     */
    private var id: String? = "0"
    private var isEdit: Boolean = false

    /**
     * Holds "1" or "0", set by the switch listener. In edit mode it comes from a string template,
     * so a missing extra becomes the text "null", which updateDefaultValue shows as unchecked.
     */
    private var isDefaultAddress = "1"

    /**
     * name, phone and address are only used to prefill the form. onSubmit reads the edit texts
     * instead. The province, city and district names are used for validation and labels.
     */
    private var name: String? = null
    private var phone: String? = null
    private var province: String? = null
    private var city: String? = null
    private var district: String? = null
    private var address: String? = null

    /**
     * "0" stands for no selection at that level. Choosing a higher level resets lower ids to "0",
     * and these ids are what saveAddress receives.
     */
    private var provinceId: String? = "0"
    private var cityId: String? = "0"
    private var districtId: String? = "0"

    override fun initViews() {
        super.initViews()
        initView()
        initTitleBar()
    }

    private fun initTitleBar() {
        mBinding.title.titleBar.setTitleMainText(getString(R.string.tv_193))
        mBinding.title.titleBar.setOnLeftTextClickListener { finish() }
    }

    /**
     * Checks in a fixed order and stops at the first failure, showing that field's toast. The
     * regions are checked by name, not by id, so a form prefilled in edit mode passes without the
     * pickers being reopened.
     */
    private fun checkedInput(): Boolean {
        if (mBinding.eitMobile.text.toString().trim().isEmpty()) {
            ToastUtils.show(getString(R.string.str_1289))
            return false
        }
        if (mBinding.eitX.text.toString().trim().isEmpty()) {
            ToastUtils.show(getString(R.string.str_1291))
            return false
        }
        if (Tools.isEmpty(province)) {
            ToastUtils.show(getString(R.string.str_1296))
            return false
        }
        if (Tools.isEmpty(city)) {
            ToastUtils.show(getString(R.string.str_1295))
            return false
        }
        if (Tools.isEmpty(district)) {
            ToastUtils.show(getString(R.string.str_1294))
            return false
        }
        if (Tools.isEmpty(mBinding.eitAddress.text.toString())) {
            ToastUtils.show(getString(R.string.str_1284))
            return false
        }
        return true
    }

    /**
     * Gives the root a 14dp white rounded background, and gives the three input fields 4dp rounded
     * grey backgrounds with a 1px border.
     */
    private fun initView() {
        mBinding.root.rootView {
            cornerRadius = dp2Px(14f)
            color = ContextCompat.getColorStateList(mContext, android.R.color.white)
        }
        mBinding.eitMobile.rootView {
            cornerRadius = dp2Px(4f)
            color = ContextCompat.getColorStateList(
                mContext, R.color.g_F6F6F6
            )
            setStroke(1, Color.parseColor("#EDEDED"))
        }
        mBinding.eitX.rootView {
            cornerRadius = dp2Px(4f)
            color = ContextCompat.getColorStateList(
                mContext, R.color.g_F6F6F6
            )
            setStroke(1, Color.parseColor("#EDEDED"))
        }
        mBinding.eitAddress.rootView {
            cornerRadius = dp2Px(4f)
            color = ContextCompat.getColorStateList(
                mContext, R.color.g_F6F6F6
            )
            setStroke(1, Color.parseColor("#EDEDED"))
        }
    }

    /**
     * Text fields are trimmed with a predicate that drops every character up to and including the
     * space, so leading and trailing control characters are removed too.
     */
    private fun onSubmit() {
        val userId = PreferenceUtil.getUserId(mContext)
        ApiActivityUtils.saveAddress(
            id,
            mBinding.eitMobile.text.toString().trim { it <= ' ' },
            mBinding.eitX.text.toString().trim { it <= ' ' },
            provinceId,
            cityId,
            districtId,
            mBinding.eitAddress.text.toString().trim { it <= ' ' },
            userId,
            isDefaultAddress,
            object : BaseV2Api.INetCallback<String> {
                // A network failure leaves the screen open with no message.
                override fun onFail(sign: String, s: String?) {}
                override fun onSuccess(sign: String, s: String) {
                    try {
                        val jsonObject = JSONObject(s)
                        val success = jsonObject.optInt("S")
                        // optInt yields 0 when "S" is missing or not numeric, so such replies take
                        // the failure branch.
                        if (success == 1) {
                            ToastUtils.show(getString(R.string.add_successful))
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            ToastUtils.show(getString(R.string.address_add_failed))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        // Returning here keeps the defaults "0" for every id.
        val intent = intent ?: return
        // Read even when not editing, so a new address uses whatever "id" the caller passes, or
        // null.
        id = intent.getStringExtra("id")
        isEdit = intent.getBooleanExtra("isEdit", false)
        if (isEdit) {
            isDefaultAddress = "${intent.getStringExtra("isDefault")}"
            name = intent.getStringExtra("name")
            phone = intent.getStringExtra("phone")
            province = intent.getStringExtra("province")
            city = intent.getStringExtra("city")
            // The caller's "area" and "areaId" extras feed the district name and districtId.
            district = intent.getStringExtra("area")
            address = intent.getStringExtra("address")
            provinceId = intent.getStringExtra("provinceId")
            cityId = intent.getStringExtra("cityId")
            districtId = intent.getStringExtra("areaId")
            // Only labels and text fields are filled. The ids stay in the fields and are submitted
            // unchanged unless the user picks again.
            updateDefaultValue(
                isDefaultAddress, name, phone, province, city, district, address
            )
        }
    }

    override fun initEvents() {
        super.initEvents()

        mBinding.button.setOnClickListener {
            if (checkedInput()) {
                onSubmit()
            }
        }
        mBinding.tvProvince.setOnClickListener {
            val intent = Intent(mContext, MoreProvinceActivity::class.java)
            startActivityLauncher.launch(intent) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The province picker returns a Space under the "result" key. The cast throws
                    // if that extra holds another type.
                    val space = data.getSerializableExtra("result") as Space
                    province = space.name
                    provinceId = space.id
                    mBinding.tvProvince.text = space.name
                    // Picking a new province invalidates any city and district already chosen, so
                    // both labels are cleared and the district picker is disabled until a city is
                    // picked again. The city and district ids and names are reset as well, so
                    // the user must pick them again.
                    city = null
                    cityId = "0"
                    district = null
                    districtId = "0"
                    mBinding.tvCity.text = ""
                    mBinding.tvArea.text = ""
                    mBinding.tvCity.isEnabled = true
                    mBinding.tvArea.isEnabled = false
                }
            }
        }
        mBinding.tvCity.setOnClickListener {
            val intent = Intent(mContext, GetAllCityActivity::class.java)

            // TextUtils.isEmpty also covers a null provinceId from a missing edit extra, so the
            // picker gets "0" in that case.
            intent.putExtra("province_id", if (TextUtils.isEmpty(provinceId)) "0" else provinceId)
            startActivityLauncher.launch(intent) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Unlike the other two pickers, the city picker returns a CityBean under the
                    // "code" key.
                    val bean = data.getSerializableExtra("code") as CityBean
                    city = bean.cityName
                    cityId = bean.cityId
                    mBinding.tvCity.text = bean.cityName
                    // A new city makes any chosen district stale. The district is cleared and its
                    // picker enabled so a district within this city can be picked. For example,
                    // picking a city after a district leaves district null, and checkedInput
                    // rejects the form until a district is picked again.
                    district = null
                    districtId = "0"
                    mBinding.tvArea.text = ""
                    mBinding.tvArea.isEnabled = true
                }
            }
        }
        mBinding.tvArea.setOnClickListener {
            val intent = Intent(mContext, MoreDistrictActivity::class.java)
            // Same null or empty fallback to "0" as the province id passed to the city picker.
            intent.putExtra("cityId", if (TextUtils.isEmpty(cityId)) "0" else cityId)
            startActivityLauncher.launch(intent) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val space = data.getSerializableExtra("result") as Space
                    district = space.name
                    districtId = space.id
                    mBinding.tvArea.text = space.name
                }
            }
        }
        // Maps checked to "1" and unchecked to "0", the values onSubmit sends as the default flag.
        mBinding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            isDefaultAddress = if (isChecked) {
                "1"
            } else {
                "0"
            }
        }
    }

    /**
     * The parameters shadow the fields of the same names. Only views are written here, and the
     * enabled state of the city and district labels is left unchanged.
     */
    private fun updateDefaultValue(
        isDefaultAddress: String?,
        name: String?,
        phone: String?,
        province: String?,
        city: String?,
        district: String?,
        address: String?
    ) {
        mBinding.eitMobile.setText(name)
        mBinding.eitX.setText(phone)
        mBinding.tvProvince.text = province
        mBinding.tvCity.text = city
        mBinding.tvArea.text = district
        mBinding.eitAddress.setText(address)
        mBinding.switchButton.isChecked = isDefaultAddress == "1"
    }

    override fun getViewBinding(): AcAddAddressBinding =
        AcAddAddressBinding.inflate(layoutInflater)

}
