/*
 * Shows the stored user's plastic-reduction observation records as a paged list with
 * swipe-to-delete, tap-through to details and screenshot sharing. initData reads the user id and
 * the is_company extra, which sets menuId to "1" or "2"; both the list request and the delete
 * request send that menuId. loadData fetches the page for the current pageIndex and appends it to
 * the adapter, and the load-more listener advances the page before calling it again. The delete
 * item in a row's right swipe menu calls deletePlastic with that row's position.
 */
package com.galbenia.activity.ui.map.plastic

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mibelix.common.widget.itemdecoration.DividerItemDecoration
import com.bm.pollutionmap.activity.BaseActivity
import com.bm.pollutionmap.http.ApiPlasticUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galbenia.activity.R
import com.galbenia.activity.adapter.UserObserveListAdapter
import com.galbenia.activity.bean.PlasticObserveBean
import com.galbenia.activity.databinding.IpeReductionPlasticListLayoutBinding
import com.hjq.toast.ToastUtils
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.json.JSONObject

class ReductionPlasticListActivity : BaseActivity() {
    /**
     * Ignores the position, so every row gets the same single red delete item on its right side
     * and an empty left menu. The item is as wide as the dp_100 dimension and as tall as the row.
     */
    private val swipeMenuCreator =
        SwipeMenuCreator { swipeLeftMenu: SwipeMenu, swipeRightMenu: SwipeMenu, position: Int ->
            val width = resources.getDimensionPixelSize(R.dimen.dp_100)
            val menuItem = SwipeMenuItem(this@ReductionPlasticListActivity)
                .setBackground(R.drawable.selector_red)
                .setText(getString(R.string.delete))
                .setTextColor(Color.WHITE)
                .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            swipeRightMenu.addMenuItem(menuItem)
        }
    private var userObserveListAdapter: UserObserveListAdapter? = null
    /**
     * Starts at 1 for the first request. Load-more raises it, and a failed load lowers it again.
     */
    private var pageIndex = 1
    private var isCompany = false
    /**
     * This default only applies when the activity has no intent. Otherwise initData overwrites it.
     */
    private var menuId = "2"
    /**
     * Stays "0" until initData replaces it with the stored id.
     */
    var userId = "0"
    private lateinit var mBinding: IpeReductionPlasticListLayoutBinding
    /**
     * The order matters. initData must run before loadData because the request uses menuId and
     * userId. initRecyclerView must run before setListener because the item-click listener is set
     * on the adapter through a safe call, which would silently do nothing while the adapter is
     * still null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = IpeReductionPlasticListLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.getRoot())
        initData()
        initTitleBar()
        initRecyclerView()
        setListener()
        loadData()
    }

    private fun initData() {
        userId = PreferenceUtil.getUserId(mContext)
        val intent = intent
        if (intent != null) {
            isCompany = intent.getBooleanExtra("is_company", false)
            menuId = if (isCompany) "1" else "2" //2是还原+个人，1是还原+企业
        }
    }

    private fun initTitleBar() {
        mBinding.titleBar.titleBar.setTitleMainText(getString(R.string.plastic_record))
        mBinding.titleBar.titleBar.setOnLeftTextClickListener { this.finish() }
        mBinding.titleBar.titleBar.setRightTextDrawable(R.drawable.icon_share_white)
        mBinding.titleBar.titleBar.setOnRightTextClickListener { this.onShare() }
    }

    private fun initRecyclerView() {
        userObserveListAdapter = UserObserveListAdapter(1)
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        mBinding.recyclerView.setSwipeMenuCreator(swipeMenuCreator)
        mBinding.recyclerView.setOnItemMenuClickListener(mMenuItemClickListener)
        mBinding.recyclerView.addItemDecoration(DividerItemDecoration(mContext, 8))
        mBinding.recyclerView.setAdapter(userObserveListAdapter)
    }

    private val mMenuItemClickListener =
        OnItemMenuClickListener { menuBridge: SwipeMenuBridge, position: Int ->
            menuBridge.closeMenu()
            // The menu closes before the direction is checked, so a tapped row always slides back.
            // Only right-side menu items trigger a delete.
            if (menuBridge.getDirection() == SwipeRecyclerView.RIGHT_DIRECTION) {
                this.deletePlastic(position)
            }
        }

    private fun deletePlastic(position: Int) {
        // The row is looked up by the position given at swipe time. If the adapter is null, the id
        // and hc fields are sent as null.
        val plasticBean = userObserveListAdapter?.data?.get(position)
        ApiPlasticUtils.JianSu_Del(
            menuId, plasticBean?.id, userId,
            plasticBean?.hc, object : BaseV2Api.INetCallback<String> {
                override fun onSuccess(sign: String?, json: String) {
                    val jsonObject = JSONObject(json)
                    val state = jsonObject.optInt("S")
                    // The row is removed locally only when the response field S equals 1. Any
                    // other value, or a missing S (which optInt reads as 0), leaves the list
                    // unchanged.
                    if (state == 1) {
                        ToastUtils.show(getString(R.string.delete_success))
                        userObserveListAdapter?.removeAt(position)
                    } else {
                        ToastUtils.show(getString(R.string.deleta_fail))
                    }
                }

                override fun onFail(sign: String?, msg: String) {
                    ToastUtils.show(msg)
                }
            })
    }

    private fun setListener() {
        // pageIndex is raised before the request and is lowered again if the request fails, so
        // the next load-more retries the same page.
        mBinding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }
        // Tapping a row opens its details, passing the row's id as form_id and a fixed company_id
        // of "0".
        userObserveListAdapter?.setOnItemClickListener(OnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val bean =
                adapter.getItem(position) as PlasticObserveBean
            val intent = Intent(
                mContext,
                ReductionPlasticDetailsActivity::class.java
            )
            intent.putExtra("form_id", bean.id)
            intent.putExtra("company_id", "0")
            startActivity(intent)
        })
    }

    private fun loadData() {
        ApiPlasticUtils.JianSu_GuanChaList(
            menuId, userId, "0",
            pageIndex, object : BaseV2Api.INetCallback<List<PlasticObserveBean>> {
                override fun onSuccess(sign: String?, data: List<PlasticObserveBean>?) {
                    if (null != data) {
                        // A page shorter than 20 items ends paging. For example, 13 items triggers
                        // the no-more-data state, while exactly 20 allows another load-more. Null
                        // data appends nothing and leaves the load-more state unfinished.
                        if (data.size < 20) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }
                        userObserveListAdapter?.addData(data)
                    }
                }

                override fun onFail(sign: String?, msg: String) {
                    ToastUtils.show(msg)
                    // The guard keeps the page at 1 or above. If page 3 fails, pageIndex drops to
                    // 2 and the next load-more asks for 3 again. A failure on page 1 stays at page
                    // 1.
                    if (pageIndex > 1) {
                        pageIndex--
                    }
                    mBinding.refreshLayout.finishLoadMore(false)
                }
            })
    }

    private fun onShare() {
        // Captures the whole screen, list included, as a bitmap. Nothing is shared if the capture
        // returns null.
        val bitmap = BitmapUtils.getViewBitmap(mBinding.getRoot())
        if (bitmap != null) {
            val bitmapShare = UmengLoginShare.addShareBottomBitmap(this, bitmap)
            UmengLoginShare.ShowShareBoard(this, bitmapShare, "", "", "", 1, null)
        }
        // The captured bitmap is recycled as soon as the share-board call returns, so it must not
        // be used after this point.
        if (bitmap != null) {
            bitmap.recycle()
        }
    }
}
