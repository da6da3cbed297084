/*
 * Shows a chat dialog where the user sends typed or suggested questions and an AI answer streams
 * into the last row of a message list. onViewCreated sizes the window, finds the views and builds
 * ChatAdapter and the model picker. It then loads suggested questions and the list of model
 * endpoints; the chosen endpoint is kept in domainUrl. A send adds a user row and an empty AI row,
 * then streams through OpenAiStreamClient2 with a fetched key, or, for some suggestions, through
 * sendSetlMessage and startStreamRequest. isStart decides whether the send button starts or stops
 * a request, and streamJob holds the running request so it can be cancelled.
 */
package com.galbenia.activity.widget

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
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
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.Tools
import com.drake.net.utils.scopeNetLife
import com.galbenia.activity.R
import com.galbenia.activity.adapter.DomainNameAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.bean.AiQuestion
import com.galbenia.activity.bean.ChatAiQuestion
import com.galbenia.activity.bean.DomainName
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.ext.linear
import com.galbenia.activity.net.ChatUtils
import com.galbenia.activity.net.OpenAiStreamClient2 as OpenAiStreamClient
import com.galbenia.activity.ui.chat.WebChatActivity
import com.galbenia.activity.widget.weather.ChatMessage
import com.google.android.material.chip.Chip
import com.hjq.shape.view.ShapeTextView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Shown through show(), which adds the fragment under the tag "chat" on first use and afterwards
 * only reshows its dialog. hide() keeps the fragment, so the message list survives between
 * openings.
 */
class AIChatDialog : DialogFragment() {

    /**
     * START is set whenever a request begins; onDestroy reads it to decide whether to stop the
     * client and cancel streamJob.
     */
    enum class STREAM {START,END}
    private lateinit var dialogRoot: ConstraintLayout
    private lateinit var imgClose: ImageView
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var imgSend: ImageView
    private lateinit var etInput: EditText
    private lateinit var tvModel: TextView
    private lateinit var rvModel: RecyclerView
    private lateinit var aiModelAdapter: DomainNameAdapter
    private lateinit var chip: Chip
    private lateinit var tvCompany: ShapeTextView

    /**
     * The SupervisorJob keeps one failed fetchAiAnswers job from cancelling the scope for later
     * sends; onDestroy cancels the whole scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Holds the latest request job from either fetchAiAnswers or startStreamRequest;
     * cancelStreamRequest cancels and clears it.
     */
    private var streamJob: Job? = null
    internal lateinit var mAdapter: ChatAdapter
    /**
     * Reset to 0 by resetStatus, presetStartStatus and startStatus before or after each request.
     */
    internal var isThink: Int = 0

    /**
     * The two endpoints the chip switches between: deepSeekR1 comes from an entry's isDeepSeek and
     * deepSeekV3 from its url.
     */
    private var deepSeekR1 = ""
    private var deepSeekV3 = ""

    /**
     * True means a tap on the send icon sends; false while a request runs, so a tap stops it. Any
     * typed text sets it back to true.
     */
    private var isStart = true
    private var isDestroyed = false  // 销毁状态标记
    private var isShowing = false  // 弹窗是否显示中

    private var onDismissListener: (() -> Unit)? = null
    /**
     * Cleared when a finger goes down or moves on the list and set again once the list rests at
     * its bottom; scrollToBottom acts only while it is true.
     */
    private var shouldAutoScroll = true
    /**
     * Endpoint passed to streamChat; set from the first loaded model, then by model picks and the
     * chip.
     */
    private var domainUrl = ""

    private var isUserScrolling = false
    private var onBottomReachedListener: (() -> Unit)? = null
    /**
     * Both default to "0" and are sent with the question and answer requests; groupId reads and
     * writes c0, pointId reads and writes c1.
     */
    var c0: String = "0"
    var c1: String = "0"
    var pointId: String
        get() = c1
        set(value) { c1 = value }
    var groupId: String
        get() = c0
        set(value) { c0 = value }
    /**
     * Sent with every request and copied into AppConfig.AppPageType in onViewCreated, so it has to
     * be set before the view is created.
     */
    var pageType = 0
    var isStream = STREAM.END
    /**
     * companyUrl from the model list response, passed to WebChatActivity under the key "aiUrl".
     */
    var aiUrl = ""
    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    /**
     * The listener runs after the framework's own dismiss handling; hide() does not dismiss, so it
     * does not fire there.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }
    /**
     * The stored listener is run by the scroll listener when scrolling settles at the bottom of
     * the list.
     */
    private fun setOnBottomReachedListener(listener: () -> Unit) {
        this.onBottomReachedListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.ipe_dialog_ai_chat_layout, container, false)

    /**
     * The order matters: initViews fills the lateinit fields the later steps use, initRvModel
     * creates aiModelAdapter before initListener registers its click listener, and loadData runs
     * last so its results land on built adapters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setWindowAnimations(R.style.ScaleDialogAnimation)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Back presses and outside taps do not close the dialog; the close icon only hides it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        isDestroyed = false
        setDefaultWindowSize()
        initViews(view)
        initRecyclerView()
        initRvModel()
        initListener()

        // Questions and the model list are fetched in separate requests, and either may finish
        // first.
        loadData()
        // 初始化聊天页面类型
        AppConfig.AppPageType = pageType
    }
    private fun initRvModel() {
        aiModelAdapter = DomainNameAdapter()
        // linear() returns the list itself, so the adapter is set in the same expression.
        rvModel.linear().adapter = aiModelAdapter
    }

    private fun initViews(view: View) {
        dialogRoot = view.findViewById(R.id.dialogRoot)
        imgClose = view.findViewById(R.id.img_close)
        imgSend = view.findViewById(R.id.img_send)
        etInput = view.findViewById(R.id.et_input)
        mRecyclerView = view.findViewById(R.id.rvMessages)
        tvModel = view.findViewById(R.id.tv_model)
        rvModel = view.findViewById(R.id.rv_model)
        chip = view.findViewById(R.id.chip)
        tvCompany = view.findViewById(R.id.tv_company)
    }

    private fun initRecyclerView() {
        // A suggestion tap first stops any running stream and switches the icon to stop. After 300
        // ms the base64-handled question text goes to sendAIMessage when isaskai is 1 or 3; any
        // other value, for example 2, goes to sendSetlMessage with the question id.
        mAdapter = ChatAdapter {
            isStream = STREAM.START
            isStart = false
            stopRunningStream()
            presetStartStatus()

            // During these 300 ms isStart is already false, so a tap on the icon takes the stop
            // branch.
            mRecyclerView.postDelayed({
                if(it.isaskai == 1||it.isaskai == 3){
                    val question = Tools.base64ToString(it.question)
                    sendAIMessage(question )
                }else{
                    val question = Tools.base64ToString(it.question)
                    sendSetlMessage(question, it.questionid,it.isaskai)
                }
            }, 300)

    }

        mRecyclerView.apply {
            linear()
            adapter = mAdapter
            // 禁用默认的动画
            itemAnimator = null
            // Adapter updates are declared not to change the list's own size, so item changes do
            // not trigger a relayout of the list.
            setHasFixedSize(true)
        }
        // The head row is added before any other row, so it sits at position 0 and every later row
        // follows it.
        mAdapter.addHeadView()
        // 抬手手势检测
        mRecyclerView.setOnTouchListener { view, event ->
            when (event.action) {
                // Any press or move hands scrolling to the user and stops auto-scroll; returning
                // false lets RecyclerView still handle the gesture.
                MotionEvent.ACTION_DOWN -> {
                    isUserScrolling = true
                    shouldAutoScroll = false // 用户主动接管控制权
                    false // 返回false给父View，不拦截事件
                }
                // On release auto-scroll resumes only if the list is already at its bottom;
                // otherwise the scroll listener resumes it when a fling ends there.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isUserScrolling = false
                    // 抬手时检查是否在底部
                    if (!mRecyclerView.canScrollVertically(1)) {
                        shouldAutoScroll = true // 重置为true
                    }
                    false // false给父View，不拦截事件
                }
                MotionEvent.ACTION_MOVE -> {
                    isUserScrolling = true
                    shouldAutoScroll = false // 用户移动说明手指在控制滚动
                    false // 返回false给父View，不拦截事件
                }
                else -> false
            }
        }

        // 滚动状态监听（用于恢复自动滚动）
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Covers flings that end at the bottom after the finger is lifted: auto-scroll is
                // re-enabled and the bottom listener runs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(1)) {
                        shouldAutoScroll = true
                        onBottomReachedListener?.invoke()

                    }
                }
            }
        })
    }

    // 在需要滚动到底部时调用
    internal fun scrollToBottom() {
        // Scrolling by Int.MAX_VALUE moves as far down as the content allows in one call, with no
        // animation. The isInitialized check covers calls that arrive before onViewCreated.
        if (::mRecyclerView.isInitialized && shouldAutoScroll && !isUserScrolling) {
            mRecyclerView.scrollBy(0, Int.MAX_VALUE)
        }
    }

    private fun initListener() {
        imgClose.setOnClickListener {
            // Only hides the window; a running stream keeps going while the dialog is hidden.
            hide()
        }
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // An empty field greys the send icon. Any text sets isStart, so typing during a stream
            // turns the next tap into a new send.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isEmpty()) {
                        imgSend.setImageResource(R.mipmap.ai_send_unselect)
                    } else {
                        isStart = true
                        imgSend.setImageResource(R.mipmap.ai_send_select)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Toggles the model list open and shut.
        tvModel.setOnClickListener {
            if(rvModel.isVisible){
                rvModel.visibility = View.GONE
            }else{
                rvModel.visibility = View.VISIBLE
            }
        }
        // A pick stores the entry's url and name, closes the list and marks the new selection. An
        // entry with a non-empty isDeepSeek shows the chip and stores its pair, and a checked chip
        // switches to the R1 url at once. For other entries the chip is hidden, but deepSeekR1,
        // deepSeekV3 and the chip's checked state keep their old values.
        aiModelAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as DomainName
            domainUrl = item.url
            tvModel.text = item.name
            rvModel.visibility = View.GONE
            aiModelAdapter.selectIndex = position
            // Every row is redrawn so both the old and the new selected row update.
            aiModelAdapter.notifyItemRangeChanged(0, adapter.data.size)
            if(item.isDeepSeek.isNotEmpty()){
                chip.visibility = View.VISIBLE
                deepSeekR1 = item.isDeepSeek
                deepSeekV3 = item.url
                if(chip.isChecked){
                    domainUrl = deepSeekR1
                }
            }else{
                chip.visibility = View.GONE
            }

        }


        // The chip toggles between the two urls of the last picked DeepSeek model, or of the
        // first model in the loaded list if none was picked.
        chip.setOnCheckedChangeListener { compoundButton, checked ->
            domainUrl = if(checked){
                deepSeekR1
            }else{
                deepSeekV3
            }
        }

        // With isStart set, a non-blank input stops any running stream and schedules a send.
        // Otherwise the tap stops the client, closes the last AI row, resets the icon and cancels
        // streamJob.
        imgSend.setOnClickListener {
            if(isStart){
                // Trimming means whitespace-only input such as "   " sends nothing.
                val input = etInput.text.toString().trim()
                if (input.isNotEmpty()) {
                    stopRunningStream()
                    isStart = false
                    isStream = STREAM.START
                    // As for a suggestion tap, the 300 ms delay lets the stopped stream and the
                    // cancelled job settle before the new request is stored in streamJob.
                    mRecyclerView.postDelayed({ sendAIMessage(input) }, 300)
                    // The text was already copied into input, so clearing the field here does not
                    // affect the delayed send.
                    startStatus()
                }
            }else{
                isStart = true
                isStream = STREAM.END
                OpenAiStreamClient.stopStream()
                mAdapter.markStreamComplete()
                resetStatus()
                cancelStreamRequest()
            }

        }

        // Opens WebChatActivity with aiUrl and the label's current text as the title.
        tvCompany.setOnClickListener {
            startActivity(
                Intent(context, WebChatActivity::class.java).apply {
                    putExtra("aiUrl",aiUrl)
                    putExtra("title",tvCompany.text.toString())
                }
            )
        }
    }
    /**
     * Adds a user row and an AI row built with ChatMessage.AIMessage's default flags. It then
     * fetches the answer for questionid and hands the text to startStreamRequest.
     */
    private fun sendSetlMessage(content: String, questionid: Int, isaskai: Int) {
        mAdapter.addNewMessage(content)
        smoothScrollToPosition()

        scopeNetLife {
            val localCity = PreferenceUtil.getLocalCity(context)
            // An empty groupId falls back to cityId. This local groupId shadows the groupId
            // property, which is c0; both values are sent.
            val groupId = localCity.groupId.ifEmpty { localCity.cityId }
            val msg = ChatUtils.fetchAiAnswers(questionid, groupId, isaskai, pageType, c0, c1)

            startStreamRequest(msg)
        }
    }
    private fun startStreamRequest(msg: String) {
        // The job runs in a new Main scope rather than coroutineScope, so coroutineScope.cancel()
        // in onDestroy does not reach it; only cancelStreamRequest through streamJob does.
        streamJob = CoroutineScope(Dispatchers.Main).launch(block = AIChatDialogStartStreamRequestClosure(msg, this))
    }

   /**
    * With no job stored, the call does nothing.
    */
   internal fun cancelStreamRequest() {
        // 取消协程任务
        streamJob?.cancel()
        streamJob = null
    }

    /** Stops a running stream before a new question: the client, then the job, then the last AI message. */
    private fun stopRunningStream() {
        OpenAiStreamClient.stopStream()
        // 立即取消流式请求
        cancelStreamRequest()
        // 设置流完成状态
        mAdapter.markStreamComplete()
    }

    /**
     * The first call adds the fragment; later calls only reshow the hidden dialog, keeping the
     * message list.
     */
    fun show(fragmentManager: FragmentManager) {
        if (!isAdded) {
            show(fragmentManager, "chat")
        } else {
            dialog?.show()

        }
    }

    fun hide() {
        isShowing = false // 重置标志
        dialog?.hide()
    }

    /**
     * The AI row takes isR1 from domainUrl as it stands at this moment; fetchAiAnswers then reads
     * domainUrl again inside its job.
     */
    private fun sendAIMessage(content: String) {
        mAdapter.addNewAiMessage(content)
        smoothScrollToPosition()
        fetchAiAnswers(content)
    }

    private fun fetchAiAnswers(question: String) {
        // The key is fetched on each send, and streamChat starts only after the key arrives. The
        // callback object gets this dialog to deliver output.
        streamJob = coroutineScope.launch {
                val key =  ChatUtils.fetchAiKey()
                OpenAiStreamClient.streamChat(domainUrl, question, key, AIChatDialogFetchAiAnswersClosure1x1(this@AIChatDialog))
        }
    }
    /**
     * Posting defers the scroll until RecyclerView has laid out the rows just inserted.
     */
    private fun smoothScrollToPosition(){
        if (mAdapter.itemCount > 0) {
            mRecyclerView.post {
                mRecyclerView.smoothScrollToPosition(mAdapter.itemCount - 1)
            }
        }
    }

    ///重置UI
    internal fun resetStatus(){
        // Used by the stop branch of the send icon to put the icon back to its idle state.
        isThink = 0
        imgSend.setImageResource(R.mipmap.ai_send_unselect)

        isStream = STREAM.START
    }

    /**
     * Used for suggestion taps: it shows the stop icon and hides the keyboard but keeps any text
     * the user has typed.
     */
    private fun presetStartStatus(){
        isThink = 0
        isStream = STREAM.START
        hideKeyboard()
        imgSend.setImageResource(R.mipmap.ai_stop)
    }
    /**
     * Used for typed sends: like presetStartStatus, but it also empties and unfocuses the input
     * field.
     */
    private fun startStatus(){
        isThink = 0
        isStream = STREAM.START
        hideKeyboard()
        etInput.text.clear()
        etInput.clearFocus()
        imgSend.setImageResource(R.mipmap.ai_stop)
    }

    private fun hideKeyboard() {
        // requireActivity throws if the fragment is no longer attached.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(etInput.windowToken, 0)
    }

    /**
     * Sizes the window to 90% of the screen width and 60% of its height, centred. For example, a
     * 1080 x 2400 screen gives 972 x 1440. API 30 and later read currentWindowMetrics; older
     * versions use getRealSize. Without a window the method returns early.
     */
    private fun setDefaultWindowSize() {
        val window = dialog?.window ?: return

        // 获取屏幕尺寸
        var screenWidth = 0
        var screenHeight = 0

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 及以上（API 30+）
            val windowMetrics = requireContext().getSystemService(WindowManager::class.java).currentWindowMetrics
            val bounds = windowMetrics.bounds
            screenWidth = bounds.width()
            screenHeight = bounds.height()
        } else {
            // Android 11 以下
            val display = window.windowManager.defaultDisplay
            val size = Point()
            display.getRealSize(size)
            screenWidth = size.x
            screenHeight = size.y
        }

        // 设置窗口属性
        val params = window.attributes

        // 计算宽度和高度
        params.width = (screenWidth * 0.9).toInt()  // 宽度 90% 屏幕宽度
        params.height = (screenHeight * 0.6).toInt()  // 高度 60% 屏幕高度
        params.gravity = Gravity.CENTER  // 居中对齐

        window.attributes = params
        window.setBackgroundDrawableResource(android.R.color.transparent)  // 透明背景
    }

    private fun loadData() {
        // The two requests run independently and their results touch separate views.
        loadQuestion()
        loadAiDomainName()
    }

    /**
     * A question row is added only when des is non-empty. It is appended after whatever rows exist
     * when the response arrives.
     */
    private fun loadQuestion() {
        scopeNetLife {
            val localCity = PreferenceUtil.getLocalCity(context)
            val groupId = localCity.groupId.ifEmpty { localCity.cityId }
            val data = ChatUtils.fetchAiQuestions(pageType, groupId,c0,c1)

            if(data.des.isNotEmpty()){
                mAdapter.addQuestionView(data)
            }

        }
    }

    /**
     * A null response leaves the model list, domainUrl and the company label untouched. Otherwise
     * the first entry becomes the default endpoint, and data must hold at least one entry since
     * data[0] is read.
     */
    private fun loadAiDomainName() {
        scopeNetLife {
            val aiModelResponse = ChatUtils.fetchAiDomainName()

            if(aiModelResponse != null){
                if(aiModelResponse.companyName.isNotBlank()){
                    tvCompany.visibility = View.VISIBLE
                    tvCompany.text = aiModelResponse.companyName
                    aiUrl = aiModelResponse.companyUrl
                }else{
                    tvCompany.visibility = View.GONE
                }
                // The chip's checked state at load time picks which of the first entry's two urls
                // becomes the default.
                domainUrl = if(chip.isChecked){
                    aiModelResponse.data[0].isDeepSeek
                }else{
                    aiModelResponse.data[0].url
                }
                deepSeekR1 = aiModelResponse.data[0].isDeepSeek
                deepSeekV3 = aiModelResponse.data[0].url
                aiModelAdapter.setList(aiModelResponse.data)
            }
        }
    }


    /**
     * Strips markdown by applying regex passes in order. For example, "# **Hi** [x](y)" loses the
     * heading mark, then the bold markers, then the link target, giving "Hi x". A group that took
     * no part in a match is replaced by nothing, so "__a__" becomes "a". Runs of three or more
     * newlines collapse to one blank line.
     */
    fun convertMarkdownToPlainText(markdown: String): String {
        return markdown
            // 移除标题标记（#）
            .replace(Regex("^#{1,6}\\s*(.*)$", RegexOption.MULTILINE), "$1")

            // 移除加粗（**text** 或 __text__）
            .replace(Regex("\\*\\*(.*?)\\*\\*|__(.*?)__"), "$1$2")

            // 移除斜体（*text* 或 _text_）
            .replace(Regex("\\*(.*?)\\*|_(.*?)_"), "$1$2")

            // 移除链接格式（[text](url)）
            .replace(Regex("\\[(.*?)\\]\\((.*?)\\)"), "$1")
            .replace(Regex("!\\[(.*?)\\]\\((.*?)\\)"), "$1")  // 处理带感叹号的链接

            // 移除代码块（`text`）
            .replace(Regex("`(.*?)`"), "$1")

            // 移除无序列表标记（-、*、+）
            .replace(Regex("^[\\*\\+\\-]\\s*(.*)$", RegexOption.MULTILINE), "$1")

            // 移除引用标记（>）
            .replace(Regex("^>\\s*(.*)$", RegexOption.MULTILINE), "$1")

            // 合并连续换行（保留段落结构）
            .replace(Regex("\n{2,}"), "\n\n")
    }
    override fun onDestroy() {
        super.onDestroy()
        isDestroyed = true
        // cancelStreamRequest sits inside this check too, so both the client stop and the job
        // cancel happen only when isStream is START.
        if (isStream == STREAM.START) {
            OpenAiStreamClient.stopStream() // 确保请求被关闭

        cancelStreamRequest()

        }
        // A send or key fetch that would start after this launches nothing.
        coroutineScope.cancel()
    }
    /**
     * Inner class, so it reads domainUrl and calls scrollToBottom on the dialog. messages holds
     * every row in display order, and rows are only appended. Streamed text always goes to the
     * last row, and only when that row is an AI message.
     */
    inner class ChatAdapter(internal val onQuestionClick: (AiQuestion) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val messages: MutableList<ChatMessage> = mutableListOf()
        /**
         * Coalesces streamed chunks. The first append schedules one notify UPDATE_DELAY_MS later,
         * and later appends in that window only change the data. For example, chunks at 0, 10 and
         * 30 ms give a single notify at 50 ms showing all three.
         */
        private var pendingUpdate = false
        /**
         * Runs the batched notifies on the main thread, where RecyclerView updates must happen.
         */
        private val updateHandler = Handler(Looper.getMainLooper())
        internal var lastClickTime = 0L  // 记录上次点击时间
        internal val CLICK_INTERVAL = 500L // 防抖间隔（毫秒）

        fun addHeadView() {
            // HeadViewHolder.bind ignores the title, so this text is not displayed.
            messages.add(ChatMessage.HeadMessage("标题"))
            notifyItemInserted(messages.size - 1)
        }


        fun addQuestionView(questBean: ChatAiQuestion){
            messages.add(ChatMessage.QuestionMessage(questBean))
            notifyItemInserted(messages.size - 1)
        }
        /**
         * Inserting two rows at once keeps the AI row directly after its question. With 3 rows
         * present, the range starts at 3 with a count of 2.
         */
        fun addNewMessage(userInput: String) {
            // 添加用户消息
            messages.add(ChatMessage.UserMessage(userInput))
            // 添加空的AI消息，准备接收流式数据
            messages.add(ChatMessage.AIMessage())

            // 通知适配器数据变化
            notifyItemRangeInserted(messages.size - 2, 2)
        }

        /**
         * isR1 is true when domainUrl contains "1000"; together with isAi it makes the row show
         * its think views and progress bar.
         */
        fun addNewAiMessage(userInput: String) {
            // 添加用户消息
            messages.add(ChatMessage.UserMessage(userInput))
            // 添加空的AI消息，准备接收流式数据
            messages.add(ChatMessage.AIMessage(isAi = true, isR1 = domainUrl.contains("1000")))

            // 通知适配器数据变化
            notifyItemRangeInserted(messages.size - 2, 2)
        }


        /**
         * Notifies the whole row for every chunk, with no batching and no payload.
         */
        fun appendToLastAIMessage2(newText: String) {
            val lastPosition = messages.size - 1
            if (lastPosition >= 0 && messages[lastPosition] is ChatMessage.AIMessage) {
                val lastMessage = messages[lastPosition] as ChatMessage.AIMessage
                lastMessage.appendContent(newText)
                notifyItemChanged(lastPosition)
                scrollToBottom()
            }
        }
        /**
         * 单条数据渐进插入
         */
        fun appendToLastAIMessage(content: String) {
            val lastPosition = messages.size - 1
            if (lastPosition >= 0 && messages[lastPosition] is ChatMessage.AIMessage) {
                val lastMessage = messages[lastPosition] as ChatMessage.AIMessage
                lastMessage.appendContent(content)

                // pendingUpdate is shared with appendToLastAIMessageThink, so while one kind of
                // update is pending the other only changes the data and schedules no payload of
                // its own.
                if (!pendingUpdate) {
                    pendingUpdate = true
                    updateHandler.removeCallbacksAndMessages(null)

                    updateHandler.postDelayed({
                        pendingUpdate = false

                        // lastPosition was captured when the update was scheduled; the "content"
                        // payload routes to updateText instead of a full rebind.
                        notifyItemChanged(lastPosition, "content")
                        scrollToBottom()
                    }, UPDATE_DELAY_MS)
                }
            }
        }

        fun appendToLastAIMessageThink(content: String) {
            val lastPosition = messages.size - 1
            if (lastPosition >= 0 && messages[lastPosition] is ChatMessage.AIMessage) {
                val lastMessage = messages[lastPosition] as ChatMessage.AIMessage
                lastMessage.appendThink(content)

                if (!pendingUpdate) {
                    pendingUpdate = true
                    updateHandler.removeCallbacksAndMessages(null)

                    updateHandler.postDelayed({
                        pendingUpdate = false
                        notifyItemChanged(lastPosition, "think_content")
                        scrollToBottom()
                    }, UPDATE_DELAY_MS)
                }
            }
        }
        /**
         * Ends the streaming state of the last AI row and hides its progress bar. It does nothing
         * when the last row is not an AI message, for example before any send.
         */
        fun markStreamComplete() {
            val lastPosition = messages.size - 1
            if (lastPosition >= 0 && messages[lastPosition] is ChatMessage.AIMessage) {
                val lastMessage = messages[lastPosition] as ChatMessage.AIMessage
                lastMessage.isStreaming = false

                notifyItemChanged(lastPosition, "stream_complete")
            }
        }

        /**
         * Same as markStreamComplete but sends the "load_complete" payload.
         */
        fun markLoadComplete() {
            val lastPosition = messages.size - 1
            if (lastPosition >= 0 && messages[lastPosition] is ChatMessage.AIMessage) {
                val lastMessage = messages[lastPosition] as ChatMessage.AIMessage
                lastMessage.isStreaming = false

                notifyItemChanged(lastPosition, "load_complete")
            }
        }

        /**
         * The when has no else, so ChatMessage must be sealed with exactly these four subtypes; a
         * new subtype needs a branch here and in onCreateViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            return when (messages[position]) {
                is ChatMessage.UserMessage -> VIEW_TYPE_USER
                is ChatMessage.AIMessage -> VIEW_TYPE_AI
                is ChatMessage.HeadMessage -> VIEW_TYPE_HEAD
                is ChatMessage.QuestionMessage -> VIEW_TYPE_QUESTION
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                VIEW_TYPE_USER -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.ipe_ai_chat_right_layout, parent, false)
                    UserViewHolder(view)
                }

                VIEW_TYPE_AI -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.ipe_ai_chat_left_layout, parent, false)
                    AIViewHolder(view)
                }

                VIEW_TYPE_HEAD -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.ipe_ai_chat_head_layout, parent, false)
                    HeadViewHolder(view)
                }

                VIEW_TYPE_QUESTION -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.ipe_ai_chat_question_layout, parent, false)
                    QuestionViewHolder(view)
                }

                else -> throw IllegalArgumentException("无效视图类型")
            }
        }


        /**
         * Each cast matches the holder chosen for the same position's view type.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is UserViewHolder -> {
                    val message = messages[position] as ChatMessage.UserMessage
                    holder.bind(message.content)
                }
                is AIViewHolder -> {
                    val message = messages[position] as ChatMessage.AIMessage
                    holder.bind(message.content, message.thinkContent, message.isStreaming, message.isAi, message.isR1)
                }

                is HeadViewHolder -> {
                    val message = messages[position] as ChatMessage.HeadMessage
                    holder.bind(message.title)
                }
                is QuestionViewHolder -> {
                    val message = messages[position] as ChatMessage.QuestionMessage

                    holder.bind(message.questions)
                    // The callback is set again on every bind because clearListeners removes it
                    // when the holder is recycled.
                    holder.setQuestionCallback(AIChatDialogChatAdapterOnBindViewHolderClosure(this))
                }
            }
        }

        /**
         * Cancelling render jobs here stops a recycled holder from receiving text that belongs to
         * its previous message.
         */
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)
            // 显式清理资源
            if (holder is QuestionViewHolder) {
                holder.clearListeners()
            }else if (holder is AIViewHolder){
                holder.release()
            }
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // Every payload is acted on in turn when RecyclerView merges several partial updates
            // for one item, and an empty payload list falls back to the full bind.
            if (payloads.isNotEmpty()) {
                if (holder is AIViewHolder) {
                    val message = messages[position] as ChatMessage.AIMessage
                    for (payload in payloads) when (payload) {

                        "content" -> {
                            holder.updateText(message.content)
                        }
                        "think_content" -> {
                            holder.updateThinkContent(message.thinkContent)
                        }
                        "stream_complete" -> {
                            holder.showCompletionIndicator()
                        }
                        "load_complete" -> {
                            holder.showLoadCompletionIndicator()
                        }
                        "think_show" -> {
                            holder.showThinkView()
                        }
                    }
                }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }

        override fun getItemCount(): Int = messages.size

        // ViewHolder 类定义
        inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val textView: TextView = itemView.findViewById(R.id.tv_content)
            fun bind(text: String) {
                textView.text = text
            }
        }
        /**
         * Answer text is rendered as markdown through the shared Markwon instance, while think
         * text is shown as plain text.
         */
        inner class AIViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            internal val tvContent: TextView = itemView.findViewById(R.id.tv_content)
            private val tvThink: TextView = itemView.findViewById(R.id.tv_think)
            private val tvThinkContent: TextView = itemView.findViewById(R.id.tv_think_content)
            private val progressBar: ProgressBar = itemView.findViewById(R.id.progress)
            internal val markdown = App.getMarkwon()
            private var currentRenderJob: Job? = null

            /**
             * The think views and progress bar show only for rows that are both isAi and isR1. For
             * those rows the progress bar stays visible until streaming ends.
             */
            fun bind(content: String, thinkContent: String, isStreaming: Boolean, isAi:Boolean, isR1:Boolean) {

                tvThinkContent.text = thinkContent
                markdown.setMarkdown(tvContent, content)
                if (isAi && isR1) {

                    // 显示流式加载动画
                    if (!isStreaming) {
                        progressBar.visibility = View.GONE
                    } else {
                        progressBar.visibility = View.VISIBLE
                    }
                    tvThink.setVisibility(View.VISIBLE)
                    tvThinkContent.visibility = View.VISIBLE

                }  else {
                    progressBar.visibility = View.GONE
                    tvThinkContent.visibility = View.GONE
                    tvThink.setVisibility(View.GONE)
                }

            }
            /**
             * Cancelling the previous job leaves only the latest content rendering. lifecycleScope
             * is the dialog fragment's, so these jobs also end when the fragment is destroyed.
             */
            fun updateText(content: String) {
                currentRenderJob?.cancel()

                currentRenderJob = lifecycleScope.launch(
                    Dispatchers.IO,
                    block = AIChatDialogChatAdapterAIViewHolderUpdateTextClosure(content, this, this@AIChatDialog)
                )
            }

            fun showCompletionIndicator() {
                progressBar.visibility = View.GONE

            }

            fun showLoadCompletionIndicator() {
                progressBar.visibility = View.GONE
            }

            /**
             * Shows the think label and the progress bar.
             */
            fun showThinkView() {
                progressBar.visibility = View.VISIBLE
                tvThink.visibility = View.VISIBLE
            }

            /**
             * The progress bar hides as soon as think text arrives, and the text is reduced to
             * plain text first.
             */
            fun updateThinkContent(text: String){
                progressBar.visibility = View.GONE
                tvThinkContent.visibility = View.VISIBLE
                tvThinkContent.text = convertMarkdownToPlainText(text)
            }

            /**
             * Called from onViewRecycled so a pending render cannot write into a reused row.
             */
            fun release() {
                currentRenderJob?.cancel()
                currentRenderJob = null
            }
        }

        /**
         * The head layout needs no data; bind does nothing.
         */
        inner class HeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun bind(text: String) {
            }
        }

        inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            internal val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
            internal val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
            /**
             * Kept per holder, not per message, so a reused holder does not replay the typing
             * effect.
             */
            private var isTypingFinished = false
            private var currentRenderJob: Job? = null
            internal var questionCallback: ((AiQuestion) -> Unit)? = null
            fun setQuestionCallback(callback: ((AiQuestion) -> Unit)) {
                this.questionCallback = callback
            }
            fun bind(item: ChatAiQuestion) {
                // 逐字显示标题
                if(!isTypingFinished){
                    startStreamPrint(item)
                    isTypingFinished = true
                }

            }
            /**
             * 渐进显示题目问题
             */
            private fun startStreamPrint(item: ChatAiQuestion) {
                // Cancels any earlier typing job, then launches one on IO with a block built from
                // the item, the dialog, this holder and the adapter.
                currentRenderJob?.cancel()
                currentRenderJob = lifecycleScope.launch(
                    Dispatchers.IO,
                    block = AIChatDialogChatAdapterQuestionViewHolderStartStreamPrintClosure(item, this@AIChatDialog, this, this@ChatAdapter)
                )
            }

            /**
             * 避免内存泄露
             */
            fun clearListeners() {
                // Drops the callback and stops typing so a recycled holder holds no reference to
                // the old row.
                this.questionCallback = null
                currentRenderJob?.cancel()
                currentRenderJob = null
            }
        }
    }

    companion object {
        /**
         * UPDATE_DELAY_MS is the batching window for streamed updates. The view type values only
         * need to differ from one another, because getItemViewType and onCreateViewHolder match on
         * them.
         */
        private const val UPDATE_DELAY_MS = 50L // 50ms延迟
        private const val VIEW_TYPE_USER = 0
        private const val VIEW_TYPE_AI = 1
        private const val VIEW_TYPE_HEAD = 2
        private const val VIEW_TYPE_QUESTION = 3
    }
}
