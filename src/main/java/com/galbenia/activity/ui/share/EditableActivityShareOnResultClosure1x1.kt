/*
 * Suspend function object that, when run in a coroutine scope, sends request "29" through
 * HttpUtils.
 */
package com.galbenia.activity.ui.share

import com.galbenia.activity.net.HttpUtils
import kotlinx.coroutines.CoroutineScope

internal class EditableActivityShareOnResultClosure1x1 : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    HttpUtils.sendRequest("29")
  }
}
