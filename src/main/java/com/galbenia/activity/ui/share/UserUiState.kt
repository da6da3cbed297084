/*
 * UI state with a mutable loading flag, an optional untyped list and an optional error message.
 */
package com.galbenia.activity.ui.share

data class UserUiState(
    var isLoading: Boolean = false,
    val labelModel: List<*>? = null,
    val errorMessage: String? = null
)
