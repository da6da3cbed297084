/*
 * Supplies a freshly constructed CarModelAdapter each time it is invoked, taking no arguments.
 */
package com.galbenia.activity.ui.carbon

import com.galbenia.activity.adapter.CarModelAdapter

internal object CarModelStatusActivityCarListAdapterClosure2 : () -> CarModelAdapter {
    override fun invoke(): CarModelAdapter = CarModelAdapter()
}
