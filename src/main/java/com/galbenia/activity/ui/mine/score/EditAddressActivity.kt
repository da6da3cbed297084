/*
 * Lets the user pick a shipping address from a swipeable list, add or edit entries, delete them,
 * and return the chosen entry to the caller. initDate reads the "modify_address" extra, initViews
 * builds the title bar and list, initEvents wires the taps, and loadData fetches the list for the
 * stored user id. addressId holds the current choice: a row tap sets it, a non-empty load
 * overwrites it with the last entry whose isdefault is "1", and deleting that row clears it. The
 * add and edit screens open through startActivityLauncher, and a RESULT_OK from either reloads the
 * list.
 */
package com.galbenia.activity.ui.mine.score

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.aries.ui.util.DrawableUtil
import com.bm.pollutionmap.http.ApiActivityUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.PreferenceUtil
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.EditAddressAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.AddressBean
import com.galbenia.activity.databinding.IpeEditAddressLayoutBinding
import com.galbenia.activity.widget.itemdecoration.DividerItemDecoration
import com.hjq.toast.ToastUtils
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

import org.json.JSONObject

/**
 * 收货地址管理页面
 */
class EditAddressActivity : BaseActivity<IpeEditAddressLayoutBinding>() {


    /**
     * Id of the chosen address; null or empty means no choice, which checkData rejects.
     */
    private var addressId: String? = null

    /**
     * Last list received, or the adapter's data after a delete; onSubmitAddress searches it, so a
     * null list or unmatched id puts a null extra in the result.
     */
    private var addressList: List<AddressBean>? = null

    /**
     * Assigned in initTitleBar; loadData's callback changes its visibility, so initViews must run
     * before any load or the lateinit access throws.
     */
    private lateinit var rightText: TextView

    /**
     * Only decides the starting visibility of the content view; loadData later overrides it.
     */
    private var isModify = false

    /**
     * Built as a field initializer, so it exists before the activity starts; both callers reload
     * the list when the launched screen returns RESULT_OK.
     */
    private val startActivityLauncher = StartActivityLauncher(this)

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        intent?.let {
            isModify = it.getBooleanExtra("modify_address", false)
        }
        // loadData later shows content only when the list is null or empty, and hides it
        // otherwise.
        if (isModify) {
            mBinding.content.visibility = View.GONE
        } else {
            mBinding.content.visibility = View.VISIBLE
        }
    }

    override fun getViewBinding(): IpeEditAddressLayoutBinding {
        return IpeEditAddressLayoutBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
    }

    private fun initRecyclerView() {

        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            setSwipeMenuCreator(swipeMenuCreator)
            setOnItemMenuClickListener(mMenuItemClickListener)
            addItemDecoration(
                DividerItemDecoration(
                    mContext,
                    1
                )
            )
            adapter = mAdapter
        }

    }

    private fun initTitleBar() {
        mBinding.titleBar.titleBar.apply {
            setTitleMainText(getString(R.string.address_manage))
            setRightText(getString(R.string.add_address))
            // Kept so loadData can hide the add action while the list is empty.
            this@EditAddressActivity.rightText = getTextView(Gravity.END)
            val rightDrawable = ContextCompat.getDrawable(mContext, R.drawable.mine_add_address)
            rightDrawable?.let {
                // 按图标原始尺寸设置绘制范围
                DrawableUtil.setDrawableWidthHeight(
                    it,
                    it.intrinsicWidth,
                    it.intrinsicHeight
                )
                // The current drawables are read so only the left slot is replaced; indices 1 to 3
                // keep the top, right and bottom ones. setCompoundDrawables draws with the bounds
                // set just above.
                this@EditAddressActivity.rightText.compoundDrawablePadding = 15
                val drawables = this@EditAddressActivity.rightText.compoundDrawables
                this@EditAddressActivity.rightText.setCompoundDrawables(
                    it,
                    drawables[1],
                    drawables[2],
                    drawables[3]
                )
            }

            setOnLeftTextClickListener {
                finish()
            }

            setOnRightTextClickListener(fun(v: View?) {
                addAddress()
            })

        }
    }

    override fun initEvents() {
        super.initEvents()
        // A tap records the id and rebinds every row, not just the tapped one, so the row that was
        // selected before also redraws; with 4 rows, tapping position 2 calls
        // notifyItemRangeChanged(0, 4).
        mAdapter.setOnItemClickListener { _, _, position ->
            val addressBean = mAdapter.getItem(position)
            addressId = addressBean.id
            mAdapter.setSelectedPosition(position)
            mAdapter.notifyItemRangeChanged(0, mAdapter.data.size)
        }

        mAdapter.setOnItemChildClickListener { _, _, position ->
            val addressBean = mAdapter.getItem(position)
            // Every field of the row is passed with isEdit true and the real id, so the edit
            // screen starts filled in.
            val intent = Intent(mContext, AddAddressActivity::class.java).apply {
                putExtra("isEdit", true)
                putExtra("id", addressBean.id)
                putExtra("province", addressBean.province)
                putExtra("city", addressBean.city)
                putExtra("area", addressBean.area)
                putExtra("address", addressBean.address)
                putExtra("name", addressBean.name)
                putExtra("phone", addressBean.phone)
                putExtra("isDefault", addressBean.isdefault)
                putExtra("provinceId", addressBean.provinceid)
                putExtra("cityId", addressBean.cityid)
                putExtra("areaId", addressBean.areaid)
            }
            startActivityLauncher.launch(intent) { resultCode, _ ->
                if (resultCode == Activity.RESULT_OK) {
                    loadData()
                }
            }
        }

        mBinding.bottomCard.setOnClickListener {

            if (checkData()) {
                onSubmitAddress()
            }

        }

        mBinding.topCard.setOnClickListener {
            addAddress()
        }

    }

    /**
     * Shows a toast and returns false when no address id is set, so onSubmitAddress runs only with
     * a choice.
     */
    private fun checkData(): Boolean {
        return when {
            addressId.isNullOrEmpty() -> {
                ToastUtils.show(getString(R.string.please_select_a_site))
                return false
            }
            else -> {
                return true
            }
        }
    }

    private fun onSubmitAddress() {
        val intent = Intent()
        // Returns the entry whose id matches addressId, whether that id came from the row last
        // tapped or from the default address.
        intent.putExtra("address", addressList?.firstOrNull { it.id == addressId })
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The non-empty branch returns early; the lines after the branch run only for a null or empty
     * list.
     */
    override fun loadData() {
        super.loadData()
        ApiActivityUtils.getAddressList(
            PreferenceUtil.getUserId(mContext), object : BaseV2Api.INetCallback<List<AddressBean>> {
                override fun onFail(code: String?, msg: String?) {
                    ToastUtils.show(msg)
                }

                override fun onSuccess(code: String?, t: List<AddressBean>?) {
                    addressList = t
                    t?.let {
                        if (it.isNotEmpty()) {
                            mBinding.content.visibility = View.GONE
                            rightText.visibility = View.VISIBLE
                            mAdapter.setList(it)
                            //取默认地址的id
                            for (item in it) {
                                // When more than one entry is marked default, the loop keeps the
                                // last. It also replaces any row the user tapped, so a reload
                                // after editing moves the choice back to the default.
                                if (item.isdefault == "1") {
                                    addressId = item.id
                                }
                            }
                            return
                        }
                    }
                    // addressId is left as it was here; deleteAddress clears it when its row goes.
                    mBinding.content.visibility = View.VISIBLE
                    rightText.visibility = View.GONE
                }
            })
    }

    private fun addAddress() {
        val addAddressIntent = Intent(mContext, AddAddressActivity::class.java)
        addAddressIntent.run {
            // Unlike the edit path, only id "0" and isEdit false are sent, with no address fields.
            putExtra("id", "0")
            putExtra("isEdit", false)
        }
        startActivityLauncher.launch(addAddressIntent) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                loadData()
            }
        }
    }

    /**
     * 右侧删除菜单。
     */
    private val swipeMenuCreator: SwipeMenuCreator = SwipeMenuCreator { _, swipeRightMenu, _ ->
        // 添加右侧的，如果不添加，则右侧不会出现菜单。
        val height = FrameLayout.LayoutParams.MATCH_PARENT
        // Width comes from the dp_65 dimension, and MATCH_PARENT height makes the button fill the
        // row.
        val width = resources.getDimensionPixelSize(R.dimen.dp_65)

        val deleteItem = SwipeMenuItem(this@EditAddressActivity)
            .setBackground(R.drawable.mine_delete_address_normal) // 图标。
            .setText(getString(R.string.delete)) // 文字。
            .setTextColor(Color.WHITE) // 文字颜色。
            .setWidth(width) // 菜单宽度。
            .setHeight(height) // 菜单高度。
        // Only this single item is added, and only on the right side.
        swipeRightMenu.addMenuItem(deleteItem) // 添加一个按钮到右侧菜单。
    }

    /**
     * Created lazily, on first use in initRecyclerView or initEvents.
     */
    private val mAdapter: EditAddressAdapter by lazy {
        EditAddressAdapter()
    }

    private val mMenuItemClickListener: OnItemMenuClickListener =
        OnItemMenuClickListener { menuBridge, position -> // 先关闭菜单。
            menuBridge.closeMenu()
            val menuPosition = menuBridge.getDirection()
            // In this swipe library -1 is the right-side direction. The right menu holds only the
            // delete item, so no item index is checked.
            if (menuPosition == -1) {
                deleteAddress(position)
            }
        }


    /**
     * The row's id is read from the adapter when the request is sent. The success branch reads it
     * again at the same position.
     */
    private fun deleteAddress(position: Int) {
        ApiActivityUtils.deleteAddress(
            PreferenceUtil.getUserId(mContext), mAdapter.data[position].id, object : BaseV2Api.INetCallback<String> {

                override fun onFail(code: String?, msg: String?) {
                    ToastUtils.show(msg)
                }

                override fun onSuccess(code: String?, msg: String?) {
                    var jsonObj: JSONObject? = null
                    if (msg != null) {
                        jsonObj = JSONObject(msg)
                    }
                    jsonObj?.let {
                        if (it.optInt("S") == 1) {
                            // The row is removed only when the response field S equals 1;
                            // otherwise the list stays unchanged and only the message is shown.
                            // addressList is taken again from the adapter, and the chosen id is
                            // cleared if its row was the one deleted.
                            val deletedId = mAdapter.data[position].id
                            mAdapter.removeAt(position)
                            mAdapter.notifyItemRemoved(position)
                            addressList = mAdapter.data
                            if (deletedId == addressId) {
                                addressId = null
                            }
                            // After the last row is removed, a reload shows the empty content and
                            // hides the add action.
                            if (mAdapter.data.isEmpty()) {
                                loadData()
                            }
                        }
                    }
                    // The M field of the response is shown whether or not S was 1.
                    ToastUtils.show(jsonObj?.optString("M"))
                }
            })
    }
}
