/*
 * Builds a screen with three lists: a grid of the user's followed brands (at most 15), a
 * horizontal row of brand types, and a vertical list of brand totals that is paged through a
 * pull-to-refresh layout. loadData sends three independent requests, and each one fills only its
 * own adapter. Only the paged request uses pageIndex: refresh sets it to 1 and load-more
 * increments it before calling loadBrand. The callbacks read pageIndex again to decide whether to
 * replace or append rows, and they treat 5 rows as a full page. Tapping a row opens a detail or
 * ranking screen, passing extras taken from the tapped item.
 */
package com.galbenia.activity.ui.mine.blueservice

import android.content.Intent
import com.bm.pollutionmap.activity.more.green.GreenDetailNewActivity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import coil.load

import com.bm.pollutionmap.bean.BrandTotalBean
import com.bm.pollutionmap.bean.Brandfollowbean
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.green.GetBrandAllListApi
import com.bm.pollutionmap.http.api.green.GetBrandAllListApi.BrandType
import com.bm.pollutionmap.http.api.green.GetBrandIndexTotalApi
import com.bm.pollutionmap.http.api.green.GetMyBrandApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.adapter.GreenSelectProtectionAdapter
import com.galbenia.activity.adapter.GreenSelectTotalAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.ActivityGreenSelectNewBinding
import com.galbenia.activity.ext.grid
import com.galbenia.activity.ext.horizontal
import com.galbenia.activity.ext.vertical

class GreenSelectNewActivity : BaseActivity<ActivityGreenSelectNewBinding>() {
    private val lvseAdapter by lazy {
        GreenSelectTotalAdapter()
    }
    private val adapter by lazy {
        ImageAdapter()
    }
    private val greenSelectProtectionAdapter by lazy {
        GreenSelectProtectionAdapter()
    }
    /**
     * The refresh and load-more listeners write this before loadBrand reads it. The loadBrand
     * callbacks then compare it with 1 to decide between replacing and appending rows.
     */
    private var pageIndex=1
    override fun getViewBinding(): ActivityGreenSelectNewBinding {
        return ActivityGreenSelectNewBinding.inflate(
            layoutInflater
        )
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the loadBrand callback replace the list with setList instead of
            // appending to it.
            pageIndex=1
            loadBrand()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request is sent. For example, after page 1 has loaded,
            // pageIndex becomes 2 and the response is appended with addData.
            pageIndex++
            loadBrand()
        }
        lvseAdapter.setOnItemClickListener { _adapter, view, position ->
            val item = _adapter.getItem(position) as BrandTotalBean.Item
            // Rows whose brandId is "0" ignore the tap and open nothing.
            if (TextUtils.equals("0",item.brandId)){
                return@setOnItemClickListener
            }
            val intent = Intent(mContext, GreenDetailNewActivity::class.java)
            intent.putExtra("id", item.brandId)
            startActivity(intent)
        }
        mBinding.textView2.setOnClickListener {
            startActivity(Intent(mContext,BrandAllTypeActivity::class.java))
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initHeadView()
        initRecyclerView()
    }

    /**
     * The three requests do not depend on each other, so the order in which their responses arrive
     * does not matter.
     */
    override fun loadData() {
        super.loadData()
        loadBrandAllTypeAllBrand()
        loadMyBrand()
        loadBrand()
    }

    private fun initHeadView() {
        mBinding.recyclerView1.grid(5)
        mBinding.recyclerView1.setAdapter(adapter)
        adapter.setOnItemClickListener { _adapter, view, position ->
            val item = _adapter.getItem(position) as Brandfollowbean
            val intent = Intent(mContext, GreenDetailNewActivity::class.java)
            intent.putExtra("id", item.id)
            startActivity(intent)
        }
        mBinding.recyclerView2.horizontal()
        mBinding.recyclerView2.setAdapter(greenSelectProtectionAdapter)
        greenSelectProtectionAdapter.setOnItemClickListener { _adapter, view, position ->
            val item = _adapter.getItem(position) as BrandType
            val intent = Intent(mContext, IndustryRankingActivity::class.java)
            // The ranking screen receives whether the tapped type has any entries in its list. For
            // example, an empty list sends false.
            val isShow = item.list.isNotEmpty()
            intent.putExtra("brandId", item.id)
            intent.putExtra("brandName", item.name)
            intent.putExtra("isShow", isShow)
            startActivity(intent)
        }
    }

    private fun initRecyclerView() {
        mBinding.recyclerView3.vertical()
        mBinding.recyclerView3.setAdapter(lvseAdapter)
    }

    private fun initTitleBar() {
        mBinding.titlebar.titleBar.setTitleMainText(R.string.green_selection)
        mBinding.titlebar.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }
    private fun loadMyBrand() {
        val api = GetMyBrandApi(PreferenceUtil.getUserId(this))
        api.setCallback(object : BaseApi.INetCallback<List<Brandfollowbean>> {
            // Failure is silent, so the grid and the header keep whatever they last showed.
            override fun onFail(sign: String, msg: String) {
            }

            override fun onSuccess(sign: String, brandBeans: List<Brandfollowbean>) {
                // With 20 followed brands, only the first 15 are shown, through subList(0, 15).
                // With 15 or fewer, the whole list is used.
                if (brandBeans.size > 15) {
                    val datas = brandBeans.subList(0, 15)
                    adapter.setList(datas)
                } else {
                    adapter.setList(brandBeans)
                }
                // relativeLayout1 is visible only when the response list is empty. It is hidden
                // again whenever a non-empty list arrives.
                if (brandBeans.isEmpty()) {
                    mBinding.relativeLayout1.visibility = View.VISIBLE
                } else {
                    mBinding.relativeLayout1.visibility = View.GONE
                }
            }
        })
        api.call()
    }

    /**
     * 加载品牌精选下的所有子品牌
     */
    private fun loadBrand() {
        // The page number is captured here when the request is built, but the callbacks below read
        // pageIndex again when the response arrives.
        val api = GetBrandIndexTotalApi(pageIndex, PreferenceUtil.getUserId(this))
        api.setCallback(object : BaseApi.INetCallback<BrandTotalBean> {
            // A failure finishes the refresh or load-more. A failed load-more steps pageIndex
            // back, so the next load-more asks for the same page again.
            override fun onFail(sign: String, s: String?) {
                if (pageIndex==1) {
                    mBinding.refreshLayout.finishRefresh()
                }else{
                    pageIndex--
                    mBinding.refreshLayout.finishLoadMore()
                }
            }

            override fun onSuccess(sign: String, t: BrandTotalBean) {
                if (pageIndex==1) {
                    // Only exactly 5 rows counts as a full first page that leaves load-more open.
                    // Any other count, including 0, ends it.
                    if (t.list.size==5){
                        mBinding.refreshLayout.finishRefresh()
                    }else{
                        // A first page that is not full finishes the refresh and also sets the
                        // no-more-data state.
                        mBinding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                    // Page 1 replaces the adapter's data, so a refresh drops rows appended by
                    // earlier load-more calls.
                    lvseAdapter.setList(t.list)
                }else{
                    // For example, if page 3 returns 2 rows, they are appended and load-more is
                    // closed. If it returns 5 rows, load-more stays available.
                    if (t.list.size==5){
                        mBinding.refreshLayout.finishLoadMore()
                    }else{
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    lvseAdapter.addData(t.list)
                }
            }
        })
        api.call()
    }

    private fun loadBrandAllTypeAllBrand() {
        val getBrandAllListApi = GetBrandAllListApi()
        getBrandAllListApi.setCallback(object : BaseApi.INetCallback<List<BrandType>> {
            // Failure is silent, and the brand-type row keeps its current contents.
            override fun onFail(sign: String, s: String?) {
            }

            override fun onSuccess(sign: String, list: List<BrandType>) {
                greenSelectProtectionAdapter.setList(list)
            }
        })
        getBrandAllListApi.call()
    }

    /**
     * Binds each followed brand's logo into imageView1 with Coil. The same image is used while
     * loading, on a load error, and as the fallback when the logo is null.
     */
    inner class ImageAdapter() : BaseQuickAdapter<Brandfollowbean, BaseViewHolder>(
        R.layout.item_brand4
    ) {
        override fun convert(holder: BaseViewHolder, item: Brandfollowbean) {
            item.apply {
                val imageView = holder.getView<ImageView>(R.id.imageView1)
                val imageUrl = logo
                imageView.load(imageUrl) {
                    placeholder(R.mipmap.icon_logo_bg)
                    error(R.mipmap.icon_logo_bg)
                    fallback(R.mipmap.icon_logo_bg)
                }
            }
        }
    }
}
