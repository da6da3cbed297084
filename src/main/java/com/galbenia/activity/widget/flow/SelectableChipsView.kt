/*
 * Rebuilds a row-wrapping group of text chips from a list on each setItems call. Each item is
 * turned into a Chip, styled as selected or not by its position, and its click passes that Chip to
 * whichever callback is set at the moment of the tap.
 */
package com.galbenia.activity.widget.flow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import com.bm.pollutionmap.view.AutoLayoutViewGroup
import com.galbenia.activity.bean.HotCity
import com.galbenia.activity.bean.LabelModel

/**
 * Wrapping rows of tappable chips, one per item (a share label or a city), showing the item's text. Chips whose
 * positions are in the selected set are highlighted. Tapping a chip hands its [Chip] to the select callback.
 */
class SelectableChipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AutoLayoutViewGroup(context, attrs) {

    /** A tapped chip: its id, its label's tab id (the id for a city) and its name. */
    class Chip(val id: String, val tabId: String, val name: String)

    /**
     * The property setter and setOnSelectCallback would share one JVM signature, so the setter is
     * renamed for Java.
     */
    @set:JvmName("assignOnSelectCallback")
    var onSelectCallback: ((Chip) -> Unit)? = null

    fun setOnSelectCallback(callback: (Chip) -> Unit) {
        onSelectCallback = callback
    }

    fun setItems(items: List<Any?>, selected: MutableSet<Int>) {
        removeAllViews()
        val density = resources.displayMetrics.density
        // Labels carry their tab id, cities reuse their id as the tab id, and any other item gets
        // empty ids and its toString text, "null" for a null item.
        items.forEachIndexed { position, item ->
            val chip = when (item) {
                is LabelModel -> Chip(item.id, item.tabId, item.name)
                is HotCity -> Chip(item.id, item.id, item.name)
                else -> Chip("", "", item.toString())
            }
            val on = position in selected
            addView(TextView(context).apply {
                text = chip.name
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setTextColor(if (on) Color.WHITE else Color.DKGRAY)
                setPadding((12 * density).toInt(), (5 * density).toInt(), (12 * density).toInt(), (5 * density).toInt())
                background = GradientDrawable().apply {
                    cornerRadius = 14 * density
                    setColor(if (on) 0xFF3E8EF7.toInt() else 0xFFF2F3F5.toInt())
                }
                // The callback is looked up on each tap, so one set after setItems still applies.
                setOnClickListener { onSelectCallback?.invoke(chip) }
            })
        }
    }
}
