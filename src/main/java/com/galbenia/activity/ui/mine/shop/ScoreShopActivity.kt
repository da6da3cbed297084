/*
 * Builds a points-shop screen with a collapsing banner, a horizontal gift-coupon row, a two-column
 * product grid and a three-column medal grid, each filled by an ApiShopUtils callback. initViews
 * creates the three adapters, and both the click listeners in initEvents and the load callbacks
 * reach them through nullable fields. So if either runs before its adapter exists, it silently
 * does nothing. Banner and shop data are fetched in loadData, while medals are fetched again on
 * every onResume. When a product, medal or rules screen returns RESULT_OK, this screen finishes as
 * well.
 */
package com.galbenia.activity.ui.mine.shop

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.aries.ui.view.title.TitleBarView
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.PreferenceUtil
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.GiftCouponAdapter
import com.galbenia.activity.adapter.MedalAdapter
import com.galbenia.activity.adapter.ProductAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.BannerBean
import com.galbenia.activity.bean.Medal
import com.galbenia.activity.bean.MedalBean
import com.galbenia.activity.bean.ProductBean
import com.galbenia.activity.bean.ScoreShopBean
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.IpeScoreShopLayoutBinding
import com.galbenia.activity.ext.ActivityExt
import com.galbenia.activity.http.ApiShopUtils
import com.galbenia.activity.utils.NavigationUtil
import com.galbenia.activity.widget.item.FullyGridLayoutManager
import com.galbenia.activity.widget.item.GridSpacingItemDecoration
import com.google.android.material.appbar.AppBarLayout
import com.stx.xhb.androidx.XBanner
import kotlin.math.abs

class ScoreShopActivity : BaseActivity<IpeScoreShopLayoutBinding>() {

    override fun getViewBinding(): IpeScoreShopLayoutBinding = IpeScoreShopLayoutBinding.inflate(layoutInflater)

    /**
     * Read once when the activity is constructed, and sent with every medal request made by
     * loadMedal.
     */
    private var userId = ""

    init {
        userId = PreferenceUtil.getUserId(this)
    }

    /**
     * A single launcher shared by the three result-returning navigations below, so each of them
     * handles its callback the same way.
     */
    private val startActivityLauncher = StartActivityLauncher(this)
    private var giftCouponAdapter: GiftCouponAdapter? = null
    private var productAdapter: ProductAdapter? = null
    private var medalAdapter: MedalAdapter? = null

    override fun initViews() {
        super.initViews()

        initTitleBar()
        initBanner()
        initRvProduct()
        initGiftCoupon()
        initRvMedal()

        // The back-press callback sets result code 274 on this activity, so a caller that reads
        // the result receives that value rather than the default.
        ActivityExt.handleBackPressed(this) {
            setResult(274)
        }
    }

    override fun loadData() {
        super.loadData()
        loadBanner()
        loadShop()
    }

    override fun initEvents() {
        super.initEvents()

        // verticalOffset is 0 when the bar is fully expanded and reaches minus totalScrollRange
        // when it is fully collapsed. For example, with a range of 300 px, an offset of -300 hides
        // the banner, while -150 or 0 keeps it visible.
        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                mBinding.banner.visibility = View.VISIBLE
                //完全展开状态
            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                mBinding.banner.visibility = View.GONE
                //完全折叠状态
            } else {
                mBinding.banner.visibility = View.VISIBLE
                //中间状态
            }
        })

        // A RESULT_OK coming back from the goods detail screen closes this shop as well, and any
        // other result leaves it open.
        productAdapter?.setOnItemClickListener { adapter, view, position ->
            val item: ProductBean = adapter.getItem(position) as ProductBean
            val intent = Intent(mContext, GoodsDetailsActivity::class.java)
            intent.putExtra("goods", item)
            startActivityLauncher.launch(intent) { resultCode, _ ->
                if (resultCode == RESULT_OK) {
                    finish()
                }
            }
        }
        // Only the medal's typeId is passed on, and a RESULT_OK from that screen finishes this
        // one.
        medalAdapter?.setOnItemClickListener { adapter, view, position ->
            val item: MedalBean = adapter.getItem(position) as MedalBean
            val intent = Intent(mContext, MedalForActivity::class.java)
            intent.putExtra("typeId", item.typeId)
            startActivityLauncher.launch(intent) { resultCode, _ ->
                if (resultCode == RESULT_OK) {
                    finish()
                }
            }
        }

        mBinding.leftImage.setOnClickListener {
            val intent = Intent(mContext, UserScoreActivity::class.java)
            startActivity(intent)
        }

        // The medal page opens in the browser with an empty title, and a RESULT_OK from it also
        // finishes this screen.
        mBinding.thirdText.setOnClickListener {
            val intent = Intent(mContext, BrowserActivity::class.java)
            intent.putExtra("browser_url", WebUrl.getMEDAL())
            intent.putExtra("browser_title", "")
            startActivityLauncher.launch(intent) { resultCode, _ ->
                if (resultCode == RESULT_OK) {
                    finish()
                }
            }
        }


    }


    /**
     * Reloading here refreshes medal state each time the user returns, for example after visiting
     * MedalForActivity.
     */
    override fun onResume() {
        super.onResume()
        loadMedal()
    }

    /**
     * Banner
     */
    private fun initBanner() {
        // Any banner with a non-blank url opens it in the browser, whatever isLink holds. Only a
        // null or blank url falls through to NavigationUtil with the Android class and property
        // fields.
        mBinding.banner.setOnItemClickListener { banner, model, view, position ->
            val bannerBean: BannerBean = model as BannerBean
            if ("1" == bannerBean.isLink && !bannerBean.url.isNullOrBlank()) {
                val intent = Intent(mContext, BrowserActivity::class.java)
                intent.putExtra("browser_url", bannerBean.url)
                startActivity(intent)
                return@setOnItemClickListener
            }

            if (!bannerBean.url.isNullOrBlank()) {
                val intent = Intent(mContext, BrowserActivity::class.java)
                intent.putExtra("browser_url", bannerBean.url)
                startActivity(intent)
                return@setOnItemClickListener
            }

            NavigationUtil.handleNavigation(
                mContext,
                bannerBean.andriodClass,
                bannerBean.andriodProperty,
                true
            )
        }

        // Each banner page is assumed to be an ImageView bound to a BannerBean, and Coil loads
        // imgUrl into it asynchronously.
        mBinding.banner.loadImage { xBanner: XBanner?, model: Any, view: View, position: Int ->
            val imageBean = model as BannerBean
            val imageView = view as ImageView

            val imgUrl = imageBean.imgUrl

            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(imgUrl)
                    .target(imageView)
                    .build()
            )
        }
    }


    /**
     * 初始化礼品券
     */
    private fun initGiftCoupon() {
        giftCouponAdapter = GiftCouponAdapter()
        // The coupons scroll sideways in a single row, in normal order rather than reversed.
        val linear = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)


        mBinding.secondRecyclerView.layoutManager = linear

        mBinding.secondRecyclerView.adapter = giftCouponAdapter
    }

    private fun initRvMedal() {
        medalAdapter = MedalAdapter()
        // Three columns with 0 dp spacing between them.
        val manager = FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false)

        mBinding.recyclerView.layoutManager = manager
        mBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 0f), false)
        )

        mBinding.recyclerView.adapter = medalAdapter
    }

    /**
     * 积分商城
     */
    private fun initRvProduct() {
        productAdapter = ProductAdapter()

        // Two columns, with 20 dp converted to pixels for the spacing between items.
        val manager = FullyGridLayoutManager(this, 2, RecyclerView.VERTICAL, false)

        mBinding.thirdRecyclerView.layoutManager = manager
        mBinding.thirdRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                DensityUtil.dip2px(this, 20f), false
            )
        )

        mBinding.thirdRecyclerView.adapter = productAdapter
    }


    /**
     * 顶部标题
     */
    private fun initTitleBar() {
        // The left text triggers the dispatcher's back press, so it goes through the same 274
        // result callback as the system back button.
        mBinding.titleBar.setTitleMainText(R.string.ipe_credit_mall)
            .setOnLeftTextClickListener { onBackPressedDispatcher.onBackPressed() }
            .setActionPadding(DensityUtil.dp2px(20f))
            .setActionTint(ContextCompat.getColorStateList(mContext, R.color.black_0f))

        val action: TitleBarView.ImageAction = mBinding.titleBar.ImageAction(R.drawable.ockt_icon_order_list, View.OnClickListener {
            val intent = Intent(mContext, ShopExchangeRecordActivity::class.java)
            startActivity(intent)
        })

        // The order-list icon is inserted at index 0, placing it before the rules text among the
        // right-side items.
        mBinding.titleBar
            .setRightText(R.string.exchange_rules)
            .setOnRightTextClickListener {
                val intent = Intent(mContext, ShopRuleActivity::class.java)
                startActivity(intent)
            }
            .addRightAction(action, 0)
    }


    /**
     * 积分商城UI
     */
    private fun loadShop() {
        // Failures are ignored, and a null bean leaves the list and coupon views unchanged.
        ApiShopUtils.UserCenter_ScoreShop_Products(object : BaseV2Api.INetCallback<ScoreShopBean> {
            override fun onFail(code: String?, msg: String?) {
            }

            override fun onSuccess(code: String?, bean: ScoreShopBean?) {
                if (bean != null) {

                    // Products are always replaced. The coupon section is hidden when the list is
                    // empty and shown with the new coupons otherwise.
                    productAdapter?.setList(bean.getProducts())
                    if (bean.getCoupons().isEmpty()) {
                        mBinding.contentLayout.visibility = View.GONE
                    } else {
                        mBinding.contentLayout.visibility = View.VISIBLE
                        giftCouponAdapter?.setList(bean.getCoupons())
                    }

                }
            }
        })
    }

    /**
     * 轮播图
     */
    private fun loadBanner() {
        // The "2" argument is passed through as given. A failure or a null list leaves the banner
        // unchanged, and a non-null list replaces its pages using the header_item layout.
        ApiShopUtils.UserCenter_ScoreShop_GuangGao("2", object : BaseV2Api.INetCallback<List<BannerBean>> {
            override fun onFail(code: String?, msg: String?) {
            }

            override fun onSuccess(code: String?, list: List<BannerBean>?) {
                if (list != null) {
                    mBinding.banner.setBannerData(R.layout.header_item, list)
                }
            }
        })
    }


    private fun loadMedal() {
        // The request sends the stored userId together with "1". A failed call or a null bean
        // keeps the medal grid's current items.
        ApiShopUtils.UserCenter_ScoreShop_XunZhangList(
            userId,
            "1",
            object : BaseV2Api.INetCallback<Medal> {
                override fun onFail(code: String?, msg: String?) {}

                override fun onSuccess(code: String?, bean: Medal?) {
                    if (bean != null) {
                        medalAdapter?.setList(bean.list)
                    }
                }
            }
        )
    }


}
