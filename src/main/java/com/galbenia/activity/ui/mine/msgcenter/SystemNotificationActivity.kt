/*
 * Shows the signed-in user's system messages as a paged list and opens a matching screen when one
 * is tapped. loadData posts the user id and pageIndex to /User_Message_List_V1, turns each
 * positional row into a MessageListBean and appends the beans to the single adapter. The load-more
 * listener advances pageIndex before each call, so pages pile up in the list. Item taps branch on
 * msgType, and type "1" fetches share content before it navigates. Deleting a row posts
 * /User_Message_Delete, removes that row and notifies the "msg_center" bus.
 */
package com.galbenia.activity.ui.mine.msgcenter

import android.content.Intent
import com.bm.pollutionmap.activity.more.participation.JoinNewsDetailActivity
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.activity.more.participation.ActivityDetailActivity
import com.bm.pollutionmap.bean.MessageListBean
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.bean.WeatherWarning
import com.bm.pollutionmap.browser.BrowserActivity
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.share.GetShareContentApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.galbenia.activity.R
import com.galbenia.activity.adapter.MessageListAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.config.WebUrl
import com.galbenia.activity.databinding.IpeSystemNotificationLayoutBinding
import com.galbenia.activity.eventbus.DataBus
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.ui.home.WarningDetailActivity
import com.galbenia.activity.ui.map.rubbish.ReportDetailsActivity
import com.galbenia.activity.ui.mine.setting.FeedbackRecordActivity
import com.galbenia.activity.ui.mine.shop.ShopExchangeRecordActivity
import com.galbenia.activity.ui.river.HCH_ReportDetailActivity
import com.galbenia.activity.ui.share.ShareDetailsCalendarActivity
import com.hjq.toast.ToastUtils
import org.json.JSONObject

class SystemNotificationActivity : BaseActivity<IpeSystemNotificationLayoutBinding>() {
    /**
     * One adapter instance is shared by the RecyclerView, both click listeners and loadData, which
     * only ever appends to it.
     */
    private val mMessageListAdapter by lazy { MessageListAdapter(true) }
    /**
     * One-based page number sent as PageIndex. Only the load-more listener changes it, and nothing
     * here resets it.
     */
    private var pageIndex = 1

    private fun initRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.adapter = mMessageListAdapter
    }

    private fun initTitleBar() {
        // Sets the title, and a tap on the left text closes the screen.
        mBinding.titleBar.titleBar.titleMainText =getString(R.string.string_system_notify)
        mBinding.titleBar.titleBar.setOnLeftTextClickListener {
            finish()
        }
        mBinding.titleBar.titleBar.setDividerVisible(false)
    }

    override fun initEvents() {
        super.initEvents()
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The increment comes before the request, so after the first page the first load-more
            // asks for page 2.
            pageIndex++
            loadData()
        }
        // Routes a tap by comparing msgType as a string. Most branches pass externalId on to the
        // target screen, but types "8" to "10" use keyId instead.
        mMessageListAdapter.setOnItemChildClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as MessageListBean
            if (bean.msgType == "1") {
                // Builds the share request from externalId and the current user id from
                // PreferenceUtil. The other arguments are fixed values.
                val api: BaseApi<ShareBean> = GetShareContentApi(
                    bean.externalId,
                    0.0,
                    0.0,
                    PreferenceUtil.getUserId(mContext),
                    "",
                    ""
                )
                api.setCallback(object : BaseApi.INetCallback<ShareBean> {
                    // A failure only calls cancelProgress. Nothing opens and no message is shown.
                    override fun onFail(sign: String, msg: String) {
                        cancelProgress()
                    }

                    override fun onSuccess(sign: String, bean: ShareBean?) {
                        // With a null result nothing opens, but cancelProgress still runs below.
                        bean?.let {
                            ShareDetailsCalendarActivity.start(
                                mContext,
                                bean.uid,
                                null,
                                bean
                            )
                        }
                        cancelProgress()
                    }
                })
                api.execute()
            } else if (bean.msgType == "2") {
                val intent = Intent(mContext, JoinNewsDetailActivity::class.java)
                intent.putExtra("position", bean.externalId)
                startActivity(intent)
            } else if (bean.msgType == "3") {
                val intent = Intent(mContext, HCH_ReportDetailActivity::class.java)
                intent.putExtra("reportWaterId", bean.externalId)
                startActivity(intent)
            } else if (bean.msgType == "4") {
                val intent = Intent(mContext, BrowserActivity::class.java)
                // Fills the online-detail URL template with externalId and the literal "0".
                val url: String = String.format(
                    WebUrl.getMAP_ONLINE_DETAIL(),
                    bean.externalId,
                    "0"
                )
                intent.putExtra("browser_url", url)
                startActivity(intent)
            } else if (bean.msgType == "5") {
            } else if (bean.msgType == "6") {//气象预警
                // A fresh WeatherWarning carries only the id. The detail screen also gets the
                // local city saved in preferences.
                val warning = WeatherWarning()
                warning.id = bean.externalId

                val intent = Intent(mContext, WarningDetailActivity::class.java)
                intent.putExtra("EXTRA_WARNING", warning)
                intent.putExtra("EXTRA_CITY", PreferenceUtil.getLocalCity(mContext))
                startActivity(intent)
            } else if (bean.msgType == "7") {
                val intent = Intent(mContext, ActivityDetailActivity::class.java)
                intent.putExtra("activity_id", bean.externalId)
                startActivity(intent)
            } else if (bean.msgType == "8") {
                val intent = Intent(mContext, BrowserActivity::class.java)
                intent.putExtra("hide_title", true)
                // Types "8", "9" and "10" all open the same company page, formatted with keyId,
                // with the browser title hidden.
                val url: String = String.format(WebUrl.getCOMPANY_DETAIL(), bean.keyId)
                intent.putExtra("browser_url", url)
                startActivity(intent)
            } else if (bean.msgType == "9") {
                val intent = Intent(mContext, BrowserActivity::class.java)
                intent.putExtra("hide_title", true)
                val url: String = String.format(WebUrl.getCOMPANY_DETAIL(), bean.keyId)
                intent.putExtra("browser_url", url)
                startActivity(intent)
            } else if (bean.msgType == "10") {
                val intent = Intent(mContext, BrowserActivity::class.java)
                intent.putExtra("hide_title", true)
                val url: String = String.format(WebUrl.getCOMPANY_DETAIL(), bean.keyId)
                intent.putExtra("browser_url", url)
                startActivity(intent)
            } else if (bean.msgType == "11") { //打开新闻详情
                val intent = Intent(mContext, UserNewNewsDetailActivity::class.java)
                intent.putExtra("userMessageId", bean.externalId)
                startActivity(intent)
            } else if (bean.msgType == "12") {
            } else if (bean.msgType == "15") {
            } else if (bean.msgType == "16") { //意见反馈
                val intent = Intent(mContext, FeedbackRecordActivity::class.java)
                intent.putExtra("feedback_id", bean.externalId)
                startActivity(intent)
            }else if (bean.msgType == "18") {
                val intent = Intent(
                    mContext,
                    ReportDetailsActivity::class.java
                )
                // Sends extras through a Bundle. The user id here comes from AppConfig.userId, not
                // PreferenceUtil as in type "1".
                val bundle = Bundle()
                bundle.putString("reportId", bean.externalId)
                bundle.putString("userId", AppConfig.userId)
                intent.putExtras(bundle)
                startActivity(intent)
            }else if (bean.msgType == "19") {
                // Opens the exchange record screen with no message data attached.
                startActivity(Intent(mContext, ShopExchangeRecordActivity::class.java))
            }
        }

        // The position is captured at tap time and used once the delete response arrives.
        mMessageListAdapter.setOnDeleteClickListener { position, bean, _ ->
            scopeNetLife {
                val response =
                    Post<String>("/User_Message_Delete") {
                          param("UserMessageId", bean.msgId)
                    }.await()

                val jsonObject = JSONObject(response)
                // Delete success is flagged by "S" equal to "1", not the "IsSuccess" field that
                // the list call uses. On any other value the row stays and no toast appears.
                if (jsonObject.optString("S") == "1") {
                    // The toast text is the server's "M" field.
                    ToastUtils.show(jsonObject.optString("M"))
                    mMessageListAdapter.removeAt(position)
                    // Posts DataBus(true) on "msg_center" so observers elsewhere can react to the
                    // deletion.
                    LiveDataBus.with("msg_center").postData(DataBus(true))
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
    }

    override fun loadData() {
        super.loadData()
        // The request is tied to this screen's lifecycle through scopeNetLife.
        scopeNetLife {
            val response =
                Post<String>("/User_Message_List_V1") {
                    param("UserId", AppConfig.userId)
                    param("PageIndex", pageIndex)
                    param("IsNew", "2")
                }.await()
            val jsonObject = JSONObject(response)
            // Any IsSuccess value other than 1 ends the load-more as failed, and the list stays
            // unchanged.
            if (jsonObject.optInt("IsSuccess") == 1) {
                val list = jsonObject.optJSONArray("list")
                val messageList = arrayListOf<MessageListBean>()
                // When the response has no "list" array, the load-more is finished as failed.
                if (list != null) {
                    // Each element is itself an array read by index: 0 id, 1 title, 2 time, 3
                    // content, 4 read flag, 5 type, 6 external id, 7 icon type, 8 key id.
                    for (i in 0 until list.length()) {
                        val item = list.optJSONArray(i)
                        val message = MessageListBean()
                        message.msgId = item.optString(0)
                        message.msgTitle = item.optString(1)
                        message.publishTime = item.optString(2)
                        message.msgContent = item.optString(3)
                        // Only the string "1" counts as read. For example, "0" or a missing value
                        // gives false.
                        message.isRead =
                            item.optString(4) == "1"
                        message.msgType = item.optString(5)
                        message.externalId = item.optString(6)
                        message.iconTypeId = item.optString(7)
                        message.keyId = item.optString(8)

                        messageList.add(message)
                    }

                    // 不足一页时没有更多数据
                    if (messageList.size < 50) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                    }
                    // Rows are appended after the refresh state is set, in both the short-page and
                    // full-page cases.
                    mMessageListAdapter.addData(messageList)
                } else {
                    mBinding.refreshLayout.finishLoadMore(false)
                }
            } else {
                mBinding.refreshLayout.finishLoadMore(false)
            }
        }.finally {
            // A non-null value means the coroutine threw or was cancelled, and the load-more
            // indicator is then ended as failed.
            if (it != null) mBinding.refreshLayout.finishLoadMore(false)
        }
    }

    /**
     * Inflates the layout binding that the base class exposes as mBinding.
     */
    override fun getViewBinding(): IpeSystemNotificationLayoutBinding {
        return IpeSystemNotificationLayoutBinding.inflate(layoutInflater)
    }

}
