/*
 * Collects UserUiState values from a flow. Each state that is neither loading nor carrying an
 * error hands its non-null label list to the fragment's upLabelView; every other state is ignored.
 */
package com.galbenia.activity.ui.share

import kotlinx.coroutines.flow.FlowCollector

internal class ShareSearchUserFragmentInitDateClosure1x1(
    private val fragment: ShareSearchUserFragment,
) : FlowCollector<UserUiState> {
    suspend fun onUserState(state: UserUiState) {
        if (!state.isLoading && state.errorMessage == null) {
            val labelModel = state.labelModel
            if (labelModel != null) fragment.upLabelView(labelModel as MutableList<com.galbenia.activity.bean.LabelModel>)
        }
    }

    override suspend fun emit(value: UserUiState) {
        onUserState(value)
    }
}
