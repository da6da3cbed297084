/*
 * Backs a RecyclerView chat list with four kinds of row: a head row, question lists, user messages
 * and AI replies. addNewMessage adds a user message together with an empty AI message. Streamed
 * answer and think text are then appended to that last AI message, and markStreamComplete or
 * markLoadComplete ends its streaming state. Each append stores the text at once but posts at most
 * one redraw per text kind every 100 ms. That redraw is a partial-bind payload, so AIViewHolder
 * refreshes one view instead of being bound again. RecyclerView notify calls belong on the main
 * thread, so every method here should be called there.
 */
package com.galbenia.activity.widget.weather

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bm.pollutionmap.util.Tools
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galbenia.activity.R
import com.galbenia.activity.adapter.ChatQuestionAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.bean.AiQuestion
import com.galbenia.activity.bean.ChatAiQuestion
import com.galbenia.activity.ext.linear
import com.galbenia.activity.widget.weather.ChatMessage.AIMessage
import com.galbenia.activity.widget.weather.ChatMessage.HeadMessage
import com.galbenia.activity.widget.weather.ChatMessage.QuestionMessage
import com.galbenia.activity.widget.weather.ChatMessage.UserMessage
import io.noties.markwon.Markwon

class ChatAdapter(
    private val onQuestionClick: (AiQuestion) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_USER = 0
        private const val VIEW_TYPE_AI = 1
        private const val VIEW_TYPE_HEAD = 2
        private const val VIEW_TYPE_QUESTION = 3
        /**
         * Text that arrives while a redraw is queued is shown by that same redraw, because the
         * redraw re-reads the whole message instead of the single chunk.
         */
        private const val UPDATE_DELAY_MS = 100L  // 控制刷新频率，单位毫秒
    }

    /**
     * Rows in display order, where an adapter position is an index into this list. The append and
     * complete methods act only when the last entry is an AIMessage.
     */
    private val messages = mutableListOf<ChatMessage>()
    /**
     * True while a content redraw is queued. It is cleared inside the posted block, so the first
     * append after the redraw runs queues the next one.
     */
    private var pendingUpdate = false
    private val updateHandler = Handler(Looper.getMainLooper())
    /**
     * The same flag and handler pair for think text, so think and content redraws are throttled
     * independently of each other.
     */
    private var pendingUpdate2 = false
    private val updateHandler2 = Handler(Looper.getMainLooper())

    fun addHeadView() {
        messages.add(HeadMessage("标题"))
        notifyItemInserted(messages.size - 1)
    }

    fun addQuestionView(questBean: ChatAiQuestion) {
        messages.add(QuestionMessage(questBean))
        notifyItemInserted(messages.size - 1)
    }

    fun addNewMessage(userInput: String) {
        messages.add(UserMessage(userInput))
        // Adding the empty AIMessage now gives later chunks a last AI entry to fill. Both rows are
        // announced in one range insert that starts at size - 2.
        messages.add(AIMessage())
        notifyItemRangeInserted(messages.size - 2, 2)
    }

    /**
     * Redraws on every call with no payload, which leads to a full bind each time and no
     * throttling.
     */
    fun appendToLastAIMessage2(newText: String) {
        val lastIndex = messages.size - 1
        if (lastIndex >= 0 && messages[lastIndex] is AIMessage) {
            (messages[lastIndex] as AIMessage).appendContent(newText)
            notifyItemChanged(lastIndex)
        }
    }

    fun appendToLastAIMessage(content: String) {
        val lastIndex = messages.size - 1
        if (lastIndex >= 0 && messages[lastIndex] is AIMessage) {
            (messages[lastIndex] as AIMessage).appendContent(content)

            // Example: chunks arrive at 0, 30 and 80 ms. The first chunk queues a redraw for 100
            // ms and the other two only append, so one redraw shows all three chunks.
            if (!pendingUpdate) {
                pendingUpdate = true
                updateHandler.postDelayed({
                    pendingUpdate = false
                    // The "content" payload makes the three-argument onBindViewHolder update only
                    // the answer text.
                    notifyItemChanged(
                        lastIndex,
                        "content"
                    )
                }, UPDATE_DELAY_MS)
            }
        }
    }

    /**
     * Works like appendToLastAIMessage but for the think text, with its own flag and the
     * "think_content" payload.
     */
    fun appendToLastAIMessageThink(content: String) {
        val lastIndex = messages.size - 1
        if (lastIndex >= 0 && messages[lastIndex] is AIMessage) {
            (messages[lastIndex] as AIMessage).appendThink(content)

            if (!pendingUpdate2) {
                pendingUpdate2 = true
                updateHandler2.postDelayed({
                    pendingUpdate2 = false
                    notifyItemChanged(
                        lastIndex,
                        "think_content"
                    )
                }, UPDATE_DELAY_MS)
            }
        }
    }

    fun markStreamComplete() {
        val lastIndex = messages.size - 1
        if (lastIndex >= 0 && messages[lastIndex] is AIMessage) {
            val message = messages[lastIndex] as AIMessage
            // Clearing isStreaming means any later full bind also keeps the progress bar hidden.
            message.isStreaming = false
            notifyItemChanged(lastIndex, "stream_complete")
        }
    }

    /**
     * Does the same as markStreamComplete. The "load_complete" payload leads to the same GONE on
     * the progress bar.
     */
    fun markLoadComplete() {
        val lastIndex = messages.size - 1
        if (lastIndex >= 0 && messages[lastIndex] is AIMessage) {
            val message = messages[lastIndex] as AIMessage
            message.isStreaming = false
            notifyItemChanged(lastIndex, "load_complete")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when expression has no else branch, so it compiles only while these four subtypes
        // cover ChatMessage. A new subtype needs a branch here and a view type in
        // onCreateViewHolder.
        return when (messages[position]) {
            is UserMessage -> VIEW_TYPE_USER
            is AIMessage -> VIEW_TYPE_AI
            is HeadMessage -> VIEW_TYPE_HEAD
            is QuestionMessage -> VIEW_TYPE_QUESTION
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_USER -> UserViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ipe_ai_chat_right_layout, parent, false)
        )

        VIEW_TYPE_AI -> AIViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ipe_ai_chat_left_layout, parent, false)
        )
        VIEW_TYPE_HEAD -> HeadViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ipe_ai_chat_head_layout, parent, false)
        )
        VIEW_TYPE_QUESTION -> QuestionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ipe_ai_chat_question_layout, parent, false)
        )

        else -> throw IllegalArgumentException("无效视图类型")
    }

    /**
     * Full bind. Each cast depends on getItemViewType having produced the holder type that matches
     * the message at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UserViewHolder -> {
                val msg = messages[position] as UserMessage
                holder.bind(msg.content)
            }

            is AIViewHolder -> {
                val msg = messages[position] as AIMessage
                val content = msg.content.toString()
                val thinkContent = msg.thinkContent.toString()
                holder.bind(content, thinkContent, msg.isStreaming)
            }

            is HeadViewHolder -> {
                val msg = messages[position] as HeadMessage
                holder.bind(msg.title)
            }
            is QuestionViewHolder -> {
                val msg = messages[position] as QuestionMessage
                holder.bind(msg.questions)
                // The callback is set again on every bind because onViewRecycled clears it.
                holder.setQuestionCallback {
                    onQuestionClick(it)
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is QuestionViewHolder) {
            // Dropping the callback keeps a recycled row from calling onQuestionClick until it is
            // bound again.
            holder.clearListeners()
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Every payload is read; when several payloads are merged into one bind, each is applied
        // in turn. content and think_content each re-read the full text from the message.
        if (payloads.isNotEmpty()) {
            // Payloads sent to a holder that is not an AIViewHolder change nothing. Only AI rows
            // are ever notified with payloads.
            if (holder is AIViewHolder) {
                val msg = messages[position] as AIMessage
                // Payload strings must match the ones passed to notifyItemChanged above. An
                // unknown string is skipped.
                for (payload in payloads) when (payload) {
                    "content" -> {
                        holder.updateText(msg.content.toString())
                    }

                    "think_content" -> {
                        holder.updateThinkContent(msg.thinkContent.toString())
                    }

                    "stream_complete" -> {
                        holder.showCompletionIndicator()
                    }
                    "load_complete" -> {
                        holder.showLoadCompletionIndicator()
                    }
                }
            }
        } else {
            // With no payloads, RecyclerView's default falls back to the two-argument full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount() = messages.size

    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.tv_content)
        fun bind(text: String) {
            textView.text = text
        }
    }
    class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var questionCallback: ((AiQuestion) -> Unit)? = null
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        fun setQuestionCallback(callback: (AiQuestion) -> Unit) {
            this.questionCallback = callback
        }
        fun bind(item: ChatAiQuestion) {
                    tvTitle.text = Tools.base64ToString(item.des)
                    // 设置RecyclerView适配器
            val adapter = ChatQuestionAdapter()
            recyclerView.linear()
            recyclerView.adapter = adapter
            adapter.setList(item.data)
            // The listener reads questionCallback at click time. It therefore works even though
            // onBindViewHolder calls setQuestionCallback after bind.
            adapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as AiQuestion
                questionCallback?.invoke(item)
            })
        }

        fun clearListeners() {
            questionCallback = null
        }
    }
    class HeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(text: String) {

        }
    }

    class AIViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * One Markwon instance, taken from App, renders markdown for every AI row.
         */
        private val markdown: Markwon = App.getMarkwon()
        private val tvContent: TextView = itemView.findViewById(R.id.tv_content)
        private val tvThink: TextView = itemView.findViewById(R.id.tv_think)
        private val tvThinkContent: TextView = itemView.findViewById(R.id.tv_think_content)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.progress)

        /**
         * Think views are shown only when there is think text; the progress bar shows with them
         * while the answer streams, and is hidden by the complete payloads.
         */
        fun bind(content: String, thinkContent: String, isStreaming: Boolean) {
            markdown.setMarkdown(tvContent, content)
            markdown.setMarkdown(tvThinkContent, thinkContent)
            // Example: a new AI row has empty think text, so all three views are hidden even while
            // the reply is streaming.
            if (thinkContent.isNotEmpty()) {
                if (!isStreaming)  progressBar.visibility = View.GONE
                else progressBar.visibility = View.VISIBLE
                tvThink.visibility = View.VISIBLE
                tvThinkContent.visibility = View.VISIBLE
            } else {
                progressBar.visibility = View.GONE
                tvThinkContent.visibility = View.GONE
                tvThink.visibility = View.GONE
            }
        }

        /**
         * Only re-renders the answer and leaves every visibility unchanged.
         */
        fun updateText(content: String) {
            markdown.setMarkdown(tvContent, content)
        }

        fun showCompletionIndicator() {
            progressBar.visibility = View.GONE
        }
        fun showLoadCompletionIndicator() {
            progressBar.visibility = View.GONE
        }
        /**
         * Shows the think views but never the progress bar. If the first full bind had empty think
         * text, the bar stays GONE until a later full bind.
         */
        fun updateThinkContent(text: String) {
            tvThink.visibility = View.VISIBLE
            tvThinkContent.visibility = View.VISIBLE
            markdown.setMarkdown(tvThinkContent, text)
        }
    }
}
