/*
 * Exposes the inherited track recorder under this package through a static factory and a callback
 * interface that only extends the inherited one.
 */
package com.galbenia.activity.ui.map.ecology

import com.bm.pollutionmap.activity.map.water.WetlindTrackFragment

/**
 * The wetland track recorder hosted by [WetlandTrackActivity]; the recorder is the old
 * WetlindTrackFragment.
 */
class WetlandTrackFragment : WetlindTrackFragment() {

    interface CityBeanCallBack : WetlindTrackFragment.CityBeanCallBack

    companion object {
        @JvmStatic
        fun newInstance(): WetlandTrackFragment = WetlandTrackFragment()
    }
}
