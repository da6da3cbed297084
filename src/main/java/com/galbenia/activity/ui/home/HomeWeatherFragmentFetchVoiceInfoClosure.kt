/*
 * Loads the voice card for a city through HomeUtils.loadVoice, keyed by the city's group id and
 * monitoring point id, then fills the fragment's binding. It loads the person image, stores the
 * whole voice text list on the fragment, and shows the first entry after removing a button marker
 * that decides which action button is visible.
 */
package com.galbenia.activity.ui.home

import android.view.View
import coil.load
import com.bm.pollutionmap.db.entities.CityBean
import com.galbenia.activity.R
import com.galbenia.activity.net.HomeUtils
import kotlinx.coroutines.CoroutineScope

internal class HomeWeatherFragmentFetchVoiceInfoClosure(
    private val bean: CityBean,
    private val fragment: HomeWeatherFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val data = HomeUtils.loadVoice(bean.groupId, bean.monitoringPointId)

        fragment.mBinding.run {
            val personUrl = data.personUrl
            imgPerson.load(personUrl)
            fragment.voiceTextList = data.voiceStr
            // Only index 0 is shown here, and an empty list throws. The full list is kept on the
            // fragment.
            var text = data.voiceStr[0]
            // Button markers in the text decide which action button is shown
            if (text.contains("<<--samecitybutton-->><<--activitybutton-->>")) {
                // The combined marker is tested first because it contains the activity marker. If
                // the third branch ran first, it would match that marker and leave the same-city
                // marker text in place.
                text = text.replace("<<--samecitybutton-->><<--activitybutton-->>", "")
                sameCityButton.visibility = View.VISIBLE
                actionButton.visibility = View.GONE
            } else if (text.contains("<<--gptbutton-->>")) {
                text = text.replace("<<--gptbutton-->>", "")
                actionButton.visibility = View.VISIBLE
                actionButton.text = fragment.getString(R.string.tv_widget_ai)
                sameCityButton.visibility = View.GONE
            } else if (text.contains("<<--activitybutton-->>")) {
                text = text.replace("<<--activitybutton-->>", "")
                actionButton.visibility = View.VISIBLE
                sameCityButton.visibility = View.GONE
                actionButton.text = fragment.getString(R.string.activity)
            } else {
                actionButton.visibility = View.GONE
                sameCityButton.visibility = View.GONE
            }
            voiceText.text = text
        }
    }
}
