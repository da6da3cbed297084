/*
 * Shows one NGO's details and lets the signed-in user join it, or join a team listed under it.
 * initDate reads the NGO from the intent and the cached "user_info" record, and sets isSelectNog
 * from that record's ngoId. initViews builds the title bar, the team list and the button labels,
 * and loadData fetches the NGO's description and its teams. Every join goes through
 * onAddNgoAndOrganization, which sends showNameType and teamId to the server. When the reply has S
 * equal to "1", it rewrites the cached user record, sets isSelectNog and redraws the buttons.
 */
package com.galbenia.activity.ui.mine.ngo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.UserCenterBean
import com.bm.pollutionmap.http.ApiUserUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.util.event.Event
import com.bm.pollutionmap.util.event.EventBusUtils
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.OrganizationAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.NgoBean
import com.galbenia.activity.databinding.IpeOrganizationDetailsLayoutBinding
import com.galbenia.activity.utils.SpUtils
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import org.json.JSONObject
import kotlin.math.abs

class NGODetailsActivity : BaseActivity<IpeOrganizationDetailsLayoutBinding>() {
    /**
     * Created as a field initializer so it registers before the activity starts, which the
     * activity-result API requires.
     */
    private val startActivityLauncher = StartActivityLauncher(this)
    var mAdapter: OrganizationAdapter? = null
    var ngo: NgoBean? = null
    var isSelectNog = false
    var userCenterBean: UserCenterBean? = null
    override fun getViewBinding(): IpeOrganizationDetailsLayoutBinding {
        return IpeOrganizationDetailsLayoutBinding.inflate(layoutInflater)
    }

    override fun initEvents() {
        super.initEvents()
        // verticalOffset is 0 when the bar is fully expanded and reaches -totalScrollRange when
        // fully collapsed. With a range of 300, an offset of -300 takes the middle branch and
        // hides all three views. goToMark is only ever shown here when isSelectNog is true;
        // otherwise it keeps the visibility that initView last gave it.
        mBinding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                mBinding.firstBtn.visibility = View.VISIBLE
                if (isSelectNog) {
                    mBinding.goToMark.visibility = View.VISIBLE
                }
                mBinding.tvOrganizationName.visibility = View.VISIBLE

            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                mBinding.firstBtn.visibility = View.GONE
                mBinding.goToMark.visibility = View.GONE
                mBinding.tvOrganizationName.visibility = View.GONE

            } else {
                mBinding.firstBtn.visibility = View.VISIBLE
                if (isSelectNog) {
                    mBinding.goToMark.visibility = View.VISIBLE
                }

                mBinding.tvOrganizationName.visibility = View.VISIBLE
            }

        }
        // If the user has already joined, a dialog first lets them pick how their name is shown.
        // Otherwise the join is sent at once with the current showNameType and teamId.
        mBinding.firstBtn.setOnClickListener {
            if (isSelectNog) {
                // The dialog is not cancelable, so its add button is the only way shown here to
                // close it, and that button also sends the join.
                CustomDialog.show(object : OnBindView<CustomDialog?>(R.layout.ipe_setting_aliace) {
                    override fun onBind(dialog: CustomDialog?, v: View?) {
                        val tvResend: MaterialButton =
                            v!!.findViewById(R.id.add_ngo_and_organization)
                        tvResend.setOnClickListener { v1 ->
                            dialog?.dismiss()
                            onAddNgoAndOrganization(false)
                        }
                        val userInfoDiaplayName =
                            v.findViewById<Chip>(R.id.user_info_diaplay_name)
                        val ngoNameAndOrg =
                            v.findViewById<Chip>(R.id.ngo_name_and_org)
                        // The non-null cast requires a cached "user_info" record to exist when the
                        // dialog binds.
                        val savedUserInfo =
                            SpUtils.getInstance().getObject("user_info", UserCenterBean::class.java) as UserCenterBean
                        // A stored ngotype of "1" preselects the plain user name. Any other value
                        // preselects the "name@NGO" form.
                        if (savedUserInfo.ngotype == "1") {
                            userInfoDiaplayName.isChecked = true
                            ngoNameAndOrg.isChecked = false
                            showNameType = "1"
                        } else {
                            userInfoDiaplayName.isChecked = false
                            ngoNameAndOrg.isChecked = true
                            showNameType = "2"
                        }
                        userInfoDiaplayName.text = userCenterBean?.userName
                        ngoNameAndOrg.text =
                            "${userCenterBean?.userName}@${ngo?.name}"
                        // Checking one chip unchecks the other, which fires the other chip's
                        // listener first. Because each listener writes showNameType after that
                        // call, the chip just tapped decides the final value.
                        userInfoDiaplayName.setOnCheckedChangeListener { _, isChecked ->
                            if (isChecked) ngoNameAndOrg.isChecked = false
                            showNameType = "1"
                        }
                        ngoNameAndOrg.setOnCheckedChangeListener { _, isChecked ->
                            if (isChecked) userInfoDiaplayName.isChecked = false
                            showNameType = "2"
                        }
                    }
                })
                    .setCancelable(false).setMaskColor(
                        ContextCompat.getColor(mContext, R.color.bottom_dialog_mask_color)
                    ).show()
            } else {
                onAddNgoAndOrganization(false)
            }

        }
        // Opens the NGO search list with isFlag false. A different NGO coming back replaces the
        // one shown and reloads the screen in the not-joined state.
        mBinding.goToMark.setOnClickListener {
            val intent = Intent(mContext, NGOSearchListActivity::class.java)
            intent.putExtra("isFlag", false)
            startActivityLauncher.launch(intent) { resultCode, intent ->
                if (resultCode == Activity.RESULT_OK) {
                    if (intent != null) {
                        val ngoBean = IntentCompat.getParcelableExtra(
                            intent,
                            "ngo",
                            NgoBean::class.java
                        )
                        // Only the names are compared. Both ngo and the returned bean must be
                        // non-null here.
                        if (ngo!!.name != ngoBean!!.name) {
                            isSelectNog = false
                            ngo = ngoBean
                            initView()
                            loadData()
                        }
                    } else {
                        // An OK result with no data intent closes this screen.
                        finish()
                    }
                }
            }
        }
        // Has effect only if mAdapter already exists; while it is null the safe call skips the
        // registration. Tapping a team row records that team and joins with isAdd true.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean: NgoBean = adapter.getItem(position) as NgoBean
            teamId = bean.id.toString()
            teamNama = bean.name.toString()
            onAddNgoAndOrganization(true)
        }
    }

    /**
     * "1" matches the plain user-name chip and "2" the "name@NGO" chip; the dialog overwrites this
     * each time it binds.
     */
    var showNameType = "1"
    /**
     * Stays "0" until a team row is tapped, and is sent to the server and cached as corporationId
     * as it stands.
     */
    var teamId = "0"
    var teamNama = ""
    /**
     * Returns without a request when no NGO is loaded. The cached record is updated only when the
     * JSON reply has S equal to "1", and the reply's M message is shown as a toast whether or not
     * that holds.
     */
    fun onAddNgoAndOrganization(isAdd: Boolean) {
        val userId = PreferenceUtil.getUserId(this@NGODetailsActivity)
        val currentNgo = ngo ?: return
        ApiUserUtils.modifyNgoUser(
            userId,
            currentNgo.id,
            showNameType,
            teamId,
            object : BaseV2Api.INetCallback<String?> {
                override fun onFail(msgCode: String?, msg: String?) {
                    ToastUtils.show(msg)
                }

                override fun onSuccess(msgCode: String?, datas: String?) {
                    val jsonObjectCodeMsg: JSONObject? =
                        if (datas != null) JSONObject(datas) else null
                    if (jsonObjectCodeMsg?.optString("S").equals("1")) {
                        val userInfo =
                            SpUtils.getInstance().getObject("user_info", UserCenterBean::class.java) as UserCenterBean?
                        if (userInfo != null) {
                            userInfo.ngoname = currentNgo.name
                            userInfo.ngoId = currentNgo.id
                            userInfo.corporationId = teamId
                            userInfo.corporationName = teamNama
                            SpUtils.getInstance().putObject("user_info", userInfo)
                        }
                        if (isAdd)
                            mAdapter?.notifyItemRangeChanged(0, mAdapter?.let { it.itemCount - 1 } ?: 0)
                        // From here the button reads as the joined label and goToMark is shown.
                        isSelectNog = true
                        initView()
                        // Broadcasts the change on the event bus with code 1114112.
                        EventBusUtils.sendEvent(Event<Any>(1114112))
                    }
                    ToastUtils.show(jsonObjectCodeMsg?.optString("M"))
                }
            })
    }

    @SuppressLint("SetTextI18n")
    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        intent?.let {
            ngo = IntentCompat.getParcelableExtra(it, "ngo", NgoBean::class.java)
        }

        userCenterBean =
            SpUtils.getInstance().getObject("user_info", UserCenterBean::class.java) as UserCenterBean?
        userCenterBean?.let {
            // True whenever the cached user belongs to any NGO, not only the one shown. It stays
            // false if no record is cached.
            isSelectNog = it.ngoId != "0"
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
        initView()

    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        if (ngo != null) {
            mBinding.tvOrganizationName.text = ngo?.name
        }
        if (isSelectNog) {
            mBinding.goToMark.visibility = View.VISIBLE
            mBinding.firstBtn.text = getString(R.string.action_set_use_ngo)
        } else {
            mBinding.goToMark.visibility = View.GONE
            mBinding.firstBtn.text = getString(R.string.action_2_select_nog)
        }
    }


    /**
     * The adapter starts empty and is filled by loadOrganizationData.
     */
    private fun initRecyclerView() {
        mAdapter = OrganizationAdapter()
        //布局管理
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        //分割线
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(mContext, 0))
        //将适配好的数据源绑定到RecyclerView上
        mBinding.recyclerView.adapter = mAdapter
    }

    private fun initTitleBar() {
        mBinding.topView.setTitleMainText(getString(R.string.action_sign_in_ngo))
        // Title-bar back returns RESULT_OK, the same as the system back path.
        mBinding.topView.setOnLeftTextClickListener { _: View? ->
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * The two requests are independent, and their replies may arrive in either order.
     */
    override fun loadData() {
        super.loadData()
        loadNgoDetails()
        loadOrganizationData()

    }

    /**
     * Does nothing when no NGO is loaded.
     */
    private fun loadNgoDetails() {
        val currentNgo = ngo ?: return
        ApiUserUtils.fetchNgoDetail(
            currentNgo.id,
            object : BaseV2Api.INetCallback<String?> {
                override fun onFail(msgCode: String?, msg: String?) {
                    ToastUtils.show(msg)
                }

                override fun onSuccess(msgCode: String?, datas: String?) {
                    val jsonObject = JSONObject(datas)
                    // When S is not 1, the description keeps its previous text.
                    if (jsonObject.optInt("S") == 1) {
                        val info = jsonObject.optString("Info")
                        // Info is passed through Tools.formatHtmlText and rendered as compact
                        // HTML. A blank value clears the text.
                        if (info.isNotBlank()) {
                            mBinding.tvOrganizationPointMessage.text =
                                HtmlCompat.fromHtml(
                                    Tools.formatHtmlText(info),
                                    HtmlCompat.FROM_HTML_MODE_COMPACT
                                )
                        } else {
                            mBinding.tvOrganizationPointMessage.text = ""
                        }
                    }
                }
            })
    }

    /**
     * Does nothing when no NGO is loaded.
     */
    private fun loadOrganizationData() {
        val currentNgo = ngo ?: return
        ApiUserUtils.fetchNgoList(currentNgo.id,
            object : BaseV2Api.INetCallback<ArrayList<NgoBean?>?> {
                override fun onFail(msgCode: String?, msg: String?) {
                    ToastUtils.show(msg)
                }

                override fun onSuccess(msgCode: String?, datas: ArrayList<NgoBean?>?) {

                    // A null list leaves the adapter and header untouched. An empty list clears
                    // the rows and hides the header label and divider.
                    if (datas != null) {
                        mAdapter?.setList(datas)
                        if (datas.isNotEmpty()) {
                            mBinding.tvOrganizationPointMessage1.visibility = View.VISIBLE
                            mBinding.viewDivision.visibility = View.VISIBLE
                        } else {
                            mBinding.tvOrganizationPointMessage1.visibility = View.GONE
                            mBinding.viewDivision.visibility = View.GONE
                        }

                    }
                }
            })
    }

    /**
     * Sets RESULT_OK before the default back handling, so the caller sees the same result as from
     * the title bar.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
        finish()
    }
}
