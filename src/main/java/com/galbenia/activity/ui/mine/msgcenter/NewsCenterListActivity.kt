/*
 * Shows a message center: a paged list of messages from the server, under a header holding a
 * three-column grid of message categories. initViews builds the title bar, the list adapter with
 * its grid header and a bus observer, and loadData then requests the categories, the first page of
 * messages and the unread state. pageIndex is shared by the load-more listener, the bus observer
 * and getWeekMessageList, which sends it as a request parameter and uses it to choose between
 * replacing and appending rows. A grid tap opens a screen chosen by category id, and a child tap
 * in the list is passed to NewsCenterListActivityInitEventsClosure3x1.
 */
package com.galbenia.activity.ui.mine.msgcenter

import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bm.pollutionmap.bean.MessageListBean
import com.bm.pollutionmap.http.ApiUserUtils.NewsListBean
import com.bm.pollutionmap.util.DensityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.galbenia.activity.R
import com.bm.pollutionmap.adapter.MessageGridAdapter
import com.galbenia.activity.adapter.MessageListAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.ActivityNewsCenterListBinding
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.eventbus.DataBus
import com.galbenia.activity.ext.screenWidth
import com.galbenia.activity.utils.ShapeUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo

import org.json.JSONObject

/**
 * 消息中心
 */
class NewsCenterListActivity : BaseActivity<ActivityNewsCenterListBinding>() {

    private var mMessageListAdapter: MessageListAdapter? = null

    /**
     * Set only by getHeadView, so it stays null until initRecyclerView has run.
     */
    private var mGridAdapter: MessageGridAdapter? = null

    /**
     * One-based page number: the bus event resets it to 1 and each load-more raises it by one
     * before the request.
     */
    private var pageIndex: Int = 1

    /**
     * Inflates against mBinding.root without attaching, so the header gets layout params but is
     * added only through addHeaderView; it also creates mGridAdapter, so a second call would
     * replace the adapter and drop its click listener.
     */
    private fun getHeadView(): View {
        val headView = layoutInflater.inflate(R.layout.header_message_list, mBinding.root, false)
        // White background with corners of 8 dp converted to pixels.
        val drawable = ShapeUtils.createRectangleDrawable(Color.parseColor("#ffffff"), DensityUtil.dp2px(8f))
        val recyclerView = headView.findViewById<RecyclerView>(R.id.recyclerView_grid)
        recyclerView.background = drawable
        mGridAdapter = MessageGridAdapter()
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = mGridAdapter
        return headView
    }

    override fun getViewBinding(): ActivityNewsCenterListBinding {
        return ActivityNewsCenterListBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
        initObserve()
    }

    private fun initObserve() {
        LiveDataBus.with("msg_center")
            .observe(this) { event: DataBus<*> ->
                if (event.date as Boolean) {
                    pageIndex = 1
                    getWeekMessageList()
                }
            }
    }

    override fun loadData() {
        super.loadData()
        loadMessageType()
        getWeekMessageList()
        unReadMessage()
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            getWeekMessageList()
        }
        // Attaches the listener only if initRecyclerView has already created mGridAdapter;
        // otherwise the safe call skips it.
        mGridAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view1: View, position1: Int ->
            val bean = adapter.getItem(position1) as NewsListBean
            // Ids "1", "2" and "3" each open their own screen, and any other id does nothing.
            when (bean.newsId) {
                "1" -> {
                    startActivity(Intent(this, UserCenterZanActivity::class.java))
                }

                "2" -> {
                    startActivity(Intent(this, UserCenterReplyActivity::class.java))
                }

                "3" -> {
                    startActivity(Intent(this, SystemNotificationActivity::class.java))
                }
            }
        }

        // Hands the adapter, the tapped position and this activity to
        // NewsCenterListActivityInitEventsClosure3x1, run in a lifecycle-bound network scope.
        mMessageListAdapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            scopeNetLife(block = NewsCenterListActivityInitEventsClosure3x1(adapter, position, this@NewsCenterListActivity))
        }
    }

    /**
     * Each row in "list" is a JSON array read by position: 0 id, 1 title, 2 time, 3 content, 4
     * read flag, 5 type, 6 external id, 7 icon type, 8 key.
     */
    private fun getWeekMessageList() {
        scopeNetLife {
            val result = Post<String>("/User_Message_List_V1") {
                param("UserId", AppConfig.userId)
                param("PageIndex", pageIndex)
                param("IsNew", "1")
            }.await()
            val responseJson = JSONObject(result)
            val isSuccess = responseJson.optInt("IsSuccess")
            if (isSuccess == 1) {
                val list = responseJson.optJSONArray("list")
                val modules = mutableListOf<MessageListBean>()
                if (list != null) {
                    for (i in 0 until list.length()) {
                        val module = list.optJSONArray(i)
                        val messageList = MessageListBean()
                        messageList.msgId = module.optString(0)
                        messageList.msgTitle = module.optString(1)
                        messageList.publishTime = module.optString(2)
                        messageList.msgContent = module.optString(3)
                        // Only the string "1" counts as read; any other value, or a missing entry,
                        // is unread.
                        messageList.isRead = module.optString(4) == "1"
                        messageList.msgType = module.optString(5)
                        messageList.externalId = module.optString(6)
                        messageList.iconTypeId = module.optString(7)
                        messageList.keyId = module.optString(8)
                        modules.add(messageList)
                    }
                    // A page is treated as full at 50 rows: for example 37 rows on page 2 are
                    // appended and load-more stops, while exactly 50 leave it open for page 3.
                    if (modules.size < 50) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                    }
                    // The first page replaces the list so a reload does not append duplicates
                    if (pageIndex == 1) {
                        mMessageListAdapter?.setList(modules)
                    } else {
                        mMessageListAdapter?.addData(modules)
                    }
                }
            } else {
                // A non-1 IsSuccess ends the load-more state as failed and leaves the list
                // unchanged.
                mBinding.refreshLayout.finishLoadMore(false)
            }
        }.finally {
            // A non-null throwable means the request or parsing failed, so the load-more state is
            // ended as failed.
            if (it != null) mBinding.refreshLayout.finishLoadMore(false)
        }
    }

    /**
     * Uses the short keys "S" for success and "L" for rows, with row positions 0 to 3 giving id,
     * title, time and url; on failure the grid keeps its contents.
     */
    private fun loadMessageType() {
        scopeNetLife {
            val result = Post<String>("/UserCenter_MessageSum_V1") {
                param("UserId", AppConfig.userId)
            }.await()
            val responseJson = JSONObject(result)
            val isSuccess = responseJson.optInt("S")
            if (isSuccess == 1) {
                val list = responseJson.optJSONArray("L")
                val modules = mutableListOf<NewsListBean>()
                if (list != null) {
                    for (i in 0 until list.length()) {
                        val module = list.optJSONArray(i)
                        val news = NewsListBean()
                        news.newsId = module.optString(0)
                        news.title = module.optString(1)
                        news.time = module.optString(2)
                        news.url = module.optString(3)
                        modules.add(news)
                    }
                    // Replaces the whole grid rather than appending, so a repeated call does not
                    // duplicate categories.
                    mGridAdapter?.setList(modules)
                }
            }
        }
    }

    private fun initRecyclerView() {
        mMessageListAdapter = MessageListAdapter(false)
        // The header is added before the adapter is attached, so it appears on the first layout.
        mMessageListAdapter?.addHeaderView(getHeadView())
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.adapter = mMessageListAdapter
    }

    private fun initTitleBar() {
        mBinding.titlebar.titleBar.setTitleMainText(getString(R.string.message_center))
        mBinding.titlebar.titleBar.setOnLeftTextClickListener {
            finish()
        }
        mBinding.titlebar.titleBar.setDividerVisible(false)
    }

    fun showTipsDialog(s: String) {
        // Width is capped at 70% of the screen, so a 1080 px wide screen gives 756 px.
        val dialog = MessageDialog.show(getString(2131951784), s, getString(2131951617))
            .setMaxWidth((screenWidth() * 0.7).toInt())
        val info = TextInfo()
        // Only the OK button text is recolored.
        info.setFontColor(Color.parseColor("#ff437ede"))
        dialog.setOkTextInfo(info)
    }

    /**
     * The unread request and its handling are done by NewsCenterListActivityUnReadMessageClosure
     * inside a lifecycle-bound scope.
     */
    private fun unReadMessage() {
        scopeNetLife(block = NewsCenterListActivityUnReadMessageClosure())
    }

}
