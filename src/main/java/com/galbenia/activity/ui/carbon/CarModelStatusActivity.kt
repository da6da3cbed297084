/*
 * Lets the user pick a car brand and then one of its models, and hands the choice back to the
 * caller as an activity result. When the isBaidu extra is set, loadData compresses and uploads the
 * image at imgPath and fills the brand list from the reply. If AppConfig.cacheCarData already
 * holds brands, those are restored instead. Picking a brand stores its name in selectName and
 * fetches its models into carModelData, which the search box filters. Confirming a model, or
 * typing a model name in the footer, writes list positions into the cache and finishes with
 * RESULT_OK or code 333.
 */
package com.galbenia.activity.ui.carbon

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.bm.pollutionmap.util.DensityUtil
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.delegate.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.CarAdapter
import com.galbenia.activity.adapter.CarModelAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.CarBean
import com.galbenia.activity.bean.CarListBean
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeCarModelStatusLayoutBinding
import com.galbenia.activity.databinding.IpeCarSeriesFooterLayoutBinding
import com.galbenia.activity.ext.hideSoftInput
import com.galbenia.activity.ext.linear
import com.galbenia.activity.ext.rootView
import com.galbenia.activity.ext.setWindowSoftInput
import com.galbenia.activity.net.CarbonUtils
import com.galbenia.activity.net.UploadImageUtils
import com.galbenia.activity.widget.powerspinner.internals.dp2Px
import com.hjq.shape.drawable.ShapeDrawable
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import id.zelory.compressor.Compressor
import java.io.File

class CarModelStatusActivity : BaseActivity<IpeCarModelStatusLayoutBinding>() {
    private lateinit var footerViewBinding: IpeCarSeriesFooterLayoutBinding
    /**
     * Full, unfiltered model list for the current brand; searches filter a copy of it, and a blank
     * search box puts it back into the adapter.
     */
    private val carModelData = mutableListOf<CarListBean>()
    /**
     * Seeded from the launch extras, defaulting to empty; it is the brand key sent to
     * fetchCarModelList and returned to the caller as ai_name.
     */
    private var selectName: String by bundle("")
    private val isBaidu: Boolean by bundle()
    private val imgPath: String by bundle()

    private val carNameList = mutableListOf<CarBean>()//路由返回车型品牌列表
    /**
     * Empty means no model has been tapped since the last brand change, which the confirm button
     * checks.
     */
    private var carModelName = ""
    /**
     * Stays -1 until a brand row is tapped in this screen, since only the brand click handler
     * assigns it.
     */
    private var carNameIndex = -1
    private var carListIndex = -1

    private val carNameAdapter: CarAdapter by lazy {
        CarAdapter()
    }

    private val carListAdapter: CarModelAdapter by lazy {
        CarModelAdapter()
    }

    override fun getViewBinding(): IpeCarModelStatusLayoutBinding {
        return IpeCarModelStatusLayoutBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initShape()
        initCarNameList()
        initRecyclerView()
        //键盘弹出设置
        initKeyboard()
    }

    private fun initTitleBar() {
        mBinding.title.apply {
            titleBar.setTitleMainText(getString(R.string.car_style_choose))
            titleBar.setOnLeftTextClickListener {
                finish()
            }
            titleBar.setRightText(getString(R.string.confirm))
            titleBar.setOnRightTextClickListener {
                // A model was tapped, so brand list, both positions and brand name are cached for
                // the next visit, and model plus brand return with RESULT_OK.
                if (carModelName.isNotBlank()) {//手动选择
                    val cacheData = AppConfig.cacheCarData
                    // On the cached-brand path carNameList is never filled, so this appends
                    // nothing and the cached brands stay as they were.
                    cacheData.carNames.addAll(carNameList)//缓存品牌列表
                    cacheData.carNameIndex = carNameIndex//缓存品牌列表位置
                    cacheData.carListIndex = carListIndex//缓存车型列表位置
                    // Caches selectName, the brand, under carName; a later visit restores it
                    // as the chosen brand.
                    cacheData.carName = selectName//缓存品牌名称
                    AppConfig.cacheCarData = cacheData
                    val intent = Intent()
                    intent.putExtra("car_name", carModelName)
                    intent.putExtra("ai_name", selectName)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    // With no model chosen, a tapped brand whose model list came back empty is
                    // returned alone with code 333, added to this activity's launch intent;
                    // otherwise a toast asks for a model.
                    if (carModelData.isEmpty() && carNameIndex != -1) {//输入框搜索
                        intent.putExtra("ai_name", selectName)
                        setResult(333, intent)
                        finish()
                    } else {
                        ToastUtils.show("请选择车型")
                    }

                }
            }
        }
    }

    private fun initShape() {
        val shapeDrawableBuilder = ShapeDrawable()
        shapeDrawableBuilder.setSolidColor(
            Color.parseColor("#f5f5f5")
        )
        shapeDrawableBuilder.setRadius(DensityUtil.dip2px(2F))
        shapeDrawableBuilder.intoBackground(mBinding.cltSearch)
    }

    private fun initCarNameList() {
        mBinding.rvCarName.apply {
            linear()
            adapter = carNameAdapter
        }
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.apply {
            linear()
            // getFooterView inflates a new layout on each call, so the list footer and the empty
            // view are separate views and footerViewBinding ends up pointing at the last one
            // built.
            carListAdapter.addFooterView(getFooterView())
            adapter = carListAdapter
            carListAdapter.setEmptyView(getFooterView())
        }
    }

    private fun initKeyboard() {
        //设置窗口模式 传入ROOT控件，自动管理软键盘的显示和隐藏。
        setWindowSoftInput(root = mBinding.root, setPadding = true)
    }

    /**
     * Builds a rounded grey footer with a free-text model field; a non-blank entry resets the
     * cached carListIndex to -1 and returns the typed name and brand with code 333.
     */
    private fun getFooterView(): View {
        footerViewBinding =
            IpeCarSeriesFooterLayoutBinding.inflate(layoutInflater, mBinding.root, false)
        footerViewBinding.container.rootView {
            cornerRadius = dp2Px(2).toFloat()
            setColor(ColorStateList.valueOf(Color.parseColor("#f5f5f5")))
        }
        //搜索车型
        val footer = footerViewBinding
        footer.secondText.setOnClickListener {
            hideSoftInput()
            val inputCarName = footer.editText.text.toString().trim()
            if (inputCarName.isNotBlank()) {
                val cacheData = AppConfig.cacheCarData
                cacheData.carListIndex = -1
                AppConfig.cacheCarData = cacheData
                val intent = Intent()
                intent.putExtra("input_name", inputCarName)
                intent.putExtra("ai_name", selectName)
                setResult(333, intent)
                finish()
            } else {
                ToastUtils.show(getString(R.string.input_cat_type_model))
            }
        }
        return footerViewBinding.root
    }

    override fun initEvents() {
        super.initEvents()
        //选择品牌
        carNameAdapter.setOnItemClickListener { adapter, _, position ->
            val carBean = adapter.getItem(position) as CarBean
            mBinding.recyclerView.visibility = View.VISIBLE
            // Tapping the brand already selected does nothing, so no refetch happens and the
            // chosen model is kept.
            if (selectName != carBean.carTypeName) {
                selectName = carBean.carTypeName
                carModelName = ""//换品牌后需重新选择车型
                // Both the old and new rows are redrawn so the old highlight clears; moving from
                // row 2 to row 5 refreshes rows 2 and 5.
                val selectIndex = carNameAdapter.selectPosition
                carNameAdapter.selectPosition = position
                carNameIndex = position//选中品牌列表位置
                carNameAdapter.notifyItemChanged(selectIndex)
                carNameAdapter.notifyItemChanged(position)
                fetchCarModelList()
            }
        }
        //选择车型
        carListAdapter.setOnItemClickListener { adapter, _, position ->
            val carBean = adapter.getItem(position) as CarListBean
            carModelName = carBean.saleType
            // Same two-row refresh as for brands; the tapped saleType becomes the model returned
            // on confirm.
            val selectIndex = carListAdapter.selectPosition
            carListAdapter.selectPosition = position
            carListIndex = position//选中车型列表位置
            carListAdapter.notifyItemChanged(selectIndex)
            carListAdapter.notifyItemChanged(position)
        }
        //输入框管理
        mBinding.etSearchCar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Only clearing the box has an effect here, restoring the full list; typed text waits
            // for the search key or button.
            override fun afterTextChanged(s: Editable?) {
                s?.run {
                    if (isBlank()) {
                        carListAdapter.setList(carModelData)
                    }
                }
            }

        })
        //输入框回车搜索
        mBinding.etSearchCar.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchCarList()
                return@setOnEditorActionListener true
            }
            false
        }
        //搜索
        mBinding.tvSearch.setOnClickListener {
            searchCarList()
        }
    }

    /**
     * Keeps models whose saleType contains the input, case-sensitive; an empty input matches every
     * model. With no match the current list stays and a toast is shown.
     */
    private fun searchCarList() {
        val inputText = mBinding.etSearchCar.text.toString()
        val searchList = carModelData.filter {
            it.saleType.contains(inputText)
        }
        if (searchList.isNotEmpty()) {
            carListAdapter.setList(searchList)
        } else {
            ToastUtils.show(getString(R.string.no_search_car_info))
        }
        hideSoftInput()
    }

    override fun loadData() {
        super.loadData()
        // isBaidu picks the image path; otherwise models load at once for the brand passed in as
        // selectName.
        if (isBaidu) {
            uploadImageAndCarName()
        } else {
            fetchCarModelList()
        }
    }

    private fun uploadImageAndCarName() {
        // Only an empty cached brand list triggers a new upload, whatever else the cache holds.
        if (AppConfig.cacheCarData.carNames.isEmpty()) {//没有缓存
            scopeNetLife {
                showProgress()
                val imgFile = File(imgPath)
                // The compressed copy is uploaded first; the returned path is then sent to
                // fetchUpLoadCarUrl to get candidate brands. A null reply skips both branches
                // below and the brand area stays hidden.
                val compressBitmapPath = Compressor.compress(mContext, imgFile) {}
                val carBean =
                    UploadImageUtils.fetchUpLoadAiImage(AppConfig.userId, compressBitmapPath)
                (UploadImageUtils.fetchUpLoadCarUrl(
                    AppConfig.userId, carBean.path
                ))?.toMutableList()?.let {
                    if (it.isNotEmpty()) {
                        mBinding.cltName.visibility = View.VISIBLE
                        carNameList.addAll(it)
                        carNameAdapter.setList(it)
                    } else {
                        // An empty brand reply shows a dialog that cannot be cancelled; its OK
                        // button finishes the screen with code 444.
                        val dialog = MessageDialog.show(
                            getString(R.string.reminder_2),
                            getString(R.string.no_match_results)
                        ).setCancelable(false)
                            .setOkButton(R.string.confirm) { messageDialog, _ ->
                                messageDialog?.dismiss()
                                setResult(444)
                                finish()
                                true
                            }
                        val textInfo = TextInfo()
                        textInfo.setFontColor(Color.parseColor("#ff9529"))
                        dialog.setOkTextInfo(textInfo)
                    }
                }
            }.finally {
                // Runs whether the upload scope completes or fails, so the progress indicator is
                // always removed.
                cancelProgress()
            }
        } else {
            mBinding.cltName.visibility = View.VISIBLE
            mBinding.recyclerView.visibility = View.VISIBLE
            // The highlight position is set before the list so the first bind already marks the
            // cached brand, and selectName is restored before fetchCarModelList so the right
            // brand's models load.
            carNameAdapter.selectPosition = AppConfig.cacheCarData.carNameIndex
            carNameAdapter.setList(AppConfig.cacheCarData.carNames)
            selectName = AppConfig.cacheCarData.carName
            fetchCarModelList()
        }

    }

    private fun fetchCarModelList() {
        scopeNetLife {
            // Only the brand varies in this query; the other arguments are fixed. A null response
            // leaves the model list and search bar as they were.
            CarbonUtils.fetchGetCarCarbonInfo(selectName, 0, 0, "", 0)?.run {
                if (carList.isNotEmpty()) {
                    mBinding.cltSearch.visibility = View.VISIBLE
                    carModelData.clear()
                    carModelData.addAll(carList)
                    carListAdapter.setList(carList)
                } else {
                    // With no models, the search bar is hidden and a fresh footer becomes the
                    // empty view so the user can still type a model name.
                    mBinding.cltSearch.visibility = View.GONE
                    carModelData.clear()
                    carListAdapter.setList(carList)
                    carListAdapter.setEmptyView(getFooterView())
                }
                // Every fetch reapplies the cached model position and scrolls to it, whichever
                // brand has just loaded.
                carListAdapter.selectPosition = AppConfig.cacheCarData.carListIndex
                mBinding.recyclerView.scrollToPosition(AppConfig.cacheCarData.carListIndex)
            }
        }
    }

}
