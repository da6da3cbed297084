/*
 * Passes the frames' versions to setFrames with a starting index and sets the bar's maximum to the
 * last frame index.
 */
package com.galbenia.activity.widget.seekbar

import android.content.Context
import android.util.AttributeSet
import com.bm.pollutionmap.view.WeiLanTempDateSeek
import com.galbenia.activity.bean.TimeBean

/**
 * The time bar of the health risk (AQHI) map: one step per time frame (progress = frame index), labelled with its version (time).
 */
class AqhiDateSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WeiLanTempDateSeek(context, attrs) {

    fun setDate(frames: List<TimeBean>) {
        val now = frames.indexOfLast { it.isForecast != 1 }
        // The start is the last frame whose isForecast is not 1. For example, isForecast 0,0,1,1
        // gives 1, and all forecast gives the last index. An empty list gives -1 for both the
        // start and max.
        setFrames(frames.map { it.version }, if (now >= 0) now else frames.size - 1)
        max = frames.size - 1
    }
}
