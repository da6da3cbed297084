/*
 * Forwards each call to the wrapped producer and returns whichever ViewModelStoreOwner it yields.
 */
package com.galbenia.activity.ui.share

import androidx.lifecycle.ViewModelStoreOwner

class ShareSearchUserFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val producer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}
