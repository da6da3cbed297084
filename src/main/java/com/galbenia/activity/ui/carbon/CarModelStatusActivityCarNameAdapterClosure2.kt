/*
 * Supplies a freshly constructed CarAdapter each time it is invoked, taking no arguments.
 */
package com.galbenia.activity.ui.carbon

import com.galbenia.activity.adapter.CarAdapter

internal object CarModelStatusActivityCarNameAdapterClosure2 : () -> CarAdapter {
    override fun invoke(): CarAdapter = CarAdapter()
}
