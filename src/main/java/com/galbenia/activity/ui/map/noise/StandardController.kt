/*
 * Shows noise monitoring stations for the visible AMap region as level-coloured markers, filtered
 * by a type flag and an optional search key. Camera moves, the type dialog and search() all follow
 * the same cycle: clearMap drops old markers and queued messages and raises loadToken. loadData
 * then fetches stations for the current bounds and posts addMarkers to the handler. addMarkers
 * queues one message per station, and handleUIMessage adds it to the map only if its token is
 * still current. show must run before loading, because it creates the handler that hide later
 * releases. Tapping a marker opens an info window that is filled in after its details arrive.
 */
package com.galbenia.activity.ui.map.noise

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.drake.net.utils.scope
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.databinding.IpeNoiseStandarWindowViewLayoutBinding
import com.galbenia.activity.databinding.IpeNoiseStandardLayoutBinding
import com.galbenia.activity.ext.setGradientBackground
import com.galbenia.activity.net.NoiseModel
import com.galbenia.activity.net.NoiseUtils
import com.galbenia.activity.ui.map.HandlerDelegate
import com.galbenia.activity.ui.map.HandlerProvider
import com.galbenia.activity.ui.map.MapAreaController
import com.galbenia.activity.widget.labelview.StackLabel
import com.galbenia.activity.widget.powerspinner.internals.toPixels
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.MaterialStyle

/**
 * Works both as the map area controller and as the HandlerDelegate whose handleUIMessage receives
 * the marker messages sent through handlerProvider.
 */
class StandardController(content: Context, private val fragment: NoiseFragment) : MapAreaController(content), HandlerDelegate {

    /**
     * Null until getView inflates it; setListener dereferences it with !!, so it must only run
     * after getView.
     */
    private var binding: IpeNoiseStandardLayoutBinding? = null
    /**
     * Type flag sent to loadStations: 1, 2, 4, 8 or 16 from the dialog, and 0 when no label is
     * selected.
     */
    private var typeId = 0
    /**
     * Created in show and nulled in hide; the safe calls mean a load that finishes after hide
     * neither posts nor sends anything.
     */
    private var handlerProvider: HandlerProvider? = null

    /**
     * While true, panning does not reload, and an empty result shows a toast.
     */
    private var searchMode = false
    /**
     * Last tapped marker, kept so that a map click can hide its info window.
     */
    private var selectedMarker: Marker? = null
    private var searchKey: String = ""
    // Raised by clearMap; markers of a load made before the last clear are not added.
    private var loadToken = 0

    companion object {
        const val MAX_COUNT = 8
    }

    /**
     * Text of the selected dialog label, or empty when none is selected; it is compared with the
     * clicked label's text to toggle the filter off.
     */
    private var selectedType = ""

    override fun searchData(pointMode: NoiseListModel) {
        super.searchData(pointMode)
    }

    /**
     * The handler must exist before clearMap, so that removeMessages reaches it, and before
     * loadData, whose post would otherwise be skipped.
     */
    override fun show(group: ViewGroup?) {
        super.show(group)
        handlerProvider = HandlerProvider("work", this)
        clearMap()
        loadData()
    }

    /**
     * Runs on the handler after a load; token is the loadToken captured when that load started.
     */
    private fun addMarkers(list: List<NoiseModel>, token: Int) {
        list.forEach {
            // Stations with a blank level get no marker.
            if (!it.level().isBlank()) {
                val markerView = View.inflate(context, R.layout.ipe_noise_maker_viewlayout, null)
                val valueText = markerView.findViewById<TextView>(R.id.value_text)
                valueText.text = it.value()
                valueText.setBackgroundResource(getLevelBackground(it.level()))
                // The inflated view is rendered into a bitmap, so the text and background are
                // fixed when the marker is built.
                val icon = BitmapDescriptorFactory.fromView(markerView)
                val options = MarkerOptions()
                    .position(LatLng(it.latitude(), it.longitude()))
                    .title("point")
                    .icon(icon)
                    .snippet("point")
                    .zIndex(if (it.level() == "1") 10f else 1f)
                    .anchor(0.5f, 1.2f)
                // Create message with data
                val message = Message.obtain().apply {
                    // Message code 1 is the only one handleUIMessage acts on; arg1 carries the
                    // load's token, so markers of a load made before the last clearMap are dropped.
                    what = 1
                    arg1 = token
                    obj = it
                    data = Bundle().apply {
                        putParcelable("marker_options", options)
                    }
                }
                // One message per marker rather than one batch, so each addMarker runs as its own
                // handler message and clearMap (removeMessages(1) and the token) can stop a
                // half-finished batch.
                handlerProvider?.sendMessage(message)
            }
        }
    }

    /**
     * Level "1" and "-1" get their own backgrounds; every other non-blank level falls back to the
     * third one.
     */
    @DrawableRes
    private fun getLevelBackground(level: String): Int {
        return when (level) {
            "1" -> R.mipmap.ipe_standard_ic_status_bg_x
            "-1" -> R.mipmap.ipe_standard_ic_status_bg_l
            else -> R.mipmap.ipe_standard_ic_status_bg_y
        }
    }

    /**
     * Keys are the same flag values typeId takes; any other type, including "0", gets the last,
     * default colour.
     */
    @ColorInt
    private fun getTypeColor(type: String): Int {
        return when (type) {
            "1" -> Color.parseColor("#86e986")
            "2" -> Color.parseColor("#3366CC")
            "4" -> Color.parseColor("#993300")
            "8" -> Color.parseColor("#FF0000")
            "16" -> Color.parseColor("#800080")
            else -> Color.parseColor("#dedede")
        }
    }

    private fun loadData() {
        // Taken before the coroutine starts, so a clearMap made while the request is in flight
        // makes this load's markers stale. For example, a load holds token 3, the user pans, and
        // the token becomes 4, so every message tagged 3 is ignored.
        val token = loadToken
        scope {
            val projection = aMap.projection
            val bounds = projection.visibleRegion.latLngBounds
            val southwest = bounds.southwest
            val northeast = bounds.northeast
            NoiseUtils.loadStations(
                typeId, searchKey, "1", southwest.latitude, southwest.longitude,
                northeast.latitude, northeast.longitude
            )?.let {
                if (searchMode && it.isEmpty()) {
                    ToastUtils.show("未搜索到站点")
                }
                // Marker building is moved onto the handler rather than run inside the coroutine.
                handlerProvider?.post {
                    addMarkers(it, token)
                }
            }
        }
    }

    /**
     * Called once, from getView on first inflation.
     */
    private fun setListener() {
        binding!!.messageText.setOnClickListener {
            BottomDialog.build(object : OnBindView<BottomDialog>(R.layout.ipe_noise_dialog_viewlayout) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    val closeIcon = v.findViewById<ImageView>(R.id.close_icon)
                    val labelView = v.findViewById<StackLabel>(R.id.label_view)
                    labelView.setLabels(
                        listOf(
                            context.getString(R.string.permanent_station),
                            context.getString(R.string.road_traffic),
                            context.getString(R.string.aircraft_noise),
                            context.getString(R.string.public_activities),
                            context.getString(R.string.other)
                        )
                    )
                    // Pre-selects the current label; when nothing is selected this is a list
                    // holding only the empty string.
                    val selectedItems = listOf(selectedType)
                    if (App.instance.isEnglishLanguage()) {
                        labelView.setTextSize(context.toPixels(9))
                    } else {
                        labelView.setTextSize(context.toPixels(14))
                    }
                    labelView.setSelectMode(true, selectedItems)
                    labelView.setOnLabelClickListener { index, view, data ->
                        if (selectedType == data) {
                            selectedType = ""
                            typeId = 0
                            labelView.setSelectMode(true, listOf(selectedType))
                        } else {
                            selectedType = data
                            // Each label index maps to a type flag bit
                            typeId = when (index) {
                                0 -> 1
                                1 -> 2
                                2 -> 4
                                3 -> 8
                                4 -> 16
                                else -> 16
                            }
                        }
                        // The fragment is told the new type, then old markers are cleared before
                        // the reload, so results of the previous filter cannot appear.
                        fragment.updateTypeId(typeId)
                        clearMap()
                        loadData()
                        dialog.dismiss()
                    }
                    closeIcon.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            })
                .setStyle(MaterialStyle.style())
                .setBackgroundColor(ContextCompat.getColor(App.instance.appContext, R.color.color_text_ff))
                .setAllowInterceptTouch(true)
                .setCancelable(true)
                .show()
        }
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        super.onCameraChangeFinish(cameraPosition)
        // isMove is false after a marker tap, so the camera animating to that marker does not wipe
        // it and its info window; a map click that hides the window sets it back to true.
        if (isMove() && !searchMode) {
            clearMap()
            loadData()
        }
    }

    fun search(searchKey: String, searchMode: Boolean) {
        // Both fields are set before clearMap and loadData, because loadData reads them. A true
        // searchMode also stops reloading on pan until search is called with false.
        this.searchMode = searchMode
        this.searchKey = searchKey
        clearMap()
        loadData()
    }

    override fun clearMap() {
        super.clearMap()
        // Cancel queued marker messages and raise the token (which drops those a pending load
        // queues later) before clearing the map, otherwise markers from the previous viewport or
        // filter would be re-added after aMap.clear.
        handlerProvider?.removeMessages(1)
        loadToken++
        aMap.clear(true)
    }

    override fun onMapClick(latLng: LatLng?) {
        super.onMapClick(latLng)
        selectedMarker?.let {
            // Only a shown window re-enables reloading on camera moves.
            if (it.isInfoWindowShown) {
                setMove(true)
                it.hideInfoWindow()
            }
        }
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        selectedMarker = marker
        setMove(false)
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker?.position))
        selectedMarker?.showInfoWindow()
        // Returning true marks the click as handled; the window is shown explicitly above.
        return true
    }

    /**
     * Inflates a fresh view on each call and returns it at once; its fields are filled in later,
     * when loadWindow returns. It relies on the marker's object being the NoiseModel set in
     * handleUIMessage.
     */
    override fun getInfoWindow(marker: Marker): View {
        val binding = IpeNoiseStandarWindowViewLayoutBinding.inflate(fragment.layoutInflater)
        val data = marker.`object` as NoiseModel
        scope {
            NoiseUtils.loadWindow(data.id(), 1)?.let { item ->
                if (item.isWarning()) {
                    binding.infoLayout.setGradientBackground {
                        cornerRadius = context.toPixels(2)
                        setColor(ColorStateList.valueOf(Color.parseColor("#FC7516")))
                    }
                    binding.valueText.text = context.getString(R.string.operating_aircraft)
                    binding.valueText4.setBackgroundColor(Color.parseColor("#D86A1D"))
                } else {
                    binding.infoLayout.setGradientBackground {
                        cornerRadius = context.toPixels(2)
                        setColor(ColorStateList.valueOf(Color.parseColor("#1874CE")))
                    }
                    binding.valueText.text = context.getString(R.string.aircraft_noise_monitoring)
                    binding.valueText4.setBackgroundColor(Color.parseColor("#1160AE"))
                }
                binding.valueText4.text = "Lep：${item.decibel()}dB"
                binding.standardText.text = item.level()
                binding.valueText3.text = item.unit()
                binding.textView25.text = item.subtitle()
                binding.textView25.setGradientBackground {
                    cornerRadius = context.toPixels(2)
                    setColor(ColorStateList.valueOf(getTypeColor(item.type())))
                }
                // Posted so configure runs on the callout after its pending layout.
                binding.calloutView.post {
                    binding.calloutView.configure(item)
                }
                // Type "0" shows the detail block and hides the type label and its companion text;
                // every other type does the reverse. English text gets smaller sizes in both
                // branches.
                if (item.type() == "0") {
                    binding.detailLayout.visibility = View.VISIBLE
                    binding.textView22.visibility = View.GONE
                    binding.textView25.visibility = View.GONE
                    if (App.instance.isEnglishLanguage()) {
                        binding.standardText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                    } else {
                        binding.standardText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    }
                } else {
                    binding.detailLayout.visibility = View.GONE
                    binding.textView22.visibility = View.VISIBLE
                    binding.textView25.visibility = View.VISIBLE
                    if (App.instance.isEnglishLanguage()) {
                        binding.textView22.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
                        binding.textView25.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
                        binding.valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    } else {
                        binding.textView22.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        binding.textView25.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        binding.valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    }
                }
            }
        }
        return binding.root
    }

    override fun getView(inflater: LayoutInflater?): View? {
        // The view and its listener are created only once and then reused on later calls.
        rootView?.let { return it }
        binding = IpeNoiseStandardLayoutBinding.inflate(fragment.layoutInflater)
        rootView = binding!!.root
        setListener()
        return rootView
    }

    override fun hide() {
        // clearMap runs before release, so queued marker messages are removed while the handler
        // still exists.
        super.hide()
        clearMap()
        handlerProvider?.release()
        handlerProvider = null
    }

    override fun handleUIMessage(msg: Message?) {
        when (msg?.what) {
            // Messages from a load older than the last clearMap carry an old token and are
            // dropped.
            1 -> if (msg.arg1 == loadToken) {
                val option = BundleCompat.getParcelable(msg.data, "marker_options", MarkerOptions::class.java)
                // The station model is attached to the marker so getInfoWindow can read it back.
                aMap.addMarker(option).`object` = msg.obj
            }
        }
    }

    override fun onViewCreated(view: View?) {}

}
