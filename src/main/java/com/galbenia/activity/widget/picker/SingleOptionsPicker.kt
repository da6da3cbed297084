/*
 * Shows a bottom dialog with a single wheel that lists the items given to setPicker, labelled
 * through getPickerViewText. setSelectOptions moves the wheel and show opens the dialog. The items
 * list is the shared state: confirm reads the wheel's current position and looks it up in that
 * list, so setPicker must run before the user can pick anything.
 */
package com.galbenia.activity.widget.picker

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.bm.pollutionmap.view.wheel.ArrayWheelAdapter
import com.galbenia.activity.R
import com.galbenia.activity.databinding.DialogSpacePickerBinding

/**
 * A bottom picker with one wheel of options, each shown by getPickerViewText. Confirming reports the chosen
 * position and option to onOptionsSelect.
 */
class SingleOptionsPicker<T>(
    context: Context,
    private val getPickerViewText: (T) -> String,
    private val onOptionsSelect: (Int, T) -> Unit
) {

    private val dialog = Dialog(context, R.style.DialogBottom)
    private val binding = DialogSpacePickerBinding.inflate(dialog.layoutInflater)
    private var options: List<T> = emptyList()

    init {
        dialog.setContentView(binding.root)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The layout holds three wheels and a title; only the province wheel is used here, so the
        // rest are hidden.
        binding.cityPickerView.visibility = View.GONE
        binding.districtPickerView.visibility = View.GONE
        binding.title.visibility = View.GONE
        binding.provincePickerView.setCyclic(false)
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        binding.btnCommit.setOnClickListener {
            dialog.dismiss()
            val index = binding.provincePickerView.currentItem
            // With no items, or a position outside the list, the dialog still closes but nothing
            // is reported.
            if (index in options.indices) onOptionsSelect(index, options[index])
        }
    }

    fun setPicker(items: List<T>) {
        // A copy, so later changes to the caller's list cannot shift what confirm reports.
        options = ArrayList(items)
        @Suppress("UNCHECKED_CAST")
        val array = (options as List<Any?>).toTypedArray()
        binding.provincePickerView.setViewAdapter(object : ArrayWheelAdapter<Any?>(dialog.context, array) {
            // The adapter holds plain objects, so each label casts back to T before calling
            // getPickerViewText.
            @Suppress("UNCHECKED_CAST")
            override fun getItemText(index: Int): CharSequence = getPickerViewText(getItem(index) as T)
        })
    }

    fun setSelectOptions(option: Int) {
        binding.provincePickerView.currentItem = option
    }

    fun show() {
        dialog.show()
    }
}
