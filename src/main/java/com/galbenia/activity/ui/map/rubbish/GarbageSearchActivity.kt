/*
 * Drives a garbage-sorting search screen: a typed or chosen keyword goes to searchGarbageCategory,
 * and the matching categories fill a recycler list. A camera path captures a clip, compresses it
 * with Luban and ends in upLoadImage. loadData fetches the historyTagLayout chips and the title
 * categories. The categories become MagicIndicator tabs, each backed by a ContentFragment that
 * switchPages shows or hides in one container, and picking a tab reloads the hotTagLayout chips
 * for that tab's id. The keyWord field is shared state: the text watcher and the history chips
 * write it, and every search call reads it.
 */
package com.galbenia.activity.ui.map.rubbish

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.adapter.GarbageTagAdapter
import com.bm.pollutionmap.bean.LabelBean
import com.bm.pollutionmap.bean.RBDialogBean
import com.bm.pollutionmap.http.api.ApiCityUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.spannable.SimpleText
import com.bm.pollutionmap.view.BaseDialog
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.delegate.lazyField
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.GarbageCategoryAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.GarbageCategory
import com.galbenia.activity.camera.CameraRecognitionActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeGarbageSearchLayoutBinding
import com.galbenia.activity.ext.hideSoftInput
import com.galbenia.activity.permission.PermissionDescription
import com.galbenia.activity.permission.PermissionInterceptor
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import top.zibin.luban.Luban

/**
 * The adapters built in initViews must exist before the network callbacks started in loadData
 * deliver data, because those callbacks dereference them with !!.
 */
class GarbageSearchActivity : BaseActivity<IpeGarbageSearchLayoutBinding>() {
    /**
     * Adapter behind hotTagLayout; getLabelByTypeId refills it for the selected tab.
     */
    private var mTagAdapter2: GarbageTagAdapter? = null
    /**
     * Adapter behind historyTagLayout; requestHotLabel refills it.
     */
    private var mTagAdapter: GarbageTagAdapter? = null
    private var mCategoryAdapter: GarbageCategoryAdapter? = null
    /**
     * Cached by showTipDialog, so repeated calls reuse one BaseDialog instance.
     */
    var dialog: BaseDialog? = null

    companion object

    /**
     * Built as a field initializer, once per activity instance; openCamera launches through it and
     * gets the result in a callback.
     */
    private val startActivityLauncher = StartActivityLauncher(this)

    // City id read lazily from the launching intent's extras
    private var cityId: String by lazyField(GarbageSearchActivitySpecialInlinedBundleDefaultClosure(null, null))

    /**
     * Filled in initDate and sent with every search and requestHotLabel call; it is empty until
     * initDate runs.
     */
    private var device: String = ""
    /**
     * Current search text. afterTextChanged keeps it in sync with the input, and picking a history
     * chip overwrites it.
     */
    internal var keyWord: String = ""

    /**
     * Maps a label type to an icon, a suggestion and a description. Types 1, 2 and 4 each get
     * their own entry, and any other value (3, 0 or anything else) falls through to the last
     * entry. The suggestion literals must stay in step with the ones showCommonDialog highlights.
     */
    private fun getDialog(type: Int): RBDialogBean {
        return when (type) {
            1 -> {
                RBDialogBean(
                    R.mipmap.waming_nong,
                    "建议投放到【厨余垃圾】", getString(R.string.dialog_nong)
                )
            }

            2 -> {
                RBDialogBean(
                    R.mipmap.waming_qi,
                    "建议投放到【其他垃圾】", getString(R.string.dialog_qi)
                )
            }

            4 -> {
                RBDialogBean(
                    R.mipmap.waming_ke,
                    "建议投放到【可回收物】", getString(R.string.dialog_ke)
                )
            }

            else -> {
                RBDialogBean(
                    R.mipmap.waming_you, "建议投放到【有害垃圾】", getString(R.string.dialog_you)
                )
            }
        }
    }

    /**
     * Loads the chips for one tab's type id into hotTagLayout. A failure hides the whole layout
     * and a success shows it again, so a failing tab never shows the previous tab's chips.
     */
    private fun getLabelByTypeId(type_id: Int) {
        ApiCityUtils.getGarbageLabelByTypeId(type_id, object : BaseV2Api.INetCallback<MutableList<LabelBean>> {
            override fun onFail(e: String?, s: String?) {
                mBinding.hotTagLayout.setVisibility(View.GONE)
            }

            override fun onSuccess(s: String?, data: MutableList<LabelBean>?) {
                mBinding.hotTagLayout.setVisibility(View.VISIBLE)
                mTagAdapter2!!.clearAndAddAll(data)
            }

        })
    }

    /**
     * Tab setup depends on this request: on failure the callback does nothing, so no tabs or
     * fragments are created.
     */
    private fun getTitleCategory() {
        ApiCityUtils.getGarbageTitleCategory(object : BaseV2Api.INetCallback<MutableList<LabelBean>> {
            override fun onFail(e: String?, s: String?) {
            }

            override fun onSuccess(s: String?, data: MutableList<LabelBean>) {
                initMagicIndicator(data)
            }

        })
    }

    /**
     * History chips: picking one copies its name into keyWord and the input box, runs the search,
     * then refreshes this same chip list via requestHotLabel.
     */
    private fun initFlowTag() {
        mTagAdapter = GarbageTagAdapter(this)
        mBinding.historyTagLayout.setTagCheckedMode(1)
        mBinding.historyTagLayout.setAdapter(mTagAdapter)
        mBinding.historyTagLayout.setOnTagSelectListener { parent, selectPosSet ->
            if (!selectPosSet.isNullOrEmpty()) {
                // Only the first entry of the selection set is used, and its position indexes the
                // layout's own adapter.
                val bean = parent!!.adapter.getItem(selectPosSet[0]!!.toInt())
                        as LabelBean
                keyWord = bean.name
                // setText fires the text watcher in initEvents, whose afterTextChanged writes this
                // same text back into keyWord.
                mBinding.searchInput.setText(keyWord)
                onStartSearchGarbageCategory()
                requestHotLabel()
            }
        }
    }

    /**
     * Chips of the selected tab: tapping one opens the classification dialog for that label and
     * does not search.
     */
    private fun initFlowTag2() {
        mTagAdapter2 = GarbageTagAdapter(this)
        mBinding.hotTagLayout.setTagCheckedMode(1)
        mBinding.hotTagLayout.setAdapter(mTagAdapter2)
        mBinding.hotTagLayout.setOnTagSelectListener { parent, selectPosSet ->
            if (!selectPosSet.isNullOrEmpty()) {
                val bean = parent!!.adapter.getItem(selectPosSet[0]!!.toInt())
                        as LabelBean

                showCommonDialog(bean)
            }
        }
    }

    /**
     * Appends one ContentFragment per label, with the label id under key "type" in its arguments.
     * The list index then matches the tab index that switchPages and the tab clicks use.
     */
    private fun initFragment(tabLabelList: List<LabelBean>) {
        for (i in tabLabelList.indices) {
            val fragment = ContentFragment()
            val bundle = Bundle()
            bundle.putInt("type", tabLabelList[i].id)
            fragment.arguments = bundle
            mFragments.add(fragment)
        }
    }

    var magicIndicator: MagicIndicator? = null
    /**
     * Runs only after the category request succeeds. Fragments are built first because
     * switchPages(0) indexes mFragments; then the navigator is set, page 0 is selected and the
     * chips for the first label are loaded.
     */
    private fun initMagicIndicator(tabLabelList: List<LabelBean>) {
        initFragment(tabLabelList)
        magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator)
        magicIndicator!!.setBackgroundColor(Color.WHITE)

        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = TabController(tabLabelList)

        magicIndicator!!.setNavigator(commonNavigator)

        // The helper passes handlePageSelected calls on to the indicator, so the tab highlight
        // follows clicks; the false here selects page 0 without smooth scrolling.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator)
        mFragmentContainerHelper.handlePageSelected(0, false)
        switchPages(0)

        getLabelByTypeId(tabLabelList[0].id)
    }

    /**
     * The tab count is always labels.size. getIndicator returns null, so no indicator object is supplied.
     */
    inner class TabController(var labels: List<LabelBean>) : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return labels.size
        }

        /**
         * Each title inflates item_tab_lay and shows the label name. The closure set as the title
         * change listener is given that TextView.
         */
        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            val commonPagerTitleView = CommonPagerTitleView(context)
            val contentView: View = View.inflate(mContext, R.layout.item_tab_lay, null)
            val tv = contentView.findViewById<TextView>(R.id.tab_title)
            tv.setText(labels[index].name)
            commonPagerTitleView.setContentView(contentView)
            commonPagerTitleView.setOnPagerTitleChangeListener(GarbageSearchActivityTabControllerGetTitleViewClosure(tv))
            // A tap keeps three things in step: the indicator selection, the visible fragment and
            // the chip list for that label's id.
            commonPagerTitleView.setOnClickListener(View.OnClickListener {
                mFragmentContainerHelper.handlePageSelected(index)
                switchPages(index)
                this@GarbageSearchActivity.getLabelByTypeId(labels[index].id)
            })
            return commonPagerTitleView
        }

        override fun getIndicator(context: Context?): IPagerIndicator? {
            return null
        }
    }


    /**
     * Sends user id, device id, keyWord and cityId. On success the results replace the recycler
     * contents and contentLayout is shown; on failure contentLayout is hidden and the no-data
     * string is toasted. Callers must set keyWord before calling.
     */
    internal fun onStartSearchGarbageCategory() {
        ApiCityUtils.searchGarbageCategory(
            AppConfig.userId, device, keyWord, cityId,
            object : BaseV2Api.INetCallback<MutableList<GarbageCategory>> {
                override fun onFail(e: String?, s: String?) {
                    mBinding.contentLayout.setVisibility(View.GONE)
                    ToastUtils.show(getString(R.string.no_data))
                }

                override fun onSuccess(s: String?, data: MutableList<GarbageCategory>) {
                    mBinding.contentLayout.setVisibility(View.VISIBLE)
                    mCategoryAdapter!!.setNewInstance(data)
                }
            })
    }


    private fun initRecyclerView() {
        mCategoryAdapter = GarbageCategoryAdapter()
        mBinding.recyclerList.setLayoutManager(LinearLayoutManager(this))
        mBinding.recyclerList.setAdapter(mCategoryAdapter)
    }

    private fun initTitle() {
        mBinding.titleBar.titleBar.setTitleMainText(R.string.garbage_sort)
        mBinding.titleBar.titleBar.setOnLeftTextClickListener { finish() }
    }

    /**
     * Opens the recognition screen. On RESULT_OK the returned clip_img path is compressed with
     * Luban, which leaves files under 100 KB uncompressed (ignoreBy), and the compress listener
     * closure is given this activity.
     */
    private fun openCamera() {
        val intent = Intent(mContext, CameraRecognitionActivity::class.java)
        startActivityLauncher.launch(intent) { resultCode, data ->
            if (resultCode != null && resultCode == RESULT_OK) {
                data?.let {
                    val path = it.getStringExtra("clip_img")
                    // Luban loads a list of paths, so the single returned path is wrapped in a
                    // one-item list.
                    val paths = arrayListOf<String?>(path)
                    Luban.with(mContext)
                        .load(paths)
                        .ignoreBy(100)
                        .setCompressListener(GarbageSearchActivityOpenCameraClosure1x1(this)).launch()
                }
            }
        }
    }

    /**
     * The system request starts only when the dialog's commit button is pressed. The camera opens
     * only if the denied list comes back empty, so both camera and read-images permissions must be
     * granted.
     */
    private fun requestCameraPermission() {
        val permissionDialog = object : BaseDialog(mContext) {
            override fun onCommitClick() {
                super.onCommitClick()
                XXPermissions.with(this@GarbageSearchActivity.mContext)
                    .permissions(
                        arrayOf<IPermission>(
                            PermissionLists.getCameraPermission(),
                            PermissionLists.getReadMediaImagesPermission()
                        )
                    )
                    .interceptor(PermissionInterceptor())
                    .description(PermissionDescription())
                    .request { grantedList, deniedList ->
                        if (deniedList.isEmpty()) {
                            openCamera()
                        }
                    }
            }
        }
        // Title, content, button text and color come from raw resource ids. The cancel button is
        // hidden, leaving the commit button as the only button shown.
        permissionDialog.setTitle(getString(2131953682))
        permissionDialog.setOkBtnVisible(true)
        permissionDialog.showTopIcon(true)
        permissionDialog.setCancelBtnVisible(false)
        permissionDialog.setContent(getString(2131952059))
        permissionDialog.content.setGravity(Gravity.START)
        permissionDialog.setOkBtnText(getString(2131953717))
        permissionDialog.setOkBtnTextColor(2131101080)
        permissionDialog.show()
    }

    /**
     * Fills historyTagLayout through mTagAdapter; on failure the current chips stay as they are.
     */
    private fun requestHotLabel() {
        ApiCityUtils.getGarbageHotLabel(AppConfig.userId, device, object : BaseV2Api.INetCallback<MutableList<LabelBean>> {
            override fun onFail(e: String?, s: String?) {
            }

            override fun onSuccess(s: String?, data: MutableList<LabelBean>?) {
                mTagAdapter!!.clearAndAddAll(data)
            }

        })
    }

    /**
     * Builds a popup from getDialog(bean.type): the suggestion gets its category part bolded at
     * size 16, and the description, icon and label name fill the other views. The width is 70% of
     * the screen, so 1080 px gives 756 px.
     */
    private fun showCommonDialog(bean: LabelBean) {

        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_common_layout) {
            override fun onBind(dialog: CustomDialog, vi: View) {
                val textView = vi.findViewById<TextView>(R.id.tv_Cancel)
                val imageView = vi.findViewById<ImageView>(R.id.iv_close)
                val imageTip = vi.findViewById<ImageView>(R.id.iv_tip)
                val typeTxt = vi.findViewById<TextView>(R.id.tv_type)
                val type = vi.findViewById<TextView>(R.id.tv_content)
                val dialogBean = getDialog(bean.type)
                val sp = SimpleText.from(dialogBean.suggest)
                // Highlight the category named in the suggestion, matching getDialog's type mapping
                when (bean.type) {
                    1 -> sp.first("【厨余垃圾】").bold().size(16)
                    4 -> sp.first("【可回收物】").bold().size(16)
                    2 -> sp.first("【其他垃圾】").bold().size(16)
                    else -> sp.first("【有害垃圾】").bold().size(16)
                }

                typeTxt.setText(sp)
                type.setText(dialogBean.content)
                imageTip.setImageResource(dialogBean.redId)
                textView.setText(bean.name)
                imageView.setOnClickListener {
                    // Here dialog is the CustomDialog parameter of onBind, which shadows the
                    // activity's dialog field.
                    dialog.dismiss()
                }
            }

        })
            .setMaskColor(Color.parseColor("#A6000000")).setWidth((DensityUtil.getScreenWidth(mContext) * 0.7).toInt())


    }

    /**
     * Reuses the cached BaseDialog and resets its texts on each call; all strings come from raw
     * resource ids.
     */
    private fun showTipDialog() {
        if (dialog == null) {
            dialog = BaseDialog(this)
        }
        dialog!!.setOkBtnText(getString(2131952446))
        dialog!!.setCancelBtnVisible(false)
        dialog!!.setTitle(getString(2131951784))
        dialog!!.setContent(getString(2131952801))
        dialog!!.show()
    }

    /**
     * Starts two independent requests: the historyTagLayout chips and the tab categories, which in
     * turn fetch the first tab's chips.
     */
    override fun loadData() {
        super.loadData()
        requestHotLabel()
        getTitleCategory()
    }

    /**
     * Creates the adapters that the callbacks of loadData's requests later dereference.
     */
    override fun initViews() {
        super.initViews()
        initTitle()
        initRecyclerView()
        initFlowTag()
        initFlowTag2()
    }

    override fun getViewBinding(): IpeGarbageSearchLayoutBinding {
        return IpeGarbageSearchLayoutBinding.inflate(LayoutInflater.from(this))
    }


    /**
     * Index-aligned with the tabs; initFragment fills it.
     */
    private val mFragments: ArrayList<Fragment> = ArrayList()
    private val mFragmentContainerHelper: FragmentContainerHelper = FragmentContainerHelper()


    /**
     * Hides every added fragment except index. It then shows the target if it is already added, or
     * adds it into vp_fragments the first time, so each fragment enters the container once and is
     * only toggled after that.
     */
    private fun switchPages(index: Int) {
        val ft = supportFragmentManager.beginTransaction()
        for (i in mFragments.indices) {
            if (i != index) {
                if (mFragments[i].isAdded) {
                    ft.hide(mFragments[i])
                }
            }
        }


        if (mFragments[index].isAdded) {
            ft.show(mFragments[index])
        } else {
            ft.add(R.id.vp_fragments, mFragments[index])
        }

        // commitAllowingStateLoss still commits after the state has been saved, but this change
        // can then be lost on restore.
        ft.commitAllowingStateLoss()
    }

    /**
     * Passes path and this activity to the upload closure, which runs in scopeNetLife, a network
     * scope tied to this activity's lifecycle.
     */
    internal fun upLoadImage(path: String?) {
        // The progress shown here is closed in the block passed to catch.
        showProgress(getString(R.string.esp_loading))
        scopeNetLife(block = GarbageSearchActivityUpLoadImageClosure(path, this)).catch {
            cancelProgress()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        // Read once here; later search and requestHotLabel calls reuse it.
        device = PreferenceUtil.getDeviceId(App.instance)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initEvents() {
        super.initEvents()
        // This text button and the keyboard search action both hide the keyboard and then run the
        // same search.
        mBinding.firstText.setOnClickListener {
            hideSoftInput(this@GarbageSearchActivity)
            onStartSearchGarbageCategory()
        }
        mBinding.topLayout.setOnClickListener {
            // If both permissions are already granted, the camera opens directly; otherwise the
            // explanation dialog in requestCameraPermission comes first.
            if (XXPermissions.isGrantedPermissions(
                    mContext,
                    arrayOf<IPermission>(
                        PermissionLists.getCameraPermission(),
                        PermissionLists.getReadMediaImagesPermission()
                    )
                )
            ) {
                openCamera()
            } else {
                requestCameraPermission()
            }
        }
        mBinding.secondImage.setOnClickListener {
            // Clearing the text fires the watcher below, which hides contentLayout and this clear
            // button and sets keyWord to an empty string.
            mBinding.searchInput.setText("")
        }
        mBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text hides the results and the clear button; any text shows the clear
                // button but does not start a search.
                if (TextUtils.isEmpty(s)) {
                    mBinding.contentLayout.setVisibility(View.GONE)
                    mBinding.secondImage.setVisibility(View.GONE)
                } else {
                    mBinding.secondImage.setVisibility(View.VISIBLE)
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Runs after every edit, including programmatic setText calls.
                keyWord = s.toString()
            }
        })
        mBinding.searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput(this@GarbageSearchActivity)
                onStartSearchGarbageCategory()
            }
            // Returning false leaves the action unconsumed, so the default IME handling still
            // runs.
            false
        }
    }

}
