/*
 * Serializable chat entry whose reply text uses the Answer key; instances built without an id get
 * the next value from a shared counter.
 */
package com.galbenia.activity.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.concurrent.atomic.AtomicInteger

@Serializable
data class ChatBean(
    //最终回复的结果
    @SerialName("Answer")
    var content: String,
    // 0 自己   1：AI
    var type: Int,
    var isAi: Boolean = false,
    //思考的过程
    var  thinkContent:String = "",
    // 问题以及AI 推荐的问题
    val question:ChatAiQuestion = ChatAiQuestion(),
    //是否全部结束
    var isTypingFinished: Boolean = false,
    //没有流式数据显示进度条
    var isProgress: Boolean = true,
    val id: Int = generateNextId()

) {

    companion object {
        /**
         * Shared by every instance and starting at 0, so ids go 0, 1, 2 in creation order and
         * restart with each process.
         */
        private val idCounter = AtomicInteger(0)

        private fun generateNextId(): Int {
            return idCounter.getAndIncrement()
        }
    }

}
