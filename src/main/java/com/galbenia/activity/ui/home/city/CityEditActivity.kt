/*
 * Lets the user review, reorder, delete, add and share the cities they follow, in a drag-sortable
 * list whose first row is the located local city when one is stored. refreshData loads the
 * followed cities from the server into mCityList. CityAdapter reads that list directly, so every
 * change to it is followed by notifyDataSetChanged. Drops and removals from the list view come
 * back through drop and remove, which call the server, store the list without the local entry and
 * record a change code. On leaving, that code is the result code only when isCityChange was set,
 * while tapping a row returns its position instead.
 */
package com.galbenia.activity.ui.home.city

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bm.pollutionmap.bean.AirBean
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.ApiSpaceUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.CityFocusApi
import com.bm.pollutionmap.http.api.UpdateCitySortApi
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.BitmapUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.bm.pollutionmap.view.dialog.BaseDialog
import com.bm.pollutionmap.view.dialog.LocationTipDialog
import com.bumptech.glide.Glide
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.ActivityCitySelectedBinding
import com.galbenia.activity.databinding.IpeRightEditCityMenuLayoutBinding
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.ext.handleBackPress
import com.galbenia.activity.ext.requestLocation
import com.galbenia.activity.ext.ImageExt
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.galbenia.activity.utils.SpUtils
import com.galbenia.activity.utils.StatusBarManager
import com.galbenia.activity.utils.amp.LocationManager
import com.galbenia.activity.utils.amp.LocationResult
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.toast.ToastUtils
import com.mobeta.android.dslv.DragSortController
import com.mobeta.android.dslv.DragSortListView
import com.mobeta.android.dslv.SwipeMenu
import com.mobeta.android.dslv.SwipeMenuItem
import com.umeng.analytics.MobclickAgent

import java.io.File

import per.goweii.layer.guide.GuideLayer

/**
 * Acts as the list view's drop, remove and item-click listener, so drags, removals and taps set up
 * in initSwipeMenuList end up in drop, remove and onItemClick below.
 */
class CityEditActivity : BaseActivity<ActivityCitySelectedBinding>(), DragSortListView.DropListener, DragSortListView.RemoveListener,
    AdapterView.OnItemClickListener {
    /**
     * Used by the add-city header so the result of AddCityHotActivity arrives in a callback.
     */
    private val startActivityLauncher = StartActivityLauncher(this)

    private var mAdapter: CityAdapter? = null
    /**
     * Backing data for CityAdapter; when a local city exists it sits at index 0, and refreshData,
     * drop, remove and startLocation all rely on that position.
     */
    private val mCityList = mutableListOf<CityBean>()

    /**
     * These values are handed unchanged to the DragSortController in buildController and to
     * setDragEnabled; nothing in this class changes them afterwards.
     */
    private var dragStartMode = 2
    private var removeMode: Int = 0
    private var removeEnabled: Boolean = true
    private var sortEnabled: Boolean = true
    private var dragEnabled: Boolean = true
    /**
     * Assigned only when startLocation runs, so the location callback checks isInitialized before
     * stopping it.
     */
    private lateinit var locationManager: LocationManager
    /**
     * Toggled by the first title-bar button; while true, row clicks are ignored and back press
     * only clears this flag.
     */
    private var isEditMode = false
    /**
     * Set only after a successful add, reorder or delete; while false, back and the title's left
     * text finish without setting a result.
     */
    private var isCityChange = false

    // -1代表选择城市返回，1代表拖动，2代表新增，3代表删除
    private var isChange = -1

    override fun initViews() {
        super.initViews()
        StatusBarManager.fullScreen(this, false)
        initTitleBar()
        initGuideLayer()
        initSwipeMenuList()

        // Back first clears the edit-mode flag and stays on the screen; a later back finishes,
        // returning isChange as the result code when a change was made.
        handleBackPress {
            if (isEditMode) {
                isEditMode = false
                return@handleBackPress
            }
            if (isCityChange) {
                setResult(isChange)
                finish()
            } else {
                finish()
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.citySelectedSl.setOnClickListener {
            showLocationDialog()
        }
        mBinding.citySelectedHeaderLl.setOnClickListener {
            // Starts the hot-city picker; only a RESULT_OK return counts as an addition, recording
            // code 2 and reloading the list from the server.
            val intent = AddCityHotActivity.createIntent(this@CityEditActivity, true)
            startActivityLauncher.launch(intent) { resultCode, _ ->
                if (resultCode == RESULT_OK) {
                    isCityChange = true
                    isChange = 2
                    refreshData()
                }
            }
        }
    }

    private fun showLocationDialog() {
        // The dialog takes 80% of the screen width, e.g. 864 px on a 1080 px wide screen.
        val dialogWidth = (Tools.getScreenWidth(mContext) * 0.8).toInt()
        LocationTipDialog.Builder(this).setWidth(dialogWidth).setIcon(R.mipmap.permission_position_icon)
            .setTextContent(getString(R.string.permission_location_message)).setCancelable(false)
            .setCanceledOnTouchOutside(false).setListener(object : LocationTipDialog.OnListener {
                override fun onCancel(dialog: BaseDialog?) {
                    // Declining records the dialog_tips flag in SpUtils and requests no
                    // permission.
                    SpUtils.getInstance().put("dialog_tips", true)
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    // Both coarse and fine location are requested; if any is denied a toast
                    // explains it and location is not started, so onResume, checking the same two
                    // permissions, keeps the prompt visible.
                    XXPermissions.with(mContext).permissions(
                        arrayOf<IPermission>(
                            PermissionLists.getAccessCoarseLocationPermission(),
                            PermissionLists.getAccessFineLocationPermission()
                        )
                    )
                        .request { _, denied ->
                            if (denied.isNotEmpty()) {
                                ToastUtils.show("请开启定位权限，才能使用此服务")
                                return@request
                            }
                            startLocation()
                        }
                }
            }).show()
    }

    override fun getViewBinding(): ActivityCitySelectedBinding {
        return ActivityCitySelectedBinding.inflate(layoutInflater)
    }

    /**
     * title
     */
    private fun initTitleBar() {
        // Same exit rule as back press, without the edit-mode step.
        mBinding.title.titleBar.setOnLeftTextClickListener(View.OnClickListener {
            if (isCityChange) {
                setResult(isChange)
                finish()
            } else {
                finish()
            }
        })

        val rightLinearLayout = mBinding.title.titleBar.getLinearLayout(Gravity.END)
        val ipeRightEditCityMenuLayout = IpeRightEditCityMenuLayoutBinding.inflate(layoutInflater, null, false)
        rightLinearLayout.addView(ipeRightEditCityMenuLayout.root)

        // Flips the activity's edit flag and the button's selected state together, then hands the
        // flag to the list view's setEditMode.
        ipeRightEditCityMenuLayout.firstButton.setOnClickListener {
            if (isEditMode) {
                isEditMode = false
                ipeRightEditCityMenuLayout.firstButton.isSelected = false

            } else {
                isEditMode = true
                ipeRightEditCityMenuLayout.firstButton.isSelected = true
            }
            mBinding.citySelectedLv.setEditMode(isEditMode)
        }
        ipeRightEditCityMenuLayout.secondButton.setOnClickListener {
            // Sharing needs a login; a logged-out user is sent to the quick login screen and
            // nothing is shared.
            if (PreferenceUtil.getLoginStatus(this)) {
                shareTakePicture()
                ToastUtils.show(getString(R.string.share_txt))
            } else {
                val newIntent = Intent(this, QuickLoginActivity::class.java)
                startActivity(newIntent)
            }
        }
    }

    /**
     * The stored local city is read before the request so its monitoringPointId can go with it, or
     * 0 when none is stored.
     */
    private fun refreshData() {
        val localCity = PreferenceUtil.getLocalCity(this)
        // The adapter is created and attached on the first call only; later calls just refresh it,
        // and the server reply refreshes it again.
        if (null == mAdapter) {
            mAdapter = CityAdapter()
            mBinding.citySelectedLv.setAdapter(mAdapter)
        } else {
            mAdapter!!.notifyDataSetChanged()
        }

        ApiSpaceUtils.getFocusCityList(localCity?.monitoringPointId ?: 0, object : BaseApi.INetCallback<MutableList<CityBean>> {
            override fun onSuccess(sign: String?, response: MutableList<CityBean>) {
                // The list is rebuilt from scratch on each success, so rows from earlier loads
                // never pile up; on failure the old contents stay as they were.
                mCityList.clear()
                if (null != localCity) {
                    mCityList.add(0, localCity)
                }

                //获取去掉本地数据的列表
                if (null != localCity && localCity.monitoringPointId != 0 && response.size > 0 && response[0].groupId == "0") {
                    localCity.aqi = response[0].aqi
                    localCity.weatherBean = response[0].weatherBean
                    localCity.setAllIcon(response[0].allIcon)
                    response.removeAt(0)
                } else {
                    // Without that entry the local city keeps its own stored weather, taking its
                    // icon from it when present.
                    localCity?.let {
                        if (null != it.weatherBean) {
                            it.setAllIcon(it.weatherBean!!.allIcon)
                        }
                    }
                }
                mCityList.addAll(response)
                mAdapter?.notifyDataSetChanged()
                // The reply saved here no longer holds a dropped groupId "0" entry, so the stored
                // focus list holds followed cities only.
                PreferenceUtil.setFocusCityList(this@CityEditActivity, response)
            }

            override fun onFail(sign: String?, msg: String?) {}
        })
    }

    private fun initSwipeMenuList() {
        // The controller is both the float view manager and the touch listener, since it reads the
        // touches that start drags and removals.
        mBinding.citySelectedLv.setHeaderDividersEnabled(true)
        val controller = buildController(mBinding.citySelectedLv)
        mBinding.citySelectedLv.setFloatViewManager(controller)
        @SuppressLint("ClickableViewAccessibility") val listener = View.OnTouchListener { v, event -> controller.onTouch(v, event) }
        mBinding.citySelectedLv.setOnTouchListener(listener)
        mBinding.citySelectedLv.setDragEnabled(dragEnabled)
        // Position 0, where refreshData puts the local city, is passed to setFirstItemEnable and
        // setUnenablePosition here.
        mBinding.citySelectedLv.setFirstItemEnable(false)
        mBinding.citySelectedLv.setDropListener(this)
        mBinding.citySelectedLv.setRemoveListener(this)
        mBinding.citySelectedLv.setOnItemClickListener(this)
        mBinding.citySelectedLv.setUnenablePosition(0)
        // Each row's swipe menu has one red delete item 75 dp wide, e.g. 150 px at density 2.0.
        mBinding.citySelectedLv.setMenuCreator { menu: SwipeMenu ->
            val deleteItem = SwipeMenuItem(
                applicationContext
            )
            // set item background
            deleteItem.setBackground(ColorDrawable(Color.parseColor("#f06159")))
            // set item width
            deleteItem.setWidth((75 * resources.displayMetrics.density).toInt())
            // set a icon
            deleteItem.setIcon(R.drawable.icon_city_delete)
            // add to menu
            menu.addMenuItem(deleteItem)
        }
        // Index 0 is the only menu item, the delete one; it calls the list view's removeItem, the
        // same call the row's remove icon makes.
        mBinding.citySelectedLv.setOnMenuItemClickListener { position: Int, _: SwipeMenu?, index: Int ->
            if (index == 0) {
                //删除
                mBinding.citySelectedLv.removeItem(position)
            }
        }
    }

    /**
     * The drag_handle view starts drags and right_icon is the click-remove target, matching the
     * ids CityAdapter binds in each row.
     */
    private fun buildController(listView: DragSortListView): DragSortController {
        val controller = DragSortController(listView)
        controller.setDragHandleId(R.id.drag_handle)
        controller.setClickRemoveId(R.id.right_icon)
        controller.setRemoveEnabled(removeEnabled)
        controller.setSortEnabled(sortEnabled)
        controller.setDragInitMode(dragStartMode)
        controller.setRemoveMode(removeMode)
        return controller
    }


    /**
     * Moves the row locally first, then sends the group ids of all non-local cities in their new
     * order. Example: [local, A, B, C] dropped from 3 to 1 gives [local, C, A, B] and sends [C, A,
     * B]. The local order and stored list stand even if the request fails; only success records
     * code 1.
     */
    override fun drop(from: Int, to: Int) {
        val removeAt = mCityList.removeAt(from)
        mCityList.add(to, removeAt)
        val map: MutableList<String> = ArrayList()
        val cityBeans: MutableList<CityBean> = ArrayList()
        for (city in mCityList) {
            if (!city.isLocal()) {
                val groupId = city.groupId
                map.add(groupId)
                cityBeans.add(city)
            }
        }

        if (cityBeans.size > 0 && cityBeans[0].isLocal()) {
            cityBeans.removeAt(0)
        }

        //初始化本地列表数据
        PreferenceUtil.setFocusCityList(this, cityBeans)

        mAdapter?.notifyDataSetChanged()

        val api = UpdateCitySortApi(map)
        api.setCallback(object : BaseApi.INetCallback<BaseApi.Response> {
            override fun onSuccess(sign: String?, response: BaseApi.Response) {
                isCityChange = true
                isChange = 1
                ToastUtils.show(response.M)
            }

            override fun onFail(sign: String?, msg: String?) {
                ToastUtils.show(msg)
            }
        })
        api.execute()
    }

    /**
     * Nothing changes locally until the server confirms unfollowing the city at which, by its
     * groupId; on failure the progress is hidden and the row stays.
     */
    override fun remove(which: Int) {
        showProgress()
        val item = mCityList[which]
        val api = CityFocusApi(item.groupId, false)
        api.setCallback(object : BaseApi.INetCallback<BaseApi.Response> {
            override fun onSuccess(sign: String?, response: BaseApi.Response) {
                cancelProgress()
                mCityList.removeAt(which)
                mAdapter?.notifyDataSetChanged()

                //初始化本地列表数据
                val tempCityList = mCityList.toMutableList()
                // The stored copy drops index 0 only when it is the local city, matching what
                // refreshData stores.
                if (tempCityList.size > 0 && tempCityList[0].isLocal()) {
                    tempCityList.removeAt(0)
                }

                PreferenceUtil.setFocusCityList(this@CityEditActivity, tempCityList)

                // The flag and code 3 are set only on success, so a failed delete is not reported
                // as a change when leaving.
                isCityChange = true
                isChange = 3
            }

            override fun onFail(sign: String?, msg: String?) {
                cancelProgress()
            }
        })
        api.execute()
    }


    @SuppressLint("UseKtx")
    private fun shareTakePicture() {

        // A new adapter over the same mCityList is used, so rows are freshly inflated rather than
        // taken from the visible list.
        val adapter = CityAdapter()
        if (adapter.count > 0) {
            try {
                val topItem = takeItemViewImage(adapter, 0)
                val w = topItem.getMeasuredWidth()
                // The height assumes every row is as tall as the first: e.g. 5 rows of 180 px at
                // 1080 px wide give a 1080 x 900 RGB_565 bitmap.
                val h = topItem.getMeasuredHeight() * adapter.count
                val paint = Paint()
                paint.setAntiAlias(true)

                val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap)
                var iHeight = 0
                val count = adapter.count
                // Each row is drawn after moving the canvas down by the heights of rows already
                // drawn, restoring it every time so translations do not add up.
                for (i in 0 until count) {
                    val itemView = takeItemViewImage(adapter, i)
                    val saveCount = canvas.save()
                    canvas.translate(0f, iHeight.toFloat())
                    try {
                        itemView.draw(canvas)
                    } finally {
                        canvas.restoreToCount(saveCount)
                    }
                    iHeight += itemView.measuredHeight
                }
                // The file path returned by BitmapUtils is what realshare decodes.
                val s = BitmapUtils.saveBitmapToFile(bitmap, "capture.png")
                realshare(s!!)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                realshare("")
                ToastUtils.show(R.string.share_failed)
            } catch (e: Exception) {
                e.printStackTrace()
                realshare("")
                ToastUtils.show(R.string.share_failed)
            }
        } else {
            // With no rows there is no picture, and realshare does nothing for an empty path.
            realshare("")
        }
    }

    /**
     * Only a non-empty path opens the share board; the file is decoded, saved again through
     * ImageExt, and that copy is shared with the fixed text.
     */
    private fun realshare(picture: String) {
        val shareText = StringBuilder()
        shareText.append("我所关注的城市的天气情况和空气质量#清风环境#")
        if (!TextUtils.isEmpty(picture)) {
            val bitmap = BitmapFactory.decodeFile(picture)
            val path = ImageExt.saveBitmap(bitmap!!, mContext)
            val file = File(path)

            UmengLoginShare.ShowShareBoard(this, file, "", "",
                shareText.toString(), 1, null)
        }
    }

    /**
     * Passing no convertView makes getView inflate a new row; measuring with at most the screen
     * size and laying it out at the origin gives it the size draw needs off screen.
     */
    private fun takeItemViewImage(adapter: CityAdapter, position: Int): View {
        val itemView = adapter.getView(position, null, null)
        val w = resources.displayMetrics.widthPixels
        val h = resources.displayMetrics.heightPixels
        itemView.measure(
            View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST)
        )
        itemView.layout(0, 0, itemView.measuredWidth, itemView.measuredHeight)
        return itemView
    }

    override fun loadData() {
        super.loadData()
        refreshData()
    }

    /**
     * Inner so it reads mCityList, the binding and the context directly; the activity owns the
     * data and calls notifyDataSetChanged after changing it.
     */
    inner class CityAdapter : BaseAdapter() {
        /**
         * Separate from the activity's isEditMode; only setEditMode changes it.
         */
        private var editMode = false

        // 删除地区
        var removeClickListener = View.OnClickListener {
            // The row position comes from the tag set in getView; the local city can never be
            // removed this way.
            val position = it.tag as Int
            if (!mCityList[position].isLocal()) {
                mBinding.citySelectedLv.removeItem(position)
            }
        }

        override fun getCount(): Int {
            return mCityList.size
        }

        override fun getItem(position: Int): Any {
            return mCityList[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Reuses recycled rows through the ViewHolder kept in the view tag, rebinding every field
         * so no value from a previous row remains.
         */
        override fun getView(position: Int, converView: View?, parent: ViewGroup?): View {
            var convertView = converView
            val holder: ViewHolder
            if (convertView == null) {
                holder = ViewHolder()
                convertView = View.inflate(this@CityEditActivity, R.layout.item_home_city_select_layout, null)

                holder.weatherIcon = convertView.findViewById(R.id.temp_icon)
                holder.removeButton = convertView.findViewById(R.id.right_icon)
                holder.cityNameView = convertView.findViewById(R.id.city_name)
                holder.tempView = convertView.findViewById(R.id.temp)
                holder.dragHandle = convertView.findViewById<View>(R.id.drag_handle)
                holder.aqiView = convertView.findViewById(R.id.aqi)
                convertView.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
            }
            val cityItem = mCityList[position]
            // Tag and listener are set on each bind because a recycled row may now show a
            // different position.
            holder.removeButton.tag = position
            holder.removeButton.setOnClickListener(removeClickListener)
            // A local city shows its street, the location icon and no drag handle only while both
            // location permissions are granted; otherwise it looks like any followed city.
            if (cityItem.isLocal() && XXPermissions.isGrantedPermissions(
                    mContext,
                    arrayOf<IPermission>(
                        PermissionLists.getAccessCoarseLocationPermission(),
                        PermissionLists.getAccessFineLocationPermission()
                    )
                )
            ) {

                ////开启定位权限
                holder.cityNameView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.home_city_location_icon, 0, 0, 0)
                holder.dragHandle.visibility = View.INVISIBLE
                holder.cityNameView.text = cityItem.street
            } else {
                ////没开启通定位权限
                holder.cityNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                holder.dragHandle.visibility = View.VISIBLE
                holder.cityNameView.text = cityItem.cityName
            }

            // In edit mode the remove icon shows for followed cities and is INVISIBLE for the
            // local one, keeping the row layout; outside edit mode it is GONE.
            if (editMode) {
                holder.removeButton.visibility =
                    if (!cityItem.isLocal()) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
            } else {
                holder.removeButton.visibility = View.GONE
            }

            if (null != cityItem.weatherBean) {
                // Shown as high over low, e.g. 30°/22°; with no weather, "-/-".
                holder.tempView.text = "${cityItem.weatherBean!!.topTemp}°/${cityItem.weatherBean!!.bottomTemp}°"
            } else {
                holder.tempView.text = "-/-"
            }

            val airBean: AirBean? = cityItem.aqi
            if (null != airBean) {
                val aqiValue: Int
                // An empty AQI string counts as value 0, and 0 shows "-" on a transparent
                // background instead of a level.
                if (TextUtils.isEmpty(airBean.getAQI())) {
                    aqiValue = 0
                } else {
                    aqiValue = airBean.getAQIValue()
                }

                if (aqiValue == 0) {
                    holder.aqiView.text = "-"
                    holder.aqiView.setTextColor(ContextCompat.getColor(mContext, R.color.white_color))
                    holder.aqiView.setBackgroundColor(Color.TRANSPARENT)
                } else {
                    // Non-zero values are mapped by AirBean.findAItem to a level whose text and
                    // color fill the badge.
                    val aItem = AirBean.findAItem(aqiValue)
                    holder.aqiView.text = aItem!!.text
                    holder.aqiView.setBackgroundColor(aItem!!.color)
                    holder.aqiView.setTextColor(Color.WHITE)
                }
            } else {
                holder.aqiView.setTextColor(ContextCompat.getColor(mContext, R.color.white_color))
                holder.aqiView.text = "-"
            }
            // The icon URL is WebUrl.HOME_WEATHER_ICON plus the city's allIcon code and ".png".
            val builder = Glide.with(mContext).load(WebUrl.HOME_WEATHER_ICON + cityItem.allIcon + ".png")
            builder.into(holder.weatherIcon)
            return convertView
        }

        /**
         * Stores the flag and redraws every row so the remove icons follow it.
         */
        fun setEditMode(mode: Boolean) {
            editMode = mode
            notifyDataSetChanged()
        }
    }

    /**
     * Outside edit mode, tapping a row returns its position with result code -1, Android's
     * RESULT_OK, and closes the screen; isChange is reset, so earlier add, reorder or delete codes
     * are not returned here.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        if (isEditMode) {
            return
        }
        isChange = -1
        val intent = Intent()
        intent.putExtra("position", position)
        setResult(isChange, intent)
        finish()
    }

    /**
     * Caches each row's views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        lateinit var weatherIcon: ImageView
        lateinit var removeButton: ImageView
        lateinit var cityNameView: TextView
        lateinit var tempView: TextView
        lateinit var aqiView: TextView
        lateinit var dragHandle: View
    }

    /**
     * 初始化引导图层
     */
    private fun initGuideLayer() {

        // Shown only while the first-edit flag is set; clicking the guide clears the flag and
        // dismisses it, so it appears once.
        if (PreferenceUtil.getFirstCityEdit(this)) {
            GuideLayer(mContext).addMapping(GuideLayer.Mapping().setTargetView(findViewById<View>(R.id.menu_layout))
                .setGuideView(R.layout.guide_city_edit_layout).setHorizontalAlign(GuideLayer.Align.Horizontal.CENTER)
                .setVerticalAlign(GuideLayer.Align.Vertical.CENTER).addOnClickListener { layer, _ ->
                    PreferenceUtil.setFirstCityEdit(this, false)
                    layer.dismiss()
                }).show()

        }
    }

    /**
     * The location prompt is hidden once both permissions are granted and shown otherwise, checked
     * again on every resume so a later grant is picked up.
     */
    override fun onResume() {
        super.onResume()
        if (XXPermissions.isGrantedPermissions(
                mContext,
                arrayOf<IPermission>(
                    PermissionLists.getAccessCoarseLocationPermission(),
                    PermissionLists.getAccessFineLocationPermission()
                )
            )
        ) {
            mBinding.citySelectedSl.visibility = View.GONE
        } else {
            mBinding.citySelectedSl.visibility = View.VISIBLE
        }

        // Each resume records one analytics event.
        MobclickAgent.onEvent(this, "EVENT_COUNT_HOME_LOCATION")
    }

    /**
     * The progress dialog stays up until a result with a city name or a failure arrives.
     */
    private fun startLocation() {
        showProgress(getString(R.string.data_loading))
        locationManager = requestLocation(
            this,
            false,
            0L
        ) { result ->
            when (result) {
                is LocationResult.Success -> {
                    val amapLocation = result.location
                    // A success without a city name is skipped: progress stays and location is not
                    // stopped.
                    if (TextUtils.isEmpty(amapLocation.city)) {
                        return@requestLocation
                    }
                    // 停止定位
                    if (::locationManager.isInitialized) locationManager.onStop(this)
                    cancelProgress()
                    ToastUtils.show(getString(R.string.location_success))
                    // The stored local city is updated with the new position and address, marked
                    // local and followed, then saved back.
                    val cityBean = PreferenceUtil.getLocalCity(mContext)
                    cityBean.setCityName(amapLocation.city)
                    cityBean.setLocal(true)
                    cityBean.setLongitude(amapLocation.longitude)
                    cityBean.setLatitude(amapLocation.latitude)
                    cityBean.setProvince(amapLocation.province)
                    cityBean.setDistrict(amapLocation.district)
                    cityBean.setAdcode(amapLocation.adCode)
                    cityBean.setStreet(amapLocation.street)
                    cityBean.setAddress(amapLocation.address)
                    cityBean.setIsFocus("1")

                    PreferenceUtil.setLocalCity(mContext, cityBean)
                    // Index 0 is replaced only when it already holds the local city, as refreshData
                    // arranges. Otherwise, as before the list has loaded, it is inserted there.
                    if (mCityList.isNotEmpty() && mCityList[0].isLocal) {
                        mCityList[0] = cityBean!!
                    } else {
                        mCityList.add(0, cityBean!!)
                    }
                    // Other screens learn of the new location through the is_location bus key.
                    mAdapter?.notifyDataSetChanged()
                    //定位成功
                    LiveDataBus.with("is_location").postData(true)

                }
                else -> {
                    cancelProgress()
                    ToastUtils.show(getString(R.string.location_failure))
                    if (::locationManager.isInitialized) locationManager.onStop(this)
                }
            }
        }
    }

}
