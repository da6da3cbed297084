/*
 * Collects feedback text, a contact and pictures, then submits them in two stages: upload sends
 * the pictures one at a time and collects the returned addresses, and send posts everything to
 * "/UserFeedBack_V3_2". The selected list feeds both the picture grid and the upload, and each
 * change to it is followed by setList with a copy. The progress dialog opened in submit is closed
 * on an upload failure or when send finishes.
 */
package com.galbenia.activity.ui.mine.setting

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.core.content.IntentCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.http.api.UploadImageV2Api
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeFankuiLayoutBinding
import com.galbenia.activity.ext.appInfoVersion
import com.galbenia.activity.ui.common.PictureSelectorActivity
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import org.json.JSONObject
import java.io.File

/**
 * 意见反馈: text, a contact and up to [MAX_PICS] pictures, sent after the pictures are uploaded;
 * the records row opens the user's earlier feedback.
 */
class FankuiActivity : BaseActivity<IpeFankuiLayoutBinding>() {

    private val startActivityLauncher = StartActivityLauncher(this)
    /**
     * Current picks in order; grid positions and upload order both follow this list.
     */
    private val selected = arrayListOf<LocalMedia>()

    private val picAdapter = object : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.ipe_feekback_picture_item_layout) {
        init {
            addChildClickViewIds(R.id.ibtn_delete)
        }

        override fun convert(holder: BaseViewHolder, item: LocalMedia) {
            ImageLoadManager.getInstance().loadImage(context, File(item.realPath), holder.getView(R.id.image_view))
        }
    }

    override fun getViewBinding(): IpeFankuiLayoutBinding = IpeFankuiLayoutBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        mBinding.titleView.titleBar.setTitleMainText(R.string.feedback)
        mBinding.titleView.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mBinding.recyclerView.adapter = picAdapter
        // The camera tile is a footer, so it stays after the pictures and does not shift the item
        // positions the delete handler uses.
        picAdapter.setFooterView(layoutInflater.inflate(R.layout.ipe_feekback_camera_item_layout, mBinding.recyclerView, false).apply {
            setOnClickListener { pickPictures() }
        })
        mBinding.txtNum.text = "0/$MAX_TEXT"
    }

    override fun initEvents() {
        super.initEvents()
        // Counts characters after each edit, so 37 typed characters show "37/500"; a null Editable
        // counts as 0.
        mBinding.edNr.doAfterTextChanged { mBinding.txtNum.text = "${it?.length ?: 0}/$MAX_TEXT" }
        picAdapter.setOnItemChildClickListener { _, _, position ->
            selected.removeAt(position)
            picAdapter.setList(ArrayList(selected))
        }
        mBinding.floucheView.setOnClickListener { startActivity(Intent(this, FeedbackRecordActivity::class.java)) }
        mBinding.btnCommit.setOnClickListener { submit() }
    }

    private fun pickPictures() {
        val intent = Intent(this, PictureSelectorActivity::class.java)
        intent.putExtra("maxSelectNum", MAX_PICS)
        // Passes the current picks so the picker can show them as already chosen; the result
        // replaces them instead of adding to them.
        intent.putExtra("selectedData", selected)
        startActivityLauncher.launch(intent) { resultCode, result ->
            if (resultCode == Activity.RESULT_OK && result != null) {
                // Only an OK result that carries data replaces the picks, and a cancel keeps the
                // earlier ones; if "imgList" is missing, the selection ends up empty.
                selected.clear()
                IntentCompat.getParcelableArrayListExtra(result, "imgList", LocalMedia::class.java)?.let { selected.addAll(it) }
                picAdapter.setList(ArrayList(selected))
            }
        }
    }

    private fun submit() {
        val content = mBinding.edNr.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtils.show(mBinding.edNr.hint)
            return
        }
        showProgress(getString(R.string.uploading))
        // Starts the chain at the first picture with an empty address list; with no pictures
        // selected it sends at once.
        upload(0, mutableListOf(), content)
    }

    /** Uploads the pictures one after another, then sends the feedback with their addresses. */
    private fun upload(index: Int, urls: MutableList<String>, content: String) {
        // The recursion ends once every picture is uploaded, so two uploads returning a and b send
        // "a|b", and no pictures send an empty string.
        if (index == selected.size) {
            send(content, urls.joinToString("|"))
            return
        }
        UploadImageV2Api(selected[index].realPath, PreferenceUtil.getUserId(this), false).apply {
            setCallback(object : BaseV2Api.INetCallback<String> {
                override fun onSuccess(sign: String?, url: String?) {
                    // A null address is stored as an empty string, so the joined list keeps one
                    // slot per picture.
                    urls.add(url.orEmpty())
                    upload(index + 1, urls, content)
                }

                // A failed upload stops the chain, so later pictures are not sent and the feedback
                // is not posted.
                override fun onFail(sign: String?, msg: String?) {
                    cancelProgress()
                    ToastUtils.show(msg)
                }
            })
        }.execute()
    }

    private fun send(content: String, pics: String) {
        scopeNetLife {
            val json = JSONObject(Post<String>("/UserFeedBack_V3_2") {
                param("UserId", AppConfig.userId)
                param("Message", content)
                param("Con", mBinding.edPhone.text.toString().trim())
                param("Pics", pics)
                param("IOSOrAndroid", "Android")
                param("System", Build.MODEL)
                param("Version", Build.VERSION.RELEASE + Build.DISPLAY)
                param("AppVersion", appInfoVersion(this@FankuiActivity))
                // Location is the stored city name followed directly by the street with no
                // separator, or empty when no city is stored.
                param("Location", PreferenceUtil.getLocalCity(App.instance)?.let { it.cityName + it.street } ?: "")
            }.await())
            json.optString("M").takeIf { it.isNotBlank() }?.let { ToastUtils.show(it) }
            // Any non-blank "M" message is shown whatever the outcome, and only an "S" of "1"
            // closes the screen.
            if (json.optString("S") == "1") finish()
        }.finally { cancelProgress() }
    }

    private companion object {
        const val MAX_PICS = 6
        const val MAX_TEXT = 500
    }
}
