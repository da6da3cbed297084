/*
 * Fetches voice info for a city's group and monitoring point and fills a HomeWeatherFragment's
 * views: starts an avatar image load, stores every voice string on the fragment, and shows the
 * first one with any button marker removed and the bubble action label set to match.
 */
package com.galbenia.activity.ui.home.ui

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.bm.pollutionmap.db.entities.CityBean
import com.galbenia.activity.R
import com.galbenia.activity.bean.VoiceBean
import com.galbenia.activity.net.HomeUtils
import kotlinx.coroutines.CoroutineScope

internal class HomeWeatherFragmentFetchVoiceInfoClosure(
    private val city: CityBean,
    private val fragment: HomeWeatherFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bean: VoiceBean = HomeUtils.fetchVoiceInfo(city.groupId, city.monitoringPointId)
        val imgPerson = fragment.mBinding.imgPerson
        // enqueue returns immediately; the image arrives in imgPerson asynchronously.
        Coil.imageLoader(imgPerson.context).enqueue(
            ImageRequest.Builder(imgPerson.context)
                .data(bean.personUrl)
                .target(imgPerson)
                .build()
        )
        // voiceStr needs at least one entry, since index 0 is read next.
        fragment.voiceTextList = bean.voiceStr.toMutableList()
        var displayText = bean.voiceStr[0]
        // The text may carry a button marker that decides the bubble's action label
        when {
            // The gpt marker is tested first, so text holding both markers gets the to_experience
            // label and keeps the activity marker.
            displayText.contains("<<--gptbutton-->>") -> {
                displayText = displayText.replace("<<--gptbutton-->>", "")
                fragment.mBinding.tvBubbleDetail.visibility = View.VISIBLE
                fragment.mBinding.tvBubbleDetail.text = fragment.getString(R.string.to_experience)
            }

            displayText.contains("<<--activitybutton-->>") -> {
                displayText = displayText.replace("<<--activitybutton-->>", "")
                fragment.mBinding.tvBubbleDetail.visibility = View.VISIBLE
                fragment.mBinding.tvBubbleDetail.text = fragment.getString(R.string.attend)
            }

            else -> fragment.mBinding.tvBubbleDetail.visibility = View.GONE
        }
        fragment.mBinding.tvVoiceText.text = displayText
    }
}
