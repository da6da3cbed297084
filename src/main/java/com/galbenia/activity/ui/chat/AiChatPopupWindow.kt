/*
 * Runs an AI chat popup over an Activity: it shows a greeting row, a card of suggested questions
 * and a stream of user/AI message pairs in a RecyclerView. A typed message or a clicked question
 * with isaskai 1 or 3 fetches a key with ChatUtils and streams the reply through
 * OpenAiStreamClient2 using domainUrl. Other clicked questions go through sendSetlMessage, which
 * waits until the list is scrolled to the bottom before launching its work. Streamed text reaches
 * ChatAdapter through its append methods, which batch redraws on a 50 ms timer and scroll only
 * while the user is not touching the list. isStart, isStream, shouldAutoScroll and isUserScrolling
 * are shared state that the send button, the question callback and the scroll listeners read and
 * change.
 */
package com.galbenia.activity.ui.chat

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.galbenia.activity.R
import com.galbenia.activity.adapter.DomainNameAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.base.AppContext
import com.galbenia.activity.bean.AiQuestion
import com.galbenia.activity.bean.ChatAiQuestion
import com.galbenia.activity.bean.DomainName
import com.galbenia.activity.ext.linear
import com.galbenia.activity.net.ChatUtils
import com.galbenia.activity.net.OpenAiStreamClient2
import com.galbenia.activity.widget.weather.ChatMessage
import com.google.android.material.chip.Chip
import io.noties.markwon.Markwon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Ai对话弹框
 */
class AiChatPopupWindow(
    activity: Activity
) {

    /**
     * Called when the list settles at its bottom edge. Only sendSetlMessage installs it, and a new
     * call replaces the old one.
     */
    private var onBottomReachedListener: (() -> Unit)? = null

    /**
     * START is set just before a send. The bottom-reached handler in sendSetlMessage sets END so
     * that its coroutine launches only once for each send.
     */
    enum class STREAM {
        START,
        END
    }

    companion object {
        private const val VIEW_TYPE_USER = 0
        private const val VIEW_TYPE_AI = 1
        private const val VIEW_TYPE_HEAD = 2
        private const val VIEW_TYPE_QUESTION = 3
        /**
         * One batching window for the throttled append methods. Text that arrives inside the
         * window is drawn in a single notify.
         */
        private const val UPDATE_DELAY_MS = 50L // 20fps更新频率
    }

    // 协程管理
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Holds the job from startStreamRequest. It runs in its own Main scope, so only
     * cancelStreamRequest cancels it.
     */
    private var streamJob: Job? = null

    internal lateinit var mAdapter: ChatAdapter
    /**
     * True while a reply is being produced. It switches the send button between send and stop, and
     * destroy reads it to decide whether to stop the stream.
     */
    internal var isStart = false
    internal var isThink = 0 //是否在思考内容
    /**
     * Passed with c0 and c1 to fetchAiQuestions. These are read inside a coroutine that init
     * starts on Dispatchers.Main, so the values present when that coroutine runs are the ones
     * sent.
     */
    var pageType: Int = 0
    var c0 = "0"
    var c1 = "0"
    var isStream = STREAM.END

    private lateinit var contentView: View
    private var popupWindow: PopupWindow? = null

    private var screenWidth = 0
    private var screenHeight = 0
    private var mContext: Activity = activity

    // 自动滚动控制变量
    private var shouldAutoScroll = true
    /**
     * Set on any touch down or move and cleared on up or cancel. scrollToBottom does nothing while
     * it is set.
     */
    private var isUserScrolling = false

    /**
     * Reads the display size once, so later size changes only apply through setWindowSize, which
     * uses these cached values.
     */
    init {
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        screenWidth = point.x
        screenHeight = point.y
        initPopupWindow(activity)
    }

    private fun setOnBottomReachedListener(listener: () -> Unit) {
        onBottomReachedListener = listener
    }

    private fun initPopupWindow(context: Context) {
        val inflater = LayoutInflater.from(context)
        contentView = inflater.inflate(R.layout.ipe_dialog_ai_chat_layout, null)
        // On a 1080×2340 screen this gives 972×1404.
        val width = (screenWidth * 0.9).toInt()
        val height = (screenHeight * 0.6).toInt()
        popupWindow = PopupWindow(contentView, width, height, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            animationStyle = R.style.PopupAnimation
            isOutsideTouchable = true
            setOnDismissListener {
                contentView = null
            }
        }
        // The order matters. initViews fills the lateinit views, initRvModel creates
        // aiModelAdapter before initListener attaches its click listener, and loadData runs last
        // because its coroutines use both adapters.
        initViews(contentView)
        initRecyclerView()
        initRvModel()
        initListener()
        loadData()
    }

    private lateinit var dialogRoot: ConstraintLayout
    private lateinit var imgClose: ImageView
    private lateinit var imgSend: ImageView
    private lateinit var etInput: EditText
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var chip: Chip
    /**
     * Every later init step and listener uses these views, so this must run first.
     */
    private fun initViews(view: View) {
        dialogRoot = view.findViewById<ConstraintLayout>(R.id.dialogRoot)
        imgClose = view.findViewById<ImageView>(R.id.img_close)
        imgSend = view.findViewById<ImageView>(R.id.img_send)
        etInput = view.findViewById<EditText>(R.id.et_input)
        mRecyclerView = view.findViewById<RecyclerView>(R.id.rvMessages)
        tvModel = view.findViewById<TextView>(R.id.tv_model)
        rvModel = view.findViewById<RecyclerView>(R.id.rv_model)
        chip = view.findViewById<Chip>(R.id.chip)
    }

    private fun initRecyclerView() {
        // Runs when a suggested question is clicked. Unchecking the chip fires its listener, which
        // switches domainUrl back to deepSeekV3. Any running stream is then stopped before the new
        // request is sent.
        mAdapter = ChatAdapter {
            //点击问题后触发这个回调，关闭深度思考
            if (chip.isChecked) {
                chip.isChecked = false
            }
            isStream = STREAM.START
            OpenAiStreamClient2.stopStream()
            cancelStreamRequest()
            startStatus()
            // isaskai 1 or 3 sends the decoded question to the streaming AI path. Any other value
            // goes through sendSetlMessage with the question id.
            if (it.isaskai == 1 || it.isaskai == 3) {
                sendAIMessage(Tools.base64ToString(it.question))
            } else {
                sendSetlMessage(Tools.base64ToString(it.question), it.questionid, it.isaskai)
            }
        }
        mRecyclerView.linear()
        mRecyclerView.adapter = mAdapter

        //RecyclerView.ItemAnimator的默认实现为DefaultItemAnimator，它是提供了添加、移除、移动的动画
        mRecyclerView.itemAnimator = null
        //提高RecyclerView的展示性能。
        mRecyclerView.setHasFixedSize(true) //设置固定大小
        // The greeting row is always at position 0 because it is added before any asynchronous
        // load can add rows.
        mAdapter.addHeadView()

        // 添加触摸监听器监测用户滚动
        mRecyclerView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isUserScrolling = true
                    shouldAutoScroll = false //用户触摸屏幕时，立即停止自动滚动
                    false // 返回false让事件继续传递给RecyclerView
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isUserScrolling = false
                    // 如果用户滚动到底部，恢复自动滚动
                    if (!mRecyclerView.canScrollVertically(1)) {
                        shouldAutoScroll = true
                    }
                    false
                }

                MotionEvent.ACTION_MOVE -> {
                    isUserScrolling = true
                    shouldAutoScroll = false
                    false
                }

                else -> false
            }
        }

        // 设置滚动监听器
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // canScrollVertically(1) returning false means the list is at its bottom.
                        // Reaching that point after a fling or drag turns auto-scroll back on and
                        // fires the pending bottom-reached handler.
                        if (!recyclerView.canScrollVertically(1)) {
                            shouldAutoScroll = true
                            onBottomReachedListener?.invoke()
                        }
                    }
                }
            }
        })
    }

    // 滚动到底部
    internal fun scrollToBottom() {
        // mRecyclerView is checked for initialisation because the adapter's delayed runnables can
        // call this method.
        if (::mRecyclerView.isInitialized && shouldAutoScroll && !isUserScrolling) {
            // Asks for the largest downward offset, so one call reaches the end whatever the
            // content height is.
            mRecyclerView.scrollBy(0, Int.MAX_VALUE)
        }
    }

    private lateinit var rvModel: RecyclerView
    private lateinit var tvModel: TextView
    private lateinit var aiModelAdapter: DomainNameAdapter
    private fun initRvModel() {
        aiModelAdapter = DomainNameAdapter()
        rvModel.linear()
        rvModel.adapter = aiModelAdapter
    }

    private fun initListener() {
        imgClose.setOnClickListener {
            hide()
        }
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Only the icon changes here. Whether a send is allowed is decided again in the send
            // button's click handler, which trims the text and checks it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.apply {
                    if (s.isEmpty()) {
                        imgSend.setImageResource(R.mipmap.ai_send_unselect)
                    } else {
                        imgSend.setImageResource(R.mipmap.ai_send_select)
                    }

                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        tvModel.setOnClickListener {
            if (rvModel.isVisible) {
                rvModel.visibility = View.GONE
            } else {
                rvModel.visibility = View.VISIBLE
            }
        }
        // Choosing a model sets domainUrl to the entry's url and moves the selection highlight. An
        // entry with a non-empty isDeepSeek value turns on the chip toggle, which switches between
        // that value and url.
        aiModelAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as DomainName
            domainUrl = data.url
            tvModel.text = data.name
            rvModel.visibility = View.GONE
            aiModelAdapter.setSelectIndex(position)
            aiModelAdapter.notifyItemRangeChanged(0, adapter.data.size)
            // deepSeekR1 and deepSeekV3 are assigned before the chip is unchecked, so the chip
            // listener that fires sets domainUrl to the newly chosen url.
            if (data.isDeepSeek.isNotEmpty()) {
                deepSeekR1 = data.isDeepSeek
                deepSeekV3 = data.url
                chip.isChecked = false
                chip.visibility = View.VISIBLE
            } else {
                chip.visibility = View.GONE
            }
        }
        // Checked selects the isDeepSeek URL and unchecked selects the plain URL. The value is
        // read at the moment the next request is sent.
        chip.setOnCheckedChangeListener { _, isChecked ->
            domainUrl = if (isChecked) {
                deepSeekR1
            } else {
                deepSeekV3
            }
        }
        imgSend.setOnClickListener {
            // The same button acts as stop while a reply is running. It stops the client stream,
            // marks the last AI row complete (which hides its progress bar) and cancels the local
            // job.
            if (isStart) {
                //点击停止流式
                OpenAiStreamClient2.stopStream()
                mAdapter.markStreamComplete()
                stopStatus()
                cancelStreamRequest()
            } else {
                // The text is read before startStatus clears the input field. Blank or
                // whitespace-only input sends nothing.
                val inputText = etInput.text.toString().trim()
                if (inputText.isNotEmpty()) {
                    isStream = STREAM.START
                    sendAIMessage(inputText)
                    startStatus()
                }
            }

        }
    }

    // 在 onBottomReachedListener 回调中执行耗时任务
    private fun sendSetlMessage(message: String, questionid: Int, isaskai: Int) {
        // The user row and an empty AI row are added before scrolling, so the scroll target is the
        // new AI row.
        mAdapter.addNewMessage(message)
        smoothScrollToPosition()
        // The handler runs each time the list settles at its bottom. The isStream check makes it
        // launch only for the first such event after a send.
        setOnBottomReachedListener {
            if (isStream == STREAM.START) {
                isStream = STREAM.END
                // 执行耗时任务
                coroutineScope.launch(block = AiChatPopupWindowSendSetlMessageClosure1x1(questionid, isaskai, this))
            }
        }
        // When the content is short enough that the list is already at its bottom, no scroll ends
        // and the idle event never fires, so the handler is called directly after layout.
        mRecyclerView.post {
            if (!mRecyclerView.canScrollVertically(1)) {
                onBottomReachedListener?.invoke()
            }
        }
    }

    internal fun startStreamRequest(msg: String) {
        // This uses a fresh scope instead of coroutineScope, so the job is not tied to the popup's
        // SupervisorJob.
        streamJob = CoroutineScope(Dispatchers.Main).launch(block = AiChatPopupWindowStartStreamRequestClosure(msg, this))
    }

    internal fun cancelStreamRequest() {
        // isStart is reset first, so the send button works again even if no job was running.
        isStart = false
        streamJob?.cancel()
        streamJob = null
    }

    private var deepSeekR1 = ""
    private var deepSeekV3 = ""
    private var domainUrl = ""
    private fun sendAIMessage(message: String) {
        // 添加消息并立即响应
        mAdapter.addNewMessage(message)
        scrollToBottom()
        fetchAiAnswers(message)
    }


    private fun fetchAiAnswers(message: String) {
        coroutineScope.launch {
            // domainUrl is read only after fetchAiKey returns, so a model change made while the
            // key is loading applies to this request.
            val aiKey = ChatUtils.fetchAiKey()
            OpenAiStreamClient2.streamChat(domainUrl, message, aiKey, AiChatPopupWindowFetchAiAnswersClosure1x1(this@AiChatPopupWindow))
        }
    }


    private fun smoothScrollToPosition() {
        // The scroll is posted so that it runs after the inserted rows are laid out.
        if (mAdapter.itemCount > 0) {
            mRecyclerView.post {
                mRecyclerView.smoothScrollToPosition(mAdapter.itemCount - 1)
            }
        }
    }

    internal fun resetStatus() {
        imgSend.setImageResource(R.mipmap.ai_send_unselect)
        isStart = false
    }

    /**
     * isThink is reset for the new reply. The keyboard is closed and the input is cleared, and the
     * button shows the stop icon that makes the next tap stop the stream.
     */
    private fun startStatus() {
        isThink = 0
        isStart = true
        hideKeyboard()
        etInput.text.clear()
        etInput.clearFocus()
        imgSend.setImageResource(R.mipmap.ai_stop)
    }

    private fun stopStatus() {
        isStart = false
        imgSend.setImageResource(R.mipmap.ai_send_unselect)
    }

    private fun hideKeyboard() {
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(etInput.windowToken, 0)
    }


    private fun loadData() {
        loadQuestion()
        loadAiDomainName()
    }

    private fun loadQuestion() {
        coroutineScope.launch {
            val localCity = PreferenceUtil.getLocalCity(App.getContext())
            // A non-empty groupId takes priority over cityId as the location sent to the question
            // request.
            val cityId = if (localCity.groupId.isEmpty()) localCity.cityId else localCity.groupId
            //请求接口地址
            val questBean = ChatUtils.fetchAiQuestions(pageType, cityId, c0, c1)
            // The question card is added only when des has content, and it is appended after
            // whatever rows are in the list when the request returns.
            if (questBean.des.isNotEmpty()) {
                mAdapter.addQuestionView(questBean)
            }

        }
    }

    private fun loadAiDomainName() {
        coroutineScope.launch {
            // A null response leaves the model list empty and domainUrl unchanged.
            val nameList = ChatUtils.fetchAiDomainName()?.data ?: return@launch
            // The first entry is the default model. The chip's current state decides which of its
            // two URLs is active.
            if (chip.isChecked) {
                domainUrl = nameList[0].isDeepSeek
            } else {
                domainUrl = nameList[0].url
            }
            deepSeekR1 = nameList[0].isDeepSeek
            deepSeekV3 = nameList[0].url
            aiModelAdapter.setList(nameList)
        }
    }

    // ==================== RecyclerView Adapter ====================
    inner class ChatAdapter(internal val onQuestionClick: (q: AiQuestion) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // 消息数据列表
        private val messages = mutableListOf<ChatMessage>()

        /**
         * 添加头部问候语视图
         * 在列表开头插入默认问候消息
         */
        fun addHeadView() {
            // "标题" is stored as the title, but HeadViewHolder.bind does not read it.
            messages.add(ChatMessage.HeadMessage("标题")) // 添加问候语消息到末尾
            notifyItemInserted(messages.size - 1) // 通知适配器新项插入位置
        }

        /**
         * 添加问题视图
         * @param questBean 封装问题的Bean对象
         * 将问题消息添加到列表末尾并更新界面
         */
        fun addQuestionView(questBean: ChatAiQuestion) {
            messages.add(ChatMessage.QuestionMessage(questBean)) // 添加问题消息到末尾
            notifyItemInserted(messages.size - 1) // 通知适配器新项插入位置
        }

        /**
         * 添加新的用户消息和AI消息
         * @param userInput 用户输入的消息文本
         * 同时添加用户消息和对应的AI消息
         * 影响：触发界面更新
         */
        fun addNewMessage(userInput: String) {
            // Rows always come in user/AI pairs. The AI row starts empty and is filled by the
            // append methods, which write only to the last row.
            messages.add(ChatMessage.UserMessage(userInput)) // 添加用户消息
            messages.add(ChatMessage.AIMessage()) // 添加空的AI消息（等待流式响应）
            // With the greeting and question rows present, size goes from 2 to 4, so this reports
            // rows 2 and 3 as inserted.
            notifyItemRangeInserted(messages.size - 2, 2) // 通知适配器两个新项插入
        }

        /**
         * 追加内容到最后一条AI消息
         * @param content 要追加的文本内容
         * 用于流式响应时逐步显示AI回复内容
         * 影响：更新最后一条AI消息的内容并刷新界面
         */
        fun appendToLastAIMessage(content: String) {
            // Text is dropped when the last row is not an AIMessage, for example when only the
            // greeting is present.
            val lastPosition = messages.size - 1 // 获取最后一条消息的位置
            if (lastPosition >= 0 && messages[lastPosition] is ChatMessage.AIMessage) {
                val lastMessage = (messages[lastPosition] as ChatMessage.AIMessage)
                lastMessage.appendContent(content) // 向AI消息追加内容

                // Only the first chunk in a window posts a runnable. Later chunks just append
                // text, and that runnable then draws everything received so far. For example,
                // chunks at 0, 10 and 30 ms lead to a single notify at about 50 ms.
                if (!pendingUpdate) { // 只在需要时安排新的更新
                    pendingUpdate = true
                    // lastPosition is taken when the runnable is posted, not when it runs.
                    updateHandler.postDelayed({
                        pendingUpdate = false
                        notifyItemChanged(lastPosition, "content") // 局部更新内容
                        scrollToBottom() // 确保滚动到底部
                    }, UPDATE_DELAY_MS)
                }
            }
        }

        /**
         * Unthrottled version: each chunk triggers a full rebind of the last row and a scroll.
         */
        fun appendToLastAIMessage2(newText: String) {
            val lastPosition = messages.size - 1
            if (lastPosition >= 0 && messages[lastPosition] is ChatMessage.AIMessage) {
                val lastMessage = messages[lastPosition] as ChatMessage.AIMessage
                lastMessage.appendContent(newText)
                notifyItemChanged(lastPosition)
                scrollToBottom()  // 确保滚动到底部
            }
        }

        private var pendingUpdate = false
        private val updateHandler = Handler(Looper.getMainLooper())
        private var pendingUpdate2 = false
        private val updateHandler2 = Handler(Looper.getMainLooper())
        /**
         * Works like appendToLastAIMessage for the thinking text, with its own flag and handler so
         * that both streams can batch at the same time.
         */
        fun appendToLastAIMessageThink(content: String) {
            val lastPosition = messages.size - 1 // 获取最后一条消息的位置
            if (lastPosition >= 0 && messages[lastPosition] is ChatMessage.AIMessage) {
                val lastMessage = (messages[lastPosition] as ChatMessage.AIMessage)
                // 使用自定义追加方法
                lastMessage.appendThink(content)
                if (!pendingUpdate2) {
                    pendingUpdate2 = true
                    // This clears anything still queued on this handler before the new delayed
                    // update is posted.
                    updateHandler2.removeCallbacksAndMessages(null)
                    updateHandler2.postDelayed({
                        pendingUpdate2 = false
                        // 使用自定义tag通知更新
                        notifyItemChanged(lastPosition, "think_content")
                        scrollToBottom() // 确保滚动到底部
                    }, UPDATE_DELAY_MS)
                }
            }
        }

        /**
         * 标记流式传输完成
         * 更新最后一条AI消息的状态为非流式传输
         * 影响：触发视图变化（显示完成指示器等）
         */
        fun markStreamComplete() {
            // Clearing isStreaming makes a later full bind hide the progress bar. The payload
            // hides it at once on a row that is already bound.
            val lastPosition = messages.size - 1
            if (lastPosition >= 0 && messages[lastPosition] is ChatMessage.AIMessage) {
                val lastMessage = messages[lastPosition] as ChatMessage.AIMessage
                lastMessage.isStreaming = false // 设置为非流式传输状态
                notifyItemChanged(lastPosition, "stream_complete") // 局部更新完成状态
            }
        }

        /**
         * 标记加载完成
         * 更新最后一条AI消息的状态为非流式传输
         * 影响：触发视图变化（显示完成指示器等）
         */
        fun markLoadComplete() {
            // Has the same effect on the data as markStreamComplete. Only the payload differs, and
            // both payloads hide the progress bar.
            val lastPosition = messages.size - 1
            if (lastPosition >= 0 && messages[lastPosition] is ChatMessage.AIMessage) {
                val lastMessage = messages[lastPosition] as ChatMessage.AIMessage
                lastMessage.isStreaming = false // 设置为非流式传输状态
                notifyItemChanged(lastPosition, "load_complete") // 局部更新完成状态
            }
        }

        /**
         * 返回消息列表的项数
         * @return 当前消息列表的大小
         */
        override fun getItemCount(): Int = messages.size

        /**
         * 根据消息类型返回视图类型
         * @param position 消息项的位置
         * @return 对应消息类型的常量值
         */
        override fun getItemViewType(position: Int): Int {
            // The when is used as an expression with no else branch, so adding a ChatMessage
            // subtype requires a branch here.
            return when (val message = messages[position]) {
                is ChatMessage.UserMessage -> VIEW_TYPE_USER
                is ChatMessage.AIMessage -> VIEW_TYPE_AI
                is ChatMessage.HeadMessage -> VIEW_TYPE_HEAD
                is ChatMessage.QuestionMessage -> VIEW_TYPE_QUESTION
            }
        }

        /**
         * 创建对应类型的ViewHolder
         * @param parent RecyclerView的父容器
         * @param viewType 视图类型常量
         * @return 对应类型的ViewHolder实例
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                // 用户消息视图 - 右对齐气泡
                VIEW_TYPE_USER -> UserViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.ipe_ai_chat_right_layout, parent, false)
                )
                // AI消息视图 - 左对齐气泡
                VIEW_TYPE_AI -> AIViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.ipe_ai_chat_left_layout, parent, false)
                )
                // 问候语视图 - 居中文本
                VIEW_TYPE_HEAD -> HeadViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.ipe_ai_chat_head_layout, parent, false)
                )
                // 问题视图 - 卡片式展示
                VIEW_TYPE_QUESTION -> QuestionViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.ipe_ai_chat_question_layout, parent, false)
                )
                else -> throw IllegalArgumentException("无效视图类型")
            }
        }

        /**
         * 绑定完整数据到ViewHolder
         * @param holder 目标ViewHolder
         * @param position 数据项位置
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast for each holder type depends on getItemViewType having picked the matching
            // holder for this position.
            when (holder) {
                // 绑定用户消息
                is UserViewHolder -> holder.bind((messages[position] as ChatMessage.UserMessage).content)
                // 绑定AI消息（包含流式传输状态）
                is AIViewHolder -> {
                    val message = messages[position] as ChatMessage.AIMessage
                    holder.bind(
                        content = message.content,
                        thinkContent = message.thinkContent,
                        isStreaming = message.isStreaming
                    )
                }

                // 绑定问候语
                is HeadViewHolder -> holder.bind((messages[position] as ChatMessage.HeadMessage).title)
                // 绑定问题视图
                is QuestionViewHolder -> {
                    val questionMessage = messages[position] as ChatMessage.QuestionMessage
                    holder.bind(questionMessage.questions) // 绑定问题数据
                    // The callback is reattached on every bind because clearListeners sets it to
                    // null when the holder is recycled.
                    holder.setQuestionCallback(AiChatPopupWindowChatAdapterOnBindViewHolderClosure(this@ChatAdapter))
                }

            }
        }

        /**
         * Cancels coroutines still running for a row that is leaving the screen, so they cannot
         * write into a holder that is being reused.
         */
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)
            // 视图资源释放
            when (holder) {
                is QuestionViewHolder -> holder.clearListeners()
                is AIViewHolder -> holder.release() // 资源释放
            }
        }

        /**
         * 局部更新ViewHolder
         * 根据payload参数进行特定部分的视图更新
         * @param holder 目标ViewHolder
         * @param position 数据项位置
         * @param payloads 更新标识参数
         */
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // No payload means a full bind, which super passes on to the two-argument
            // onBindViewHolder.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads) // 全量绑定
                return
            }

            // 局部更新AI消息视图
            if (holder is AIViewHolder) {
                val message = messages[position] as ChatMessage.AIMessage
                // Every payload is read in turn, as RecyclerView may merge several notify calls
                // into one bind; any other tag leaves the row as it is.
                for (payload in payloads) when (payload) {
                    // 更新消息内容文本
                    "content" -> holder.updateText(message.content)
                    // 更新思考内容
                    "think_content" -> holder.updateThinkContent(message.thinkContent)
                    // 显示完成状态
                    "stream_complete" -> holder.showCompletionIndicator()
                    ///隐藏状态
                    "load_complete" -> holder.showLoadCompletionIndicator()
                }
            }
        }

        // ==================== ViewHolder 定义 ====================

        /**
         * 问候语ViewHolder
         * 显示在列表顶部的欢迎语
         */
        inner class HeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * 绑定问候语文本 (目前未使用参数)
             * @param text 问候语文本
             */
            fun bind(text: String) {
            }
        }

        /**
         * 问题ViewHolder
         * 显示AI或系统提供的问题建议
         */
        inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Once true, later binds of this holder skip the typing animation. Nothing in this
             * class sets it back to false.
             */
            private var isTypingFinished = false
            internal val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)  // 标题文本控件
            private var currentRenderJob: Job? = null
            internal val recyclerView =
                itemView.findViewById<RecyclerView>(R.id.recyclerView)  // 问题列表
            internal var questionCallback: ((AiQuestion) -> Unit)? = null

            /**
             * 设置问题点击回调
             */
            fun setQuestionCallback(callback: (AiQuestion) -> Unit) {
                this.questionCallback = callback
            }

            /**
             * 绑定问题数据
             * @param item 问题对象
             */
            fun bind(item: ChatAiQuestion) {
                if (!isTypingFinished) {
                    startStreamPrint(item)
                    isTypingFinished = true
                }
            }

            /**
             * Any earlier animation is cancelled before the new one starts, so only one job writes
             * to this card. The cast requires the popup's Activity to be a FragmentActivity; any
             * other Activity throws ClassCastException here.
             */
            private fun startStreamPrint(item: ChatAiQuestion) {
                // 取消之前的动画协程
                currentRenderJob?.cancel()
                // 启动流式打印动画
                currentRenderJob = (mContext as FragmentActivity).lifecycleScope.launch(
                    Dispatchers.IO,
                    block = AiChatPopupWindowChatAdapterQuestionViewHolderStartStreamPrintClosure(item, this)
                )
            }

            /**
             * 清理监听器和协程
             */
            fun clearListeners() {
                questionCallback = null
                currentRenderJob?.cancel()
                currentRenderJob = null
            }
        }


        /**
         * 用户消息ViewHolder (UI 简单不使用payloads)
         * 显示用户发送的消息内容
         */
        inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val textView =
                itemView.findViewById<TextView>(R.id.tv_content) // 消息文本控件

            /**
             * 绑定用户消息文本
             * @param text 消息内容
             */
            fun bind(text: String) {
                textView.text = text // 设置消息文本
            }
        }

        /**
         * AI消息ViewHolder
         * 显示AI生成的流式回复内容
         */
        inner class AIViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            internal val markdown: Markwon = App.getMarkwon()


            internal val tvContent = itemView.findViewById<TextView>(R.id.tv_content) // 消息文本控件
            private val tvThink = itemView.findViewById<TextView>(R.id.tv_think) // 消息文本控件
            private val tvThinkContent = itemView.findViewById<TextView>(R.id.tv_think_content) // 消息文本控件
            private val progressBar = itemView.findViewById<ProgressBar>(R.id.progress) // 进度条
            private var currentRenderJob: Job? = null

            /**
             * 绑定完整消息内容
             * 完整绑定保留的接口
             * @param content 消息文本
             * @param thinkContent 思考内容
             * @param isStreaming 流式传输状态
             */
            fun bind(content: String, thinkContent: String, isStreaming: Boolean) {
                // A full bind sets the raw text directly. Rendering through the coroutine happens
                // only on the "content" payload path.
                tvContent.text = content

                // 处理思考内容显示
                tvThinkContent.text = thinkContent
                // The progress bar shows only while thinking text exists and the reply is still
                // streaming. Rows without thinking text hide all three views.
                if (thinkContent.isNotEmpty()) {
                    if (!isStreaming) {
                        progressBar.visibility = View.GONE
                    } else {
                        progressBar.visibility = View.VISIBLE
                    }
                    tvThink.visibility = View.VISIBLE
                    tvThinkContent.visibility = View.VISIBLE
                } else {
                    progressBar.visibility = View.GONE
                    tvThinkContent.visibility = View.GONE
                    tvThink.visibility = View.GONE
                }
            }

            /**
             * 更新消息文本内容 (用于局部更新)
             * @param content 消息文本
             */
            fun updateText(content: String) {
                // Cancelling the previous render before starting a new one means only the newest
                // content is rendered. The cast requires a FragmentActivity, as in
                // QuestionViewHolder.
                currentRenderJob?.cancel()
                // 启动渲染协程
                currentRenderJob =
                    (mContext as FragmentActivity).lifecycleScope.launch(
                        Dispatchers.IO,
                        block = AiChatPopupWindowChatAdapterAIViewHolderUpdateTextClosure(content, this)
                    )
            }

            /**
             * 显示流式传输完成指示器
             * 隐藏进度条元素
             */
            fun showCompletionIndicator() {
                progressBar.visibility = View.GONE // 隐藏进度条
            }

            /**
             * 显示ds发送完成指示器
             * 隐藏进度条元素
             */
            fun showLoadCompletionIndicator() {
                progressBar.visibility = View.GONE
            }

            // 思考内容更新方法
            fun updateThinkContent(text: String) {
                // Both views are made visible here because the first thinking chunk may arrive
                // after a bind that hid them for empty text.
                tvThink.visibility = View.VISIBLE
                tvThinkContent.visibility = View.VISIBLE
                val convertMarkdownToPlainText = convertMarkdownToPlainText(text)
                tvThinkContent.text = convertMarkdownToPlainText
            }

            fun release() {
                currentRenderJob?.cancel()
                currentRenderJob = null
            }

        }
    }

    fun convertMarkdownToPlainText(markdown: String): String {
        // The patterns are applied in order. For example, "## **Hi** `x`" becomes "Hi x": the
        // heading marks go first, then the bold, then the inline code. In alternations such as
        // "**x**|__x__", the group that did not match adds nothing to "$1$2".
        return markdown.replace(Regex("^#{1,6}\\s*(.*)$", RegexOption.MULTILINE), "$1") // 去标题
            .replace(Regex("\\*\\*(.*?)\\*\\*|__(.*?)__"), "$1$2")                     // 去中间内容的粗体
            .replace(Regex("\\*(.*?)\\*|_(.*?)_"), "$1$2")                             // 去斜体
            .replace(Regex("\\[(.*?)\\]\\((.*?)\\)"), "$1")                            // 去链接
            .replace(Regex("!\\[(.*?)\\]\\((.*?)\\)"), "$1")                           // 去图片
            .replace(Regex("`(.*?)`"), "$1")                                           // 去行内代码
            .replace(Regex("^[\\*\\+\\-]\\s*(.*)$", RegexOption.MULTILINE), "$1")     // 去无序列表标记
            .replace(Regex("^>\\s*(.*)$", RegexOption.MULTILINE), "$1")               // 去引用标记
            .replace(Regex("\n{2,}"), "\n\n")                                          // 去多余空行
    }

    /**
     * The defaults repeat the initial 0.9×0.6 ratios and use the screen size cached in init. A
     * popup that is showing is resized at once; otherwise the new size applies at the next show.
     */
    internal fun setWindowSize(widthRatio: Float = 0.9f, heightRatio: Float = 0.6f) {
        val width = (screenWidth * widthRatio).toInt()
        val height = (screenHeight * heightRatio).toInt()

        popupWindow?.apply {
            this.width = width
            this.height = height
            if (isShowing) {
                update(width, height) // 实时更新
            }
        }
    }

    /**
     * Only the popup's content changes. The view fields set in initViews keep referring to the
     * previous layout's views.
     */
    fun updateContent(layoutId: Int) {
        val inflater = LayoutInflater.from(AppContext)
        contentView = inflater.inflate(layoutId, null)
        popupWindow?.contentView = contentView
    }

    fun showCustomPosition(anchorView: View, gravity: Int, x: Int, y: Int) {
        popupWindow?.showAtLocation(anchorView, gravity, x, y)
    }

    /**
     * The listener runs when the popup is dismissed, and it replaces the dismiss listener set in
     * initPopupWindow.
     */
    fun setOnShowListener(listener: () -> Unit) {
        popupWindow?.setOnDismissListener(null)
        popupWindow?.setOnDismissListener { listener.invoke() }
    }

    fun show(anchorView: View) {
        // Calling this while the popup is already showing does nothing. Otherwise the popup is
        // centred over the anchor's window.
        popupWindow?.takeIf { !it.isShowing }?.showAtLocation(anchorView, Gravity.CENTER, 0, 0)
    }

    fun hide() {
        popupWindow?.takeIf { it.isShowing }?.dismiss()
    }


    fun destroy() {
        // After this, show and hide do nothing because popupWindow is null. A reply still running
        // is stopped both in the client and locally.
        popupWindow?.dismiss()
        popupWindow = null
        if (isStart) {
            OpenAiStreamClient2.stopStream()
            cancelStreamRequest()
        }
    }
}
