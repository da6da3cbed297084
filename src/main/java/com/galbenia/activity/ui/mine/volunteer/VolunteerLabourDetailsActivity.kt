/*
 * Shows the details of one volunteer activity, looked up by the "id" intent extra, and sends the
 * main action button to a different screen depending on the activity's own id. initDate reads the
 * id, then loadData requests the details and hands the bean to updateUI. updateUI fills the status
 * badge, the video pager or a single banner image, the text fields and the QR code, and sets up
 * the button's click. initEvents keeps the circle indicator in step with the pager, releases the
 * player when the pager leaves the window, and adds a long-press menu that saves the QR image
 * through Glide and then into the gallery.
 */
package com.galbenia.activity.ui.mine.volunteer

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.FileUtils
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import coil.load
import com.bm.pollutionmap.http.ApiActivityUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.Constant
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.bumptech.glide.Glide
import com.dueeeke.videoplayer.player.VideoView
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.VideoBannerAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.ActivityBean
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeVolunteerLabourDetailsLayoutBinding
import com.galbenia.activity.eventbus.EventBean
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.permission.PermissionDescription
import com.galbenia.activity.permission.PermissionInterceptor
import com.galbenia.activity.ui.carbon.CarbonSnapshotActivity
import com.galbenia.activity.ui.climate.ClimateMainActivity
import com.galbenia.activity.ui.common.PictureSelectorActivity
import com.galbenia.activity.ui.home.risk.AirRiskShowActivity
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.galbenia.activity.ui.map.plastic.ShopPunchClockActivity
import com.galbenia.activity.ui.map.rubbish.SnapshotReportActivity
import com.galbenia.activity.ui.river.HCH_MainActivity
import com.galbenia.activity.ui.share.HmdInsActivity
import com.galbenia.activity.utils.ImageSaveTask
import com.galbenia.activity.widget.navigator.ScaleCircleNavigator
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.analytics.MobclickAgent
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * 志愿者劳动详情
 */
class VolunteerLabourDetailsActivity : BaseActivity<IpeVolunteerLabourDetailsLayoutBinding>() {


    /**
     * Comes from the launching intent and is passed unchanged to the detail request, so it stays
     * null if the extra is missing.
     */
    private var id: String? = null
    /**
     * Created while the activity is being constructed, so it exists before any click can use it.
     * Both the agreement screen and the picture picker return their results through it.
     */
    private val startActivityLauncher = StartActivityLauncher(this)
    /**
     * Set only when updateUI receives a non-blank QR URL. While it is null, the long-press save
     * does nothing.
     */
    private var imgCodeUrl: String? = null

    /**
     * Shows one dot per video URL, and tapping dot n moves the pager to page n. Swipe syncing in
     * the other direction is handled by the page callback in initEvents.
     */
    private fun initMagicIndicator(count: Int) {
        val circleNavigator = ScaleCircleNavigator(this)
        circleNavigator.setCircleCount(count)
        circleNavigator.setNormalCircleColor(Color.parseColor("#44aaaaaa"))
        circleNavigator.setSelectedCircleColor(Color.parseColor("#FFFFFF"))
        circleNavigator.setCircleClickListener(object : ScaleCircleNavigator.OnCircleClickListener {
            override fun onCircleClick(index: Int) {
                mBinding.viewPager.setCurrentItem(index)
            }
        })

        mBinding.magicIndicator.setNavigator(circleNavigator)
        // For example, "a.mp4" splits into one entry and the indicator is hidden, while
        // "a.mp4,b.mp4" shows two dots.
        if (count == 1) {
            mBinding.magicIndicator.visibility = View.GONE
        }
    }

    /**
     * Runs before loadData, so id is already set when the request is built.
     */
    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        intent?.let {
            id = it.getStringExtra("id")
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
    }

    /**
     * Requests the details for the stored user id and this activity id. A successful call with a
     * null bean leaves the screen as laid out, and a failure only shows the returned message as a
     * toast.
     */
    override fun loadData() {
        super.loadData()
        ApiActivityUtils.getActivityDetail(PreferenceUtil.getUserId(mContext), id, object:BaseV2Api.INetCallback<ActivityBean>{
            override fun onSuccess(tag: String?, bean: ActivityBean?) {
                bean?.let {
                    updateUI(it)
                }
            }
            override fun onFailure(tag: String?, msg: String?) {
               ToastUtils.show(msg)
            }
        })
    }

    private fun updateUI(activityBean: ActivityBean) {
        // Only states 1 and 2 get a badge with its own background and text; any other value hides
        // the badge.
        when(activityBean.state) {
            1 -> {
                mBinding.statusText.background =ContextCompat.getDrawable(mContext,R.drawable.ic_volunteer_start_bg)
                mBinding.statusText.text = getString(R.string.volunteer_labour_status_start)
            }
            2 -> {
                // 进行中
                mBinding.statusText.background =ContextCompat.getDrawable(mContext,R.drawable.ic_volunteer_doing_bg)
                mBinding.statusText.text = getString(R.string.volunteer_labour_status_doing)
            }
            else -> {
                mBinding.statusText.visibility =View.GONE
            }
        }

        // videoUrl holds comma-separated URLs. A blank value, including whitespace only, falls
        // back to the single cover image.
        if (activityBean.videoUrl.isNotBlank()) {
            mBinding.viewPager.visibility =View.VISIBLE
            mBinding.bannerImage.visibility =View.GONE
            val adapter = VideoBannerAdapter()
            mBinding.viewPager.adapter = adapter
            // The same split sets both the dot count and the pages, so "a,b,c" gives three dots
            // and three pages.
            initMagicIndicator(activityBean.videoUrl.split(",").size)
            adapter.setList(activityBean.videoUrl.split(","))
        } else  {
            mBinding.viewPager.visibility =View.GONE
            mBinding.bannerImage.visibility =View.VISIBLE
            // Coil loads the cover image when there is no video.
            mBinding.bannerImage.load(activityBean.videoImg)
        }

        mBinding.countText.text =activityBean.name
        mBinding.titleText.text = Tools.formatText(activityBean.des)
        // 二维码链接
        if (activityBean.qrCodeUrl.isBlank()) {
            // A blank QR URL hides levelText and leaves imgCodeUrl null, so saving is then
            // unavailable.
            mBinding.levelText.visibility =View.GONE
        } else {
            imgCodeUrl =activityBean.qrCodeUrl
            mBinding.shareImage.load(activityBean.qrCodeUrl)
        }

        // Shows the start and end dates formatted by DateUtils and joined by an em dash.
        mBinding.nameText.text = "${DateUtils.formatDate(activityBean.startTime)}—${DateUtils.formatDate(activityBean.endTime)}"

        // A new listener is set each time updateUI runs, replacing the previous one. Logged-out
        // users are sent to quick login. When logged in, activity ids outside the listed cases do
        // nothing.
        mBinding.timeText.setOnClickListener {
            if (AppConfig.isLogin) {
                when(activityBean.id) {
                    "1" -> {
                        openNext()
                    }

                    "2" -> {
                        // Posts an event on the "main_tab_bar" channel, then returns RESULT_OK and
                        // closes so the caller gets control back.
                        LiveDataBus.with("main_tab_bar").postData(EventBean(1, 4119, null))
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    "4" -> {
                        // All four permissions must already be granted to go straight on.
                        // Otherwise requestPermission asks for them and continues with the same
                        // choice afterwards.
                        val permissions = arrayOf<IPermission>(
                            PermissionLists.getCameraPermission(),
                            PermissionLists.getReadMediaImagesPermission(),
                            PermissionLists.getReadMediaVisualUserSelectedPermission(),
                            PermissionLists.getWriteExternalStoragePermission()
                        )
                        if (XXPermissions.isGrantedPermissions(mContext, *permissions)) {
                            // When getHmdFirst is true, the agreement screen comes first, and the
                            // album opens only if that screen returns RESULT_OK.
                            if (PreferenceUtil.getHmdFirst(mContext)) {
                                openAgreement()
                            } else {
                                openPhotoAlbum()
                            }
                        } else {
                            requestPermission(permissions)
                        }
                    }

                    "5" -> {
                        // 门店打卡
                        startActivity(Intent(mContext, ShopPunchClockActivity::class.java))
                    }

                    "6" -> {
                        startActivity(Intent(mContext, HCH_MainActivity::class.java))
                    }

                    "7" -> {
                        startActivity(Intent(mContext, AirRiskShowActivity::class.java))
                    }

                    "14" -> {
                        // 气候行动
                        startActivity(Intent(mContext, ClimateMainActivity::class.java))
                    }
                }
            } else {
                startActivity(Intent(mContext, QuickLoginActivity::class.java))
            }

        }
    }


    /**
     * Any result other than RESULT_OK leaves the user on this screen without opening the picker.
     */
    private fun openAgreement() {
        val intent = Intent(mContext, HmdInsActivity::class.java)
        startActivityLauncher.launch(intent) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                openPhotoAlbum()
            }
        }
    }

    /**
     * Checks login again through PreferenceUtil. The analytics event is logged only on the
     * logged-in path that opens the snapshot report.
     */
    private fun openNext() {
        val intent = Intent()
        if (PreferenceUtil.getLoginStatus(mContext)) {
            MobclickAgent.onEvent(mContext, "EVENT_COUNT_GARBAGE_CLICK")
            run { intent.setClass(mContext, SnapshotReportActivity::class.java) }
        } else {
            intent.setClass(mContext, QuickLoginActivity::class.java)
        }
        startActivity(intent)

    }

    /**
     * isSandbox is the opposite of AppConfig.isCarbon, and selectMode is fixed at 1. The result
     * code is ignored: only the returned data matters.
     */
    private fun openPhotoAlbum() {
        val intent = Intent(mContext, PictureSelectorActivity::class.java)
        intent.putExtra("isSandbox", !AppConfig.isCarbon)
        intent.putExtra("selectMode", 1)
        startActivityLauncher.launch(intent) { _, resultData ->
            resultData?.let { data ->
                val iterator: List<LocalMedia>? = IntentCompat.getParcelableArrayListExtra(data, "imgList", LocalMedia::class.java)
                // With no data or no "imgList" extra, nothing happens. Otherwise each item's
                // realPath is passed in order as "select_result" to CarbonSnapshotActivity.
                iterator?.let {
                    val listImg = mutableListOf<String>()
                    for (entity in it) {
                        listImg.add(entity.realPath)
                    }
                    val intent1 = Intent(mContext, CarbonSnapshotActivity::class.java)
                    intent1.putStringArrayListExtra("select_result", ArrayList<String?>(listImg))
                    startActivity(intent1)
                }
            }
        }
    }

    /**
     * Uses the shared interceptor and description for the request. The flow continues only when
     * the second list given to the callback is empty, and then makes the same agreement-or-album
     * choice as the already-granted branch.
     */
    private fun requestPermission(permissions: Array<IPermission>) {
        XXPermissions.with(mContext)
            .permissions(*permissions)
            .interceptor(PermissionInterceptor())
            .description(PermissionDescription())
            .request { _: MutableList<IPermission?>?, all: MutableList<IPermission?>? ->
                if (all!!.isEmpty()) {
                    if (PreferenceUtil.getHmdFirst(mContext)) {
                        openAgreement()
                    } else {
                        openPhotoAlbum()
                    }
                }
            }
    }

    override fun getViewBinding(): IpeVolunteerLabourDetailsLayoutBinding {
        return IpeVolunteerLabourDetailsLayoutBinding.inflate(layoutInflater)
    }

    /**
     * The file name is everything after the last "/", so ".../qr/abc.png" gives "abc.png". If that
     * file already exists in the save directory, the success toast is shown and nothing is
     * downloaded.
     */
    private fun savePhoto(imgUrl: String) {
        // 使用 Glide 获取图片
        val fileName = imgUrl.substring(imgUrl.lastIndexOf("/") + 1)
        val fileTarget = File(Constant.SDCardConstants.getSaveDir(App.instance), fileName)
        if (fileTarget.exists()) {
            ToastUtils.show(getString(R.string.main_map_print_success))
            return
        }
        // 异步加载图片
        Glide.with(mContext)
            .asBitmap()
            .load(imgUrl)
            .into(object : CustomTarget<Bitmap>() {
                // Glide delivers the decoded bitmap here after the asynchronous load.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // 使用 ImageSaveTask 下载并保存图片
                    val imageTask = ImageSaveTask({ s, i ->
                        saveImageToGallery(fileTarget, this@VolunteerLabourDetailsActivity, s, i)
                    }, 1)
                    // ImageSaveTask saves the bitmap under fileName. Its callback then passes
                    // fileTarget on to saveImageToGallery; the s and i values it supplies are not
                    // used there.
                    imageTask.save(resource, fileName)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // 占位图处理（可选）
                }
            })
    }

    /**
     * On Android Q and above, this creates a JPEG entry under DCIM in MediaStore and copies the
     * file's bytes into it. On older versions, it asks the media scanner to index the file at its
     * path. In both cases the success toast is then posted to the UI thread, and any exception is
     * only printed.
     */
    private  fun saveImageToGallery(file: File, activity: VolunteerLabourDetailsActivity, s: String, i: Int) {
        try {
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                val resolver = activity.mContext.contentResolver
                // If the insert returns null, the method returns silently and no toast is shown.
                val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
                try {
                    // An IOException during the copy is only printed. The entry is still updated
                    // below, and the toast still appears.
                    val os = resolver.openOutputStream(imageUri)
                    val fis = FileInputStream(file)
                    FileUtils.copy(fis, os!!)
                    fis.close()
                    os.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // Clearing first means the update writes only the pending flag and the expiry
                // field, not the name, type or path again.
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                values.putNull(MediaStore.Images.Media.DATE_EXPIRES)
                resolver.update(imageUri, values, null, null)
            } else {
                MediaScannerConnection.scanFile(
                    App.instance,
                    arrayOf<String?>(file.getAbsolutePath()),
                    arrayOf<String?>("image/jpeg")
                ) { path: String?, uri: Uri? -> this.onScanCompleted(path, uri) }
            }
            activity.runOnUiThread(Runnable {
                showSaveSuccessToast(
                    activity
                )
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The scan callback takes no action.
     */
    private fun onScanCompleted(path: String?, uri: Uri?) {
    }

    /**
     * Reads the message from the passed activity's resources.
     */
    private fun showSaveSuccessToast(activity: VolunteerLabourDetailsActivity) {
        ToastUtils.show(activity.getString(R.string.closing_carbon_friend_save_photo_success))
    }


    override fun initEvents() {
        super.initEvents()
        // The one-item bottom menu saves imgCodeUrl when it is set, then dismisses itself.
        // Returning true consumes the long press so it does not also count as a click.
        mBinding.shareImage.setOnLongClickListener { v ->
            BottomMenu.show(arrayOf<CharSequence?>(getString(R.string.closing_carbon_friend_save_photo_qr_code)))
                .setOnMenuItemClickListener(OnMenuItemClickListener { dialog: BottomMenu?, text: CharSequence?, index: Int ->
                    imgCodeUrl?.let {
                        savePhoto(it)
                    }
                    dialog!!.dismiss()
                    true
                })
                .setCancelButton(getString(R.string.dialog_cancel))
            true
        }
        // Forwards every scroll, state change and selection to the indicator, so the dots follow
        // swipes as well as taps.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                mBinding.magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                mBinding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBinding.magicIndicator.onPageSelected(position)
            }
        })

        // ViewPager2 从窗口分离时释放其中的 VideoView
        mBinding.viewPager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            // findViewById returns the first view with video_player in the pager's hierarchy, so
            // only that one player is paused and released. In banner mode it finds none and
            // nothing happens.
            override fun onViewDetachedFromWindow(v: View) {
                // 当 View 被从窗口中分离时，执行相应的操作
                val videoView = v.findViewById<VideoView>(R.id.video_player)
                // 释放 VideoView 占用的资源
                videoView?.let {
                    it.pause()
                    it.release()
                }
            }
        })
    }

    /**
     * Sets the title, hides the divider, and makes the left text close the screen.
     */
    private fun initTitleBar() {
        mBinding.titlebar.titleBar.setTitleMainText(getString(R.string.volunteer_labour_doing_text))
        mBinding.titlebar.titleBar.setDividerVisible(false)
        mBinding.titlebar.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }
}
