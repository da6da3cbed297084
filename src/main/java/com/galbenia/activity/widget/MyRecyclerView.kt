package com.galbenia.activity.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class MyRecyclerView : RecyclerView {
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    )

    private var mDownX = 0f
    private var mDownY = 0f
    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used so the start point stays valid even if the list
                // scrolls during the gesture.
                mDownX = e.rawX
                mDownY = e.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                val curX = e.rawX
                val curY = e.rawY
                val dx = Math.abs(mDownX - curX)
                val dy = Math.abs(mDownY - curY)
                // A move counts as horizontal only when the horizontal delta exceeds 5 px and is
                // larger than the vertical one; the parent may then intercept it. Any other move,
                // including tiny ones, keeps the gesture for this list.
                if (dx > 5 && dx > dy) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }


            }

        }
        return super.dispatchTouchEvent(e)
    }
}
