/*
 * Shows the signed-in user's share messages as a paged list with load-more, and lets them reply to
 * a message from a bottom dialog. onCreateView inflates the binding, builds the adapter, attaches
 * listeners, loads the first page and then reloads whenever the "share_message" bus event fires.
 * Each load goes through loadData, which chooses isRead and calls loadMyMessageList; that callback
 * either replaces or appends to the adapter's data, depending on pageIndex. pageIndex and isRead
 * are shared between the request, its callback and the click listeners. initRecyclerView must run
 * before setListener, because the adapter listeners are attached through a safe call on the
 * adapter field.
 */
package com.galbenia.activity.ui.share

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.activity.BaseFragment
import com.bm.pollutionmap.bean.ShareBean
import com.bm.pollutionmap.bean.ShareMyMessage
import com.bm.pollutionmap.http.ApiShareUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.PreferenceUtil
import com.galbenia.activity.R
import com.galbenia.activity.adapter.ShareMessageAdapter
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeShareTabMsgLayoutBinding
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.ext.showSoftInput
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.MaterialStyle

class ShareMessageFragment : BaseFragment() {

    /**
     * Created in initRecyclerView; until then the safe calls in setListener and the network
     * callbacks do nothing.
     */
    private var shareMessageAdapter: ShareMessageAdapter? = null
    /**
     * One-based page number. It is incremented before a load-more request, rolled back when that
     * request fails, and reset to 1 from the footer item.
     */
    private var pageIndex = 1
    /**
     * "0" asks the server for unread messages and "1" for the rest; loadData sets it before every
     * request, and onSuccess reads it again.
     */
    private var isRead: String? = null

    private var mBinding: IpeShareTabMsgLayoutBinding? = null
    private var mTabId: String? = null
    private var mTabName: String? = null

    private fun getEmptyView(): View {
        return View.inflate(mContext, R.layout.psnc_empty_my_answer, null)
    }

    private fun initObserve() {
        val hereTo = LiveDataBus.with("share_message")
        // Observation is tied to the view lifecycle, so a reload is never triggered after the view
        // is destroyed.
        hereTo.observe(viewLifecycleOwner) { loadData() }
    }

    private fun initRecyclerView() {
        shareMessageAdapter = ShareMessageAdapter()
        mBinding?.recyclerView6?.layoutManager = LinearLayoutManager(mContext)
        mBinding?.recyclerView6?.adapter = shareMessageAdapter
    }

    /**
     * The red-dot flag is used up by the first load that sees it. Example: isRedDot true gives
     * isRead "0" and the flag becomes false, so the next load, including load-more, sends "1".
     */
    private fun loadData() {
        if (AppConfig.isRedDot) {
            AppConfig.isRedDot = false
            this.isRead = "0"
        } else {
            this.isRead ="1"
        }
        loadMyMessageList()
    }

    private fun loadMyMessageList() {
        showProgress()
        ApiShareUtils.getShareMyMessages(
            PreferenceUtil.getUserId(activity),
            isRead,
            pageIndex,
            object : BaseV2Api.INetCallback<ArrayList<ShareMyMessage>> {
                // Undoes a failed load-more: a failed page 3 sets pageIndex back to 2, so the next
                // load-more asks for page 3 again. A failure on page 1 leaves the list as it was.
                override fun onFail(sign: String, msg: String?) {
                    cancelProgress()
                    if (pageIndex > 1) {
                        pageIndex--
                        mBinding?.srfMsg?.finishLoadMore(false)
                    }
                }

                override fun onSuccess(msg: String?, shareMessage: ArrayList<ShareMyMessage>) {
                    cancelProgress()
                    if (shareMessage.isNotEmpty()) {
                        mBinding?.srfMsg?.finishLoadMore()
                        // An unread result gets an extra item with itemType 1 appended as a
                        // footer, and load-more is turned off; tapping that footer reloads page 1
                        // in read mode.
                        if (isRead.equals("0")) {
                            val bean = ShareMyMessage()
                            bean.itemType = 1
                            shareMessage.add(bean)
                            mBinding?.srfMsg?.setEnableLoadMore(false)
                        } else {
                            mBinding?.srfMsg?.setEnableLoadMore(true)
                        }

                        // Page 1 replaces the whole list; later pages are appended below the
                        // existing rows.
                        if (pageIndex == 1) {
                            shareMessageAdapter?.setList(shareMessage)
                        } else {
                            shareMessageAdapter?.addData(shareMessage)
                        }
                    } else {
                        // An empty first page shows the empty view and disables load-more; an
                        // empty later page marks the end of the data.
                        if (pageIndex == 1) {
                            shareMessageAdapter?.setEmptyView(getEmptyView())
                            mBinding?.srfMsg?.setEnableLoadMore(false)
                        } else {
                            mBinding?.srfMsg?.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            })


    }

    /**
     * Posts reply text s against the message's post, comment and comment author. The outcome is
     * reported only by a toast, and the list is not reloaded.
     */
    fun sendComment(
        s: String,
        message: ShareMyMessage,
    ) {
        showProgress()
        ApiShareUtils.addShareComment(
            message.tieziId,
            PreferenceUtil.getUserId(context),
            message.commentId,
            message.commentUserId,
            s,
            object : BaseV2Api.INetCallback<String?> {
                override fun onFail(sign: String?, msg: String?) {
                    cancelProgress()
                    ToastUtils.show(R.string.share_comment_send_error)
                }

                override fun onSuccess(msg: String?, data: String?) {
                    cancelProgress()
                    ToastUtils.show(R.string.share_comment_send_success)
                }
            })

    }

    private fun setListener() {
        // Load-more goes through loadData rather than loadMyMessageList, so isRead is recomputed
        // for every extra page.
        mBinding?.srfMsg?.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }

        shareMessageAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as ShareMyMessage

            // Rows of type 0 open the calendar detail for the post; any other type, such as the
            // footer, restarts paging from page 1.
            if (bean.itemType == 0) {
                val intent = Intent(context, ShareDetailsCalendarActivity::class.java)
                intent.putExtra("EXTRA_USERID", bean.shaishaiUserId)
                intent.putExtra("EXTRA_TAG", "TAG_MONTH")
                val info = ShareBean()
                // The detail opens only when tieziId is non-empty, and it must then be a decimal
                // integer string because it is read with Integer.parseInt.
                if (!TextUtils.isEmpty(bean.tieziId)) {
                    val id = Integer.parseInt(bean.tieziId)
                    info.id = id
                    info.uid = bean.shaishaiUserId
                    intent.putExtra("EXTRA_SHARE", info)
                    startActivity(intent)
                }
            } else {
                mBinding?.srfMsg?.setEnableLoadMore(true)
                pageIndex = 1
                loadData()
            }
        }


        // Any child view the adapter registers for clicks opens a reply dialog addressed to that
        // row's comment author.
        shareMessageAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val userBean = adapter.getItem(position) as ShareMyMessage
            val commentName =
                String.format(getString(R.string.share_message_reply), userBean.commentUserName)
            val bottomDialog = BottomDialog.build(object : OnBindView<BottomDialog>(R.layout.psnc_comment_dialog_layout) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    val edShareEditDialog: EditText = v.findViewById(R.id.edShareEditDialog)
                        // The hint is replaced only when the formatted reply text is not blank.
                        if (commentName.isNotBlank()) {
                            edShareEditDialog.hint = commentName
                        }

                    val tvShareSendDialog: TextView = v.findViewById(R.id.tvShareSendDialog)
                    showSoftInput(edShareEditDialog)
                    tvShareSendDialog.setOnClickListener {
                        // Text that is empty after trimming is rejected with a toast and the
                        // dialog stays open; otherwise the untrimmed text is sent and the dialog
                        // closes.
                        if (edShareEditDialog.text.toString().trim().isEmpty()) {
                            ToastUtils.show("回复内容不能为空")
                            return@setOnClickListener
                        }
                        this@ShareMessageFragment.sendComment(edShareEditDialog.text.toString(), userBean)
                        dialog.dismiss()
                    }
                }
            })
                .setStyle(MaterialStyle.style())
                .setAllowInterceptTouch(false)
                .setCancelable(true)
                .setRootPadding(0, 0, 0, 0)
            bottomDialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tab id and name come from the arguments Bundle filled by newInstance6.
        if (arguments != null) {
            mTabId = arguments?.getString(ARG_TAB_ID)
            mTabName = arguments?.getString(ARG_TAB_NAME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        mBinding = IpeShareTabMsgLayoutBinding.inflate(inflater, container, false)
        val view: View = mBinding?.root!!
        initRecyclerView()
        setListener()
        // The first page loads before the bus observer is registered, so the initial load does not
        // depend on a bus event.
        loadData()
        initObserve()
        return view
    }

    companion object {
        private const val ARG_TAB_ID = "TAB_ID"
        private const val ARG_TAB_NAME = "TAB_NAME"

        /**
         * Packs the tab id and name into the arguments Bundle, so they survive fragment
         * re-creation and are read back in onCreate.
         */
        fun newInstance6(
            tabId: String?,
            tabName: String?
        ): ShareMessageFragment {
            val newInstanceFragment6 = ShareMessageFragment()
            val args = Bundle()
            args.putString(ARG_TAB_ID, tabId)
            args.putString(ARG_TAB_NAME, tabName)
            newInstanceFragment6.arguments = args
            return newInstanceFragment6
        }


        @JvmStatic
        fun newInstance(
            tabId: String?,
            tabName: String?,
        ): ShareMessageFragment {
            // Java callers reach the same factory through this static method.
            return newInstance6(tabId, tabName)
        }
    }


}
