/*
 * A FrameLayout that inflates a selectable list row into itself and binds one ShopBean to it.
 * setData loads the icon through Coil and sets the title. When the shop has a tip, it shows a link
 * that opens the tip image in a full-screen preview. A tap anywhere on the row flips the isCheck
 * flag of the shop's first option, mirrors it on the checkbox's selected state and reports the new
 * value to the listener set through setOnCallbackListener.
 */
package com.galbenia.activity.ui.map.plastic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cc.shinichi.library.ImagePreview
import coil.Coil
import coil.request.ImageRequest
import com.galbenia.activity.R
import com.galbenia.activity.bean.Options
import com.galbenia.activity.bean.ShopBean

class ImageAndTextSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var view: View? = null
    var imgIcon: ImageView? = null
    var title: TextView? = null
    var checkBox: ImageView? = null
    var checkMore: TextView? = null

    /**
     * Receives the new checked state and the option it belongs to; while null, taps still toggle
     * but nobody is told.
     */
    private var onCallbackListener: ((Boolean, Options) -> Unit)? = null

    init {
        initViews(context)
    }

    fun initViews(context: Context) {
        // Passing this as root attaches the layout to this view, so view is the FrameLayout itself
        // and the findViewById calls below search the inflated children.
        view = LayoutInflater.from(context)
            .inflate(
                R.layout.ipe_materials_list_checked_for_multiple_item_layout,
                this
            )
        imgIcon = findViewById(R.id.img_icon)
        title = findViewById(R.id.title)
        checkBox = findViewById(R.id.checkBox)
        checkMore = findViewById(R.id.check_more)

    }

    fun setOnCallbackListener(listener: ((Boolean, Options) -> Unit)?) {
        onCallbackListener = listener
    }

    fun setData(shop: ShopBean, activity: AppCompatActivity) {
        imgIcon?.let {
            val icon = shop.icon
            // The request is queued, so the bitmap arrives after setData returns and is drawn into
            // the ImageView passed as target.
            Coil.imageLoader(it.context).enqueue(
                ImageRequest.Builder(it.context).data(icon).target(it).build()
            )
        }
        title?.let {
            it.text = shop.title
        }
        // With a blank tip, checkMore keeps whatever visibility and text the layout or an earlier
        // bind gave it.
        if (shop.tip.isNotBlank()) {
            checkMore?.let {
                it.text = shop.tip
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    showImagePreview(activity, shop, it)
                }
            }
        }

        // Requires shop.options to hold at least one entry; only index 0 is ever wired to the row.
        shop.options[0].let { option ->
            // Tapping the item toggles the first option
            view?.setOnClickListener {
                onOptionClick(option, this@ImageAndTextSelectView, it)
            }
        }

    }

    companion object {

        /**
         * Lives in the companion, so it gets the activity and bean as arguments instead of reading
         * them from the view.
         */
        private fun showImagePreview(
            activity: AppCompatActivity,
            bean: ShopBean,
            view: View
        ) {
            with(ImagePreview.instance) {
                this.setContext(activity)
                    .setImage(bean.tipImg)
                    .setEnableDragClose(true)
                    .setEnableUpDragClose(true)
                    .setShowDownButton(false)
                    .start()
            }
        }

        /**
         * The checked state is kept in the Options object, and the checkbox only mirrors it. For
         * example, isCheck false becomes true, the checkbox is selected, and the listener gets
         * (true, option).
         */
        private fun onOptionClick(
            options: Options,
            itemView: ImageAndTextSelectView,
            view1: View?
        ) {
            if (options.isCheck) {
                itemView.checkBox?.isSelected = false
                options.isCheck = false
                itemView.onCallbackListener?.invoke(false, options)
            } else {
                itemView.checkBox?.isSelected = true
                options.isCheck = true
                itemView.onCallbackListener?.invoke(true, options)
            }


        }
    }


}
