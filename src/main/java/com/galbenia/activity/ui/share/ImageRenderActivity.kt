/*
 * Lets the user place watermark stickers on one or more chosen photos and crop the first one, then
 * renders each page to a JPEG and opens the editor screen. Paths arrive in the intent and fill
 * mSelectPath, and ImageAdapter builds one pager page per path whose view id equals its position.
 * Marker buttons look pages up by that id and record each added marker's view id per path in
 * mStickerMap. A HandlerThread runs the save pipeline as a message loop: MSG_SAVE_NEXT_IMAGE pops
 * the next path from mTempPath and posts the crop and page drawing to the main thread, and
 * MSG_SAVE_IMAGE_TO_SDCARD writes the bitmap and loops until the queue is empty. Location
 * permission and location-service state decide which marker is added automatically once the images
 * load.
 */
package com.galbenia.activity.ui.share

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.amap.api.maps.CoordinateConverter
import com.bm.pollutionmap.bean.AirBean
import com.bm.pollutionmap.bean.WeatherBean
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.ApiShareUtils
import com.bm.pollutionmap.http.ApiShareUtils.WaterMarker
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.Constant
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.util.EffectUtil
import com.bm.pollutionmap.util.Matrix3
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.view.CropImageView2
import com.bm.pollutionmap.view.DragViewPagerIndicator
import com.bm.pollutionmap.view.dialog.BaseDialog
import com.bm.pollutionmap.view.dialog.LocationTipDialog
import com.bm.pollutionmap.view.weather.DragViewPagerIndicatorAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.AcImageRender2Binding
import com.galbenia.activity.databinding.IpeTextRightLayoutBinding
import com.galbenia.activity.ext.getScreenWidth
import com.galbenia.activity.ext.isLocationEnabled
import com.galbenia.activity.permission.PermissionDescription
import com.galbenia.activity.permission.PermissionInterceptor
import com.galbenia.activity.ui.common.PictureSelectorActivity
import com.galbenia.activity.utils.ImageSaveTask
import com.galbenia.activity.utils.SpUtils
import com.galbenia.activity.utils.StatusBarManager
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.toast.ToastUtils
import com.lanravex.view.ImageStickerView
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.analytics.MobclickAgent
import java.io.File
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * Acts as the indicator's page-change listener, the save-complete listener for ImageSaveTask and
 * the click listener for the close icon. mSelectPath is the one ordered list of image paths: after
 * ImageAdapter.setData the adapter's paths field is the same list object, so removals and
 * additions made through either side change both.
 */
class ImageRenderActivity : BaseActivity<AcImageRender2Binding>(), ViewPager.OnPageChangeListener, ImageSaveTask.SaveCompeteListener, View.OnClickListener {

    /**
     * Readings copied from the local city in initDate; both stay null when no local city is
     * stored, and the marker fillers then leave the fields that need them as laid out.
     */
    private var weatherBean: WeatherBean? = null
    private var airBean: AirBean? = null

    private var city: CityBean? = null
    private val startActivityLauncher = StartActivityLauncher(this)

    /**
     * Written during a save run when the first image is cropped, and passed to the editor as
     * "crop_image_path"; stays null if no crop succeeded.
     */
    var cropImagePath: String? = null

    /**
     * Reads the stored local city and the selected image paths; the pager and the automatic marker
     * are only set up when the "select_result" extra is present.
     */
    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)

        // May be null; setIsChoose later blocks the city-dependent markers in that case, and
        // several fillers dereference city with !! on that guarantee.
        city = PreferenceUtil.getLocalCity(mContext)
        if (city != null) {
            weatherBean = city!!.weatherBean
            airBean = city!!.aqi
            // Swaps the iconM background when the map converter reports no data for the city's
            // coordinates.
            if (!isChina(city!!.latitude, city!!.longitude)) {
                mBinding.iconM.setBackgroundResource(R.drawable.icon_qr_foreign)
            }
        }

        if (intent != null) {
            val imgList = intent.getStringArrayListExtra("select_result")
            if (imgList != null) {
                // Order matters here: the paths must be in the list before initViewPager hands it
                // to the adapter, and the permission check comes last because it posts marker
                // clicks that need the pager's pages.
                lifecycleScope.launch {
                    mSelectPath.addAll(imgList)
                    initViewPager()
                    checkAndRequestPermission()
                }
            }
        }

    }


    /**
     * True until the first image of a save run has been cropped; onActivityResult sets it back to
     * true when the editor returns, so the next run crops again.
     */
    var isCropStatus = true

    override fun initViews() {
        super.initViews()
        StatusBarManager.setLightMode(this, true)
        // The handler thread has to exist before anything sends save messages; until then
        // mThreadHandler is null and the ?. sends are skipped.
        createThread()

        initTitleBar()

        setListener()

        onBackPressedCallback()

        // Requests the server-side watermark list; on success addSolarMarkerView adds one button
        // per entry to the toolbar.
        getGetShareWallWaterMark()
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        with(mBinding.titleBar.titleBar) {
            setTitleMainTextColor(Color.parseColor("#000000"))
            setTitleMainText(R.string.share_title)
            setBackgroundResource(android.R.color.white)
            setLeftTextDrawableTint(Color.parseColor("#000000"))
            setStatusBarLightMode(true)
            setOnLeftTextClickListener {
                // Asks for confirmation before leaving; see onCallback.
                onCallback()
            }
            // The right-hand title action starts the save pipeline through onNextEvent.
            val ipeText =
                IpeTextRightLayoutBinding.inflate(layoutInflater, null, false)
            addRightAction(ViewAction(ipeText.root) {
                onNextEvent()
            })
        }

    }

    /**
     * Confirmation dialog for leaving; only the OK button sets RESULT_OK and finishes, and cancel
     * leaves the screen as it is.
     */
    private fun onCallback() {
        MessageDialog.show(
            getString(R.string.notice_),
            getString(R.string.waill_cancel)
        )
            .setCancelButton(R.string.cancel)
            .setBackgroundColor(Color.parseColor("#ffffff"))
            .setOkButton(R.string.ok) { dialog, _ ->
                dialog?.dismiss()
                setResult(RESULT_OK)
                finish()
                true
            }
            .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#ff9529")))
            .setCancelTextInfo(
                TextInfo().setFontColor(Color.parseColor("#333333"))
            )
    }

    /**
     * 保存图片并进入编辑页
     */
    private fun onNextEvent() {
        // Shows a progress message that stays up until openEditor or a failure path calls
        // cancelProgress.
        showProgress("\u6b63\u5728\u4fdd\u5b58\u56fe\u7247")
        // Resets the outputs of any earlier run, then queues a copy of every selected path; the
        // handler thread pops from the front of mTempPath, so images are saved in the current
        // pager order.
        mSavedPath.clear()
        mTempPath.clear()
        mTempPath.addAll(mSelectPath)
        MobclickAgent.onEvent(mContext, "EVENT_SHARE_WaterMark_NEXT")
        // The first message of the chain; each handled message sends the next one until mTempPath
        // is empty.
        mThreadHandler?.sendEmptyMessage(MSG_SAVE_NEXT_IMAGE)
    }

    /**
     * 选择的图片路径
     */
    var mSelectPath: ArrayList<String> = ArrayList()
    /**
     * Cache-directory paths of the rendered JPEGs, in the order they were written; passed to the
     * editor as "EXTRA_SAVED_IMAGE_PATH".
     */
    private var mSavedPath: ArrayList<String> = ArrayList()
    /**
     * Work queue for the save run; handled as FIFO by MyThreadHandler.
     */
    private var mTempPath: ArrayList<String> = ArrayList()
    /**
     * Page index that follows the originally selected page through drag reordering, restored by
     * onDragEnd.
     */
    private var mSelectedIndex = 0
    private var mImageAdapter: ImageAdapter? = null
    /**
     * Set by openEditor from getBoBaoState just before the editor starts.
     */
    private var is_bobao = false

    /**
     * 图片和气泡的map集合
     */
    private var mStickerMap: MutableMap<String, MutableSet<Int>> = HashMap()

    /**
     * Background looper used for the save pipeline and for rendering marker bitmaps; quit in
     * onDestroy.
     */
    private val mHandlerThread = HandlerThread("HandlerThread")
    private var mThreadHandler: MyThreadHandler? = null
    /**
     * Must run before the first message is sent, since mThreadHandler needs the looper of a
     * started thread.
     */
    private fun createThread() {
        mHandlerThread.start()
        mThreadHandler = MyThreadHandler(mHandlerThread.looper)
    }

    /**
     * Swiping is turned off, so pages change only through the indicator, and offscreenPageLimit
     * equals the image count so every page, with its stickers, stays alive.
     */
    fun initViewPager() {
        mBinding.imagePager.setCanScroll(false)
        mImageAdapter = ImageAdapter()
        mImageAdapter!!.setData(mSelectPath)
        mBinding.imagePager.adapter = mImageAdapter
        // Keeping all pages is required: the marker listeners find a page by
        // findViewById(position) and the save loop reads pages with getChildAt, and a destroyed
        // page would lose its stickers.
        mBinding.imagePager.offscreenPageLimit = mSelectPath.size
        mBinding.pageIndicator.setShowDelete(true)
        mBinding.pageIndicator.setViewPager(mBinding.imagePager)
    }

    /**
     * 返回事件
     */
    private fun onBackPressedCallback() {
        // 获取返回事件
        val callback = object : OnBackPressedCallback(true) {
            // Sets RESULT_OK, disables this callback and dispatches back again, so the next
            // handler in line (the default finish) runs instead of this one.
            override fun handleOnBackPressed() {
                setResult(RESULT_OK)
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Every marker button goes through markerListener except iconY, which uses marker2Listener and
     * loads its image from the WaterMarker in its tag.
     */
    private fun setListener() {
        mBinding.iconT.setOnClickListener(markerListener)
        mBinding.iconP.setOnClickListener(markerListener)
        mBinding.iconQ.setOnClickListener(markerListener)
        mBinding.iconU.setOnClickListener(markerListener)
        mBinding.iconV.setOnClickListener(markerListener)
        mBinding.iconH.setOnClickListener(markerListener)
        mBinding.iconI.setOnClickListener(markerListener)
        mBinding.iconX.setOnClickListener(markerListener)
        mBinding.iconR.setOnClickListener(markerListener)
        mBinding.iconK.setOnClickListener(markerListener)
        mBinding.iconL.setOnClickListener(markerListener)
        mBinding.iconM.setOnClickListener(markerListener)
        mBinding.iconN.setOnClickListener(markerListener)
        mBinding.iconY.setOnClickListener(marker2Listener)
        mBinding.iconO.setOnClickListener(markerListener)
        mBinding.iconZ.setOnClickListener(markerListener)
        mBinding.iconA.setOnClickListener(markerListener)
        mBinding.iconJ.setOnClickListener(markerListener)

        mBinding.iconS.setOnClickListener(markerListener)

        // Page selection is reported through the indicator rather than the pager, and
        // onPageSelected refreshes the toolbar from the new page's sticker set.
        mBinding.pageIndicator.setOnPageChangeListener(this)
        mBinding.closeIcon.setOnClickListener(this)
        mBinding.iconW.setOnClickListener(markerListener)

        mBinding.pageIndicator.setOnActionListener(object : DragViewPagerIndicator.IActionListener {
            // Keeps mSelectedIndex pointing at the same image: when the selected item moves from 2
            // to 0 it becomes 0, and when another item lands on slot 2 coming from 0 it becomes 0.
            override fun onItemMove(src: Int, target: Int) {
                if (src == mSelectedIndex) {
                    mSelectedIndex = target
                } else if (target == mSelectedIndex) {
                    mSelectedIndex = src
                }
                //修改排序
                if (src > target) {
                    val item: String = mSelectPath.removeAt(src)
                    mSelectPath.add(target, item)
                } else {
                    val item: String = mSelectPath.removeAt(target)
                    mSelectPath.add(src, item)
                }
                // Only the adapter's view cache is reordered here; the pager rebuilds its pages in
                // onDragEnd.
                mImageAdapter?.moveItem(src, target)
            }

            override fun onDelete(position: Int) {
                // At least one image must remain, so deleting the last one only shows a toast.
                if (mSelectPath.size == 1) {
                    ToastUtils.show("\u8bf7\u81f3\u5c11\u4fdd\u7559\u4e00\u5f20\u7167\u7247")
                    return
                }
                // Clears the deleted image's marker set and the toolbar selection before the item
                // is removed.
                val mStickers: MutableSet<Int>? = mStickerMap[mSelectPath[position]]
                if (mStickers != null) {
                    mStickers.clear()
                    refreshMarkerViewsSelector(mStickers)
                }
                // Removing from the adapter's paths also removes the entry from mSelectPath,
                // because both names refer to the same list, so no second removal is made here.
                mImageAdapter?.removeItem(position)
                mBinding.pageIndicator.setShowDelete(true)
                mBinding.pageIndicator.notifyDataSetChanged()
                // The page limit shrinks with the list so it keeps matching the image count.
                mBinding.imagePager.offscreenPageLimit = mSelectPath.size

            }

            // Opens the picture picker to append images, capped so the total cannot pass
            // DEFAULT_MAX_SIZE: with 3 images selected the picker allows 6 more.
            override fun onAddClick(view: View) {
                val intent = Intent(mContext, PictureSelectorActivity::class.java)
                // The picker runs in sandbox mode whenever AppConfig.isShare is false.
                intent.putExtra("isSandbox", !AppConfig.isShare)
                intent.putExtra("maxSelectNum", DEFAULT_MAX_SIZE - mSelectPath.size)
                startActivityLauncher.launch(intent) { resultCode, data ->
                    if (resultCode == RESULT_OK && data != null) {
                        val imgList: List<LocalMedia>? = IntentCompat.getParcelableArrayListExtra(data, "imgList", LocalMedia::class.java)
                        val mSelectPaths: ArrayList<String> = ArrayList()
                        // Only the realPath of each returned LocalMedia is kept; an empty or
                        // missing list changes nothing.
                        imgList?.forEach { mSelectPaths.add(it.realPath) }
                        if (mSelectPaths.isNotEmpty()) {
                            // Appending to mSelectPath also grows the adapter's paths, so a plain
                            // notifyDataSetChanged shows the new pages; positions past the view
                            // cache get freshly built pages in instantiateItem.
                            mSelectPath.addAll(mSelectPaths)
                            mImageAdapter?.let {
                                it.notifyDataSetChanged()
                                mBinding.pageIndicator.setShowDelete(true)
                                mBinding.pageIndicator.notifyDataSetChanged()
                                mBinding.imagePager.offscreenPageLimit = mSelectPath.size
                            }
                        }
                    }
                }

            }

            override fun onDragEnd() {
                // Setting the adapter again makes the pager rebuild every page in the new order,
                // after which the remembered page is shown again.
                mBinding.imagePager.adapter = mImageAdapter
                mBinding.imagePager.setCurrentItem(mSelectedIndex)
            }

            override fun onDragStart() {
                // Records which page was showing so onItemMove can track it through the drag.
                mSelectedIndex = mBinding.imagePager.currentItem
            }
        })

        // iconD collapses the marker panel and hides itself right away, before the animation ends.
        mBinding.iconD.setOnClickListener {
            mBinding.iconD.visibility = View.INVISIBLE
            hideWaterMarkerLayout()
        }
    }


    override fun onPageScrolled(i: Int, v: Float, i1: Int) {
    }

    /**
     * Shows the marker selection of the image on the new page; a path without a set clears all
     * buttons.
     */
    override fun onPageSelected(i: Int) {
        refreshMarkerViewsSelector(mStickerMap.get(mSelectPath.get(i)))
    }

    override fun onPageScrollStateChanged(i: Int) {
    }

    override fun onClick(v: View) {
        if (v.id == R.id.close_icon) {
            // A translationY of 0 means the marker panel is collapsed, so the close icon opens it;
            // otherwise it closes it.
            if (mBinding.toolbarLayout.translationY == 0f) {
                showWaterMarkerLayout()
            } else {
                hideWaterMarkerLayout()
            }
        }
    }

    /**
     * Animates the toolbar back to translationY 0 and hides the panel views once the animation
     * ends; it returns at once when the panel is already collapsed.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun hideWaterMarkerLayout() {
        if (mBinding.toolbarLayout.translationY == 0f) {
            return
        }
        val value: Int = mBinding.toolbarLayout.translationY.toInt()
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(
            mBinding.toolbarLayout, "translationY",
            value.toFloat(), 0f
        )
        animator.addUpdateListener { animation ->
            mBinding.toolbarLayout.translationY = animation.animatedValue as Float
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // The panel views are hidden only after the slide ends, so they stay visible while the
            // toolbar moves down.
            override fun onAnimationEnd(animation: Animator) {
                mBinding.iconD.visibility = View.GONE
                mBinding.markerLayout.visibility = View.GONE
                mBinding.iconE.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    /**
     * Slides the toolbar up by the bottom layout's height minus dp110, only when it is collapsed;
     * with a 600 px bottom layout and dp110 at 330 px the target is -270.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun showWaterMarkerLayout() {
        if (mBinding.toolbarLayout.translationY == 0f) {
            mBinding.iconD.visibility = View.VISIBLE
            val value: Int =
                mBinding.bottomLayout.height - resources.getDimension(R.dimen.dp110).toInt()
            val animator: ObjectAnimator = ObjectAnimator.ofFloat(
                mBinding.toolbarLayout, "translationY",
                0f, -value.toFloat()
            )
            // Makes the marker panel visible on the first animation frame and keeps iconE hidden
            // while the toolbar moves.
            animator.addUpdateListener { animation: ValueAnimator ->
                mBinding.markerLayout.visibility = View.VISIBLE
                mBinding.iconE.visibility = View.GONE
                mBinding.toolbarLayout.translationY = animation.animatedValue as Float
            }
            animator.start()
        }
    }

    /**
     * Stops the save thread and drops the adapter's cached page views; EffectUtil.clear is called
     * first.
     */
    public override fun onDestroy() {
        super.onDestroy()
        EffectUtil.clear()
        mHandlerThread.quit()

        mImageAdapter?.getItemViews()?.clear()
    }

    /**
     * Adds a locally rendered marker to the current image; a repeat tap on a marker already on
     * that image does nothing, and removal goes through the sticker view's own listener.
     */
    private val markerListener = View.OnClickListener { view ->
        if (mSelectPath.isEmpty()) {
            ToastUtils.show("\u8bf7\u9009\u62e9\u56fe\u7247")
            return@OnClickListener
        }
        // setIsChoose returns true when it has shown the location prompt instead, which ends the
        // click here.
        if (!setIsChoose(view)) {
            MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_ADD_WATERMARK")
            val poi = mBinding.imagePager.currentItem
            val path: String = mSelectPath[poi]
            // Marker sets are keyed by path, so two entries with the same path share one set.
            var mSticker: MutableSet<Int>? = mStickerMap.get(path)
            if (mSticker == null || !mSticker.contains(view.id)) {
                if (mSticker == null) {
                    mSticker = HashSet()
                    mStickerMap.put(path, mSticker)
                }
                mSticker.add(view.id)
                refreshMarkerViewsSelector(mSticker)
                // Page roots carry their position as view id (set in instantiateItem), which is
                // how the current page is found; if no page is found the id is recorded but no
                // sticker is drawn.
                val child: View? = mBinding.imagePager.findViewById(poi)
                if (child != null) {
                    val stickerView = child.findViewById(R.id.stickerView) as ImageStickerView?
                    mThreadHandler?.post(object : Runnable {
                        override fun run() {
                            // Ids without a branch in createMarkerBitmap, such as iconW and iconJ,
                            // give a null bitmap here.
                            val bitmap: Bitmap? = createMarkerBitmap(view)
                            try {
                                runOnUiThread(object : Runnable {
                                    override fun run() {
                                        if (stickerView != null) {
                                            stickerView.addBitImage(bitmap, view.id)
                                        }
                                        hideWaterMarkerLayout()
                                    }
                                })
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
                }
            }
        }
    }
    /**
     * Adds a marker whose image is downloaded rather than drawn from a layout; any view wired to
     * it must carry a WaterMarker tag, since the cast below is unchecked.
     */
    private val marker2Listener = View.OnClickListener { view ->
        if (mSelectPath.isEmpty()) {
            ToastUtils.show("\u8bf7\u9009\u62e9\u56fe\u7247")
            return@OnClickListener
        }
        MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_ADD_WATERMARK")
        // The tag is set to the WaterMarker itself by addSolarMarkerView for the server-provided
        // buttons.
        val mark: WaterMarker = view.tag as WaterMarker
        val index: Int = mBinding.imagePager.currentItem
        val path: String = mSelectPath[index]
        var mSticker: MutableSet<Int>? = mStickerMap.get(path)
        if (mSticker == null || !mSticker.contains(view.id)) {
            if (mSticker == null) {
                mSticker = HashSet()
                mStickerMap[path] = mSticker
            }
            mSticker.add(view.id)
            refreshMarkerViewsSelector(mSticker)
            val child: View? = mBinding.imagePager.findViewById(index)
            if (child != null) {
                val stickerView = child.findViewById(R.id.stickerView) as ImageStickerView?
                Glide.with(App.instance).asBitmap().load(mark.imageUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {}

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            stickerView?.addBitImage(resource, view.id)
                            hideWaterMarkerLayout()
                        }
                    })
            }
        }
    }

    /**
     * True when any selected image carries the iconM or iconO marker; the result goes to the
     * editor as "tab_label_bobao".
     */
    private fun getBoBaoState(): Boolean {
        for (selectedPath in mSelectPath) {
            val mStickers: MutableSet<Int>? = mStickerMap.get(selectedPath)
            val rainId: Int = mBinding.iconM.id
            val scanId: Int = mBinding.iconO.id
            if (mStickers != null && (mStickers.contains(rainId) || mStickers.contains(scanId))) {
                return true
            }
        }
        return false
    }

    /**
     * Picks the marker added automatically after the images load: with location permission and
     * location enabled, iconM when a city is known or iconY when not; without permission, the
     * prompt on first use or iconY afterwards.
     */
    fun checkAndRequestPermission() {
        if (!XXPermissions.isGrantedPermissions(
                applicationContext, arrayOf<IPermission>(
                    PermissionLists.getAccessFineLocationPermission(),
                    PermissionLists.getAccessCoarseLocationPermission()
                )
            )
        ) {
            // The "share_location" flag starts true and both buttons of the prompt set it false,
            // so the prompt appears at most once.
            if (SpUtils.getInstance().getBoolean("share_location", true)) {
                showLocationDialog()

            } else {
                // The 400 ms delay gives the pager time to create its pages, since the listener
                // adds no sticker when findViewById finds no page for the current position.
                mBinding.imagePager.postDelayed({ marker2Listener.onClick(findViewById(R.id.iconY)) }, 400)
            }
            return
        }
        // Permission granted but location services off: the settings dialog is shown and no marker
        // is added.
        if (!isLocationEnabled(this)) {
            setDialog()
            return
        }
        if (city != null) {
            mBinding.imagePager.postDelayed(
                {
                    // iconM needs city data, which setIsChoose checks for; here city is already
                    // known to be non-null.
                    markerListener.onClick(findViewById(R.id.iconM))
                },
                400
            )
        } else {
            mBinding.imagePager.postDelayed({ marker2Listener.onClick(findViewById(R.id.iconY)) }, 400)
        }

    }

    /**
     * Runs the permission request; any denial falls back to the iconY marker, while a full grant
     * with location off opens the settings dialog, and a full grant with location on adds nothing
     * here.
     */
    private fun requestPermission(permissions: Array<IPermission>) {
        XXPermissions.with(mContext)
            .permissions(permissions)
            .interceptor(PermissionInterceptor())
            .description(PermissionDescription())
            .request { grantedList, deniedList ->
                if (deniedList.isNotEmpty()) {
                    mBinding.imagePager.postDelayed({ marker2Listener.onClick(findViewById(R.id.iconY)) }, 400)
                    return@request
                }
                if (!isLocationEnabled(this)) {
                    setDialog()
                }
            }
    }

    private fun showLocationDialog() {
        // The prompt is 80% of the screen width; for a 1080 px screen that is 864 px.
        val width = (getScreenWidth(this) * 0.8).toInt()
        LocationTipDialog.Builder(this)
            .setWidth(width)
            .setIcon(R.mipmap.icon_location_tip)
            .setTextContent(mContext.getString(R.string.location_share_tip))
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setListener(object : LocationTipDialog.OnListener {
                override fun onCancel(dialog: BaseDialog) {
                    // Declining stores the flag so the prompt is not shown again and adds the
                    // iconY marker instead.
                    SpUtils.getInstance().put("share_location", false)
                    mBinding.imagePager.postDelayed({ marker2Listener.onClick(findViewById(R.id.iconY)) }, 400)
                }

                override fun onConfirm(dialog: BaseDialog) {
                    // Confirming also stores the flag, then asks for fine and coarse location.
                    SpUtils.getInstance().put("share_location", false)
                    requestPermission(
                        arrayOf(
                            PermissionLists.getAccessFineLocationPermission(),
                            PermissionLists.getAccessCoarseLocationPermission()
                        )
                    )
                }
            })
            .show()
    }

    /**
     * Dialog shown when location services are off; it cannot be dismissed by back, and choosing
     * settings leaves this screen.
     */
    private fun setDialog() {
        MessageDialog.show(getString(R.string.notice_), getString(R.string.gps_explain))
            .setCancelButton(R.string.not_now)
            .setBackgroundColor(Color.parseColor("#ffffff"))
            .setOkButton(R.string.set_) { dialog, _ ->
                val intent = Intent()
                // Tries the location settings screen first; FLAG_ACTIVITY_NEW_TASK starts it in
                // its own task.
                intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Falls back to the general settings screen when no activity handles the
                    // location settings action.
                    intent.action = Settings.ACTION_SETTINGS
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                dialog?.dismiss()
                // This activity finishes after settings are opened, so the user returns to the
                // previous screen rather than here.
                finish()
                true
            }
            .setOkTextInfo(TextInfo().setFontColor(Color.parseColor("#ff9529")))
            .setCancelTextInfo(
                TextInfo().setFontColor(Color.parseColor("#333333"))
            ).setRadius(0f).setCancelable(false)
    }

    /**
     * 没有定位城市时，需要城市数据的水印先弹出定位提示
     */
    private fun setIsChoose(view: View): Boolean {
        // These ids are the markers whose fillers read city data; with no city they open the
        // location prompt instead, and this check is what lets the fillers use city!! without a
        // null test.
        if (city == null && (view.id == R.id.iconM || view.id == R.id.iconR || view.id == R.id.iconX
                    || view.id == R.id.iconQ || view.id == R.id.iconP || view.id == R.id.iconV
                    || view.id == R.id.iconO || view.id == R.id.iconU || view.id == R.id.iconS
                    || view.id == R.id.iconH || view.id == R.id.iconI)
        ) {
            showLocationDialog()
            return true
        }
        return false
    }

    /**
     * Inflates the layout for the tapped marker, fills it from the city, air and weather data, and
     * draws it into a new ARGB_8888 bitmap sized to its measured content; ids without a branch
     * return null.
     */
    private fun createMarkerBitmap(marker: View): Bitmap? {
        val cacheView: View?
        when (marker.id) {
            R.id.iconP -> {
                cacheView = View.inflate(this, R.layout.marker_air_city, null)
                // City layout with AQI, PM2.5 and PM10 in normal colours.
                updateMarkerAirAQIOrPM(cacheView, airBean, true, false, false)
            }

            R.id.iconQ -> {
                cacheView = View.inflate(this, R.layout.marker_air_index, null)
                updateMarkerAirAQIOrPM(cacheView, airBean, false, false, false)
            }

            R.id.iconK -> {
                cacheView = View.inflate(this, R.layout.marker_water_image, null)
                val homeImageView = cacheView.findViewById(R.id.homeImageView) as ImageView
                homeImageView.setImageResource(R.drawable.icon_qr_jx)
            }

            R.id.iconH -> {
                cacheView = View.inflate(this, R.layout.marker_air_index, null)
                updateMarkerAirAQIOrPM(cacheView, airBean, false, true, false)
            }

            R.id.iconI -> {
                cacheView = View.inflate(this, R.layout.marker_air_city, null)
                updateMarkerAirAQIOrPM(cacheView, airBean, true, true, false)
            }

            R.id.iconM -> {
                cacheView = View.inflate(this, R.layout.item_marker_aqi, null)
                // iconM and iconX share one layout; iconX passes isRewrite to show ozone instead
                // of the PM2.5 or AQI line.
                updateMarkerAirAQIOrPM(cacheView, airBean, false, false, false)
            }

            R.id.iconX -> {
                cacheView = View.inflate(this, R.layout.item_marker_aqi, null)
                updateMarkerAirAQIOrPM(cacheView, airBean, false, false, true)
            }

            R.id.iconR -> {
                cacheView = View.inflate(this, R.layout.item_marker_shidu, null)
                updateMarkerAirShidu(cacheView, airBean, weatherBean)
            }

            R.id.iconT -> {
                cacheView = View.inflate(this, R.layout.marker_air, null)
                updateMarkerAir(cacheView, airBean)
            }

            R.id.iconU -> {
                cacheView = View.inflate(this, R.layout.marker_air_detail, null)
                updateMarkerAirDetail(cacheView, airBean, weatherBean)
            }

            R.id.iconL -> {
                cacheView = View.inflate(this, R.layout.marker_water_image, null)
                val homeImageView = cacheView.findViewById(R.id.homeImageView) as ImageView
                homeImageView.setImageResource(R.drawable.icon_qr_xm)
            }

            R.id.iconY -> {
                // A fixed home image with no data fields.
                cacheView = View.inflate(this, R.layout.marker_water_home, null)
                val homeImageView = cacheView.findViewById(R.id.homeImageView) as ImageView
                homeImageView.setImageResource(R.mipmap.icon_qr_home)
            }

            R.id.iconG -> {
                // Inflated as laid out, with no data filled in.
                cacheView = View.inflate(this, R.layout.marker_air_xiaoshi, null)
            }

            R.id.iconV -> {
                cacheView = View.inflate(this, R.layout.marker_air_weather, null)
                updateMarkerWeather(cacheView, weatherBean)
            }

            R.id.iconO -> {
                cacheView = View.inflate(this, R.layout.marker_water_detail, null)
                updateMarkerWaterDetail(cacheView, airBean)
            }

            R.id.iconN -> {
                cacheView = View.inflate(this, R.layout.marker_water_image, null)
                val homeImageView = cacheView.findViewById(R.id.homeImageView) as ImageView
                homeImageView.setImageResource(R.drawable.icon_qr_share)
            }

            R.id.iconS -> {
                cacheView = View.inflate(this, R.layout.marker_yuan_air, null)
                updateMarkerYuanAir(cacheView, airBean, weatherBean)
            }

            R.id.iconZ -> {
                cacheView = View.inflate(this, R.layout.marker_water_image, null)
                val homeImageView = cacheView.findViewById(R.id.homeImageView) as ImageView
                homeImageView.setImageResource(R.drawable.icon_qr_home2)
            }

            R.id.iconA -> {
                cacheView = View.inflate(this, R.layout.marker_water_image, null)
                val homeImageView = cacheView.findViewById(R.id.homeImageView) as ImageView
                homeImageView.setImageResource(R.drawable.icon_qr_qr)
            }

            else -> cacheView = null
        }

        // Measures with AT_MOST the pager's size, so a marker is never larger than the page it
        // goes on.
        val width = View.MeasureSpec.makeMeasureSpec(
            mBinding.imagePager.width,
            View.MeasureSpec.AT_MOST
        )
        val height = View.MeasureSpec.makeMeasureSpec(
            mBinding.imagePager.height,
            View.MeasureSpec.AT_MOST
        )
        if (cacheView != null) {
            cacheView.measure(width, height)
            cacheView.layout(0, 0, width, height)
            // The view is measured again and laid out at its measured size, and the bitmap uses
            // that same size, so nothing is clipped or padded.
            cacheView.measure(width, height)
            cacheView.layout(0, 0, cacheView.measuredWidth, cacheView.measuredHeight)
            val bitmap = Bitmap.createBitmap(
                cacheView.measuredWidth, cacheView.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Draws the view tree into the bitmap's canvas; the view is never attached to a
            // window.
            cacheView.draw(canvas)
            return bitmap
        }
        return null
    }


    /**
     * Sets each toolbar marker button selected when its id is in the given set; a null set
     * deselects all of them.
     */
    private fun refreshMarkerViewsSelector(stickers: MutableSet<Int>?) {
        val view: View? = findViewById(R.id.iconG)
        val list: MutableList<View?> = ArrayList()
        list.add(mBinding.iconP)
        list.add(mBinding.iconQ)
        list.add(mBinding.iconU)
        list.add(mBinding.iconS)
        list.add(mBinding.iconV)
        list.add(mBinding.iconH)
        list.add(mBinding.iconI)
        list.add(mBinding.iconX)
        list.add(mBinding.iconR)
        list.add(mBinding.iconZ)
        list.add(mBinding.iconA)
        list.add(mBinding.iconK)
        list.add(mBinding.iconL)
        list.add(mBinding.iconM)
        list.add(mBinding.iconN)
        list.add(mBinding.iconO)
        list.add(mBinding.iconJ)
        list.add(mBinding.iconY)
        list.add(mBinding.iconW)
        list.add(view)
        // Server-provided marker buttons are included, even ones whose icon has not finished
        // loading.
        list.addAll(festivalView)
        for (item in list) {
            if (stickers == null) {
                item!!.setSelected(false)
            } else {
                // Selection follows set membership only, so ids in the set with no matching button
                // are ignored.
                item!!.setSelected(stickers.contains(item.getId()))
            }
        }
        // The list is rebuilt on every call and emptied afterwards; it holds no state between
        // calls.
        list.clear()
    }

    /**
     * Empty or "0" readings become "-"; for example "" and "0" give "-", and "42" stays "42".
     */
    private fun getAirValue(value: String): String {
        return if (TextUtils.isEmpty(value) || "0" == value) "-" else value
    }

    /**
     * Fills the AQI or PM marker layouts: isPM selects the city layout with AQI, PM2.5 and PM10;
     * isRewrite shows ozone; otherwise PM2.5 inside map data coverage and AQI outside it;
     * isTextHighLight recolours the text.
     */
    private fun updateMarkerAirAQIOrPM(
        marker: View,
        air: AirBean?,
        isPM: Boolean,
        isTextHighLight: Boolean,
        isRewrite: Boolean
    ) {
        if (air != null) {
            if (isPM) {
                val aqiTv = marker.findViewById(R.id.tv_aqi) as TextView
                val pmX5Tv = marker.findViewById(R.id.tv_pm_x5) as TextView
                val pmX10Tv = marker.findViewById(R.id.tv_pm_x10) as TextView
                aqiTv.setText(air.aqi)
                // A PM2.5 of "35" becomes a bold 35 followed by the unit; empty or "0" shows "-".
                if (!TextUtils.isEmpty(air.pm2_5) && !TextUtils.equals("0", air.pm2_5)) {
                    pmX5Tv.setText(Html.fromHtml("<strong>" + air.pm2_5 + "</strong>" + "μg/m³", 0))
                } else {
                    pmX5Tv.setText("-")
                }
                if (!TextUtils.isEmpty(air.pm10) && !TextUtils.equals("0", air.pm10)) {
                    pmX10Tv.setText(Html.fromHtml("<strong>" + air.pm10 + "</strong>" + "μg/m³", 0))
                } else {
                    pmX10Tv.setText("-")
                }

                // The highlight colour also goes to the static caption views, which only the city
                // layout has.
                if (isTextHighLight) {
                    aqiTv.setTextColor(ContextCompat.getColor(mContext, R.color.amap_tran))
                    pmX5Tv.setTextColor(ContextCompat.getColor(mContext, R.color.amap_tran))
                    pmX10Tv.setTextColor(ContextCompat.getColor(mContext, R.color.amap_tran))

                    val aqiTxtTv: TextView = marker.findViewById(R.id.tv_aqi_text) as TextView
                    val pmx5TxtTv: TextView = marker.findViewById(R.id.tv_pmx5) as TextView
                    val pmx10TxtTv: TextView = marker.findViewById(R.id.tv_pmx10) as TextView
                    aqiTxtTv.setTextColor(ContextCompat.getColor(mContext, R.color.amap_tran))
                    pmx5TxtTv.setTextColor(ContextCompat.getColor(mContext, R.color.amap_tran))
                    pmx10TxtTv.setTextColor(ContextCompat.getColor(mContext, R.color.amap_tran))
                }
            } else {
                val aqiTv = marker.findViewById(R.id.tv_aqi_number) as TextView
                val aqiTextTv = marker.findViewById(R.id.tv_aqi_texth) as TextView
                // Ozone mode changes the caption as well as the value, using the same empty-or-"0"
                // rule.
                if (isRewrite) {
                    aqiTextTv.setText(getString(R.string.el_ozone) + " ")
                    if (!TextUtils.isEmpty(air.o3) && !TextUtils.equals("0", air.o3)) {
                        aqiTv.setText(Html.fromHtml("<strong>" + air.o3 + "</strong>" + "μg/m³", 0))
                    } else {
                        aqiTv.setText("-")
                    }
                } else {
                    // Reads city with !!; every marker that reaches this branch is in
                    // setIsChoose's list, so city is set.
                    if (isChina(city!!.latitude, city!!.longitude)) {
                        if (!TextUtils.isEmpty(air.pm2_5) && !TextUtils.equals(
                                "0",
                                air.pm2_5
                            )
                        ) {
                            aqiTv.setText(Html.fromHtml("<strong>" + air.pm2_5 + "</strong>" + "μg/m³", 0))
                        } else {
                            aqiTv.setText("-")
                        }
                    } else {
                        // Outside map data coverage the caption is replaced with AQI and the value
                        // has no unit.
                        aqiTextTv.setText("AQI: ")
                        if (!TextUtils.isEmpty(air.aqi) && !TextUtils.equals("0", air.aqi)) {
                            aqiTv.setText(Html.fromHtml("<strong>" + air.aqi + "</strong>", 0))
                        } else {
                            aqiTv.setText("-")
                        }
                    }

                    // In ozone mode the highlight is not applied to these two views.
                    if (isTextHighLight) {
                        aqiTv.setTextColor(ContextCompat.getColor(mContext, R.color.amap_tran))
                        aqiTextTv.setTextColor(ContextCompat.getColor(mContext, R.color.amap_tran))
                    }
                }
            }
        }
        // The city line is optional in these layouts; when present the 市 character is removed from
        // the name.
        val localTv = marker.findViewById(R.id.tv_local) as TextView?
        if (localTv != null && city != null) {
            // An empty city name makes it read the stored local city again instead.
            if (!TextUtils.isEmpty(city!!.cityName)) {
                localTv.setText(
                    if (city!!.cityName.contains("市")
                    ) city!!.cityName.replace("市", "") else city!!.cityName
                )
            } else {
                val cityBean = PreferenceUtil.getLocalCity(mContext)
                localTv.setText(
                    if (!TextUtils.isEmpty(cityBean.cityName)) (if (cityBean.cityName.contains("市")
                    ) cityBean.cityName.replace("市", "") else "") else "-"
                )
            }
        }
        // Recolours the city line in highlight mode.
        if (isTextHighLight) {
            localTv!!.setTextColor(ContextCompat.getColor(mContext, R.color.amap_tran))
        }
    }

    /**
     * Fills the AQI marker: number, level text, city, street and main pollutant line.
     */
    private fun updateMarkerAir(marker: View, air: AirBean?) {
        if (air != null) {
            val numberTv = marker.findViewById(R.id.tv_aqi) as TextView
            val levelTv = marker.findViewById(R.id.tv_level) as TextView
            numberTv.setText(air.aqi)
            val level = air.levelName
            // Level names of one or two characters get a fixed prefix; longer names are shown as
            // they are.
            levelTv.setText(if (!TextUtils.isEmpty(level) && level.length <= 2) "空气质量$level" else level)
        }
        // City, street and pollutant views are optional; each one is filled only when the layout
        // has it.
        val localTv = marker.findViewById(R.id.tv_local) as TextView?
        val streetTv = marker.findViewById(R.id.tv_street) as TextView?
        val airBeanTV = marker.findViewById(R.id.tv_air) as TextView?
        if (localTv != null && city != null) {
            localTv.setText(city!!.cityName)
        }

        if (streetTv != null && city != null) {
            streetTv.setText(city!!.street)
        }
        // The pollutant line needs a non-empty majorPollutant and is read from the airBean field
        // rather than the air parameter.
        if (airBeanTV != null && airBean != null && !TextUtils.isEmpty(airBean!!.majorPollutant)) {
            // The primary pollutant line is hidden when AQI is 50 or less, or not a number. The
            // text is still filled in.
            if ((airBean!!.aqi.toDoubleOrNull() ?: 0.0) <= 50) {
                airBeanTV.visibility = View.GONE
            } else {
                airBeanTV.visibility = View.VISIBLE
            }
            // Strips the particle prefix and its bracket, so "颗粒物(PM2.5)" becomes "PM2.5", then
            // adds the caption.
            var pollutionStr: String = airBean!!.majorPollutant
            pollutionStr = pollutionStr.replace("颗粒物(", "")
            pollutionStr = pollutionStr.replace(")", "")
            airBeanTV.setText("首要污染物" + pollutionStr)
        }
    }

    /**
     * Fills the detail marker with the city name without 市, the AQI number and the text of the
     * item that findAItem returns.
     */
    private fun updateMarkerWaterDetail(marker: View, air: AirBean?) {
        val localTv = marker.findViewById(R.id.tv_local) as TextView?
        if (localTv != null && city != null) {
            localTv.setText(if (city!!.cityName.contains("市")) city!!.cityName.replace("市", "") else city!!.cityName)
        }
        if (air != null) {
            val numberTv = marker.findViewById(R.id.tv_water_value) as TextView
            val levelTv = marker.findViewById(R.id.tv_water_text) as TextView
            numberTv.setText(air.aqi)
            levelTv.setText(air.findAItem().text)
        }
    }

    /**
     * Fills the detail marker with AQI and level, humidity, wind speed, an optional pollutant
     * table and city plus district.
     */
    private fun updateMarkerAirDetail(
        marker: View,
        air: AirBean?,
        weatherBean: WeatherBean?
    ) {
        if (air != null) {
            val numberTv = marker.findViewById(R.id.tv_aqi) as TextView
            val levelTv = marker.findViewById(R.id.tv_level) as TextView
            numberTv.setText(air.aqi)
            val level = air.levelName
            levelTv.setText(if (!TextUtils.isEmpty(level) && level.length <= 2) "空气质量$level" else level)
        }
        if (weatherBean != null) {
            val humidityTv = marker.findViewById(R.id.tv_humidity) as TextView
            val rainTv = marker.findViewById(R.id.tv_rain) as TextView
            // Humidity gets a percent sign; the view named for rain shows windspeed.
            humidityTv.setText(weatherBean.humidity + "%")
            rainTv.setText(weatherBean.windspeed)
        }
        // The pollutant table is filled only when this layout includes irTableLayout.
        val irTableLayout = marker.findViewById<View>(R.id.irTableLayout)
        if (irTableLayout != null) {
            updateAirIndexView(marker, air, mBinding.imagePager)
        }
        val localTv = marker.findViewById(R.id.tv_local) as TextView?
        if (localTv != null && city != null) {
            // City and district are joined with no separator, so the name is shown as given, 市
            // included.
            localTv.setText(city!!.cityName + city!!.district)
        }
    }

    /**
     * Fills the six pollutant cells through getAirValue, then measures the marker against the
     * pager's size.
     */
    private fun updateAirIndexView(marker: View, air: AirBean?, imagePager: View) {
        val coValue = marker.findViewById(R.id.co_value) as TextView
        val so2Value = marker.findViewById(R.id.so2_value) as TextView
        val o3Value = marker.findViewById(R.id.o3_value) as TextView
        val pm10Value = marker.findViewById(R.id.pm10_value) as TextView
        val pm25Value = marker.findViewById(R.id.pm25_value) as TextView
        val no2Value = marker.findViewById(R.id.no2_value) as TextView
        if (air != null) {
            // Every cell uses the same empty-or-"0" rule, so missing readings show "-".
            coValue.setText(getAirValue(air.co))
            so2Value.setText(getAirValue(air.so2))
            o3Value.setText(getAirValue(air.o3))
            pm10Value.setText(getAirValue(air.pm10))
            pm25Value.setText(getAirValue(air.pm2_5))
            no2Value.setText(getAirValue(air.no2))
        }
        val width = View.MeasureSpec.makeMeasureSpec(
            imagePager.width,
            View.MeasureSpec.AT_MOST
        )
        val height = View.MeasureSpec.makeMeasureSpec(
            imagePager.height,
            View.MeasureSpec.AT_MOST
        )
        // Measured here so the table has sizes before createMarkerBitmap measures and lays out the
        // whole marker.
        marker.measure(width, height)
    }

    /**
     * Fills the weather marker with temperature, weather description, the current time and the
     * city name.
     */
    private fun updateMarkerWeather(marker: View, weatherBean: WeatherBean?) {
        if (weatherBean != null) {
            val tempTv = marker.findViewById(R.id.tv_temp) as TextView
            val weatherTv = marker.findViewById(R.id.tv_weather) as TextView
            val timeTv = marker.findViewById(R.id.tv_time) as TextView
            tempTv.setText(weatherBean.currentTemp)
            // A null weather state leaves the description view as laid out.
            weatherBean.weatherState?.let { weatherTv.setText(it.getResId()) }
            // The time is taken when the marker is created, not when the image is saved.
            timeTv.setText(DateUtils.getCurrentTime())
        }
        val localTv = marker.findViewById(R.id.tv_city) as TextView?
        if (localTv != null && city != null) {
            localTv.setText(if (city!!.cityName.contains("市")) city!!.cityName.replace("市", "") else city!!.cityName)
        }
    }

    /**
     * Fills the humidity marker with PM2.5, humidity and the city name.
     */
    private fun updateMarkerAirShidu(marker: View, air: AirBean?, weatherBean: WeatherBean?) {
        if (air != null) {
            val pm2_5 = marker.findViewById(R.id.tv_aqi_number) as TextView
            // Empty or "0" PM2.5 shows "-".
            if (!TextUtils.isEmpty(air.pm2_5) && !TextUtils.equals("0", air.pm2_5)) {
                pm2_5.setText(Html.fromHtml("<strong>" + air.pm2_5 + "</strong>" + "μg/m³", 0))
            } else {
                pm2_5.setText("-")
            }
        }
        if (weatherBean != null) {
            val tv_hum_info = marker.findViewById(R.id.tv_hum_info) as TextView
            val unit_hum = marker.findViewById(R.id.tv_unit_hum) as TextView
            // The unit view is shown only with a humidity value, so "-" appears without a stray
            // unit.
            if (!TextUtils.isEmpty(weatherBean.humidity) && !TextUtils.equals(
                    "0",
                    weatherBean.humidity
                )
            ) {
                unit_hum.setVisibility(View.VISIBLE)
                tv_hum_info.setText(Html.fromHtml("<strong>" + weatherBean.humidity + "</strong>", 0))
            } else {
                tv_hum_info.setText("-")
                unit_hum.setVisibility(View.GONE)
            }
        }
        val localTv = marker.findViewById(R.id.tv_local) as TextView?
        if (localTv != null && city != null) {
            localTv.setText(if (city!!.cityName.contains("市")) city!!.cityName.replace("市", "") else city!!.cityName)
        }
    }

    /**
     * Fills the round air marker with AQI plus weather name, a PM2.5 line and city plus district.
     */
    private fun updateMarkerYuanAir(marker: View, air: AirBean?, weatherBean: WeatherBean?) {
        if (air != null) {
            val tvAqi = marker.findViewById(R.id.tv_yuan_aqi) as TextView
            val aqiHourTv = marker.findViewById(R.id.tv_aqi_hour) as TextView
            val aqiTv = air.aqi
            // With weather data the line is the AQI, four spaces and the weather name, for example
            // "85" then the name; without it only the AQI.
            tvAqi.setText(
                if (weatherBean != null) air.aqi + "    " + weatherBean.weatherState.getName()
                else aqiTv
            )
            // Only "0" counts as missing here; an empty value prints as "PM2.5: " followed by the
            // unit.
            if (TextUtils.equals("0", air.pm2_5)) {
                aqiHourTv.setText("PM2.5: -")
            } else {
                aqiHourTv.setText("PM2.5: " + air.pm2_5 + "μg/m³")
            }
        }
        val localTv = marker.findViewById(R.id.tv_yuan_local) as TextView?
        if (localTv != null && city != null) {
            localTv.setText(city!!.cityName + city!!.district)
        }
    }

    /**
     * Copies the source photo's GPS tags and capture time into the saved JPEG; returns whether the
     * source had coordinates, and an IOException is logged and returns the flag as it stood.
     */
    private fun saveScaleImageGps(filePath: String, saveFilePath: String): Boolean {
        var fixLati = false
        try {
            val latlong = FloatArray(2)
            val exifInterface = ExifInterface(filePath)
            // getLatLong fills latlong and reports whether usable GPS data exists; the tags are
            // copied as raw strings.
            fixLati = exifInterface.getLatLong(latlong)
            val times = exifInterface.getAttribute(ExifInterface.TAG_DATETIME)
            if (fixLati) {
                val LATITUDE = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE)
                val LATITUDE_REF = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF)
                val LONGITUDE = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE)
                val LONGITUDE_REF = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF)
                val newExif = ExifInterface(saveFilePath)
                newExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, LATITUDE)
                newExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, LATITUDE_REF)
                newExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, LONGITUDE)
                newExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, LONGITUDE_REF)
                newExif.setAttribute(ExifInterface.TAG_DATETIME, times)
                newExif.saveAttributes()
            }
            // The date-time is written again whether or not GPS data was found, so every saved
            // file gets the source's capture time when it has one.
            val exifNew = ExifInterface(saveFilePath)
            exifNew.setAttribute(ExifInterface.TAG_DATETIME, times)
            exifNew.saveAttributes()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return fixLati
    }

    /**
     * Replaces the path at the given position with the saved file, so later pages and saves use
     * that file.
     */
    override fun onSaveCompete(filepath: String, position: Int) {
        mSelectPath[position] = filepath
    }

    /**
     * Runs on the HandlerThread's looper, so the looper passed in must come from a started thread;
     * createThread does that in initViews.
     */
    inner class MyThreadHandler(looper: Looper?) : Handler(looper!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Handles one queued path per message and sends the next message itself, so only
                // one image is processed at a time.
                MSG_SAVE_NEXT_IMAGE -> {
                    if (mTempPath.isNotEmpty()) {
                        val path: String = mTempPath.removeAt(0)
                        // Locates the path in the current order; with duplicate paths indexOf
                        // returns the first one.
                        val position = mSelectPath.indexOf(path)
                        val child: View? =
                            mBinding.imagePager.getChildAt(position)
                        // A missing page is skipped without saving, so mSavedPath gets no entry
                        // for it.
                        if (child == null) {
                            this.sendEmptyMessage(MSG_SAVE_NEXT_IMAGE)
                            return
                        }
                        val mHeadImage = child.findViewById<ImageView>(R.id.imageView)
                        val mCropView = child.findViewById<CropImageView2>(R.id.cropImageView)
                        val stickerView = child.findViewById<ImageStickerView>(R.id.stickerView)
                        val tv_header_label_text = child.findViewById<TextView>(R.id.tv_header_label_text)
                        // Cropping touches views, so it runs on the main thread; this post and the
                        // drawing post below run in order, so the crop view and label are hidden
                        // before the page is drawn.
                        runOnUiThread(object : Runnable {
                            override fun run() {
                                stickerView.setHideRectAndBit(false)

                                // Only the first image handled in a run is cropped, since the flag
                                // is cleared once the attempt ends, successful or not.
                                if (isCropStatus) {
                                    try {
                                        // Maps the crop rectangle from view coordinates into
                                        // bitmap pixels through the matrix that Matrix3.inverse
                                        // builds from the image matrix; for an image scaled by 0.5
                                        // and moved down 345 px, a view rect (100,445,540,845)
                                        // becomes (200,200,1080,1000).
                                        val cropRect = mCropView.cropRect
                                        val fs = FloatArray(9)
                                        mHeadImage.imageMatrix.getValues(fs)
                                        val matrix_view = Matrix3(fs).inverse()
                                        val matrix_ = matrix_view.getValues()

                                        val matrix = Matrix()
                                        matrix.setValues(matrix_)

                                        matrix.mapRect(cropRect)

                                        val bitmap = (mHeadImage.getDrawable() as BitmapDrawable).getBitmap()

                                        // Cuts that pixel rectangle out of the displayed bitmap;
                                        // createBitmap throws when it falls outside the bitmap,
                                        // which the catch below logs.
                                        val result_bitmap = Bitmap.createBitmap(
                                            bitmap,
                                            cropRect.left.toInt(),
                                            cropRect.top.toInt(),
                                            cropRect.width().toInt(),
                                            cropRect.height().toInt()
                                        )
                                        // The name is the current time in milliseconds plus the
                                        // page position, so pages saved in the same millisecond
                                        // still get distinct names.
                                        val fileName =
                                            StringBuilder("CROP_").append(System.currentTimeMillis() + position)
                                                .append(".jpg").toString()
                                        cropImagePath = Constant.CACHE_DIR + File.separator + fileName

                                        BitmapUtils.saveBitmap(
                                            result_bitmap, File(
                                                cropImagePath
                                            ), false
                                        )
                                        // Hiding the crop overlay and label keeps them out of the
                                        // page bitmap drawn next.
                                        mCropView.visibility = View.GONE
                                        tv_header_label_text.visibility = View.GONE
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                    isCropStatus = false
                                }
                            }
                        })

                        // Read on the handler thread from the image view's drawable and matrix;
                        // null means no image is loaded, which stops the run.
                        val imageSize = getImageSize(mHeadImage)
                        if (imageSize == null) {
                            ToastUtils.show("\u4fdd\u5b58\u5931\u8d25")
                            runOnUiThread { cancelProgress() }
                            return
                        }

                        runOnUiThread(object : Runnable {
                            override fun run() {
                                // The whole page, image and stickers, is drawn into a bitmap the
                                // size of the page.
                                val bitmap = Bitmap.createBitmap(
                                    child.width, child.height, Bitmap.Config.ARGB_8888
                                )
                                val canvas = Canvas(bitmap)
                                child.draw(canvas)
                                //文字水印
                                val x_pos: Int = (bitmap.width - imageSize[0]) / 2
                                val y_pos: Int = (bitmap.height - imageSize[1]) / 2
                                val result_bitmap =
                                    Bitmap.createBitmap(
                                        bitmap, x_pos, y_pos, imageSize[0], imageSize[1]
                                    )
                                // Stamps the current time onto the cropped bitmap in the
                                // font_color_2 colour at sp10 size.
                                val result_bitmap_text =
                                    BitmapUtils.drawTextToBitmap(
                                        this@ImageRenderActivity,
                                        result_bitmap,
                                        DateUtils.getCurrentTime(),
                                        ContextCompat.getColor(mContext, R.color.font_color_2),
                                        resources.getDimensionPixelSize(R.dimen.sp10)
                                    )

                                bitmap.recycle()
                                // Hands the bitmap and its position back to the handler thread,
                                // where the file is written.
                                val message = this@MyThreadHandler.obtainMessage(MSG_SAVE_IMAGE_TO_SDCARD, result_bitmap_text)
                                val data = Bundle()
                                data.putInt("position", position)
                                message.data = data
                                this@MyThreadHandler.sendMessage(message)
                            }
                        })
                    }
                }

                // Writes one rendered bitmap to the cache directory, copies the source's EXIF
                // data, then either continues with the queue or opens the editor.
                MSG_SAVE_IMAGE_TO_SDCARD -> {
                    try {
                        val bitmap = msg.obj as Bitmap
                        val data = msg.data
                        val position = data.getInt("position")

                        val fileName =
                            StringBuilder("IMG_").append(System.currentTimeMillis() + position).append(".jpg")
                                .toString()

                        val path: String = Constant.CACHE_DIR + File.separator + fileName
                        var imagePath: String = mSelectPath[position]
                        if (imagePath.startsWith("file://")) {
                            imagePath = imagePath.replace("file://", "")
                        }
                        // A failed write is turned into an exception so it takes the same failure
                        // path below.
                        if (!BitmapUtils.saveBitmap(bitmap, File(path), false)) {
                            throw IOException(path)
                        }
                        // The saved path is recorded before the EXIF copy, so a file counts as
                        // saved even when its EXIF copy fails.
                        mSavedPath.add(path)
                        bitmap.recycle()
                        saveScaleImageGps(imagePath, path)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.show("\u4fdd\u5b58\u5931\u8d25")
                        runOnUiThread { cancelProgress() }
                        return
                    }
                    // More queued paths continue the loop; the editor opens only after the last
                    // one.
                    if (!mTempPath.isEmpty()) {
                        this.sendEmptyMessage(MSG_SAVE_NEXT_IMAGE)
                        return
                    }
                    runOnUiThread(object : Runnable {
                        override fun run() {
                            openEditor(this@ImageRenderActivity)
                        }
                    })
                }
            }
        }

        /**
         * Closes the progress, then starts the editor with the source paths, saved paths, crop
         * path, marker flag and every extra this activity was started with.
         */
        private fun openEditor(activity: ImageRenderActivity) {
            activity.cancelProgress()
            // Nothing is started when the activity is already finishing.
            if (activity.isFinishing) {
                return
            }
            val intent = Intent(activity, EditableActivity::class.java)
            intent.putStringArrayListExtra("select_image_source", mSelectPath)
            intent.putStringArrayListExtra("EXTRA_SAVED_IMAGE_PATH", mSavedPath)
            intent.putExtra("crop_image_path", cropImagePath)
            is_bobao = getBoBaoState()
            intent.putExtra("tab_label_bobao", is_bobao)
            // Incoming extras are added last, so any key they share with the ones above replaces
            // them.
            if (activity.intent.extras != null) {
                val extras: Bundle = activity.intent.extras!!
                intent.putExtras(extras)
            }
            // 260: 编辑页请求码
            activity.startActivityForResult(intent, 260)
        }
    }


    /**
     * Buttons created for server-provided watermarks; included in refreshMarkerViewsSelector once
     * created.
     */
    private val festivalView: MutableList<View> = ArrayList()
    /**
     * Builds one 55 dp square button per server watermark; each is inserted into the divider row
     * only when its icon has loaded.
     */
    private fun addSolarMarkerView(waterMarkers: List<WaterMarker>) {
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(getDimen(R.dimen.dp55), getDimen(R.dimen.dp55))
        params.leftMargin = getDimen(R.dimen.dp15)


        for (marker in waterMarkers) {

            val img = ImageView(this)
            // The watermark's id, converted to Int, becomes the view id and therefore the key
            // stored in mStickerMap.
            img.id = marker.id.toInt()
            img.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // marker2Listener reads this tag back to get the image URL.
            img.tag = marker
            img.setImageResource(R.drawable.particle_roundly)
            img.setOnClickListener(marker2Listener)
            festivalView.add(img)

            // Glide loads are started only while the activity is not destroyed; the button is
            // still added to festivalView.
            if (!isDestroy(this)) {
                Glide.with(this).asBitmap().load(marker.name).into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // pos is raised before inserting, so the first loaded icon goes to index 4
                        // of the divider, the next to 5, and so on, in the order the loads finish.
                        pos++
                        val drawable = BitmapDrawable(resources, resource)
                        img.setBackground(drawable)

                        mBinding.divider.addView(
                            img,
                            pos,
                            params
                        )
                    }
                })
            }

        }
    }

    /**
     * Insertion index in the divider row for server watermark buttons; see addSolarMarkerView.
     */
    var pos = 3

    override fun getViewBinding(): AcImageRender2Binding = AcImageRender2Binding.inflate(layoutInflater)
    /**
     * Size of the image as drawn: drawable bounds times the image matrix's scale, for example
     * bounds of 2000x1500 at scale 0.54 give 1080x810; null when there is no view or drawable.
     */
    private fun getImageSize(view: ImageView?): IntArray? {
        if (view == null || (view.getDrawable() == null)) {
            return null
        }

        val size = IntArray(2)

        val origW: Int = view.getDrawable().getBounds().width()
        val origH: Int = view.getDrawable().getBounds().height()

        val mat: Matrix = view.getImageMatrix()
        // The array has room for the nine values that getValues writes; only the two scale entries
        // are read.
        val values = FloatArray(10)
        mat.getValues(values)
        val scaleX: Float = values[Matrix.MSCALE_X]
        val scaleY: Float = values[Matrix.MSCALE_Y]
        size[0] = (origW * scaleX).toInt()
        size[1] = (origH * scaleY).toInt()
        return size
    }


    /**
     * 260 is the editor; result 277 closes this screen too, while any other result rebuilds the
     * pages and enables cropping again. 262 replaces the current image with the first returned
     * path.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 260: 编辑页返回，277: 编辑页要求关闭当前页
        if (260 == requestCode) {
            if (resultCode == 277) {
                finish()
            } else {
                try {
                    mImageAdapter?.notifyDataSetChanged()
                    // Re-enabled so the next save run crops the first image again.
                    isCropStatus = true
                } catch (e: Error) {
                    e.printStackTrace()
                }
            }

        } else if (262 == requestCode) {
            // 262: 裁剪图片返回
            if (resultCode == RESULT_OK) {
                // data is read with !!, so a RESULT_OK with no intent throws here.
                val imgList = data!!.getStringArrayListExtra("select_result")
                if (imgList != null && imgList.isNotEmpty()) {
                    val path = imgList[0]
                    val currentItem = mBinding.imagePager.currentItem
                    if (mSelectPath.isNotEmpty()) {
                        // Removes and reinserts at the current page, keeping the list length and
                        // the other pages' order the same.
                        mSelectPath.removeAt(currentItem)
                    }
                    mSelectPath.add(currentItem, path)
                    if (mImageAdapter != null) {
                        // setData with the same list and notifyDataSetChanged make the pager
                        // rebuild its pages; POSITION_NONE applies to every page.
                        mImageAdapter?.setData(mSelectPath)
                        mBinding.pageIndicator.setShowDelete(true)
                        mBinding.pageIndicator.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Pager adapter over the path list that caches each page view by position, so stickers and
     * crop state persist when the pager recreates pages; it also feeds image paths to the drag
     * indicator.
     */
    inner class ImageAdapter : PagerAdapter(), DragViewPagerIndicatorAdapter {
        /**
         * Replaced by setData with the caller's list, which in this activity is always mSelectPath
         * itself.
         */
        var paths: MutableList<String> = ArrayList()
        /**
         * Page views indexed by position; reused by instantiateItem, reordered by moveItem and
         * trimmed by removeItem.
         */
        private var itemViews: ArrayList<View>? = ArrayList()

        override fun getCount(): Int {
            return paths.size
        }

        override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
            return arg0 === arg1
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all pages, which then
         * come from the itemViews cache.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        /**
         * Reuses the cached view for a known position, or builds and caches a new page; either way
         * the page root's id is set to the position, which the marker listeners and sticker
         * listener rely on.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            if (position < itemViews!!.size) {
                val itemView: View = itemViews!!.get(position)
                // A cached view may still be attached to the old container, and has to be detached
                // before it can be added again.
                if (itemView.getParent() != null) {
                    val parentView: ViewGroup = itemView.getParent() as ViewGroup
                    parentView.removeView(itemView)
                }
                itemView.id = position
                val mCropView = itemView.findViewById(R.id.cropImageView) as CropImageView2
                val mHeadImage = itemView.findViewById(R.id.imageView) as ImageView
                val tv_header_label_text = itemView.findViewById(R.id.tv_header_label_text) as TextView
                // Only page 0 shows the crop frame and its hint label; other pages hide both.
                if (position == 0) {
                    mCropView.visibility = View.VISIBLE
                    tv_header_label_text.visibility = View.VISIBLE
                    val drawable = mHeadImage.drawable as BitmapDrawable
                    val bitmap = drawable.bitmap
                    if (bitmap != null) {
                        val rect = RectF()
                        rect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                        // The crop frame starts on the image as displayed: a bitmap of 2000x1500
                        // scaled by 0.54 and moved down 345 maps to (0,345)-(1080,1155).
                        mHeadImage.imageMatrix.mapRect(rect)
                        val relativeLayoutParams: ViewGroup.MarginLayoutParams =
                            RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        // The hint label sits 50 px right and 30 px below the image's top-left
                        // corner, at margins of 50 and 375 in the example above.
                        relativeLayoutParams.setMargins(
                            (rect.left + 50).toInt(),
                            (rect.top + 30).toInt(),
                            0,
                            0
                        )
                        tv_header_label_text.layoutParams = relativeLayoutParams
                        tv_header_label_text.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                tv_header_label_text.visibility = View.GONE
                            }
                        })
                        // Moving the crop frame, or tapping the label, hides the label.
                        mCropView.cropRect = rect
                        mCropView.setOnMoveFinishListener(object : CropImageView2.OnMoveFinishListener {
                            override fun onMoveFinish(cropRect: RectF?) {
                                tv_header_label_text.visibility = View.GONE
                            }
                        })
                    }
                } else {
                    mCropView.visibility = View.GONE
                    tv_header_label_text.visibility = View.GONE
                }

                container.addView(itemView)
                return itemView
            } else {
                // New pages wrap the inflated ip_image layout in a RelativeLayout that fills the
                // page.
                val layout = RelativeLayout(baseContext)
                layout.id = position
                val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                params.addRule(RelativeLayout.CENTER_IN_PARENT)
                val view =
                    LayoutInflater.from(baseContext).inflate(R.layout.ip_image, null)

                val mHeadImage = view.findViewById(R.id.imageView) as ImageView
                val tv_header_label_text = view.findViewById(R.id.tv_header_label_text) as TextView
                val mStickerView = view.findViewById(R.id.stickerView) as ImageStickerView

                val mCropView = view.findViewById(R.id.cropImageView) as CropImageView2
                // The crop view keeps its resource id so the save loop can find it, and its
                // position goes in the tag.
                mCropView.id = R.id.cropImageView
                mCropView.tag = position

                // When a sticker is removed on the page, its marker id is dropped from that
                // image's set and the toolbar selection is refreshed. The page's current position
                // is read from its id.
                mStickerView.setOnStickerListener { id ->
                    val mStickers: MutableSet<Int>? =
                        mStickerMap.get(mSelectPath.get(layout.id))
                    if (mStickers != null) {
                        mStickers.remove(id)
                        refreshMarkerViewsSelector(mStickers)
                    }
                }

                // Images are loaded as bitmaps so the crop step can read the BitmapDrawable; a
                // cleared load puts the placeholder back.
                Glide.with(mContext).asBitmap().load(paths[position])
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                            mHeadImage.setImageDrawable(placeholder)
                        }

                        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                            mHeadImage.setImageBitmap(bitmap)
                            // Same crop setup as for a cached page 0, done here once the bitmap
                            // has arrived.
                            if (position == 0) {
                                mCropView.visibility = View.VISIBLE
                                tv_header_label_text.visibility = View.VISIBLE
                                val rect = RectF()
                                rect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                                mHeadImage.imageMatrix.mapRect(rect)
                                val relativeLayoutParams: ViewGroup.MarginLayoutParams =
                                    RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                relativeLayoutParams.setMargins(
                                    (rect.left + 50).toInt(),
                                    (rect.top + 30).toInt(),
                                    0,
                                    0
                                )
                                tv_header_label_text.layoutParams = relativeLayoutParams
                                tv_header_label_text.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        tv_header_label_text.visibility = View.GONE
                                    }
                                })
                                mCropView.cropRect = rect
                                mCropView.setOnMoveFinishListener(object : CropImageView2.OnMoveFinishListener {
                                    override fun onMoveFinish(cropRect: RectF?) {
                                        tv_header_label_text.visibility = View.GONE
                                    }
                                })
                            } else {
                                mCropView.visibility = View.GONE
                                tv_header_label_text.visibility = View.GONE
                            }
                        }

                    })

                view.layoutParams = params
                layout.addView(view)
                container.addView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                // Only new pages are cached here, at the end of the list, so positions match only
                // while pages are created in ascending order.
                itemViews?.add(layout)
                return layout
            }
        }

        /**
         * The view leaves the container but stays in itemViews for reuse.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        fun setData(list: MutableList<String>) {
            // Keeps the caller's list by reference, not a copy.
            paths = list
            notifyDataSetChanged()
        }

        /**
         * Out-of-range positions are ignored; otherwise the path and its cached view are removed
         * together so indexes stay aligned.
         */
        fun removeItem(position: Int) {
            if (position >= 0 && position < paths.size) {
                paths.removeAt(position)
                itemViews?.removeAt(position)
                notifyDataSetChanged()
            }
        }

        fun getItemViews(): ArrayList<View>? {
            return itemViews
        }

        /**
         * Reorders the cached views exactly as onItemMove reorders mSelectPath, so view i still
         * belongs to path i.
         */
        fun moveItem(src: Int, target: Int) {
            if (src > target) {
                val view: View = itemViews!![src]
                itemViews!!.removeAt(src)
                itemViews!!.add(target, view)
            } else {
                val view: View = itemViews!![target]
                itemViews!!.removeAt(target)
                itemViews!!.add(src, view)
            }
        }

        /**
         * Supplies the indicator with the path of each item for its thumbnails.
         */
        override fun getImagePath(position: Int): String {
            return paths[position]
        }


    }

    /**
    获取分享墙水印
     */
    private fun getGetShareWallWaterMark() {
        // Fetches the user's watermark list; a failure is ignored and the toolbar keeps only its
        // built-in markers.
        ApiShareUtils.getShareWallWaterMark(
            Tools.getUserId(), object : BaseV2Api.INetCallback<List<WaterMarker>> {
                override fun onFail(sign: String, error: String?) {}
                override fun onSuccess(sign: String, result: List<WaterMarker>?) {
                    // A null result adds nothing.
                    if (null != result) {
                        addSolarMarkerView(result)
                    }

                }
            }
        )

    }


    /**
     * Returns whether the map SDK's converter reports map data for the coordinate; used to choose
     * between PM2.5 and AQI display and the iconM background.
     */
    fun isChina(latitude: Double, longitude: Double): Boolean {
        return CoordinateConverter.isAMapDataAvailable(latitude, longitude)
    }

    companion object {
        /**
         * Largest number of images allowed, used to limit the picker; the two message codes drive
         * MyThreadHandler's save loop.
         */
        const val DEFAULT_MAX_SIZE = 9
        private const val MSG_SAVE_NEXT_IMAGE = 1
        private const val MSG_SAVE_IMAGE_TO_SDCARD = 2
    }
}
