/*
 * Lets the user place watermark stickers on images shown one per pager page, then crops, stamps
 * and saves the current image and hands it to a species screen. Startup reads the locally saved
 * city with its weather and air data, builds a row of nine built-in watermark views, and adds
 * downloaded ones when the network call returns. Clicking a palette view renders a layout filled
 * with that city data into a bitmap and adds it to a sticker view. mStickerMap and waterView
 * record which markers are in use, so removing a sticker deselects its palette entry. Saving runs
 * as two handler messages: MSG_SAVE_NEXT_IMAGE builds the final bitmap, and
 * MSG_SAVE_IMAGE_TO_SDCARD writes it and launches the next activity, chosen by isAi.
 */
package com.galbenia.activity.ui.common

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bm.pollutionmap.bean.AirBean
import com.bm.pollutionmap.bean.WeatherBean
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.ApiShareUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.Constant
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.Matrix3
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.view.CropImageView2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.serialize.delegate.lazyField
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeEditImageLayoutBinding
import com.galbenia.activity.databinding.IpeTextRightLayoutBinding
import com.galbenia.activity.ui.map.HandlerDelegate
import com.galbenia.activity.ui.map.HandlerProvider
import com.galbenia.activity.ui.map.ecology.SpeciesIdentifyActivity
import com.galbenia.activity.ui.map.ecology.SpeciesSendActivity
import com.galbenia.activity.utils.StatusBarManager
import com.hjq.toast.ToastUtils
import com.lanravex.view.ImageStickerView
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import java.io.File

/**
 * Acts as the click listener for the nine built-in palette views, and as the HandlerDelegate whose
 * handleUIMessage receives every message sent through provider.
 */
class EditImageActivity : BaseActivity<IpeEditImageLayoutBinding>(),
    View.OnClickListener, HandlerDelegate {
    /**
     * Used in MSG_SAVE_IMAGE_TO_SDCARD to start the species screen and to receive its result code.
     */
    private val startActivityLauncher = StartActivityLauncher(this)
    /**
     * Created in initDate. Until then every send goes through a null safe call and does nothing,
     * so no save can start before initDate has run.
     */
    private var provider: HandlerProvider? = null
    /**
     * What-codes for the two save steps. Step 1 posts step 2 (MSG_SAVE_IMAGE_TO_SDCARD) unless it
     * returns early because the page has no drawable.
     */
    private val MSG_SAVE_NEXT_IMAGE = 1
    /**
     * Image paths, one per pager page. onClick looks up the current page's path here, and
     * initViewPager needs it non-null because of the !! there.
     */
    var imageList: ArrayList<String>? by lazyField(EditImageActivitySpecialInlinedBundleDefaultClosure(null, null))
        private set
    /**
     * Filled once in initDate. weatherBean and airBean stay null when there is no local city, and
     * the marker updaters then skip their data blocks.
     */
    private var cityBean: CityBean? = null
    private var weatherBean: WeatherBean? = null
    private var airBean: AirBean? = null
    private var imgAdapter: ImageAdapter? = null
    /**
     * Maps an image path to the ids of the built-in palette views whose stickers were added on
     * that image. onClick adds ids, and the ImageAdapter sticker listener removes them.
     */
    val mStickerMap: MutableMap<String, HashSet<Int>> = LinkedHashMap()
    /**
     * Palette views that are currently selected. A selected view ignores further clicks. The
     * sticker listener deselects and removes each entry whose id equals the removed sticker's id.
     */
    private val waterView = mutableListOf<View>()
    private val MSG_SAVE_IMAGE_TO_SDCARD = 2
    /**
     * Set in step 1 and read in step 2, which passes the cropped file on to
     * SpeciesIdentifyActivity.
     */
    private var cropImagePath: String? = null
    /**
     * Chooses the target screen in step 2. The title bar action sets it true and mBinding.textView
     * sets it false, each just before it starts a save.
     */
    private var isAi = true
    /**
     * Creates provider before anything can send messages, then loads the locally saved city. Its
     * weather and air beans feed every marker layout.
     */
    override fun initDate(savedInstanceState: Bundle?) {
        super.initDate(savedInstanceState)
        provider = HandlerProvider("work", this)
        cityBean = PreferenceUtil.getLocalCity(mContext)
        cityBean?.let {
            weatherBean = it.weatherBean
            airBean = it.aqi
        }
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.textView.setOnClickListener {
            isAi = false
            onNextEvent()
        }
        mBinding.image.setOnClickListener {
            // A translationY of 0 means the palette sheet is at rest, so a click opens it; any
            // other value closes it.
            if (mBinding.linearLayout.translationY == 0.0f) {
                showWaterMarkerLayout()
            } else {
                hideWaterMarkerLayout()
            }
        }
        // mBinding.view is the overlay shown while the sheet is open. Tapping it hides the overlay
        // at once and then slides the sheet back.
        mBinding.view.setOnClickListener {
            mBinding.view.visibility = View.INVISIBLE
            hideWaterMarkerLayout()
        }
    }

    /**
     * initWatermark posts its default selection to the pager, so that click runs after these calls
     * return rather than during them.
     */
    override fun initViews() {
        super.initViews()
        StatusBarManager.setLightMode(this, true)
        initTitleBar()
        initViewPager()
        initWatermark()
    }

    override fun loadData() {
        super.loadData()
        // Requests the downloaded watermark list for the current user. A failure only shows the
        // error text as a toast, and the built-in palette stays the only choice.
        ApiShareUtils.getWaterMarkers(Tools.getUserId(), object : BaseV2Api.INetCallback<List<ApiShareUtils.WaterMarker>> {
            override fun onFail(errorCode: String, errorMsg: String) {
                ToastUtils.show(errorMsg)

            }

            override fun onSuccess(
                sign: String,
                list: List<ApiShareUtils.WaterMarker>
            ) {
                addSolarMarkerView(list)
            }

        })
    }

    private fun addSolarMarkerView(list: List<ApiShareUtils.WaterMarker>) {
        // Each entry is loaded by its own Glide request, so views are inserted as their bitmaps
        // arrive rather than strictly in list order. A load that fails adds nothing, because only
        // onResourceReady inserts a view.
        list.forEachIndexed { index, data ->
            Glide.with(this).asBitmap()
                .load(data.name)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val mParams = LinearLayout.LayoutParams(
                            DensityUtil.dip2px(100f),
                            DensityUtil.dip2px(100f)
                        )
                        val image = ImageView(mContext)
                        // The view id is the downloaded marker's id. The sticker listener in
                        // ImageAdapter compares waterView ids against this id when a sticker is
                        // removed.
                        image.id = data.id.toInt()
                        mParams.leftMargin = DensityUtil.dip2px(5f)
                        image.layoutParams = mParams
                        // The downloaded bitmap becomes the background and the selected-state
                        // drawable sits on top as the image, the same arrangement the built-in
                        // palette views use.
                        image.background = BitmapDrawable(mContext.resources, resource)
                        image.setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.map_ic_water_mark_selected
                            )
                        )
                        image.setOnClickListener {
                            // A selected view is already in use. Otherwise it is recorded in
                            // waterView and marked selected (the toggle always yields true here),
                            // and its image is then loaded from imageUrl. Unlike onClick, this
                            // path adds nothing to mStickerMap.
                            if (it.isSelected) return@setOnClickListener
                            waterView.add(it)
                            it.isSelected = !it.isSelected
                            Glide.with(mContext).asBitmap()
                                .load(data.imageUrl)
                                .into(EditImageActivityAddSolarMarkerViewOnResourceReadyClosure1x1x1x1(this@EditImageActivity, it))
                        }
                        // The index is offset by 2, so each downloaded marker goes in at position
                        // index + 2 of rightPanel, or at the end when fewer views exist yet. The
                        // first two built-in markers stay in front, and the downloaded ones are
                        // inserted after them.
                        mBinding.layoutScroll.addView(image, minOf(index + 2, mBinding.layoutScroll.childCount))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * Runs the two save steps, reading the pager's current item again at each step.
     */
    override fun handleUIMessage(msg: Message?) {
        super<HandlerDelegate>.handleUIMessage(msg)
        val position = mBinding.viewpagerImage.currentItem

        when (msg?.what) {
            MSG_SAVE_NEXT_IMAGE -> {
                // Works on the child at the current item index. If that page's ImageView has no
                // drawable yet, the save ends and only the progress is dismissed.
                val viewPagerItem: View = mBinding.viewpagerImage.getChildAt(position)
                val imageView = viewPagerItem.findViewById<ImageView>(R.id.image)
                if (imageView.drawable == null) {
                    cancelProgress()
                    return
                }
                val imgSticker = viewPagerItem.findViewById<ImageStickerView>(R.id.image_sticker)
                val imgCrop = viewPagerItem.findViewById<CropImageView2>(R.id.crop_image)
                imgSticker.setHideRectAndBit(false)
                // The crop view is set GONE before the page is drawn into totalBitmap below, so
                // its overlay stays out of the saved picture. The RESULT_OK callback in step 2
                // makes it visible again.
                imgCrop.visibility = View.GONE
                val validCropBound = imgCrop.cropRect
                // map the crop rect from view coordinates into bitmap coordinates
                val imageValues = FloatArray(9)
                imageView.imageMatrix.getValues(imageValues)
                // For example, with scale 0.5 and an x offset of 40, a view left edge of 140
                // becomes bitmap x (140 - 40) / 0.5 = 200. mapRect then rewrites validCropBound in
                // place.
                val inverseMatrix = Matrix3(imageValues).inverse()
                val cropMatrix = Matrix()
                cropMatrix.setValues(inverseMatrix.toArray())
                cropMatrix.mapRect(validCropBound)
                val bitmapBg = com.galbenia.activity.utils.BitmapUtils.getImageViewBitmap(imageView)
                bitmapBg?.let {
                    // Bitmap.createBitmap throws when the rectangle reaches outside the source, so
                    // the mapped crop rect must lie within bitmapBg.
                    val tempBitmap = Bitmap.createBitmap(
                        it,
                        validCropBound.left.toInt(),
                        validCropBound.top.toInt(),
                        validCropBound.width().toInt(),
                        validCropBound.height().toInt()
                    )
                    // The page index is added to the current time in milliseconds. For example,
                    // time 5000 on page 1 gives CROP_5001.jpg.
                    val imgName = "CROP_${System.currentTimeMillis() + position}.jpg"
                    // Kept in a field because step 2, which runs as a separate message, reads it.
                    cropImagePath =
                        Constant.c + File.separator + imgName
                    BitmapUtils.saveCropBitmap(tempBitmap, File(cropImagePath), false)
                }

                // The ImageView has a drawable here (checked above), so the size is known.
                val imgSize = getImageSize(imageView)
                val width = imgSize?.get(0) ?: 0
                val height = imgSize?.get(1) ?: 0

                // cut the displayed image area out of the rendered page
                val totalBitmap =
                    Bitmap.createBitmap(
                        viewPagerItem.measuredWidth,
                        viewPagerItem.measuredHeight,
                        Bitmap.Config.ARGB_8888
                    )
                // Draws the whole page, image and stickers together, at its measured size.
                viewPagerItem.draw(Canvas(totalBitmap))
                // Takes a centered width × height rectangle, which matches the image only when the
                // image is drawn centered in the page. For example, a 1080 × 1600 page and a 500 ×
                // 400 image give a crop starting at (290, 600).
                val resultBitmap = Bitmap.createBitmap(
                    totalBitmap, (totalBitmap.width - width) / 2,
                    (totalBitmap.height - height) / 2, width, height
                )
                // Passes the current date-time text, white color and the x30 dimension to
                // BitmapUtils.drawTextToBitmap. Its result is the bitmap that step 2 saves.
                val waterBitmap = BitmapUtils.drawTextToBitmap(
                    mContext,
                    resultBitmap,
                    DateUtils.getCurrentDateTime(),
                    ContextCompat.getColor(mContext, R.color.white),
                    resources.getDimensionPixelSize(R.dimen.x30)
                )
                // Saving and launching are posted as a separate message instead of running inline,
                // and the bitmap travels in message.obj.
                val message: Message = Message.obtain()
                message.what = MSG_SAVE_IMAGE_TO_SDCARD
                message.obj = waterBitmap
                provider?.sendMessage(message)
            }

            MSG_SAVE_IMAGE_TO_SDCARD -> {
                // The progress shown by onNextEvent ends here, before the file is written.
                cancelProgress()
                val waterBitmap = msg.obj as Bitmap
                // position is read from the pager again here. The file name follows the same
                // time-plus-position rule as the crop file.
                val imgName = "IMG_${System.currentTimeMillis() + position}.jpg"
                val imagePath =
                    Constant.c + File.separator + imgName
                BitmapUtils.saveBitmap(waterBitmap, File(imagePath), false)
                val intent = Intent()
                // When isAi is true, both the stamped image and the crop go to
                // SpeciesIdentifyActivity. When it is false, only the stamped image goes to
                // SpeciesSendActivity, with an empty labelId.
                if (isAi) {
                    intent.setClass(mContext, SpeciesIdentifyActivity::class.java)
                    intent.putExtra("imagePath", imagePath)
                    intent.putExtra("cropImagePath", cropImagePath)
                } else {
                    intent.setClass(
                        mContext,
                        SpeciesSendActivity::class.java
                    )
                    intent.putExtra("labelId", "")
                    intent.putExtra("imagePath", imagePath)
                }
                // Only RESULT_OK restores the crop view hidden in step 1; after any other result
                // it stays GONE.
                startActivityLauncher.launch(intent) { resultCode, _ ->
                    if (resultCode == Activity.RESULT_OK) {
                        mBinding.viewpagerImage.getChildAt(position).findViewById<CropImageView2>(R.id.crop_image).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun getViewBinding(): IpeEditImageLayoutBinding {
        return IpeEditImageLayoutBinding.inflate(layoutInflater)
    }


    private fun initViewPager() {
        imgAdapter = ImageAdapter()
        // Swiping is off, so the page can change only through code.
        mBinding.viewpagerImage.isUserInputEnabled = false
        // Keeps every page's view alive. A null imageList throws at the !!, and an empty one (a
        // limit of 0) is rejected by ViewPager2.
        mBinding.viewpagerImage.offscreenPageLimit = imageList?.size!!
        mBinding.viewpagerImage.adapter = imgAdapter
        imageList?.let { imgAdapter?.setList(it) }
    }

    private fun initTitleBar() {
        val title = mBinding.titleBar.titleBar
        title.setTitleMainTextColor(Color.parseColor("#000000"))
        title.setTitleMainText(R.string.ai_identification_culture)
        title.setBackgroundResource(android.R.color.white)
        title.setLeftTextDrawableTint(Color.parseColor("#000000"))
        title.setStatusBarLightMode(true)
        // Back on the title bar asks for confirmation through onCallback instead of leaving
        // directly.
        title.setOnLeftTextClickListener {
            onCallback()
        }
        val rightUpload = IpeTextRightLayoutBinding.inflate(layoutInflater, null, false)
        // The right action starts a save that ends in SpeciesIdentifyActivity.
        title.addRightAction(title.ViewAction(rightUpload.root) {
            isAi = true
            onNextEvent()
        })
    }

    /**
     * Shows a confirm dialog. Only the OK button dismisses it and finishes the activity; Cancel
     * leaves the editor open.
     */
    private fun onCallback() {
        MessageDialog.show(
            getString(R.string.prompt),
            getString(R.string.ipe_edit_exit_dialog_message)
        )
            .setCancelButton(R.string.Cancel)
            .setOkButton(R.string.confirm) { dialog, _ ->
                dialog?.dismiss()
                finish()
                true
            }.setOkTextInfo(TextInfo().apply {
                fontColor = Color.parseColor("#ff9529")
            }).setCancelTextInfo(TextInfo().apply {
                fontColor = Color.parseColor("#333333")
            })
    }

    /**
     * Shows the progress text first, then sends MSG_SAVE_NEXT_IMAGE through provider. Step 2
     * removes the progress, and so does step 1 when it returns early.
     */
    private fun onNextEvent() {
        showProgress("正在保存图片")
        provider?.sendWhat(MSG_SAVE_NEXT_IMAGE)
    }

    /**
     * Binds one image path to each page.
     */
    inner class ImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.ipe_image_pager_item_layout
    ) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val image = holder.getView<ImageView>(R.id.image)
            val cropImage = holder.getView<CropImageView2>(R.id.crop_image)
            val imageSticker = holder.getView<ImageStickerView>(R.id.image_sticker)
            // The listener receives the id of a removed sticker. It drops that id from this
            // image's set and deselects every waterView view with that id, so the palette entry
            // can be clicked again. Nothing happens when mStickerMap has no set for this path.
            imageSticker.setOnStickerListener {
                mStickerMap[item]?.let { it1 ->
                    it1.remove(it)
                    val iterator = waterView.iterator()
                    while (iterator.hasNext()) {
                        val view = iterator.next()
                        if (view.id == it) {
                            view.isSelected = false
                            iterator.remove()
                        }
                    }
                }

            }
            // Loads the path as a bitmap and hands it, together with the page's ImageView, crop
            // view and holder, to EditImageActivityImageAdapterConvertClosure2.
            Glide.with(context).asBitmap().load(item).into(
                EditImageActivityImageAdapterConvertClosure2(image, holder, cropImage)
            )
        }
    }

    /**
     * Builds the nine built-in palette views. Each has its own R.id, which createMarkerBitmap
     * switches on, plus a preview background and the selected-state drawable as its image, and
     * each uses this activity as click listener.
     */
    private fun initWatermark() {
        val mParams = LinearLayout.LayoutParams(DensityUtil.dip2px(100F), DensityUtil.dip2px(100F))
        val solarOne = ImageView(mContext)
        mParams.leftMargin = DensityUtil.dip2px(5F)
        solarOne.id = R.id.map_water_solar1
        solarOne.layoutParams = mParams
        solarOne.background = ContextCompat.getDrawable(mContext, R.drawable.map_water_solar1)
        solarOne.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                R.drawable.map_ic_water_mark_selected
            )
        )
        solarOne.setOnClickListener(this)
    
        val solarSecond = ImageView(mContext)
        solarSecond.id = R.id.map_water_solar2
        solarSecond.layoutParams = mParams
        solarSecond.background = ContextCompat.getDrawable(mContext, R.drawable.map_water_solar2)
        solarSecond.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                R.drawable.map_ic_water_mark_selected
            )
        )
        solarSecond.setOnClickListener(this)
    
        val solarThird = ImageView(mContext)
        solarThird.id = R.id.map_water_solar3
        solarThird.layoutParams = mParams
        solarThird.background = ContextCompat.getDrawable(mContext, R.drawable.map_water_solar3)
        solarThird.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                R.drawable.map_ic_water_mark_selected
            )
        )
        solarThird.setOnClickListener(this)
    
        val solarfourth = ImageView(mContext)
        solarfourth.id = R.id.map_water_solar4
        solarfourth.layoutParams = mParams
        solarfourth.background = ContextCompat.getDrawable(mContext, R.drawable.map_water_solar4)
        solarfourth.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                R.drawable.map_ic_water_mark_selected
            )
        )
        solarfourth.setOnClickListener(this)
    
        val weather = ImageView(mContext)
        weather.id = R.id.map_water_weather
        weather.layoutParams = mParams
        weather.background = ContextCompat.getDrawable(mContext, R.drawable.map_water_weather)
        weather.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                R.drawable.map_ic_water_mark_selected
            )
        )
        weather.setOnClickListener(this)
        
        
        val detail = ImageView(mContext)
        detail.id = R.id.map_water_detail
        detail.layoutParams = mParams
        detail.background = ContextCompat.getDrawable(mContext, R.drawable.map_water_detail)
        detail.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                R.drawable.map_ic_water_mark_selected
            )
        )
        detail.setOnClickListener(this)
        
        val ultra = ImageView(mContext)
        ultra.id = R.id.map_water_ultra
        ultra.layoutParams = mParams
        ultra.background = ContextCompat.getDrawable(mContext, R.drawable.map_water_ultra)
        ultra.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                R.drawable.map_ic_water_mark_selected
            )
        )
        ultra.setOnClickListener(this)
        
        val overLimit = ImageView(mContext)
        overLimit.id = R.id.map_water_over_limit
        overLimit.layoutParams = mParams
        overLimit.background = ContextCompat.getDrawable(mContext, R.drawable.map_water_over_limit)
        overLimit.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                R.drawable.map_ic_water_mark_selected
            )
        )
        overLimit.setOnClickListener(this)
        
        val o3 = ImageView(mContext)
        o3.id = R.id.map_water_o3
        // mParams is the one LayoutParams object given to all nine views, so this right margin
        // reaches every one of them, not only o3.
        mParams.rightMargin = DensityUtil.dip2px(5F)
        o3.layoutParams = mParams
        o3.background = ContextCompat.getDrawable(mContext, R.drawable.map_water_o3)
        o3.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                R.drawable.map_ic_water_mark_selected
            )
        )
        o3.setOnClickListener(this)
        
        // removeAllViews makes the row hold exactly these nine views, in this order, before
        // addSolarMarkerView inserts downloaded markers among them.
        mBinding.layoutScroll.removeAllViews()
        mBinding.layoutScroll.addView(solarOne)
        mBinding.layoutScroll.addView(solarSecond)
        mBinding.layoutScroll.addView(solarThird)
        mBinding.layoutScroll.addView(solarfourth)
        
        mBinding.layoutScroll.addView(weather)
        mBinding.layoutScroll.addView(detail)
        mBinding.layoutScroll.addView(ultra)
        mBinding.layoutScroll.addView(overLimit)
        mBinding.layoutScroll.addView(o3)
    
        // Posting delays the default click so the pager can be laid out first, because
        // createMarkerBitmap sizes the marker from the pager's width and height.
        mBinding.viewpagerImage.post {
            //默认空气质量
            solarOne.performClick()
        }
    }

    /**
     * Inflates the layout for the palette id, fills it, measures it within the pager's size and
     * draws it into a bitmap of exactly its measured size. For example, a 600 × 200 layout in a
     * 1080 × 1600 pager gives a 600 × 200 bitmap. An id that matches no branch leaves aqiView
     * null, and the !! below then throws, so only the nine built-in ids may be passed.
     */
    private fun createMarkerBitmap(view: View): Bitmap {
        var aqiView: View? = null
        when (view.id) {
            R.id.map_water_solar1 -> {
                aqiView = View.inflate(mContext, R.layout.ipe_maker_marker_solar1, null)
                updateMarkerAirAQIOrPM(aqiView, airBean, false, false, false)
            }
            // solar1 and solar2 share one layout; solar2 shows O3 where solar1 shows PM2.5.
            R.id.map_water_solar2 -> {
                aqiView = View.inflate(mContext, R.layout.ipe_maker_marker_solar1, null)
                updateMarkerAirAQIOrPM(aqiView, airBean, false, false, true)
            }
            // solar3, solar4 and o3 only set a fixed image and carry no city or air data.
            R.id.map_water_solar3 -> {
                aqiView = View.inflate(mContext, R.layout.ipe_maker_marker_solar3, null)
                val image = aqiView.findViewById<ImageView>(R.id.iv_watermark)
                image.setImageResource(R.mipmap.map_bg_wtar_five)
            }
            R.id.map_water_solar4 -> {
                aqiView = View.inflate(mContext, R.layout.ipe_maker_marker_solar2, null)
                val image = aqiView.findViewById<ImageView>(R.id.iv_watermark)
                image.setImageResource(R.drawable.map_bg_wtar_four)
            }
            R.id.map_water_weather -> {
                aqiView = View.inflate(mContext, R.layout.ipe_maker_marker_weather, null)
                updateMarkerWeather(aqiView, weatherBean)
            }
            R.id.map_water_detail -> {
                aqiView = View.inflate(mContext, R.layout.ipe_maker_marker_aqi_detail, null)
                updateMarkerAirDetail(aqiView, airBean, weatherBean)
            }
            // Single-value layout showing PM2.5, with values, hint and city painted in
            // R.color.waterR.
            R.id.map_water_ultra -> {
                aqiView = View.inflate(mContext, R.layout.ipe_maker_marker_aqi_ultra, null)
                updateMarkerAirAQIOrPM(aqiView, airBean, false, true, false)
            }
            // Three-value layout (AQI, PM2.5, PM10) in the layout's own colors.
            R.id.map_water_over_limit -> {
                aqiView = View.inflate(mContext, R.layout.ipe_maker_marker_aqi, null)
                updateMarkerAirAQIOrPM(aqiView, airBean, true, false, false)
            }
            R.id.map_water_o3 -> {
                aqiView = View.inflate(mContext, R.layout.ipe_maker_marker_solar2, null)
                val image = aqiView.findViewById<ImageView>(R.id.iv_watermark)
                image.setImageResource(R.drawable.map_water_o3)
            }
        }

    
        // AT_MOST lets the marker wrap its content without exceeding the pager. A pager width or
        // height of 0 gives a zero-size measure, and Bitmap.createBitmap rejects a zero-size
        // bitmap.
        val widthSpec =
            View.MeasureSpec.makeMeasureSpec(mBinding.viewpagerImage.width, View.MeasureSpec.AT_MOST)
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(mBinding.viewpagerImage.height, View.MeasureSpec.AT_MOST)
    
        aqiView?.measure(widthSpec, heightSpec)
        aqiView?.layout(0, 0, widthSpec, heightSpec)
        aqiView?.measure(widthSpec, heightSpec)
        // The final layout uses the measured size, and the bitmap below is sized from that same
        // measurement.
        aqiView?.layout(0, 0, aqiView.measuredWidth, aqiView.measuredHeight)
    
        // 创建 bitmap
        val bitmap = Bitmap.createBitmap(
            aqiView!!.measuredWidth,
            aqiView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
    
        // 将视图内容绘制到bitmap上
        aqiView.draw(Canvas(bitmap))
        
        return bitmap
    }


    /**
     * 更新水印：空气质量指数或PM2.5、PM10
     */
    private fun updateMarkerAirAQIOrPM(
        view: View,
        airData: AirBean?, showThirdView: Boolean,
        isRedHint: Boolean,
        showO3: Boolean
    ) {
        // With no air data, only the city label is filled. showThirdView picks the three-value
        // layout; otherwise one value is shown, O3 when showO3 is set and PM2.5 otherwise.
        // isRedHint paints the shown values, hints and city in R.color.waterR.
        airData?.run {
            if (showThirdView) {
                val tvAQI = view.findViewById<TextView>(R.id.tv_aqi)
                val tvPm25 = view.findViewById<TextView>(R.id.tv_pm25_value)
                val tvPm10 = view.findViewById<TextView>(R.id.tv_pm10_value)
                tvAQI.text = aqi
                // An empty value or the string "0" counts as no reading and shows "-". For
                // example, pm2_5 "35" shows a bold 35 followed by μg/m³.
                if (TextUtils.isEmpty(pm2_5) || TextUtils.equals("0", pm2_5)) {
                    tvPm25.text = "-"
                } else {
                    tvPm25.text = Html.fromHtml("<strong>$pm2_5</strong>μg/m³", 0)
                }
                if (TextUtils.isEmpty(pm10) || TextUtils.equals("0", pm10)) {
                    tvPm10.text = "-"
                } else {
                    tvPm10.text = Html.fromHtml("<strong>$pm10</strong>μg/m³", 0)
                }
                if (isRedHint) {
                    val aqiUnit = view.findViewById<TextView>(R.id.tv_aqi_unit)
                    val pm25Unit = view.findViewById<TextView>(R.id.tv_pm25_unit)
                    val pm10Unit = view.findViewById<TextView>(R.id.tv_pm10_unit)
                    val color = ContextCompat.getColor(mContext, R.color.waterR)
                    tvAQI.setTextColor(color)
                    tvPm25.setTextColor(color)
                    tvPm10.setTextColor(color)
                    aqiUnit.setTextColor(color)
                    pm25Unit.setTextColor(color)
                    pm10Unit.setTextColor(color)
                }
            } else {
                val tvHint = view.findViewById<TextView>(R.id.tv_marker_hint)
                val tv = view.findViewById<TextView>(R.id.tv_marker_data)
                // In the O3 branch, isRedHint does not color the value or hint labels, though the
                // city label below still turns red.
                if (showO3) {
                    tvHint.text = "${getString(R.string.airPollutant_o3)} "
                    if (TextUtils.isEmpty(o3) || TextUtils.equals("0", o3)) {
                        tv.text = "-"
                    } else {
                        tv.text = Html.fromHtml("<strong>$o3</strong>μg/m³", 0)
                    }
                } else {
                    if (TextUtils.isEmpty(pm2_5) || TextUtils.equals("0", pm2_5)) {
                        tv.text = "-"
                    } else {
                        tv.text = Html.fromHtml("<strong>$pm2_5</strong>μg/m³", 0)
                    }
                    if (isRedHint) {
                        val color = ContextCompat.getColor(mContext, R.color.waterR)
                        tv.setTextColor(color)
                        tvHint.setTextColor(color)
                    }
                }
            }
        }
        // The city label is set even when airData is null, and every occurrence of 市 is removed
        // from the name.
        val tvCity = view.findViewById<TextView>(R.id.tv_city)
        cityBean?.let {
            var cityName = it.cityName
            if (cityName.contains("市"))
                cityName = cityName.replace("市", "")
            tvCity.text = cityName
        }
        if (isRedHint) {
            val color = ContextCompat.getColor(mContext, R.color.waterR)
            tvCity.setTextColor(color)
        }
    }

    /**
     * Applies the same rule as the inline checks: empty or "0" becomes "-", and anything else is
     * returned unchanged, so "12" stays "12".
     */
    private fun getAirValue(value: String): String {
        if (!TextUtils.isEmpty(value) && value != "0")
            return value
        return "-"
    }

    /**
     * 更新水印：天气信息
     */
    private fun updateMarkerWeather(
        view: View,
        weatherBean: WeatherBean?
    ) {
        // Temperature, the weather state text from weatherState.resId, and the current time are
        // filled only when weather data exists. The city label gets the same 市 removal as the air
        // markers.
        weatherBean?.run {
            view.findViewById<TextView>(R.id.tv_marker_value).text = this.currentTemp
            view.findViewById<TextView>(R.id.tv_marker_weather).setText(weatherState.resId)
            view.findViewById<TextView>(R.id.tv_marker_time).text = DateUtils.getCurrentDateTime()
        }
        val tvCity = view.findViewById<TextView>(R.id.tv_marker_city)
        cityBean?.let {
            var cityName = it.cityName
            if (cityName.contains("市"))
                cityName = it.cityName.replace("市", "")
            tvCity.text = cityName
        }
    }

    /**
     * 更新水印：空气质量指数详情
     */
    private fun updateMarkerAirDetail(
        view: View,
        airData: AirBean?,
        weatherBean: WeatherBean?
    ) {
        airData?.run {
            val tvAQI = view.findViewById<TextView>(R.id.tv_aqi)
            val tvAirQuality = view.findViewById<TextView>(R.id.tv_air_quality)
            tvAQI.text = aqi
            // A level name of one or two characters gets the prefix 空气质量; empty or longer names
            // are shown as they are.
            var quality = levelName
            if (!TextUtils.isEmpty(quality) && quality.length <= 2)
                quality = "空气质量" + quality
            tvAirQuality.text = quality
        }
        weatherBean?.run {
            // Humidity gets a percent sign, so 65 becomes "65%".
            view.findViewById<TextView>(R.id.tv_humidity).text =
                "${humidity}%"
            view.findViewById<TextView>(R.id.tv_wind).text = windspeed
        }
        // The presence of tv_co2 is taken as the sign that this layout also holds the six
        // pollutant fields. findViewById returns null when tv_co2 is absent, and the block is then
        // skipped.
        if (view.findViewById<View>(R.id.tv_co2) != null) {
            val tvCo = view.findViewById<TextView>(R.id.tv_co)
            val tvSo2 = view.findViewById<TextView>(R.id.tv_so2)
            val tvO3 = view.findViewById<TextView>(R.id.tv_o3)
            val tvPm10 = view.findViewById<TextView>(R.id.tv_pm10)
            val tvPm25 = view.findViewById<TextView>(R.id.tv_pm25)
            val tvNo2 = view.findViewById<TextView>(R.id.tv_no2)
            airData?.run {
                tvCo.text = getAirValue(co)
                tvSo2.text = getAirValue(so2)
                tvO3.text = getAirValue(o3)
                tvPm10.text = getAirValue(pm10)
                tvPm25.text = getAirValue(pm2_5)
                tvNo2.text = getAirValue(no2)
            }
        }

        val tvCity = view.findViewById<TextView>(R.id.tv_city)
        cityBean?.let {
            // Unlike the other markers, this one joins cityName and district directly, without
            // removing 市.
            tvCity.text = it.cityName + it.district
        }
    }

    /**
     * Slides the sheet up from rest. For example, a scroll height of 600 px and an x44 dimension
     * of 88 px end at translationY -512. The guard stops a second start once the sheet has moved,
     * and the update listener hides both icons on every frame.
     */
    private fun showWaterMarkerLayout() {
        if (mBinding.linearLayout.translationY != 0f) return
        mBinding.view.visibility = View.VISIBLE
        val layoutHeight = mBinding.scroll.height
        val offsetHeight = resources.getDimension(R.dimen.x44).toInt()
        val animator = ObjectAnimator.ofFloat(
            mBinding.linearLayout,
            "translationY",
            0f,
            -(layoutHeight - offsetHeight).toFloat()
        )
        animator.addUpdateListener {
            mBinding.iconFirst.visibility = View.GONE
            mBinding.iconSecond.visibility = View.GONE
            mBinding.linearLayout.translationY = it.animatedValue as Float
        }
        animator.start()
    }

    /**
     * Animates from the current offset back to 0. The overlay and icons are hidden only when the
     * animation ends, and the guard makes the call a no-op when the sheet is already at rest.
     */
    fun hideWaterMarkerLayout() {
        if (mBinding.linearLayout.translationY == 0f) return
        val layoutHeight = mBinding.linearLayout.translationY.toInt()
        val animator =
            ObjectAnimator.ofFloat(mBinding.linearLayout, "translationY", layoutHeight.toFloat(), 0f)
        animator.addUpdateListener {
            mBinding.linearLayout.translationY = it.animatedValue as Float
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                mBinding.view.visibility = View.GONE
                mBinding.iconFirst.visibility = View.GONE
                mBinding.iconSecond.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    /**
     * Returns the on-screen size of the drawable as its bounds times the matrix scale. For
     * example, bounds of 1000 × 800 with scale 0.5 give 500 × 400. Returns null when there is no
     * ImageView or no drawable. Only MSCALE_X and MSCALE_Y are read from the matrix.
     */
    private fun getImageSize(imageView: ImageView?): IntArray? {
        if (imageView == null || imageView.drawable == null) {
            return null
        }
        val size = IntArray(2) //数组存放图片宽高

        // get image raw width and height；获取图片的原始长宽
        val rawWidth = imageView.drawable.bounds.width()
        val rawHeight = imageView.drawable.bounds.height()

        // get the ImageView displayed picture scale
        val matrixValues = FloatArray(10)
        imageView.imageMatrix.getValues(matrixValues)
        val xScale = matrixValues[Matrix.MSCALE_X]
        val yScale = matrixValues[Matrix.MSCALE_Y]

        // the actual width; 算得图片在屏幕上实际长宽
        size[0] = (rawWidth * xScale).toInt()
        size[1] = (rawHeight * yScale).toInt()
        return size
    }

    /**
     * Ignores null and already selected views, so each palette entry adds at most one sticker
     * until that sticker is removed. The id goes into the set for the current page's path, and the
     * set is created on first use. For example, clicking solar3 on page 0 of [a.jpg] leaves
     * mStickerMap["a.jpg"] = {solar3 id}. With a null imageList the map is left unchanged, but the
     * sticker is still added.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        if (v.isSelected) return
        waterView.add(v)
        v.isSelected = !v.isSelected
        val position = mBinding.viewpagerImage.currentItem
        val key = imageList?.get(position)
        var set = key?.let { mStickerMap[it] }
        if (set == null) {
            set = hashSetOf()
        }
        set.add(v.id)
        key?.let { mStickerMap[key] = set }
        val waterBitmap = createMarkerBitmap(v)
        // Finds an ImageStickerView by id from the pager's root view and passes it the bitmap with
        // the palette view's id. The sticker listener later compares waterView ids with the id it
        // receives.
        mBinding.viewpagerImage.rootView.findViewById<ImageStickerView>(R.id.image_sticker)
            .addBitImage(waterBitmap, v.id)
        // The sheet closes after each added marker.
        hideWaterMarkerLayout()
    }
}
