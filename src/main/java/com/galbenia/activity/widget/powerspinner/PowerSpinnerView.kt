/*
 * Keeps the items and the chosen index. Each show builds a fresh list of the items' toString texts
 * in a popup as wide as the view, and a tap on a row dismisses the popup before selecting that
 * row. Selection updates the view's text first and then the listener, which gets -1 and null as
 * the old index and item on the first choice. setItems resets both, so the hint shows again.
 */
package com.galbenia.activity.widget.powerspinner

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView

/**
 * A drop-down chooser shown as its chosen item's text (or the hint): a tap opens the item list under it;
 * picking an item, or selectItemByIndex, shows it and tells the selected listener the old and new index and item.
 */
class PowerSpinnerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var items: List<Any?> = emptyList()
    private var selectedIndex = -1
    private var listener: ((Int, Any?, Int, Any?) -> Unit)? = null
    private val popup = PopupWindow(context).apply {
        // Focusable, so the popup takes key events such as back.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    val isShowing: Boolean get() = popup.isShowing

    init {
        setOnClickListener { if (isShowing) dismiss() else show() }
    }

    fun <T> setItems(itemList: List<T>) {
        items = ArrayList(itemList)
        selectedIndex = -1
        text = null
    }

    fun <T> setOnSpinnerItemSelectedListener(block: (oldIndex: Int, oldItem: T?, newIndex: Int, newItem: T) -> Unit) {
        // The cast is unchecked, so T must be the item type passed to setItems.
        @Suppress("UNCHECKED_CAST")
        listener = { oldIndex, oldItem, newIndex, newItem -> block(oldIndex, oldItem as T?, newIndex, newItem as T) }
    }

    /** The same for spinners of text items, where the item type is not given. */
    @JvmName("setOnSpinnerTextSelectedListener")
    fun setOnSpinnerItemSelectedListener(block: (oldIndex: Int, oldItem: String?, newIndex: Int, newItem: String) -> Unit) {
        // Delegates to the generic form with String. Both overloads take a four-argument function,
        // and the separate JVM name keeps them from clashing on the JVM.
        setOnSpinnerItemSelectedListener<String>(block)
    }

    fun selectItemByIndex(index: Int) {
        if (index !in items.indices) return
        val oldIndex = selectedIndex
        selectedIndex = index
        // A null item leaves the text null, so the hint shows. Selecting the same index again
        // still notifies.
        text = items[index]?.toString()
        listener?.invoke(oldIndex, items.getOrNull(oldIndex), index, items[index])
    }

    fun show() {
        // With no items, no popup opens.
        if (items.isEmpty()) return
        popup.contentView = ListView(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items.map { it.toString() })
            setOnItemClickListener { _, _, position, _ ->
                dismiss()
                selectItemByIndex(position)
            }
        }
        popup.width = width
        popup.showAsDropDown(this)
    }

    fun dismiss() {
        popup.dismiss()
    }
}
