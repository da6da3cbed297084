/*
 * Sets RecyclerView layout managers, each returning the list so calls can chain. Nearly every name
 * forwards to linear, a vertical list, and horizontal and grid are the only other layouts. Two
 * small view helpers follow.
 */
package com.galbenia.activity.ext

import android.view.View
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lays the list out as a vertical linear list and returns it. */
fun RecyclerView.linear(): RecyclerView {
    layoutManager = LinearLayoutManager(context)
    return this
}

fun RecyclerView.vertical(): RecyclerView = linear()

fun RecyclerView.horizontal(): RecyclerView {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    return this
}

/**
 * GridLayoutManager rejects a spanCount below 1 with an IllegalArgumentException.
 */
fun RecyclerView.grid(spanCount: Int): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount)
    return this
}

fun RecyclerView.setup(): RecyclerView = linear()

fun RecyclerView.init(): RecyclerView = linear()

fun RecyclerView.bind(): RecyclerView = linear()

fun RecyclerView.setupDefault(): RecyclerView = linear()

fun RecyclerView.setupLayout(): RecyclerView = linear()

fun RecyclerView.setLinearLayout(): RecyclerView = linear()

fun RecyclerView.setLinearLayoutManager(): RecyclerView = linear()

fun RecyclerView.setupRecyclerView(): RecyclerView = linear()

/**
 * Renamed because it and the setupRecyclerView extension compile to the same static signature.
 */
@JvmName("setupRecyclerViewOf")
fun setupRecyclerView(recyclerView: RecyclerView): RecyclerView = recyclerView.linear()

fun setupLinear(recyclerView: RecyclerView): RecyclerView = recyclerView.linear()

fun setupLinearLayout(recyclerView: RecyclerView): RecyclerView = recyclerView.linear()

fun setGridManager(recyclerView: RecyclerView, spanCount: Int): RecyclerView = recyclerView.grid(spanCount)

object RecyclerViewExtKt {
    @JvmStatic
    fun vertical(recyclerView: RecyclerView): RecyclerView = recyclerView.vertical()
}

/** Gives the view a rounded-shape background configured by [block]. */
fun View.rootView(block: GradientDrawable.() -> Unit) {
    // Each call replaces the background with a new drawable; an empty block leaves a plain
    // rectangle with no fill.
    background = GradientDrawable().apply(block)
}

/** Click listener on [view]. */
fun click(view: View, block: (View) -> Unit) = view.setOnClickListener { block(it) }
