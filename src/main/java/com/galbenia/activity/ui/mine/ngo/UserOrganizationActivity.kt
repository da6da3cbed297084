/*
 * Lets the user pick an organization from a popup list, and either a corporation inside it or a
 * display type, then saves the choice to the server and to the cached user record. onCreate builds
 * both popups, wires the click, radio and item listeners, and starts loading the organization
 * list. initNgo then pre-selects the cached user's current choices. The selection lives in four
 * fields: selectNgoId, selectNgoName, teamId and selectType. Picking an item, tapping a radio
 * button or restoring from the cache changes them, and modifyNgoAndTeam sends their values once
 * the confirm checks pass.
 */
package com.galbenia.activity.ui.mine.ngo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mibelix.common.utils.SpUtils
import com.bm.pollutionmap.activity.BaseActivity
import com.bm.pollutionmap.bean.UserCenterBean
import com.bm.pollutionmap.http.ApiUserUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.event.Event
import com.bm.pollutionmap.util.event.EventBusUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.bean.NgoBean
import com.galbenia.activity.databinding.ActivityUserOrganizationBinding
import com.hjq.toast.ToastUtils
import org.json.JSONObject

class UserOrganizationActivity : BaseActivity(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private lateinit var mBinding: ActivityUserOrganizationBinding
    /**
     * There are two popup instances of the same class, each paired with its own adapter: one for
     * organizations and one for corporations.
     */
    private var mListPopupWindow: ListPopupWindow? = null
    private var mCorporationPopupWindow: ListPopupWindow? = null
    private val mListPopupAdapter = ListPopAdapter()
    private val mCorporationPopupAdapter = ListPopAdapter()
    /**
     * Holds "1" for showing the user name only or "2" for showing the user name and organization,
     * following the radio mapping in onCheckedChanged.
     */
    private var selectType: String = "1"
    /**
     * Holds the chosen corporation id. It is "0" until a corporation is picked and is reset to "0"
     * whenever the organization changes.
     */
    private var teamId: String = "0"
    private var selectNgoId: String = "0"
    private var selectNgoName: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityUserOrganizationBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The popups are created before any click can reach showNgoList or showCorporationList.
        // Those methods use safe calls, so a null popup would just do nothing.
        initPopuWindow()
        initTitleBar()
        setListener()
        loadData()
    }

    private fun initPopuWindow() {
        mListPopupWindow = ListPopupWindow(this)
        mCorporationPopupWindow = ListPopupWindow(this)
    }

    private fun initTitleBar() {
        mBinding.title.titleBar.setTitleMainText(R.string.user_organization)
        mBinding.title.titleBar.setOnLeftTextClickListener { finish() }
    }

    fun setListener() {
        mBinding.rltNgo.setOnClickListener(this)
        mBinding.rltBottom.setOnClickListener(this)
        mBinding.btnConfirm.setOnClickListener(this)
        mBinding.showSelector.setOnCheckedChangeListener(this)
        // Picking an organization closes the popup, records its id and name, and switches which
        // part of the form is shown.
        mListPopupAdapter.setOnItemClickListener { adapter, _, i ->
            val ngoBean = adapter.getItem(i) as NgoBean
            mListPopupWindow?.dismiss()
            selectNgoId = ngoBean.id.orEmpty()
            selectNgoName = ngoBean.name.orEmpty()
            mBinding.tvOrganization.text = ngoBean.name
            // The previous corporation belonged to the old organization, so the team id goes back
            // to "0".
            teamId = "0"
            // An organization whose num is "0" shows the display-type group and hides the
            // corporation row. Any other num does the reverse.
            if (ngoBean.num == "0") {
                mBinding.cltType.visibility = View.VISIBLE
                mBinding.rltBottom.visibility = View.GONE
            } else {
                mBinding.cltType.visibility = View.GONE
                mBinding.rltBottom.visibility = View.VISIBLE
                // Clearing the text makes the confirm check demand a fresh corporation pick for
                // the new organization.
                mBinding.tvSelectCorporation.text = ""
            }
        }
        // Picking a corporation only updates teamId and the row text. The organization fields stay
        // as they are.
        mCorporationPopupAdapter.setOnItemClickListener { adapter, _, i ->
            val ngoBean = adapter.getItem(i) as NgoBean
            mCorporationPopupWindow?.dismiss()
            teamId = ngoBean.id.orEmpty()
            mBinding.tvSelectCorporation.text = ngoBean.name

        }
    }

    private fun loadData() {
        ApiUserUtils.getNGOList(object : BaseApi.INetCallback<ArrayList<NgoBean>> {
            override fun onSuccess(sign: String?, data: ArrayList<NgoBean>?) {
                // Adds a "none" entry with id "0" and num "0" at the top, so picking it shows the
                // display-type group. When data is null, nothing is inserted.
                val bean = NgoBean("0", getString(R.string.none), "0")
                data?.add(0, bean)
                initNgo(data)
                mListPopupAdapter.setList(data)
            }

            override fun onFail(sign: String?, msg: String?) {
                ToastUtils.show(msg)
            }

        })
    }

    /**
     * Finds the entry whose id equals the cached user's ngoId and restores the organization,
     * corporation, visibility and display type from the cache. If there is no match, the screen
     * keeps its defaults.
     */
    private fun initNgo(data: ArrayList<NgoBean>?) {
        val mUser = SpUtils.getInstance()
            .getObject("user_info", UserCenterBean::class.java)
        data?.forEach {
            if (mUser != null && it.id == mUser.ngoId) {
                mBinding.tvOrganization.text = mUser.ngoname
                selectNgoName = mUser.ngoname
                selectNgoId = mUser.ngoId
                // Uses the same num rule as a manual pick, so a restored organization lays out the
                // form the same way.
                if (it.num != "0") {
                    mBinding.tvSelectCorporation.text = mUser.corporationName
                    mBinding.cltType.visibility = View.GONE
                    mBinding.rltBottom.visibility = View.VISIBLE
                } else {
                    mBinding.cltType.visibility = View.VISIBLE
                    mBinding.rltBottom.visibility = View.GONE
                }
                selectType = mUser.ngotype
                // The cached corporation id is restored even for an organization with num "0". A
                // later manual pick resets it to "0".
                teamId = mUser.corporationId
                // Setting isChecked also fires onCheckedChanged, which writes the same value back
                // into selectType. A cached value other than "1" or "2" leaves both buttons as
                // they were.
                if (selectType == "1") {
                    mBinding.showUserName.isChecked = true
                    mBinding.showUserNameAndOrg.isChecked = false
                } else if (selectType == "2") {
                    mBinding.showUserName.isChecked = false
                    mBinding.showUserNameAndOrg.isChecked = true
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rlt_ngo -> {
                showNgoList(v!!)
            }

            R.id.rlt_bottom -> {
                showCorporationList(v!!)
            }

            R.id.btn_confirm -> {
                // The organization text is only filled once an organization has been picked or
                // restored, so empty text means nothing was chosen.
                if (mBinding.tvOrganization.text.isNullOrEmpty()) {
                    ToastUtils.show(getString(R.string.select_ngo))
                    return
                }
                // A corporation is required only when the corporation row is visible, that is, for
                // an organization whose num is not "0".
                if (mBinding.rltBottom.visibility == View.VISIBLE && mBinding.tvSelectCorporation.text.isNullOrEmpty()) {
                    ToastUtils.show(getString(R.string.please_select_corporation))
                    return
                }
                modifyNgoAndTeam()
            }
        }
    }

    /**
     * Sends the current selection fields as they are. The confirm checks in onClick are what guard
     * against an empty choice.
     */
    private fun modifyNgoAndTeam() {
        val userId = PreferenceUtil.getUserId(this)
        ApiUserUtils.modifyUserNGO_V2(
            userId,
            selectNgoId,
            selectType,
            teamId,
            object : BaseV2Api.INetCallback<String> {
                override fun onSuccess(sign: String?, str: String?) {
                    val json = str?.let { JSONObject(it) }
                    // The response JSON reports success as "S" equal to "1". Any other value
                    // leaves the cache untouched and keeps the screen open.
                    if (json?.optString("S") == "1") {
                        val userBean = SpUtils.getInstance()
                            .getObject("user_info", UserCenterBean::class.java)
                        userBean?.let {
                            // The confirmed organization, corporation and display type are written
                            // back to the cached user.
                            it.ngoname = selectNgoName
                            it.ngoId = selectNgoId
                            it.ngotype = selectType
                            it.corporationId = teamId
                            // A corporation name is stored only while the corporation row is
                            // visible. Otherwise an empty name is cached.
                            it.corporationName = if (mBinding.rltBottom.visibility == View.VISIBLE) {
                                mBinding.tvSelectCorporation.text.toString()
                            } else {
                                ""
                            }
                            SpUtils.getInstance()
                                .putObject("user_info", it)
                        }
                        // Posts an event with code 1114112 through EventBusUtils, then returns
                        // RESULT_OK to the caller and closes the screen.
                        EventBusUtils.sendEvent(Event<Any>(1114112))
                        setResult(RESULT_OK)
                        finish()
                    }
                    // The "M" message is shown on every successful response, whether the save
                    // succeeded or not. It also runs after finish has been called.
                    ToastUtils.show(json?.optString("M"))
                }

                override fun onFail(sign: String?, msg: String?) {
                    ToastUtils.show(msg)
                }

            })
    }

    /**
     * Fetches the corporations for the currently selected organization on every tap, so the list
     * always matches the latest pick. Nothing is shown if the response data is null.
     */
    private fun showCorporationList(v: View) {
        ApiUserUtils.getCorporationList(
            selectNgoId,
            object : BaseV2Api.INetCallback<ArrayList<NgoBean>> {
                override fun onSuccess(sign: String?, data: ArrayList<NgoBean>?) {
                    data?.let {
                        mCorporationPopupAdapter.setList(data)
                        mCorporationPopupWindow?.setAdapter(mCorporationPopupAdapter)
                        mCorporationPopupWindow?.show(v)
                    }
                }

                override fun onFail(sign: String?, msg: String?) {
                    ToastUtils.show(msg)
                }

            })
    }

    /**
     * Reuses the list already filled by loadData. If that request has not returned yet, the popup
     * opens with no rows.
     */
    private fun showNgoList(v: View) {
        mListPopupWindow?.setAdapter(mListPopupAdapter)
        mListPopupWindow?.show(v)
    }

    /**
     * Checked ids other than the two display-type buttons leave selectType unchanged.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.show_user_name -> {
                selectType = "1"
            }

            R.id.show_user_name_and_org -> {
                selectType = "2"
            }
        }
    }

    class ListPopAdapter :
        BaseQuickAdapter<NgoBean, BaseViewHolder>(R.layout.ipe_ngo_item_layout) {
        private val defaultPosition = -1

        override fun convert(holder: BaseViewHolder, item: NgoBean) {
            holder.setText(R.id.tv_title, item.name)
            if (defaultPosition == holder.bindingAdapterPosition) {
                holder.getView<TextView>(R.id.tv_title)
                    .setTextColor(ContextCompat.getColor(context, R.color.title_blue))
            } else {
                holder.getView<TextView>(R.id.tv_title)
                    .setTextColor(ContextCompat.getColor(context, R.color.text_color_normal))
            }
        }
    }

    /**
     * A full-width drop-down popup whose content is a single RecyclerView. The activity attaches
     * an adapter through setAdapter before each show.
     */
    class ListPopupWindow(content: Context) : PopupWindow() {
        private var context: Context? = null
        private var rvView: RecyclerView? = null
        private var adapter: ListPopAdapter? = null

        init {
            val view = LayoutInflater.from(content).inflate(R.layout.ipe_ngo_pop_index_layout, null)
            rvView = view.findViewById<View>(R.id.recyclerView) as RecyclerView
            contentView = view
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Being outside-touchable and focusable, together with a background drawable, lets a
            // touch outside the popup or the back key dismiss it.
            isOutsideTouchable = true
            isFocusable = true
            setBackgroundDrawable(ContextCompat.getDrawable(content, R.color.transparent))

        }

        /**
         * Called before every show, so the adapter and layout manager are attached again each
         * time.
         */
        fun setAdapter(adapter: ListPopAdapter) {
            this.adapter = adapter
            rvView?.layoutManager = LinearLayoutManager(context)
            rvView?.adapter = this.adapter
        }

        fun show(parentView: View) {
            // Returns early when the popup is already showing, so a repeated tap does not try to
            // show it a second time.
            if (isShowing) {
                return
            }
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Anchors the popup directly below the tapped row with no offset.
            showAsDropDown(parentView, 0, 0)
        }

    }
}
