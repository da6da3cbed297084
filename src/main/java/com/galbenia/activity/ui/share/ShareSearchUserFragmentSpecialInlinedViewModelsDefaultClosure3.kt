/*
 * Reading owner.value resolves the lazy owner once, so every call returns that same owner's
 * ViewModelStore.
 */
package com.galbenia.activity.ui.share

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ShareSearchUserFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
