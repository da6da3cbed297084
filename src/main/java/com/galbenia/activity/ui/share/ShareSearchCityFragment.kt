/*
 * Implements the city search screen for sharing: a three-column grid of hot cities, a chip row
 * built from stored search cities, and a result list that takes the grid's place while the input
 * holds text. Typing goes through onTextChanged to onSearch, which swaps visibility, sets keyword
 * and isHot, and calls loadData, which fetches through the view model and fills either the grid or
 * the result list. Choosing a grid cell, a chip or a result opens ShareTabListActivity; only a
 * chosen result is passed to UserStorageManager.saveSearchCity. The nested adapters draw grid
 * cells with Coil images and result rows with the query highlighted.
 */
package com.galbenia.activity.ui.share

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
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import coil.imageLoader
import coil.request.ImageRequest
import com.bm.pollutionmap.util.DensityUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.net.utils.scopeNetLife
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseFragment
import com.galbenia.activity.bean.HotCity
import com.galbenia.activity.databinding.IpeShareSearchEmptyLayoutBinding
import com.galbenia.activity.databinding.LayoutShareSearchCityFragmentBinding
import com.galbenia.activity.ext.bind
import com.galbenia.activity.storage.UserStorageManager
import com.galbenia.activity.tools.AppTools
import com.galbenia.activity.ui.share.list.ShareTabListActivity
import com.galbenia.activity.widget.item.FullyGridLayoutManager
import com.galbenia.activity.widget.item.GridSpacingItemDecoration
import kotlinx.coroutines.launch

class ShareSearchCityFragment : BaseFragment<LayoutShareSearchCityFragmentBinding>(),
    TextWatcher {
    private val viewModel: ShareViewModel by viewModels()

    /**
     * Holds 1 while the input is blank and 0 while a keyword search is active; loadData passes it
     * to fetchHotCity as the second argument.
     */
    private var isHot = 1
    private val mHotAdapter by lazy {
        ShareSearchCityAdapter()
    }
    private val searchAdapter by lazy {
        ShareSearchCityListAdapter()
    }
    /**
     * The last value given to onSearch; loadData copies it before launching the request, and
     * clearSearch resets it.
     */
    private var keyword: String = ""

    /**
     * Inflates a new view on every read, so each empty result set gets its own freshly inflated
     * view.
     */
    private val emptyView: View
        get() {
            val binding = IpeShareSearchEmptyLayoutBinding.inflate(layoutInflater)
            binding.textView.text = "未搜索到城市"
            return binding.root
        }

    /**
     * Builds the hot-city grid with three columns and spacing of 10 dp converted to pixels by
     * DensityUtil.
     */
    private fun initGridView() {
        val gridLayoutManager = FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        mBinding.list2.layoutManager = gridLayoutManager
        mBinding.list2.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                mContext.run { DensityUtil.dip2px(this, 10f) },
                true
            )
        )
        mBinding.list2.layoutManager = gridLayoutManager
        mBinding.list2.adapter = mHotAdapter
    }

    private fun initSearchRecyclerView() {
        mBinding.list1.adapter = searchAdapter
        mBinding.list1.bind()
    }

    /**
     * A blank keyword only brings back the hot grid and does not reload it, so whitespace such as
     * "  " shows the grid with its previous contents; any other keyword hides the grid, shows
     * list1 and starts a request with isHot set to 0.
     */
    private fun onSearch(keyword: String) {
        this.keyword = keyword
        if (keyword.isNotBlank()) {
            mBinding.container.visibility = View.GONE
            mBinding.list1.visibility = View.VISIBLE
            isHot = 0
            loadData()
        } else {
            isHot = 1
            mBinding.container.visibility = View.VISIBLE
            mBinding.list1.visibility = View.GONE
        }
    }

    /**
     * Clearing non-empty text fires onTextChanged, which hides the clear icon and brings back the
     * grid.
     */
    fun clearSearch() {
        mBinding.searchInput.text.clear()
        keyword = ""
    }

    override fun initDate() {
        super.initDate()

        // Collects the stored search cities only while the view is at least STARTED; a non-empty
        // list shows the label and chips, and an empty one hides both.
        lifecycleScope.launch {
            UserStorageManager
                .getSearchCities(requireContext())
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    if (it.isNotEmpty()) {
                        mBinding.emptyText.visibility = View.VISIBLE
                        mBinding.chips.visibility = View.VISIBLE
                        mBinding.chips.setItems(it, mutableSetOf())
                    } else {
                        mBinding.emptyText.visibility = View.GONE
                        mBinding.chips.visibility = View.GONE
                    }
                }
        }
    }

    override fun initEvents() {
        super.initEvents()

        mBinding.searchInput.addTextChangedListener(this)
        mBinding.searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trim removes leading and trailing spaces and control characters before
                    // searching, so "  abc " searches for "abc".
                    onSearch(mBinding.searchInput.text.toString().trim { it <= ' ' })
                    AppTools.closeKeyboard(mBinding.searchInput)
                    return true
                }
                return false
            }
        })
        // Acts as the clear button; onTextChanged makes it visible only while the input holds
        // text.
        mBinding.searchIcon.setOnClickListener {
            clearSearch()
        }

        // 热门城市点击
        mHotAdapter.setOnItemClickListener { adapter, _, position ->
            val hotCity = adapter.getItem(position) as HotCity
            // Opens the list screen with the fixed arguments "0", true and "TAG_TIME"; unlike a
            // search result, a hot city is not saved.
            startActivity(
                ShareTabListActivity.createIntent(
                    mContext,
                    "0",
                    hotCity.name,
                    hotCity.id,
                    true,
                    "TAG_TIME"
                )
            )
        }
        mBinding.chips.onSelectCallback = { label ->
            startActivity(
                ShareTabListActivity.createIntent(
                    mContext,
                    "0",
                    label.name,
                    label.id,
                    true,
                    "TAG_TIME"
                )
            )
        }

        searchAdapter.setOnItemClickListener { adapter, view, position ->
            val hotCity = adapter.getItem(position) as HotCity
            startActivity(
                ShareTabListActivity.createIntent(
                    mContext,
                    "0",
                    hotCity.name,
                    hotCity.id,
                    true,
                    "TAG_TIME"
                )
            )
            // Saves the result only after the activity is started, then clears the input, which
            // returns the screen to the hot grid.
            UserStorageManager.saveSearchCity(mContext, hotCity)
            clearSearch()
        }


    }

    /**
     * Sets up the grid before the search list; both adapters exist before initEvents attaches
     * their click listeners.
     */
    override fun initViews() {
        super.initViews()
        initGridView()
        initSearchRecyclerView()
    }

    override fun loadData() {
        super.loadData()

        // Copying keyword here means a keystroke during the request cannot change which adapter
        // receives these results or which text they are highlighted against.
        val query = keyword
        scopeNetLife {
            val cities = viewModel.fetchHotCity(query, isHot)
            // A blank query fills the hot grid; any other query fills the result list.
            if (query.isBlank()) {
                mHotAdapter.setList(cities)
            } else {
                // The keyword is set before setList so the rows bound by that call are highlighted
                // against the query they answer.
                searchAdapter.keyword = query
                // The empty view is attached only when this request returns no cities, and a new
                // one is inflated each time this happens.
                if (cities.isEmpty()) {
                    searchAdapter.setEmptyView(emptyView)
                }
                searchAdapter.setList(cities)
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Every change that leaves text in the field starts a new request, and the text is passed
     * untrimmed. An empty field resets the highlight keyword and clears the search state instead.
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (TextUtils.isEmpty(charSequence.toString())) {
            mBinding.searchIcon.visibility = View.GONE
            mBinding.container.visibility = View.VISIBLE
            mBinding.list1.visibility = View.GONE
            searchAdapter.keyword = ""
            clearSearch()
        } else {
            mBinding.searchIcon.visibility = View.VISIBLE
            mBinding.container.visibility = View.GONE
            mBinding.list1.visibility = View.VISIBLE
            onSearch(charSequence.toString())
        }
    }

    override fun afterTextChanged(editable: Editable?) {

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): LayoutShareSearchCityFragmentBinding {
        return LayoutShareSearchCityFragmentBinding.inflate(inflater, container, attachToParent)
    }

    internal class ShareSearchCityAdapter :
        BaseQuickAdapter<HotCity, BaseViewHolder>(R.layout.item_share_city) {
        override fun convert(holder: BaseViewHolder, item: HotCity) {
            val imageView = holder.getView<ImageView>(R.id.image)
            // Coil loads coverUrl asynchronously into the cell's image view. A recycled cell gets
            // a new request each time it is bound.
            val tag = item.coverUrl
            val imageLoader = imageView.context.imageLoader
            val request = ImageRequest.Builder(imageView.context)
                .data(tag)
                .target(imageView)
                .build()
            imageLoader.enqueue(request)

            holder.setText(R.id.tv_title, item.name)

        }
    }

    internal class ShareSearchCityListAdapter :
        BaseQuickAdapter<HotCity, BaseViewHolder>(R.layout.item_share_search_city) {
        var keyword: String = ""

        override fun convert(holder: BaseViewHolder, item: HotCity) {
            // replaceSpan colours the parts of the name that match the current keyword with a
            // HighlightSpan in #437EDE.
            holder.setText(R.id.cityName, item.name.replaceSpan(keyword) {
                HighlightSpan("#437EDE")
            })

            val country = item.country
            val pName = item.pName
            // Keeps only the non-blank parts and joins them with a full-width comma: country "A"
            // and pName "B" give "A，B", and a blank pName gives just "A". If both are blank, the
            // fallback is country, which is itself blank.
            val address = listOf(country, pName).filter { it.isNotBlank() }.joinToString("，")
            holder.setText(R.id.countryName, if (address.isBlank()) item.country else address)
        }
    }
}
