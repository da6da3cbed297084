/*
 * Receives the streamed model output for one chat reply and renders it into that reply's row. Each
 * result chunk is added to the activity's shared results text and shown again as Markdown, and the
 * first chunk replaces the loading spinner. A status of 2 marks the final chunk. At that point the
 * full text is stored on the message, the adapter is pointed at this row for its bottom view, and
 * sessionFinished is set. Errors show the error text and also set sessionFinished.
 */
package com.galbenia.activity.ui.chat

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.bean.MessageBean
import com.github.ybq.android.spinkit.SpinKitView
import com.iflytek.sparkchain.core.LLMCallbacks
import com.iflytek.sparkchain.core.LLMError
import com.iflytek.sparkchain.core.LLMEvent
import com.iflytek.sparkchain.core.LLMResult
import io.noties.markwon.Markwon

class SparkChatActivityChatMessageAdapterOnLeftViewHolderClosure3 internal constructor(
    private val activity: SparkChatActivity,
    private val item: MessageBean,
    private val tvContent: TextView,
    private val imgLoading: SpinKitView,
    private val markwon: Markwon,
    private val adapter: SparkChatActivity.ChatMessageAdapter,
    private val holder: BaseViewHolder,
    private val lltBottomView: LinearLayout
) : LLMCallbacks {
    override fun onLLMResult(llmResult: LLMResult, usrContext: Any) {
        val result = llmResult.content
        Log.d(activity.TAG, "onLLMResult\n")
        Log.e(activity.TAG, "onLLMResult:$result")
        // 判断是否已结束（最后一个结果）
        val status = llmResult.status
        if (result != null) {
            // View and adapter changes are posted with runOnUiThread, so they run on the main
            // thread whichever thread delivers the callback.
            activity.runOnUiThread {
                // The GONE check means the spinner swap and the isLoading reset happen only once,
                // on the first chunk that finds the text view still hidden.
                if (tvContent.visibility == View.GONE) {
                    tvContent.visibility = View.VISIBLE
                    imgLoading.visibility = View.GONE
                    item.isLoading = false
                }
                // results builds up across chunks, so the whole reply so far is shown each time:
                // the chunks "Hel" then "lo" render "Hel" and then "Hello".
                activity.results += result
                markwon.setMarkdown(tvContent, activity.results)
            }
        }
        // usrContext must be a String, or this cast throws.
        val sid = usrContext as String
        Log.d(activity.TAG, "context:$sid")
        //可以在最后一个结果中获取会话的耗时等信息
        if (status == 2) {
            val completionTokens = llmResult.completionTokens
            val promptTokens = llmResult.promptTokens
            val totalTokens = llmResult.totalTokens
            Log.e(
                activity.TAG,
                "completionTokens:" + completionTokens + "promptTokens:" + promptTokens + "totalTokens:" + totalTokens
            )
            activity.runOnUiThread {
                item.content = activity.results
                // isShowBottomView stores this row's position, and rebinding the row lets it pick
                // up the final content.
                adapter.isShowBottomView = holder.bindingAdapterPosition
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
                // With more than three items, the row two positions above is also rebound, so
                // finishing at position 5 refreshes position 3 too.
                if (adapter.data.size > 3) {
                    adapter.notifyItemChanged(holder.bindingAdapterPosition - 2)
                }
            }
            // The flag is set right away on the callback thread, so it can become true before the
            // posted UI updates have run.
            activity.sessionFinished = true
        } else {
            activity.runOnUiThread { lltBottomView.visibility = View.GONE }
        }
    }

    override fun onLLMEvent(llmEvent: LLMEvent, usrContext: Any) {
        Log.d(activity.TAG, "onLLMEvent\n")
        Log.w(activity.TAG, "onLLMEvent: ${llmEvent.eventID} ${llmEvent.eventMsg}")
    }

    override fun onLLMError(llmError: LLMError, usrContext: Any) {
        Log.d(activity.TAG, "onLLMError\n")
        Log.e(activity.TAG, "errCode:" + llmError.errCode + "errDesc:" + llmError.errMsg)
        val errMsg = llmError.errMsg
        activity.runOnUiThread {
            // The error text appears only while the text view is still hidden, so a reply that
            // already shows chunks keeps its partial text.
            if (tvContent.visibility == View.GONE) {
                tvContent.visibility = View.VISIBLE
                imgLoading.visibility = View.GONE
                item.isLoading = false
                tvContent.text = errMsg
            }
        }
        val sid = usrContext as String
        Log.d(activity.TAG, "context:$sid")
        // Setting the flag here as well as on the final result marks the session as ended on
        // either outcome.
        activity.sessionFinished = true
    }

}
