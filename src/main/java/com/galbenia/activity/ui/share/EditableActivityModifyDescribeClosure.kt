/*
 * Network callback for String results whose success and failure handlers both do nothing.
 */
package com.galbenia.activity.ui.share

import com.bm.pollutionmap.http.api.BaseV2Api

class EditableActivityModifyDescribeClosure : BaseV2Api.INetCallback<String> {
  override fun onSuccess(sign: String, data: String?) {
  }

  override fun onFail(sign: String, msg: String) {
  }
}
