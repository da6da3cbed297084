/*
 * Shows a two-pane carbon category browser with a search box, and sends each search, typed or
 * taken from a photo, either to the computation screen or to a feedback sheet. loadData fills the
 * left adapter with categories and the right adapter with the sub-items of the category at the
 * launch position. A camera photo is compressed, passed to ApiBaiduUtils for an access token, then
 * to object recognition, and the first recognised name is written into the search box and
 * searched. searchCarbonCategory opens CarbonComputedActivity when the server returns any emission
 * factor for the name, and otherwise opens a bottom sheet where the user can submit the term as a
 * message.
 */
package com.galbenia.activity.ui.carbon

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bm.pollutionmap.bean.IdentifyBean
import com.bm.pollutionmap.http.ApiBaiduUtils
import com.bm.pollutionmap.http.ApiCarbonUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.adapter.CarbonCategoryAdapter
import com.galbenia.activity.adapter.CarbonRightCategoryAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.CarbonCategoryBean
import com.galbenia.activity.bean.CarbonComputedBean
import com.galbenia.activity.bean.CategorySub
import com.galbenia.activity.databinding.IpeCarbonListSearchLayoutBinding
import com.galbenia.activity.databinding.IpeCarbonNoSearchLayoutBinding
import com.galbenia.activity.ext.hideSoftInput
import com.galbenia.activity.ext.setGradientBackground
import com.galbenia.activity.widget.powerspinner.internals.dpToPx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.io.File
import java.util.ArrayList

import org.json.JSONObject

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class CarbonListSearchActivity : BaseActivity<IpeCarbonListSearchLayoutBinding>() {
    /**
     * Left-pane adapter listing top-level categories; it is null until initLeftRecyclerView runs,
     * so calls made through it before then do nothing.
     */
    private var carbonCagetory: CarbonCategoryAdapter? = null
    /**
     * Right-pane adapter showing the CategorySub items of whichever category is selected on the
     * left.
     */
    private var rightCagetoryAdapter: CarbonRightCategoryAdapter? = null
    /**
     * Created lazily on the first search that returns no match and reused afterwards, so text
     * typed in the sheet is kept between openings.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Index of the category to preselect, read from the launch intent's extras through the bundle
     * delegate; it is 0 when the extra is absent.
     */
    private var position: Int by bundle(0)
    override fun getViewBinding() = IpeCarbonListSearchLayoutBinding.inflate(layoutInflater)
    private fun initLeftRecyclerView() {
        carbonCagetory = CarbonCategoryAdapter()
        mBinding.leftRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.leftRecyclerView.adapter = carbonCagetory
    }

    private fun initRightRecyclerView() {
        rightCagetoryAdapter = CarbonRightCategoryAdapter()
        mBinding.rightRecyclerView.layoutManager = LinearLayoutManager(
            mContext
        )
        mBinding.rightRecyclerView.adapter = rightCagetoryAdapter
    }

    /**
     * Builds the feedback sheet only on the first call; every later call just shows the existing
     * dialog again.
     */
    @SuppressLint("CheckResult")
    private fun initSheetDialog() {
        if (bottomSheetDialog == null) {
            val bottomSheetBinding = IpeCarbonNoSearchLayoutBinding.inflate(layoutInflater)
            bottomSheetBinding.root.setGradientBackground {
                setColor(ContextCompat.getColorStateList(
                    mContext,
                    R.color.white
                ))
                // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the two top corners are rounded by 20dp.
                cornerRadii =
                    floatArrayOf(dpToPx(20).toFloat(),
                        dpToPx(20).toFloat(),
                        dpToPx(20).toFloat(),
                        dpToPx(20).toFloat(),
                        0f,
                        0f,
                        0f,
                        0f)
            }
            bottomSheetDialog = BottomSheetDialog(this, R.style.dialog_Fullscreen).apply {
                setCanceledOnTouchOutside(true)
            }
            bottomSheetDialog?.setContentView(bottomSheetBinding.root)
            // The inflated root is wrapped in the dialog's sheet container, and the behavior
            // belongs to that parent, so it can only be read after setContentView.
            val parent = bottomSheetBinding.root.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            behavior.setDraggable(false)
            // With dragging turned off, the sheet stays at two thirds of the screen height; the
            // division runs first, so a 2400px screen gives 2400 / 3 * 2 = 1600px.
            behavior.setPeekHeight(DensityUtil.getScreenHeight(mContext) / 3 * 2)
            bottomSheetBinding.ivClose.setOnClickListener {
                bottomSheetDialog?.dismiss()
            }
            bottomSheetBinding.btnSubmit.setOnClickListener {
                // Blank or whitespace-only input is rejected with a toast and is not sent.
                if (bottomSheetBinding.etContent.text.toString().isNotBlank()) {
                    onMessage(bottomSheetBinding.etContent.text.toString())
                } else {
                    ToastUtils.show(getString(R.string.car_no_search))
                }
            }
            bottomSheetBinding.etContent.addTextChangedListener(object : TextWatcher {
                @SuppressLint("SetTextI18n")
                override fun afterTextChanged(s: Editable) {
                    // The counter shows the length out of 100, so 37 characters give "37/100"; the
                    // warning toast appears only when the length is exactly 100.
                    val conteSize = bottomSheetBinding.etContent.text.toString().length
                    bottomSheetBinding.tvCount.text = "$conteSize/100"
                    bottomSheetBinding.tvCount.setTextColor(ContextCompat.getColor(mContext,
                        R.color.c_9B9B9B))
                    if (conteSize == 100) {
                        ToastUtils.show(getString(R.string.more_100_word))
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

            })
        }
        bottomSheetDialog?.show()
    }

    private fun initTitleBar() {
        mBinding.titleLayout.titleBar.setOnLeftTextClickListener {
            finish()
        }
        mBinding.titleLayout.titleBar.setTitleMainText(getString(R.string.storage_of_cemetery_sub))
    }

    /**
     * Both adapters are created here; the listeners in initEvents and the lists in loadData reach
     * them through nullable fields, so those only take effect after this has run.
     */
    override fun initViews() {
        super.initViews()
        initTitleBar()
        initLeftRecyclerView()
        initRightRecyclerView()
    }

    /**
     * 提交建议
     */
    private fun onMessage(content: String) {
        // Sends the text with the stored user id; the sheet is dismissed only when the response
        // JSON has S equal to 1, so a rejected submission leaves the typed text in place.
        ApiCarbonUtils.carbonMessage(PreferenceUtil.getUserId(mContext),
            content,
            object : BaseV2Api.INetCallback<String> {
                override fun onFail(error: String?, msg: String?) {
                    ToastUtils.show(msg)
                }

                override fun onSuccess(sign: String?, data: String?) {
                    // A null body ends the callback without any toast.
                    data ?: return
                    if (JSONObject(data).optInt("S") == 1) {
                        ToastUtils.show(R.string.submit_info_success)
                        bottomSheetDialog?.dismiss()
                    } else {
                        ToastUtils.show(R.string.submit_info_failed)
                    }
                }
            })
    }

    /**
     * 识别碳
     */
    fun onStartImageRecognition(path: String) {
        val userId = PreferenceUtil.getUserId(mContext)
        val risk = "1"
        // This progress indicator is closed on every outcome below: token failure, empty token,
        // recognition failure and recognition success.
        showProgress(getString(R.string.search_recognition))
        ApiBaiduUtils.getAccessToken(path, userId, object : BaseV2Api.INetCallback<String> {
            override fun onFail(sign: String, msg: String) {
                cancelProgress()
                ToastUtils.show(msg)
            }

            override fun onSuccess(sign: String?, data: String?) {
                // The token string from the first call is passed as the first argument to
                // identifyObjectNew; an empty token closes the progress without showing any
                // message.
                if (!TextUtils.isEmpty(data)) {
                    ApiBaiduUtils.identifyObjectNew(data,
                        risk,
                        object : BaseV2Api.INetCallback<List<IdentifyBean>> {
                            override fun onFail(sign: String?, msg: String?) {
                                cancelProgress()
                                ToastUtils.show(msg)
                            }

                            override fun onSuccess(sign: String?, data: List<IdentifyBean>?) {
                                cancelProgress()
                                if (!data.isNullOrEmpty()) {
                                    // Only the first result is used: its name replaces the search
                                    // text, so the user sees what was recognised, and is then
                                    // searched directly.
                                    mBinding.etSearch.setText(data[0].name)
                                    searchCarbonCategory(data[0].name)
                                } else {
                                    ToastUtils.show(getString(R.string.network_exception))
                                }
                            }
                        })
                } else {
                    cancelProgress()
                }
            }
        })
    }

    /**
     * 查询排放因子
     */

    fun searchCarbonCategory(b: String) {
        // The search name goes with the fixed arguments "0" and 1; only whether the returned list
        // is empty matters, because the list itself is never passed on.
        ApiCarbonUtils.getCarbonComputed("0", b, 1,
            object : BaseV2Api.INetCallback<List<CarbonComputedBean>> {
                override fun onFail(error: String?, msg: String?) {
                    ToastUtils.show(msg)
                }

                override fun onSuccess(sign: String?, data: List<CarbonComputedBean>?) {
                    if (!data.isNullOrEmpty()) {
                        hideSoftInput(this@CarbonListSearchActivity)
                        // This route passes the search name under "name", whereas picking a
                        // sub-item passes "id" and "imgUrl", so CarbonComputedActivity is entered
                        // with one of these two sets of extras.
                        val intent = Intent(mContext,
                            CarbonComputedActivity::class.java)
                        intent.putExtra("name", b)
                        startActivity(intent)
                    } else {
                        // A null or empty result opens the feedback sheet so the user can report
                        // the missing term.
                        initSheetDialog()
                    }
                }
            })
    }

    override fun loadData() {
        super.loadData()
        ApiCarbonUtils.getCarbonCategory(object : BaseV2Api.INetCallback<List<CarbonCategoryBean>> {
            override fun onFail(error: String?, msg: String?) {
                ToastUtils.show(msg)
            }

            // A null list leaves both panes untouched; a non-null list replaces the left items and
            // highlights the launch position.
            override fun onSuccess(sign: String?, data: List<CarbonCategoryBean>?) {
                if (data != null) {
                    carbonCagetory?.setList(data)
                    carbonCagetory?.setSelectedPosition(position)
                    // The right list is filled only when the list has an entry at the position
                    // passed in the launch bundle (default 0).
                    data.getOrNull(position)?.let { rightCagetoryAdapter?.setList(it.data) }
                }
            }
        })
    }

    override fun initEvents() {
        super.initEvents()
        // The lambda's position is the clicked row and shadows the bundle-backed property of the
        // same name; a click swaps the right pane to that category's sub-items and moves the
        // highlight.
        carbonCagetory?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CarbonCategoryBean
            rightCagetoryAdapter?.setList(item.data)
            carbonCagetory?.setSelectedPosition(position)
        }
        rightCagetoryAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CategorySub
            val intent = Intent(mContext, CarbonComputedActivity::class.java)
            intent.putExtra("id", item.id)
            intent.putExtra("imgUrl", item.imgUrl)
            startActivity(intent)
        }
        mBinding.ivCamera.setOnClickListener {
            showCameraAction()
        }
        mBinding.ivClear.setOnClickListener {
            mBinding.etSearch.setText("")
        }
        mBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
                // Only the keyboard's search action starts a query and consumes the event; other
                // actions return false, so the default handling still runs.
                if (p1 == EditorInfo.IME_ACTION_SEARCH) {
                    searchCarbonCategory(mBinding.etSearch.text.toString())
                    return true
                }
                return false
            }
        })
    }

    /**
     * 跳转摄像头
     */
    private fun showCameraAction() {
        // The camera image is written under the app cache directory; the chosen media then goes
        // through compression and on to recognition.
        PictureSelector.create(this@CarbonListSearchActivity).openCamera(SelectMimeType.ofImage())
            .setOutputCameraDir(cacheDir.absolutePath).forResult(object :
                OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null result list ends the flow without doing anything.
                    result ?: return
                    if (result.isNotEmpty() == true) {
                        // Every returned item is compressed on its own, and each successful
                        // compression starts a separate recognition; Luban passes files under the
                        // ignoreBy(200) threshold through without compressing them.
                        result.forEach { s ->
                            Luban.with(mContext).load(s.realPath)
                                .ignoreBy(200)
                                .setCompressListener(object : OnCompressListener {
                                    override fun onStart() {

                                    }

                                    override fun onSuccess(index: Int, compressFile: File) {
                                        val absolutePath = compressFile.absolutePath
                                        onStartImageRecognition(absolutePath)

                                    }

                                    // A compression failure ends that item's flow silently: no
                                    // recognition starts and no message appears.
                                    override fun onError(index: Int, e: Throwable) {

                                    }
                                }).launch()
                        }
                    }
                }

                // Cancelling the camera does nothing, so the search box keeps its current text.
                override fun onCancel() {

                }

            })
    }
}
