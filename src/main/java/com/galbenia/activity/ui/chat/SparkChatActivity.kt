/*
 * Runs a chat screen where the user sends typed, preset or spoken questions to a streaming LLM and
 * sees the replies rendered in a list. initViews checks permissions (the SDK and the LLM are built
 * only once they are granted), sets up both lists and the keyboard handling, and starts the speech
 * manager; initEvents wires up scrolling, sending, copying, playback and the hold-to-speak
 * gesture. A send appends the user message, starts the LLM call with up to the last five messages
 * as context, then appends an empty assistant message; binding that message registers the
 * callbacks that stream text into it. sessionFinished is shared by the send button, the voice
 * button and those callbacks: a started call sets it false, and the final chunk or an error sets
 * it back to true.
 */
package com.galbenia.activity.ui.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import com.mibelix.common.utils.ScreenUtils
import com.mibelix.common.utils.SpUtils
import com.mibelix.voice.SpeechManager
import com.mibelix.voice.listener.IRecognizerListener
import com.bm.pollutionmap.bean.UserCenterBean
import com.bm.pollutionmap.util.DensityUtil
import com.bm.pollutionmap.util.Tools
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.net.utils.scopeNetLife
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.galbenia.activity.R
import com.galbenia.activity.adapter.ChatQuestionAdapter
import com.galbenia.activity.base.App
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.bean.MessageBean
import com.galbenia.activity.bean.QuestionItem
import com.galbenia.activity.databinding.IpeSparkChatLayoutBinding
import com.galbenia.activity.ext.click
import com.galbenia.activity.ext.hasSoftInput
import com.galbenia.activity.ext.hideSoftInput
import com.galbenia.activity.ext.setWindowSoftInput
import com.galbenia.activity.ext.showSoftInput
import com.galbenia.activity.net.ChatUtils
import com.galbenia.activity.permission.PermissionInterceptor
import com.galbenia.activity.widget.ThreeBlueBounce
import com.galbenia.activity.widget.powerspinner.internals.dp2Px
import com.github.ybq.android.spinkit.SpinKitView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.shape.drawable.ShapeDrawable
import com.hjq.toast.ToastUtils
import com.iflytek.sparkchain.core.LLM
import com.iflytek.sparkchain.core.LLMCallbacks
import com.iflytek.sparkchain.core.LLMConfig
import com.iflytek.sparkchain.core.LLMError
import com.iflytek.sparkchain.core.LLMEvent
import com.iflytek.sparkchain.core.LLMResult
import com.iflytek.sparkchain.core.Memory
import com.iflytek.sparkchain.core.SparkChain
import com.iflytek.sparkchain.core.SparkChainConfig
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import io.noties.markwon.Markwon
import org.json.JSONArray
import org.json.JSONException
import kotlin.math.abs

/**
 * The activity is its own IRecognizerListener, so recognizer volume, speech start, results and
 * completion all arrive in the overrides at the end of the class.
 */
class SparkChatActivity : BaseActivity<IpeSparkChatLayoutBinding>(), IRecognizerListener {

    /**
     * True while the hold-to-speak button replaces the text field; flipped only by the imgSwitch
     * click handler.
     */
    private var isAudio: Boolean = false
    private var downY: Float = 0f

    /**
     * Set on every touch event on tvSpeak from the finger position. On release it picks cancelReco
     * over stopReco, and onComplete checks it so a cancelled recording is not sent.
     */
    private var isCancel: Boolean = false

    private val startActivityLauncher = StartActivityLauncher(this)

    override fun getViewBinding(): IpeSparkChatLayoutBinding =
        IpeSparkChatLayoutBinding.inflate(layoutInflater)

    private var screenHight = 0

    override fun initViews() {
        super.initViews()
        // The SDK is initialised here or after a later grant. Until then llm stays null, and
        // startChat only logs and returns.
        initRequestPermission()
        screenHight = ScreenUtils.getScreenHeight(mContext)

        // 初始化标题
        initTitleView()
        initRecyclerView()
        initQuestionRV()
        initShape()
        initKeyboard()

        // Speech recognition and playback start with the app's language, and this activity
        // receives the recognizer callbacks.
        SpeechManager.getInstance().initStart(mContext, App.instance.getLanguage())
        SpeechManager.getInstance().setRecognizerListener(this)
    }

    /**
     * Draws a white card with 15dp corners and a soft shadow behind the preset-question area.
     */
    private fun initShape() {
        ShapeDrawable().apply {
            solidColor = ContextCompat.getColor(mContext, R.color.white)
            radius = DensityUtil.dip2px(15f).toFloat()
            //阴影色值
            shadowColor = "#1a0d5cfe".toColorInt()
            shadowOffsetX = 0
            shadowOffsetY = 1
            shadowSize =  10
            intoBackground(mBinding.cltTops)
        }
    }

    /**
     * Keeps the bottom input bar above the soft keyboard. When the keyboard closes, the field
     * loses focus, and the question card comes back only if the chat is still empty.
     */
    private fun initKeyboard() {
        setWindowSoftInput(
            float = mBinding.lltBottom, setPadding = true
        ) {
            if (hasSoftInput(this).not()) {
                mBinding.editText.clearFocus()
                if(mAdapter?.data!=null&&mAdapter?.data?.size==0){
                    mBinding.cltTops.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * All four permissions must already be granted to initialise at once; otherwise they are
     * requested, and initialisation waits for the grant callback.
     */
    private fun initRequestPermission() {
        if (XXPermissions.isGranted(
                mContext,
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.RECORD_AUDIO"
            )
        ) {
            initSparkSDK()
        } else {
            requestPermission(
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.RECORD_AUDIO"
            )
        }
    }

    /**
     * onGranted calls initSparkSDK whatever the value of all, so a partial grant still
     * initialises. A denial does nothing, so llm stays null.
     */
    private fun requestPermission(vararg permissions: String) {
        XXPermissions.with(mContext)
            .permission(*permissions)
            .interceptor(
                PermissionInterceptor(
                    "存储权限：用于读取或存储数据\n麦克风权限：开启语音输入以供最终用户录入音频"
                )
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    initSparkSDK()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {}
            })
    }

    /**
     * Builds the SDK configuration and initialises the SDK with the application context. A return
     * of 0 goes on to build the LLM; any other value shows a toast and leaves llm null.
     */
    private fun initSparkSDK() {
        val sparkChainConfig = SparkChainConfig.builder().apply {
            this.appID("YOUR_APP_ID")
            this.apiKey("YOUR_API_KEY")
            this.apiSecret("YOUR_API_SECRET")
            this.logLevel(0)
        }
        val ret = SparkChain.getInst().init(applicationContext, sparkChainConfig)
        if (ret == 0) {
            setLLMConfig()
        } else {
            ToastUtils.show("SDK初始化失败")
        }
    }

    /**
     * Creates the LLM client from a domain and an endpoint, together with a window memory of size
     * 5 passed to the LLM constructor.
     */
    private fun setLLMConfig() {
        val config = LLMConfig.builder()
        // 在这里设置LLMConfig的各种属性，例如：
        config.domain("generalv3.5")
        config.url("ws(s)://spark-api.xf-yun.com/v3.5/chat")
        val window_memory = Memory.windowMemory(5)
        llm = LLM(config, window_memory)
    }


    /**
     * Holds the chat messages; each MessageBean's type chooses the layout (CHAT_LEFT for replies,
     * CHAT_RIGHT for the user).
     */
    private var mAdapter: ChatMessageAdapter? = null

    private fun initTitleView() {
        mBinding.titleBar.setBackgroundColor(Color.TRANSPARENT)
        mBinding.titleBar.setDividerVisible(false)
        mBinding.titleBar.setRightText(getString(R.string.setting))
        mBinding.titleBar.setOnLeftTextClickListener(back = {
            this.finish()
        })
        // When settings return RESULT_OK, every row is rebound so it re-reads values such as
        // font_size from SpUtils.
        mBinding.titleBar.setOnRightTextClickListener(click = {
            val mIntent = Intent(this@SparkChatActivity.mContext, ChatSettingActivity::class.java)
            startActivityLauncher.launch(mIntent) { resultCode: Int, _ ->
                if (resultCode == RESULT_OK) {
                    val itemCount = mAdapter?.data?.size ?: 0
                    mAdapter?.notifyItemRangeChanged(0, itemCount)
                    moveBottom()
                }
            }
        })
    }

    private fun initRecyclerView() {
        mAdapter = ChatMessageAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
    }

    /**
     * Both posts below run after layout, in the order queued. The first sets 20dp side margins,
     * then calculateQuestLocation(0) sets 15dp margins, so the 15dp values are what stay.
     */
    private fun initQuestionRV() {
        mBinding.imgPerson.post {
            val rect = Rect()
            mBinding.imgPerson.getHitRect(rect)
            (mBinding.cltTops.layoutParams as CoordinatorLayout.LayoutParams).run {
                setMargins(
                    dp2Px(this@SparkChatActivity, 20),
                    rect.bottom.plus(dp2Px(this@SparkChatActivity, 10)),
                    dp2Px(this@SparkChatActivity, 20),
                    0
                )
                mBinding.cltTops.layoutParams = this
            }
        }
        calculateQuestLocation(0)
        questionAdapter = ChatQuestionAdapter()
        mBinding.rvQuestion.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvQuestion.adapter = questionAdapter
    }

    /**
     * Places the question card 10dp below the avatar's hit rect, shifted by offset. The app bar
     * passes its vertical offset, which is zero or negative. Example: avatar bottom 300px, 10dp =
     * 30px, offset -100 gives a top margin of 230px.
     */
    private fun calculateQuestLocation(offset: Int) {
        mBinding.imgPerson.post {
            val rect = Rect()
            mBinding.imgPerson.getHitRect(rect)
            (mBinding.cltTops.layoutParams as CoordinatorLayout.LayoutParams).let {
                it.setMargins(
                    dp2Px(this@SparkChatActivity, 15),
                    rect.bottom.plus(dp2Px(this@SparkChatActivity, 10) + offset),
                    dp2Px(this@SparkChatActivity, 15),
                    0
                )
                mBinding.cltTops.layoutParams = it
            }
        }
    }

    /**
     * These values are also stored as MessageBean.type. getLast5Context maps CHAT_RIGHT to the
     * user role and every other type to assistant.
     */
    companion object {
        private const val CHAT_LEFT: Int = 1
        private const val CHAT_RIGHT: Int = 2
    }

    /**
     * Inner class, so binding reads and writes the activity's llm, sessionFinished, isBottom and
     * views directly.
     */
    inner class ChatMessageAdapter :
        BaseDelegateMultiAdapter<MessageBean, BaseViewHolder>() {

        /**
         * Adapter position whose action row is shown on bind. The initial -1 matches no position,
         * so rows bind with the row hidden until a final chunk shows it.
         */
        var isShowBottomView: Int = -1

        /**
         * The delegate picks the left or right layout by item type. Registering the copy and audio
         * ids routes their taps to setOnItemChildClickListener in initEvents.
         */
        init {
            setMultiTypeDelegate(ChatMessageDelegate())
            getMultiTypeDelegate()
                ?.addItemType(CHAT_LEFT, R.layout.ipe_spark_chat_left_layout)
                ?.addItemType(CHAT_RIGHT, R.layout.ipe_spark_chat_right_layout)

            // 设置子控件
            addChildClickViewIds(R.id.img_copy, R.id.img_audio)
        }

        override fun convert(holder: BaseViewHolder, item: MessageBean) {
            when (holder.itemViewType) {
                CHAT_LEFT -> onLeftViewHolder(holder, item)
                CHAT_RIGHT -> onRightViewHolder(holder, item)
            }
        }

        private fun onLeftViewHolder(holder: BaseViewHolder, item: MessageBean) {
            // Local to each bind and captured by the layout listener below, so each listener
            // compares against its own last seen height.
            var previousMessageHeight = 0
            val ivIcon = holder.getView<ImageView>(R.id.my_head)
            ivIcon.load(R.mipmap.blue_chat_head_icon) {
                //是否设置为圆形
                transformations(CircleCropTransformation())
            }
            val tvMessage = holder.getView<TextView>(R.id.tv_content)
            val loadingIv = holder.getView<SpinKitView>(R.id.img_loading)
            loadingIv.setIndeterminateDrawable(ThreeBlueBounce())
            var llt_bottom_view = holder.getView<LinearLayout>(R.id.llt_bottom_view)
            // Text size comes from the font_size preference, defaulting to 16.
            tvMessage.textSize = SpUtils.getInstance().decodeInt("font_size", 16).toFloat()
            // Markdown is rendered only here on bind; the streaming callbacks below set plain
            // text.
            val markdown = Markwon.builder(context).build()
            markdown.setMarkdown(tvMessage, item.content)
            if (isShowBottomView == holder.bindingAdapterPosition) {
                llt_bottom_view.visibility = View.VISIBLE
            } else {
                llt_bottom_view.visibility = View.GONE
            }
            // An item still marked isLoading shows the spinner in place of the text.
            if (item.isLoading) {
                loadingIv.visibility = View.VISIBLE
                tvMessage.visibility = View.GONE
            } else {
                loadingIv.visibility = View.GONE
                tvMessage.visibility = View.VISIBLE
            }


            (tvMessage.getTag(R.id.tv_content) as? ViewTreeObserver.OnGlobalLayoutListener)?.let {
                tvMessage.viewTreeObserver.removeOnGlobalLayoutListener(it)
            }
            // On each height change, while the user is at the bottom, the scroll view moves down
            // by the whole current height (for example 0 to 120px scrolls 120px), two message-loop
            // turns later.
            val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val currentMessageHeight = tvMessage.height
                if (currentMessageHeight != previousMessageHeight) {
                    mBinding.scrollView.post {
                        mBinding.scrollView.post {
                            if (isBottom) {
                                mBinding.scrollView.scrollY += currentMessageHeight
                            }
                        }
                    }
                    previousMessageHeight = currentMessageHeight
                }
            }
            tvMessage.setTag(R.id.tv_content, layoutListener)
            tvMessage.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

            // Callbacks are registered only when binding the last item, which right after sendMsg
            // is the empty assistant message. They capture this holder's views and this item.
            if (item === data.lastOrNull()) llm?.registerLLMCallbacks(
                object : LLMCallbacks {

                    // Collects the streamed chunks of one reply.
                    val resultBuilder = StringBuilder()

                    override fun onLLMResult(llmResult: LLMResult, usrContext: Any?) {
                        resultBuilder.append(llmResult.content).toString()

                        // A status of 2 is treated as the end of the reply: input reopens, the
                        // spinner hides and the action row shows. Other chunks show the partial
                        // text with the spinner. item.content follows both, so rebinding and the
                        // next context see the text.
                        if (llmResult.status == 2) {
                            // 会话结束
                            sessionFinished = true;
                            tvMessage.text = resultBuilder.toString()
                            loadingIv.visibility = View.GONE
                            llt_bottom_view.visibility = View.VISIBLE
                            item.content = resultBuilder.toString()
                        } else {
                            item.content = resultBuilder.toString()
                            tvMessage.text = resultBuilder.toString()
                            loadingIv.visibility = View.VISIBLE
                        }
                    }

                    override fun onLLMEvent(llmEvent: LLMEvent?, usrContext: Any?) {
                    }

                    // An error only reopens input; the bubble keeps whatever text had arrived.
                    override fun onLLMError(llmError: LLMError?, usrContext: Any?) {
                        sessionFinished = true;
                    }
                }
            )
        }

        /**
         * Loads the stored user's avatar Url with a default image as placeholder, error and
         * fallback, cropped to a circle. Every branch sets the same text size and message text.
         */
        private fun onRightViewHolder(holder: BaseViewHolder, item: MessageBean) {
            val userInfo = SpUtils.getInstance().getObject("user_info", UserCenterBean::class.java)

            val ivIcon = holder.getView<ImageView>(R.id.my_head)
            if (userInfo != null) {
                if (ivIcon.load(data = userInfo.Url) {
                        placeholder(R.mipmap.icon_default_user_image)
                        error(R.mipmap.icon_default_user_image)
                        fallback(R.mipmap.icon_default_user_image)
                        //是否设置为圆形
                        transformations(CircleCropTransformation())
                    } == null) {
                    ivIcon.load(R.mipmap.icon_default_user_image)
                    holder.getView<TextView>(R.id.tv_content).textSize =
                        SpUtils.getInstance().decodeInt("font_size", 16).toFloat()
                    holder.setText(R.id.tv_content, item.content)
                } else {
                    holder.getView<TextView>(R.id.tv_content).textSize =
                        SpUtils.getInstance().decodeInt("font_size", 16).toFloat()
                    holder.setText(R.id.tv_content, item.content)
                }

            } else {
                ivIcon.load(R.mipmap.icon_default_user_image)
                holder.getView<TextView>(R.id.tv_content).textSize =
                    SpUtils.getInstance().decodeInt("font_size", 16).toFloat()
                holder.setText(R.id.tv_content, item.content)
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        // Fades the title bar in as the app bar collapses. Example: totalScrollRange 400 and
        // offset -100 give alpha (100/400*255).toInt() = 63. The question card moves with the
        // offset.
        mBinding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                mBinding.titleBar.setBgColor(Color.argb(0, 68, 126, 222))
            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                mBinding.titleBar.setBgColor(Color.argb(255, 68, 126, 222))
            } else {
                val alpha =
                    (abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange * 255).toInt()
                // 根据透明度设置颜色
                mBinding.titleBar.setBgColor(Color.argb(alpha, 68, 126, 222))
            }
            calculateQuestLocation(verticalOffset)
        }

        // At the bottom when scrollY reaches child height minus viewport height. Example: child
        // 2000, viewport 800, scrollY 1200 gives true.
        mBinding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            isBottom =
                scrollY >= mBinding.scrollView.getChildAt(0).measuredHeight - mBinding.scrollView.measuredHeight

        })

        // Sending is ignored while a reply is still streaming or when the text is blank.
        mBinding.imgSend.setOnClickListener {
            if (sessionFinished && !mBinding.editText.text.toString().isBlank()) {
                mBinding.cltTops.visibility = View.GONE
                sendMsg(mBinding.editText.text.toString())
                hideSoftInput(this)
            }
        }

        mBinding.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding.cltTops.visibility = View.GONE
            }
        }
        // Touching the list drops focus and the keyboard. Returning false lets the list still
        // handle the touch.
        mBinding.recyclerView.setOnTouchListener { _, _ ->
            mBinding.editText.clearFocus()
            hideSoftInput(this)
            false
        }
        // The preset question goes through Tools.base64ToString before sending. This path does not
        // check sessionFinished.
        questionAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as QuestionItem
            val question = Tools.base64ToString(bean.question)
            sendMsg(question)
            mBinding.cltTops.visibility = View.GONE
        }
        // Copy swaps to the copied icon and writes the message to the clipboard when the tip
        // appears, then restores the icon when it closes.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as MessageBean
            if (view.id == R.id.img_copy) {
                val imgCopy = view as ImageView
                PopTip.build(CopyTipStyle()).setMessage("已复制").iconSuccess()
                    .setDialogLifecycleCallback(object : DialogLifecycleCallback<PopTip>() {
                    override fun onShow(dialog: PopTip) {
                        imgCopy.setImageResource(R.mipmap.chat_copyed)
                        copyToClipboard(mContext, "data", bean.content)
                    }
                    override fun onDismiss(dialog: PopTip) {
                        imgCopy.setImageResource(R.mipmap.chat_copy)
                    }
                    })
                    .show()
            } else {
                // The speak listener gets the tapped icon and this adapter; startAndStopAudio then
                // starts or stops playback depending on isPlay.
                val ivPlayDiss = view as ImageView
                SpeechManager.getInstance().setSpeakListener(ChatSpeakListener(ivPlayDiss, this))
                startAndStopAudio(bean.content)
            }
        }
        // Toggles between typing (keyboard opened) and hold-to-speak (keyboard hidden), with the
        // switch icon changed to match.
        click(mBinding.imgSwitch) {
            isAudio = if (isAudio) {
                mBinding.imgSwitch.setImageResource(R.mipmap.chat_audio_input_icon)
                mBinding.tvSpeak.visibility = View.GONE
                mBinding.editText.visibility = View.VISIBLE
                mBinding.editText.showSoftInput()
                false
            } else {
                mBinding.imgSwitch.setImageResource(R.mipmap.chat_keybord_icon)
                mBinding.tvSpeak.visibility = View.VISIBLE
                hideSoftInput(this)
                mBinding.editText.visibility = View.GONE
                true
            }
        }

        click(mBinding.tvSpeak) {
            if (sessionFinished) {
                mBinding.cltVoice.visibility = View.VISIBLE
            }
        }

        // Coordinates are local to the button. A finger inside it or below it means send; above or
        // beside it means cancel (for example y = -30 on a 50px button). Every event is consumed,
        // even while a reply is streaming.
        mBinding.tvSpeak.setOnTouchListener { _, event ->
            if (sessionFinished) {
                val positionX = event.x
                val positionY = event.y
                val rect = Rect()
                rect.set(0, 0, mBinding.tvSpeak.width, mBinding.tvSpeak.height)
                if (rect.contains(positionX.toInt(), positionY.toInt()) || positionY > rect.bottom) {
                    isCancel = false
                    mBinding.tvVoiceTips.text = "松手发送，上滑取消"
                    mBinding.tvVoiceTips.setTextColor(Color.parseColor("#999999"))
                    mBinding.waveView.setBgColor(Color.parseColor("#2C62F6"))
                } else {
                    isCancel = true
                    mBinding.tvVoiceTips.text = "松手取消"
                    mBinding.tvVoiceTips.setTextColor(Color.parseColor("#EC6059"))
                    mBinding.waveView.setBgColor(Color.parseColor("#EC6059"))
                }
                // Release or cancel hides the voice panel and either discards or finishes the
                // recognition.
                when (event.action) {
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_UP -> {
                        mBinding.cltVoice.visibility = View.GONE
                        if (isCancel) {
                            SpeechManager.getInstance().cancelReco()
                        } else {
                            SpeechManager.getInstance().stopReco()
                        }
                    }

                    // Any playback in progress is stopped before recognition starts.
                    MotionEvent.ACTION_DOWN -> {
                        Log.i(TAG, "ACTION_DOWN: ")
                        downY = event.y
                        mBinding.tvVoiceTips.text = "松手发送，上滑取消"
                        mBinding.cltVoice.visibility = View.VISIBLE
                        // 正在播放语音时先停止播放
                        if (SpeechManager.getInstance().isSpeaking) {
                            SpeechManager.getInstance().stopSpeak()
                        }
                        SpeechManager.getInstance().startReco()
                    }
                }
            }
            true
        }
    }

    /**
     * Copies text as a plain-text clip under the given label; nothing happens if the service is
     * absent.
     */
    private fun copyToClipboard(context: Context, label: String, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText(label, text)
        clipboard?.setPrimaryClip(clip)
    }

    /**
     * Read by startAndStopAudio to choose between start and stop. It is internal, so code outside
     * this class can set it; nothing here does.
     */
    internal var isPlay = false
    private var questionAdapter: ChatQuestionAdapter? = null
    private fun startAndStopAudio(content: String) {
        if (!isPlay) {
            SpeechManager.getInstance().startSpeak(content)
        } else {
            SpeechManager.getInstance().stopSpeak()
        }
    }

    /**
     * Fetches the preset questions in a network scope tied to this activity's lifecycle and fills
     * the question list.
     */
    override fun loadData() {
        super.loadData()
        scopeNetLife {
            val fetchChatQuestions = ChatUtils.fetchChatQuestions()
            questionAdapter?.setList(fetchChatQuestions.data)
        }
    }

    internal val TAG = "log_spark"

    // 当前对话会话是否已结束
    internal var sessionFinished = true;
    private var llm: LLM? = null

    internal var results = ""

    /**
     * Starts true, so the first reply scrolls along with its growing text.
     */
    private var isBottom = true

    /**
     * The user message is added before startChat so it is part of the context. The empty reply is
     * added after, so it is left out of the context but is the last item when bound, which
     * registers the callbacks. speakResult is cleared so an old recognition result is not sent
     * again.
     */
    private fun sendMsg(msg: String) {
        results = ""
        val bean = MessageBean(msg, CHAT_RIGHT)
        mAdapter?.addData(bean)
        moveBottom()
        mBinding.editText.text.clear()
        mBinding.editText.clearFocus()
        startChat()
        val ms = MessageBean("", CHAT_LEFT)
        mAdapter?.addData(ms)
        speakResult = ""
    }

    private fun moveBottom() {
    }

    /**
     * A single message is sent as its raw text. Longer lists become a JSON array of up to five
     * role/content objects; for example, 7 messages give items 2 to 6. A JSON error gives an empty
     * string.
     */
    fun getLast5Context(dataArray: List<MessageBean>): String {
        if (dataArray.size == 1) {
            return dataArray.lastOrNull()?.content ?: ""
        }
        val jsonList = mutableListOf<Map<String, String?>>()

        for (element in getLastElementsFromArray(dataArray, 5)) {
            val role = if (element.type == CHAT_RIGHT) "user" else "assistant"
            val jsonElement = mapOf(
                "role" to role,
                "content" to element.content
            )
            jsonList.add(jsonElement)
        }

        return try {
            val jsonArray = JSONArray(jsonList)
            jsonArray.toString()
        } catch (exception: JSONException) {
            val error = "Error serializing JSON: $exception"
            println(error)
            ""
        }
    }

    /**
     * The start index is clamped at 0 (3 items with count 5 start at 0). The result is a subList
     * view backed by the given list.
     */
    fun getLastElementsFromArray(array: List<MessageBean>, count: Int): List<MessageBean> {
        val startIndex = maxOf(array.size - count, 0)
        return array.subList(startIndex, array.size)
    }


    // 以最近的对话记录为上下文发起星火对话
    private fun startChat() {
        if (llm == null) {
            Log.e(TAG, "startChat failed,please setLLMConfig before!");
            return;
        }
        // Messages of type 0 are left out of the context. "myContext" is passed as the user
        // context, and a result of 0 means the call started.
        val arun = llm!!.arun(mAdapter?.data?.toMutableList()?.filter {
            it.type != 0
        }?.let { getLast5Context(it) }, "myContext")
        if (arun != 0) {
            Log.e(TAG, "SparkChain failed:\n$arun")
            return
        }
        // Cleared only once the call has started, which blocks new sends until a final chunk or an
        // error.
        sessionFinished = false;
    }

    /**
     * Releases the LLM SDK and both speech engines when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unInitSDK()
        SpeechManager.getInstance().destoryReco()
        SpeechManager.getInstance().destorySpeak()
    }

    // 卸载SDK，释放资源
    private fun unInitSDK() {
        SparkChain.getInst().unInit();
    }

    /**
     * The recognizer volume drives the wave animation.
     */
    override fun onVolumeChanged(volume: Int) {
        mBinding.waveView.setVolumeSize(volume)
    }

    override fun onSpeak() {
        mBinding.waveView.startRecord()
    }

    private var speakResult = ""
    /**
     * Each non-null result replaces the last, so only the latest is sent on completion.
     */
    override fun onResult(result: String?) {
        if (result != null) {
            speakResult = result
        }
    }

    /**
     * Sends only a non-blank result from a gesture that was not cancelled. The UI work is posted
     * with runOnUiThread because it touches the views and the adapter.
     */
    override fun onComplete() {
        if (speakResult.isNotBlank()&&!isCancel) {
            runOnUiThread {
                mBinding.cltTops.visibility = View.GONE
                sendMsg(speakResult)
            }
        }
    }

    override fun onError(msg: String?) {
    }
}
