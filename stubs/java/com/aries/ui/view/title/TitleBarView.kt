// Stand-in for UIWidget's TitleBarView (com.aries.ui.view.title), which no registry here serves: a title bar with a
// left text (a back arrow by default), a main title with an optional subtitle, a right text, added actions and a
// bottom divider. Kotlin because callers name the listener parameters (back = .., click = ..).
package com.aries.ui.view.title

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.widget.TextViewCompat

/**
 * Only the standard RelativeLayout attributes in attrs take effect in this stub, while UIWidget's
 * TitleBarView also reads its own title attributes from attrs to style the bar.
 */
class TitleBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    /** Something shown in the centre or right part of the bar. */
    abstract inner class Action {
        internal abstract fun create(): View
    }

    inner class ViewAction @JvmOverloads constructor(private val view: View, private val listener: OnClickListener? = null) : Action() {
        override fun create(): View = view.also { if (listener != null) it.setOnClickListener(listener) }
    }

    inner class ImageAction(private val drawableRes: Int, private val listener: OnClickListener?) : Action() {
        override fun create(): View = ImageView(context).apply {
            setImageResource(drawableRes)
            setPadding(actionPadding, 0, actionPadding, 0)
            actionTint?.let { imageTintList = it }
            setOnClickListener(listener)
        }
    }

    private var actionPadding = dp(12f)
    private var actionTint: ColorStateList? = null
    private val leftLayout = part(ALIGN_PARENT_START, LinearLayout.HORIZONTAL)
    private val rightLayout = part(ALIGN_PARENT_END, LinearLayout.HORIZONTAL)
    private val centerLayout = part(CENTER_IN_PARENT, LinearLayout.VERTICAL).apply {
        gravity = Gravity.CENTER
        (layoutParams as LayoutParams).apply {
            width = LayoutParams.MATCH_PARENT
            addRule(END_OF, leftLayout.id)
            addRule(START_OF, rightLayout.id)
        }
    }
    private val leftText = text(leftLayout, 15f).apply {
        setCompoundDrawablesRelativeWithIntrinsicBounds(androidx.appcompat.R.drawable.abc_ic_ab_back_material, 0, 0, 0)
    }
    // an empty title takes no room, so a view added to the centre (a search field) has the bar's height
    private val mainText = text(centerLayout, 18f).apply {
        typeface = Typeface.DEFAULT_BOLD
        visibility = GONE
    }
    private val subText = text(centerLayout, 12f).apply { visibility = GONE }
    private val rightText = text(rightLayout, 15f)
    private val divider = View(context).apply { setBackgroundColor(0xFFE5E5E5.toInt()) }

    var titleMainText: CharSequence?
        get() = mainText.text
        @JvmName("titleMainText") set(value) {
            mainText.text = value
            mainText.visibility = if (TextUtils.isEmpty(value)) GONE else VISIBLE
        }

    init {
        minimumHeight = dp(48f)
        addView(divider, LayoutParams(LayoutParams.MATCH_PARENT, 1).apply { addRule(ALIGN_PARENT_BOTTOM) })
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    private fun part(rule: Int, orientation: Int) = LinearLayout(context).apply {
        id = generateViewId()
        this.orientation = orientation
        gravity = Gravity.CENTER_VERTICAL
        this@TitleBarView.addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply { addRule(rule) })
    }

    private fun text(parent: LinearLayout, sp: Float) = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
        setTextColor(Color.BLACK)
        gravity = Gravity.CENTER
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
        if (parent.orientation == LinearLayout.HORIZONTAL) {
            setPadding(actionPadding, 0, actionPadding, 0)
            compoundDrawablePadding = dp(4f)
            parent.addView(this, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        } else {
            parent.addView(this)
        }
    }

    /** START/LEFT: the left part, END/RIGHT: the right part, otherwise the centre. */
    fun getLinearLayout(gravity: Int): LinearLayout = when (Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK) {
        Gravity.LEFT -> leftLayout
        Gravity.RIGHT -> rightLayout
        else -> centerLayout
    }

    /** As getLinearLayout; in the centre, BOTTOM gives the subtitle. */
    fun getTextView(gravity: Int): TextView = when (getLinearLayout(gravity)) {
        leftLayout -> leftText
        rightLayout -> rightText
        else -> if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) subText else mainText
    }

    fun setTitleMainText(text: CharSequence?): TitleBarView = apply { titleMainText = text }

    fun setTitleMainText(resId: Int): TitleBarView = setTitleMainText(context.getText(resId))

    fun setTitleMainTextColor(color: Int): TitleBarView = apply { mainText.setTextColor(color) }

    fun setTitleSubText(text: CharSequence?): TitleBarView = apply {
        subText.text = text
        subText.visibility = if (TextUtils.isEmpty(text)) GONE else VISIBLE
    }

    fun setTitleSubTextColor(color: Int): TitleBarView = apply { subText.setTextColor(color) }

    fun setTitleSubTextSize(sp: Float): TitleBarView = apply { subText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp) }

    fun setLeftText(text: CharSequence?): TitleBarView = apply { leftText.text = text }

    fun setLeftText(resId: Int): TitleBarView = setLeftText(context.getText(resId))

    fun setLeftTextDrawable(resId: Int): TitleBarView =
        setLeftTextDrawable(if (resId == 0) null else ContextCompat.getDrawable(context, resId))

    fun setLeftTextDrawable(drawable: Drawable?): TitleBarView =
        apply { leftText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null) }

    fun setLeftTextDrawableTint(color: Int): TitleBarView =
        apply { TextViewCompat.setCompoundDrawableTintList(leftText, ColorStateList.valueOf(color)) }

    fun setRightText(text: CharSequence?): TitleBarView = apply { rightText.text = text }

    fun setRightText(resId: Int): TitleBarView = setRightText(context.getText(resId))

    fun setRightTextDrawable(resId: Int): TitleBarView =
        setRightTextDrawable(if (resId == 0) null else ContextCompat.getDrawable(context, resId))

    fun setRightTextDrawable(drawable: Drawable?): TitleBarView =
        apply { rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null) }

    fun setRightTextDrawableTint(color: Int): TitleBarView =
        apply { TextViewCompat.setCompoundDrawableTintList(rightText, ColorStateList.valueOf(color)) }

    fun setRightVisible(visible: Boolean): TitleBarView = apply { rightLayout.visibility = if (visible) VISIBLE else GONE }

    fun setOnLeftTextClickListener(back: OnClickListener?): TitleBarView = apply { leftText.setOnClickListener(back) }

    fun setOnRightTextClickListener(click: OnClickListener?): TitleBarView = apply { rightText.setOnClickListener(click) }

    fun setOnCenterClickListener(listener: OnClickListener?): TitleBarView = apply { centerLayout.setOnClickListener(listener) }

    fun setDividerVisible(visible: Boolean): TitleBarView = apply { divider.visibility = if (visible) VISIBLE else GONE }

    fun setBgColor(color: Int): TitleBarView = apply { setBackgroundColor(color) }

    /** The colour of the status bar above the title bar. */
    fun setStatusBackgroundColor(color: Int): TitleBarView = apply { activity()?.window?.statusBarColor = color }

    /** Dark status bar icons over a light title bar when true. */
    fun setStatusBarLightMode(light: Boolean): TitleBarView = apply {
        activity()?.window?.let { WindowCompat.getInsetsController(it, it.decorView).isAppearanceLightStatusBars = light }
    }

    /** Padding between the bar's edges and its left and right parts. */
    fun setOutPadding(padding: Int): TitleBarView = apply { setPadding(padding, paddingTop, padding, paddingBottom) }

    fun setCenterLayoutPadding(padding: Int): TitleBarView = apply { centerLayout.setPadding(padding, 0, padding, 0) }

    /** Horizontal padding of image actions added later. */
    fun setActionPadding(padding: Int): TitleBarView = apply { actionPadding = padding }

    /** Tint of image actions added later. */
    fun setActionTint(tint: ColorStateList?): TitleBarView = apply { actionTint = tint }

    fun addCenterAction(action: Action): TitleBarView = apply { centerLayout.addView(action.create()) }

    @JvmOverloads
    fun addRightAction(action: Action, index: Int = -1): TitleBarView = apply {
        val view = action.create()
        if (view.layoutParams == null) {
            view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        rightLayout.addView(view, index)
    }

    private fun activity(): Activity? =
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as Activity?
}
