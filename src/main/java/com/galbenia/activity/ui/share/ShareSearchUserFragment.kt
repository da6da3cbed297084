/*
 * Shows a list of hot users, a live user search and a group of label chips, using two adapters of
 * the same row type. Each edit of the search input switches visibility between the coordinator
 * (hot list and chips) and list1 (search results), then calls loadHotUser. loadHotUser asks the
 * view model for users and sends the result to the hot adapter when the query is blank, or to the
 * search adapter otherwise. Follow buttons in either list call addFocus or removeFocus, which flip
 * the item's isFollow and redraw that row. Chips and user rows open other activities, passing
 * their data as extras.
 */
package com.galbenia.activity.ui.share

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.net.utils.scopeNetLife
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.bean.HotUser
import com.galbenia.activity.bean.LabelModel
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.databinding.IpeShareSearchEmptyLayoutBinding
import com.galbenia.activity.databinding.LayoutShareRecommendFragmentBinding
import com.galbenia.activity.ext.setGradientBackground
import com.galbenia.activity.ext.setupLinear
import com.galbenia.activity.tools.AppTools
import com.galbenia.activity.ui.homepage.UserInfoShaiShaiActivity
import com.galbenia.activity.ui.share.list.ShareTabListActivity
import com.galbenia.activity.widget.powerspinner.internals.dp
import com.hjq.toast.ToastUtils
import java.util.LinkedHashSet
import kotlinx.coroutines.launch

class ShareSearchUserFragment :
    BaseFragment<LayoutShareRecommendFragmentBinding>(), TextWatcher {
    /**
     * mAdapter backs list2 and holds the results of a blank query; searchAdapter backs list1 and
     * holds the results of a non-blank query.
     */
    private val mAdapter: ShareSearchUserAdapter by lazy { ShareSearchUserAdapter() }
    private val searchAdapter: ShareSearchUserAdapter by lazy { ShareSearchUserAdapter() }
    private val viewModel by viewModels<ShareViewModel>()
    /**
     * Current search text. loadHotUser reads it to choose the target adapter, and clearSearch
     * resets it to empty.
     */
    private var keyword: String = ""

    /**
     * Binds one HotUser row: a circular avatar, the name with keyword matches highlighted, a share
     * count and a follow button styled by isFollow.
     */
    class ShareSearchUserAdapter : BaseQuickAdapter<HotUser, BaseViewHolder>(R.layout.item_share_search_user_layout) {

        /**
         * Text to highlight inside names; while it is empty, names are shown without highlighting.
         */
        private var keyword: String = ""

        init {
            // Registering txtFocusStatus lets the fragment's child click listeners receive
            // follow-button taps.
            addChildClickViewIds(R.id.txtFocusStatus)
        }

        fun setKeyword(keyword: String) {
            this.keyword = keyword
        }

        override fun convert(holder: BaseViewHolder, item: HotUser) {
            val imageView = holder.getView<ImageView>(R.id.imgAvatar)
            val avatarUrl: String = item.headUrl
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(avatarUrl)
                .target(imageView)
                .apply {
                    transformations(CircleCropTransformation())
                    placeholder(R.mipmap.icon_photo_default)
                    error(R.mipmap.icon_photo_default)
                }
                .build()
            imageLoader.enqueue(request)
            // replaceSpan wraps matches of the adapter's keyword in a blue HighlightSpan. The
            // keyword must be set before setList, so rows bound by that call already use the new
            // query.
            holder.setText(R.id.userName, item.name.replaceSpan(this.keyword) { HighlightSpan("#437EDE") })
            holder.setText(R.id.shareCount, "发布${item.cameraNum}${context.getString(R.string.sm_count)}")
            val textView = holder.getView<TextView>(R.id.txtFocusStatus)
            // Each branch sets text color, label and background. View holders are recycled, so a
            // branch that skipped one of these would leave the previous row's style in place.
            if (item.isFollow) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_2E2E2E))
                textView.text = context.getString(R.string.followed)
                textView.setGradientBackground {
                    cornerRadius = context.dp(4).toFloat()
                    setColor(ColorStateList.valueOf(Color.parseColor("#F7F7F7")))
                }
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_437EDE))
                textView.text = context.getString(R.string.un_follow2)
                textView.setGradientBackground {
                    cornerRadius = context.dp(4).toFloat()
                    setColor(ColorStateList.valueOf(Color.parseColor("#FFFFFF")))
                    setStroke(AppTools.dpToPx(1).toInt(), Color.parseColor("#437EDE"))
                }
            }

        }
    }

    private fun getEmptyView(): View {
        // Inflates a new view on each call; the search adapter only receives it when a search
        // returns no users.
        val binding = IpeShareSearchEmptyLayoutBinding.inflate(layoutInflater)
        binding.textView.text = "未搜索到用户"
        return binding.root
    }

    private fun initHotList() {
        mBinding.list2.run {
            setupLinear(this)
            adapter = mAdapter
        }
    }

    private fun initSearchUser() {
        mBinding.list1.run {
            adapter = searchAdapter
            setupLinear(this)
        }
    }

    /**
     * Clearing the Editable notifies the registered TextWatcher, so onTextChanged runs with empty
     * text and brings the hot list back into view.
     */
    fun clearSearch() {
        mBinding.searchInput.text.clear()
        keyword = ""
        val text = mBinding.searchInput
        AppTools.hideKeyboard(text)
    }

    /**
     * Blank text only toggles visibility and starts no fetch, so list1 keeps its earlier rows
     * while it is hidden.
     */
    private fun onSearch(text: String) {
        keyword = text
        if (text.isNotBlank()) {
            mBinding.coordinator.visibility = View.GONE
            mBinding.list1.visibility = View.VISIBLE
            loadHotUser()
        } else {
            mBinding.coordinator.visibility = View.VISIBLE
            mBinding.list1.visibility = View.GONE
        }
    }

    /**
     * Runs on every edit, so each keystroke that leaves non-empty text starts a request through
     * onSearch. That text is passed untrimmed, whereas the search key trims it first. The empty
     * branch also resets the search adapter's highlight keyword.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (TextUtils.isEmpty(s.toString())) {
            mBinding.searchIcon.visibility = View.GONE
            mBinding.coordinator.visibility = View.VISIBLE
            mBinding.list1.visibility = View.GONE
            searchAdapter.setKeyword("")
            clearSearch()
        } else {
            mBinding.searchIcon.visibility = View.VISIBLE
            mBinding.coordinator.visibility = View.GONE
            mBinding.list1.visibility = View.VISIBLE
            onSearch(s.toString())
        }
    }

    private fun loadHotUser() {
        // The query is captured before the coroutine starts, so the response goes to the adapter
        // matching the text it was requested with. For example, the first load with "" fills
        // mAdapter, while "ab" fills searchAdapter with "ab" highlighted.
        val query = keyword
        scopeNetLife {
            val data =
                viewModel.fetchHotUser(AppConfig.userId, query)
            if (query.isBlank()) {
                mAdapter.setList(data)
            } else {
                // The keyword is set before setList so that the rows bound by setList highlight
                // this query.
                searchAdapter.setKeyword(query)
                searchAdapter.setList(data)
                // The empty view is attached only for an empty result. A non-empty result simply
                // replaces the list.
                if (data.isEmpty()) {
                    searchAdapter.setEmptyView(getEmptyView())
                }
            }
        }
    }

    /**
     * Sends a follow request. A code of "1" is treated as success: it marks the same HotUser
     * object as followed and redraws that position in both adapters. Any other code shows a
     * failure toast and leaves the item unchanged.
     */
    private fun addFocus(user: HotUser, position: Int) {
        scopeNetLife {
            val result = viewModel.fetchAddFollow(
                AppConfig.userId,
                user.id
            )
            if (result.code == "1") {
                ToastUtils.show(R.string.successForFollow)
                user.isFollow = true
                mAdapter.notifyItemChanged(position)
                searchAdapter.notifyItemChanged(position)
            } else {
                ToastUtils.show(getString(R.string.followFailure))
            }
        }
    }

    /**
     * Mirror of addFocus for unfollowing. On code "1" it sets isFollow to false and redraws the
     * position in both adapters.
     */
    fun removeFocus(user: HotUser, position: Int) {
        scopeNetLife {
            val result = viewModel.fetchRemoveFollow(
                AppConfig.userId,
                user.id
            )
            if (result.code == "1") {
                ToastUtils.show(R.string.successForUnFollow)
                user.isFollow = false
                mAdapter.notifyItemChanged(position)
                searchAdapter.notifyItemChanged(position)
            } else {
                ToastUtils.show(getString(R.string.unfollowFailure))
            }
        }
    }

    fun upLabelView(labels: MutableList<LabelModel>) {
        // Passes an empty selection set, so the chips start with nothing selected.
        mBinding.chips.setItems(labels, LinkedHashSet())
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): LayoutShareRecommendFragmentBinding {
        return LayoutShareRecommendFragmentBinding.inflate(
            inflater,
            container,
            attachToRoot
        )
    }

    override fun initEvents() {
        super.initEvents()
        // The fragment acts as its own watcher, and only onTextChanged does any work.
        mBinding.searchInput.addTextChangedListener(this)
        mBinding.searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // On the search action, characters up to space are trimmed from both ends before
                // searching, and returning true consumes the event. Other actions return false and
                // fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val text = mBinding.searchInput.text.toString().trim { it <= ' ' }
                    onSearch(text)
                    AppTools.hideKeyboard(mBinding.searchInput)
                    return true
                }
                return false
            }
        })
        mBinding.searchIcon.setOnClickListener {
            clearSearch()
        }
        // A chip opens the tab list for its label with fixed extras: city "0", single-tab mode and
        // the TAG_TIME tag.
        mBinding.chips.setOnSelectCallback {
            val intent = Intent(mContext, ShareTabListActivity::class.java)
            intent.putExtra("tabId", it.tabId)
            intent.putExtra("tabName", it.name)
            intent.putExtra("typelabelid", it.id)
            intent.putExtra("cityId", "0")
            intent.putExtra("showOnlyOne", true)
            intent.putExtra("showOnlyTag", "TAG_TIME")
            startActivity(intent)
        }
        // A row tap opens the user's page, passing the id, name, avatar and current follow state.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(mContext, UserInfoShaiShaiActivity::class.java)
            adapter.getItem(position).let { data ->
                data as HotUser
                intent.putExtra("userId", data.id)
                intent.putExtra("name", data.name)
                intent.putExtra("userImage", data.headUrl)
                intent.putExtra("isfocus", data.isFollow)
                startActivity(intent)
            }
        }
        // Child clicks are registered only for txtFocusStatus, so this handler toggles follow
        // based on the item's current state.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            adapter.getItem(position).let { data ->
                data as HotUser
                if (data.isFollow) {
                    removeFocus(data, position)
                } else {
                    addFocus(data, position)
                }
            }
        }
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            //搜索用户列表
            val intent = Intent(mContext, UserInfoShaiShaiActivity::class.java)
            adapter.getItem(position).let { data ->
                data as HotUser
                intent.putExtra("userId", data.id)
                intent.putExtra("name", data.name)
                intent.putExtra("userImage", data.headUrl)
                intent.putExtra("isfocus", data.isFollow)
                startActivity(intent)
            }
            // After a search result opens, the search is cleared so the hot list shows when the
            // user returns.
            clearSearch()
        }
        searchAdapter.setOnItemChildClickListener { adapter, view, position ->
            adapter.getItem(position).let { data ->
                data as HotUser
                if (data.isFollow) {
                    removeFocus(data, position)
                } else {
                    addFocus(data, position)
                }
            }
        }
    }

    /**
     * Left empty because the TextWatcher interface requires it.
     */
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun initViews() {
        super.initViews()
        initHotList()
        initSearchUser()
    }

    override fun initDate() {
        super.initDate()
        // Collects uiState only while the view lifecycle is at least STARTED. Collection stops on
        // STOPPED, restarts on the next start, and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(ShareSearchUserFragmentInitDateClosure1x1(this@ShareSearchUserFragment))
        }
    }

    /**
     * Requests the labels and loads users with the current keyword. While that keyword is blank,
     * the result fills the hot list.
     */
    override fun loadData() {
        super.loadData()
        viewModel.fetchHotLabel("0", "0", true)
        loadHotUser()
    }

}
