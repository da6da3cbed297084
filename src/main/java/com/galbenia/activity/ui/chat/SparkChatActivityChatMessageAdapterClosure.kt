/*
 * Picks a list view type for each chat message. A message whose type is 1 gets item type 1, and
 * every other value gets 2, so type 0 or 3 maps to 2.
 */
package com.galbenia.activity.ui.chat

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.galbenia.activity.bean.MessageBean

class SparkChatActivityChatMessageAdapterClosure internal constructor() : BaseMultiTypeDelegate<MessageBean>() {
    override fun getItemType(data: List<MessageBean>, position: Int): Int {
        return if (data[position].type != 1) 2 else 1
    }
}
