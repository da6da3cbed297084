/*
 * Shows news in swipeable tabs, one page per news type. loadData asks NewsDataManager for the
 * types and builds the pager and tab strip only on success. Until then, or after a failure that
 * just toasts the message, the screen has no pages. Each page is a NewsListFragment made from its
 * type's id and name, and the search icon opens NewsSearchActivity.
 */
package com.galbenia.activity.ui.home.news

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.bm.pollutionmap.http.ApiNewsUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.ActivityNewsBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.toast.ToastUtils

class NewsActivity : BaseActivity<ActivityNewsBinding>() {
    private val activeColor= Color.parseColor("#437EDE")
    private val normalColor= Color.parseColor("#1A1A1A")
    override fun initEvents() {
        super.initEvents()
        mBinding.imageView.setOnClickListener {
            val intent = NewsSearchActivity.newIntent(mContext)
            startActivity(intent)
        }
    }
    /**
     * Page count and order follow the tabs list exactly, so page i and tab i describe the same
     * news type; FragmentStateAdapter creates fragments lazily and may recreate them when needed.
     */
    class NewsPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        val tabs:List<ApiNewsUtils.NewsType>
    ) : FragmentStateAdapter(fragmentManager,lifecycle){
        override fun getItemCount(): Int {
            return tabs.size
        }
        override fun createFragment(i: Int): Fragment {
            return NewsListFragment.newInstance(tabs[i].id,tabs[i].name)
        }
    }
    private fun initTabLayout(list:List<ApiNewsUtils.NewsType>){
        val pagerAdapter = NewsPagerAdapter(
            supportFragmentManager,
            lifecycle,
            list)
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, which is what
        // this cast reaches.
        val childAt = mBinding.viewPager.getChildAt(0) as RecyclerView
        // The pager ignores user swipes while its inner list is settling
        childAt.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // While scrolling settles, user swiping is switched off until the list is idle
                // again.
                mBinding.viewPager.isUserInputEnabled=newState!=RecyclerView.SCROLL_STATE_SETTLING
            }
        })
        // The adapter must be set before TabLayoutMediator.attach, which throws if the pager has
        // no adapter and builds one tab per page from it.
        mBinding.viewPager.adapter = pagerAdapter

        TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewPager
        ) { tab, i ->

            val view = View.inflate(mContext, R.layout.view_news_tab, null)
            val tvTagText = view.findViewById<TextView>(R.id.tv_tag_text)

            // States are matched in order and the empty set matches any state, so selected must
            // come first; a selected tab gets activeColor and every other tab normalColor.
            val state = arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            )
            val colors = intArrayOf(activeColor, normalColor)
            val colorStateList = ColorStateList(state, colors)
            // The label uses the same index as the page, keeping each tab aligned with its
            // fragment.
            tvTagText.text= list[i].name
            tvTagText.setTextColor(colorStateList)
            tab.setCustomView(view)
        }.attach()
    }

    private fun initTitleBar() {
        mBinding.titlebar.titleBar.run {
            setOnLeftTextClickListener {
                finish()
            }
            setLeftText(getString(R.string.news))
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        val windowController = WindowCompat.getInsetsController(window, window.decorView)
        // Turning light status bars off makes the status bar icons draw light, for a dark
        // background.
        windowController.setAppearanceLightStatusBars(false)
        windowController.setSystemBarsBehavior(2)
    }

    override fun loadData() {
        super.loadData()
        NewsDataManager.getInstance().getNewsTypes(object :BaseApi.INetCallback<List<ApiNewsUtils.NewsType>>{
            override fun onFail(sign: String, msg: String) {
                ToastUtils.show(msg)
            }

            override fun onSuccess(sign: String, list: List<ApiNewsUtils.NewsType>) {
                initTabLayout(list)
            }

        })
    }
    override fun getViewBinding(): ActivityNewsBinding {
        return ActivityNewsBinding.inflate(layoutInflater)
    }
}
