/*
 * Suspending block that fetches the fuel-type entries for selectName and writes them into the
 * activity. The list is stored on labelBeans, and the car row is shown, filled with the entries'
 * names, only when more than one entry comes back.
 */
package com.galbenia.activity.ui.carbon

import android.view.View
import com.galbenia.activity.net.CarbonUtils
import kotlinx.coroutines.CoroutineScope

internal class CarbonSnapshotActivityFetchFuelInfoClosure(
    private val selectName: String,
    private val activity: CarbonSnapshotActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val labels = CarbonUtils.fetchGetCarCarbonRanLiaoType(selectName)
        // A null result leaves labelBeans and the row's visibility as they were; one entry or none
        // hides the row.
        if (labels != null) {
            activity.labelBeans = labels
            if (labels.size > 1) {
                val strings = ArrayList<String>()
                labels.forEach {
                    strings.add(it.name)
                }
                activity.mBinding.lltCar.visibility = View.VISIBLE
                activity.mBinding.label.setLabels(strings)
            } else {
                activity.mBinding.lltCar.visibility = View.GONE
            }
        }
    }
}
