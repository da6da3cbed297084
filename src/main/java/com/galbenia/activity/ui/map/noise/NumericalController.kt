/*
 * Shows noise monitoring points as markers on an AMap map and lets the user filter them by type or
 * by a search key. loadData fetches the points for the visible region or for the search key.
 * addMarkers turns each point into a message that goes through handlerProvider to handleUIMessage,
 * which adds the marker with its NoiseModel attached. clearMap raises loadToken so that results of
 * an earlier load are dropped rather than mixed with new ones. show must run before loading
 * because it creates handlerProvider, and getView must run before binding is read; camera moves
 * reload the points unless a marker is being focused or search mode is on.
 */
package com.galbenia.activity.ui.map.noise

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.drake.net.utils.scope
import com.galbenia.activity.R
import com.galbenia.activity.base.App
import com.galbenia.activity.databinding.IpeNoiseValueLayoutBinding
import com.galbenia.activity.databinding.IpeNoiseWindowViewLayoutBinding
import com.galbenia.activity.ext.setGradientBackground
import com.galbenia.activity.net.NoiseModel
import com.galbenia.activity.net.NoiseUtils
import com.galbenia.activity.ui.map.HandlerDelegate
import com.galbenia.activity.ui.map.HandlerProvider
import com.galbenia.activity.ui.map.MapAreaController
import com.galbenia.activity.widget.labelview.StackLabel
import com.galbenia.activity.widget.powerspinner.internals.dpToPx
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.MaterialStyle

class NumericalController(content: Context, private val fragment: NoiseFragment) : MapAreaController(content), HandlerDelegate {

    companion object {
        const val TYPE_COUNT = 8
    }

    /**
     * Set once by getView; the binding getter throws until then.
     */
    private var _binding: IpeNoiseValueLayoutBinding? = null

    val binding: IpeNoiseValueLayoutBinding
        get() = _binding!!

    /**
     * Type filter sent with every list request: 0 when no label is selected, otherwise 1, 2, 4, 8
     * or 16 as chosen in showTypeDialog.
     */
    private var typeId = 0

    private var handlerProvider: HandlerProvider? = null

    /**
     * Last clicked marker, kept so onMapClick can hide its info window.
     */
    private var selectedMarker: Marker? = null

    /**
     * When true, camera moves do not reload points, and an empty result shows a toast.
     */
    private var searchMode: Boolean = false

    /**
     * When non-blank, the request ignores the visible region and the camera is fitted to the
     * results.
     */
    private var searchKey: String = ""

    /**
     * Text of the selected type label, or "" when none is selected; clicking the same text again
     * deselects it.
     */
    private var selectedLabel: String = ""

    // Raised by clearMap; markers of a load made before the last clear are not added.
    private var loadToken = 0

    /**
     * Builds a fresh info window for each call from the NoiseModel that handleUIMessage attached
     * to the marker.
     */
    override fun getInfoWindow(marker: Marker): View {
        val contentBinding = IpeNoiseWindowViewLayoutBinding.inflate(fragment.layoutInflater)
        val data = marker.`object` as NoiseModel
        // The view is returned at once, and its fields are filled in only when the fetch
        // completes; a null result leaves the layout unfilled.
        scope {
            NoiseUtils.getNoiseWindow(data.id, 2)?.apply {
                contentBinding.textView22.text = time
                contentBinding.valueText4.text = title
                contentBinding.valueText.text = value
                contentBinding.valueLayout.setGradientBackground {
                    setCornerRadius(context.dpToPx(2))
                    color = ColorStateList.valueOf(data.level.toLevelColor())
                }
                // Posted so that configure runs after the callout view has been laid out.
                contentBinding.calloutView.post {
                    contentBinding.calloutView.configure(this)
                }
            }
        }

        return contentBinding.root
    }

    override fun handleUIMessage(msg: Message?) {
        msg?.apply {
            when (what) {
                // A marker is added only when it comes from the latest load; a load made before a
                // clearMap carries an older token and is ignored.
                1 -> if (arg1 == loadToken) {
                    val options: MarkerOptions? =
                        BundleCompat.getParcelable(data, "marker_options", MarkerOptions::class.java)
                    // The model is stored on the marker so that getInfoWindow can cast it back.
                    aMap.addMarker(options).`object` = obj
                }
            }
        }
    }

    /**
     * Turns each point with a non-blank level into marker options and queues them; during a search
     * it also collects the positions for the camera fit.
     */
    private fun addMarkers(keyValues: List<NoiseModel>, token: Int) {
        val b = LatLngBounds.Builder()
        keyValues.forEachIndexed { _, keyValue ->

            if (keyValue.level.isNotBlank()) {
                // The level layout is rendered into a bitmap, so the view is inflated fresh for
                // every point.
                val newView = View.inflate(context, R.layout.ipe_bercolors_level_layout, null)
                val levelText = newView.findViewById<TextView>(R.id.levelText)

                levelText.text = keyValue.value
                newView.findViewById<TextView>(R.id.levelText).setBackgroundResource(keyValue.level.toLevelIcon())
                val bitmapDescriptor = BitmapDescriptorFactory.fromView(newView)
                val options = MarkerOptions()
                // zIndex comes from value, so a point with value 65.5 is drawn above one with 52;
                // value must parse as a Float, or toFloat throws. The anchor 0.5, 1.2 centres the
                // icon horizontally and puts the point 20% of its height below the icon's bottom
                // edge.
                options.position(LatLng(keyValue.latitude, keyValue.longitude))
                    .title("point").icon(bitmapDescriptor)
                    .zIndex(keyValue.value.toFloat())
                    .snippet("point").anchor(0.5f, 1.2f)

                //  添加自定义数据
                val message = Message.obtain()
                message.what = 1
                // Carries the token captured by loadData, so handleUIMessage can tell stale
                // markers apart.
                message.arg1 = token
                message.obj = keyValue
                val bundle = Bundle()
                bundle.putParcelable("marker_options", options)
                message.data = bundle

                handlerProvider?.sendMessage(message)

                // Only search results widen the bounds; region loads leave the camera where the
                // user put it.
                if (searchKey.isNotBlank()) {
                    //添加坐标
                    b.include(LatLng(keyValue.latitude, keyValue.longitude))
                }
            }

        }
        // Fits the camera to every matched point, with 100 px of padding.
        if (searchKey.isNotBlank()) {
            val bounds = b.build()
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
        }
    }

    private fun loadData() {
        // Captured before the fetch starts, so a clearMap during the request makes its markers
        // stale.
        val token = loadToken
        scope {

            val bounds = aMap.projection.visibleRegion.latLngBounds
            val dLat = bounds.southwest.latitude
            val dLng = bounds.southwest.longitude
            val uLat = bounds.northeast.latitude
            val uLng = bounds.northeast.longitude

            // With a search key, all four corners are sent as 0.0 instead of the visible region.
            val keyValues = NoiseUtils.getNoiseList(
                typeId,
                searchKey, "2", if (searchKey.isNotBlank()) 0.0 else dLat,

                if (searchKey.isNotBlank()) 0.0 else dLng,
                if (searchKey.isNotBlank()) 0.0 else uLat,
                if (searchKey.isNotBlank()) 0.0 else uLng
            ) as ArrayList<NoiseModel>?

            keyValues?.apply {
                // The toast appears only for an empty result in search mode; a null result adds
                // nothing.
                if (searchMode && isEmpty())
                    ToastUtils.show("未搜索到站点")

                // Marker building runs through handlerProvider; if hide has already nulled it, the
                // results are dropped.
                handlerProvider?.post {
                    addMarkers(keyValues, token)
                }
            }
        }
    }

    override fun onViewCreated(view: View?) {}

    private fun setListener() {
        binding.messageText.setOnClickListener {
            showTypeDialog()
        }
    }

    private fun showTypeDialog() {
        BottomDialog.build(object : OnBindView<BottomDialog>(R.layout.boule_window_layout) {
            override fun onBind(dialog: BottomDialog, v: View) {
                val closeImage = v.findViewById<ImageView>(R.id.closeImage)
                val stackLabel = v.findViewById<StackLabel>(R.id.labelRegion)

                // English labels get a 9 dp text size instead of 14 dp.
                if (App.instance.isEnglishLanguage())
                    stackLabel.setTextSize(context.dpToPx(9))
                else
                    stackLabel.setTextSize(context.dpToPx(14))

                val items = listOf(
                    context.getString(R.string.str_type_1),
                    context.getString(R.string.str_type_2),
                    context.getString(R.string.str_type_3),
                    context.getString(R.string.str_type_4),
                    context.getString(R.string.str_type_5)
                )

                stackLabel.setLabels(items)

                // Marks the current selection when the dialog opens; an empty string selects
                // nothing.
                stackLabel.setSelectMode(true, listOf(selectedLabel))

                stackLabel.setOnLabelClickListener { index: Int, _: View, text: String ->
                    if (selectedLabel == text) {
                        // Clicking the selected label again clears the type filter.
                        selectedLabel = ""
                        typeId = 0
                        stackLabel.setSelectMode(true, listOf(selectedLabel))
                    } else {
                        selectedLabel = text
                        // Label positions map to single-bit values; for example, the third label
                        // (index 2) sets typeId 4.
                        typeId = when (index) {
                            0 -> 1
                            1 -> 2
                            2 -> 4
                            3 -> 8
                            else -> 16
                        }
                    }
                    // Tells the fragment the new type, then clears and reloads so that no markers
                    // from the old type remain.
                    fragment.updateTypeId(typeId)
                    clearMap()
                    loadData()
                    dialog.dismiss()
                }

                closeImage.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }).setStyle(MaterialStyle.style())
            .setBackgroundColor(ContextCompat.getColor(App.instance.appContext, R.color.ipe_dialog_bg))
            .setAllowInterceptTouch(true)
            .setCancelable(true)
            .show()
    }

    // Marker background drawable for a noise level
    fun String.toLevelIcon(): Int = when (this) {
        "1" -> 2131689818
        "2" -> 2131689821
        "3" -> 2131689822
        "4" -> 2131689823
        "5" -> 2131689824
        "6" -> 2131689825
        "7" -> 2131689826
        "8" -> 2131689827
        "9" -> 2131689828
        "10" -> 2131689819
        "11" -> 2131689820
        else -> 2131689818
    }

    // Info window background colour for a noise level
    private fun String.toLevelColor(): Int = when (this) {
        "1" -> Color.parseColor("#62BAE8")
        "2" -> Color.parseColor("#31D3EC")
        "3" -> Color.parseColor("#32D7AD")
        "4" -> Color.parseColor("#73E291")
        "5" -> Color.parseColor("#F8CD6D")
        "6" -> Color.parseColor("#F8C44E")
        "7" -> Color.parseColor("#F88856")
        "8" -> Color.parseColor("#F86D50")
        "9" -> Color.parseColor("#E84643")
        "10" -> Color.parseColor("#941C1B")
        "11" -> Color.parseColor("#660B06")
        else -> Color.parseColor("#62BAE8")
    }

    override fun clearMap() {
        super.clearMap()
        // Marker additions are queued as what = 1 messages, so pending ones from an earlier load
        // are dropped here, and the token drops those an earlier load queues later; otherwise they
        // could land on the map after it was cleared.
        handlerProvider?.removeMessages(1)
        loadToken++
        aMap.clear(true)
    }

    override fun searchData(pointMode: NoiseListModel){
        super.searchData(pointMode)
    }

    override fun hide() {
        super.hide()
        clearMap()
        // clearMap runs first while the provider still exists, so its pending messages can be
        // removed before release.
        handlerProvider?.release()
        handlerProvider = null
    }

    override fun onMapClick(lng: LatLng?) {
        super.onMapClick(lng)
        // Clicking the map hides an open info window and turns camera-driven reloads back on.
        if (selectedMarker?.isInfoWindowShown == true) {
            setMove(true)
            selectedMarker?.hideInfoWindow()
        }
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        selectedMarker = marker
        // Turning moves off keeps the following camera animation from clearing the map and
        // removing this marker; returning true consumes the click.
        setMove(false)
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker?.position))
        selectedMarker?.showInfoWindow()
        return true
    }

    override fun onCameraChangeFinish(position: CameraPosition?) {
        super.onCameraChangeFinish(position)
        // Reloads only after user-driven moves outside search mode, each time replacing all
        // markers.
        if (isMove() && !searchMode) {
            clearMap()
            loadData()
        }
    }

    override fun show(parent: ViewGroup?) {
        super.show(parent)
        // Created before loadData, which posts through it.
        handlerProvider = HandlerProvider("work", this)

        loadData()
    }

    override fun getView(inflater: LayoutInflater?): View? {
        // The view and binding are built once and reused on later calls.
        if (rootView != null) return rootView!!
        _binding = IpeNoiseValueLayoutBinding.inflate(fragment.layoutInflater)

        rootView = binding.root

        setListener()

        return rootView
    }

    fun search(searchKey: String, searchMode: Boolean) {
        // Both values are set before the reload because loadData and addMarkers read them.
        this.searchMode = searchMode
        this.searchKey = searchKey
        clearMap()
        loadData()
    }

}
