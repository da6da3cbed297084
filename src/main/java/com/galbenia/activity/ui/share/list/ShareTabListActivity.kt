/*
 * Configures BaseTabActivity for share lists. The stored extras feed initTitle, which sets the
 * name and, for the nearby list, a street subtitle. They also feed getTabList, which adds one
 * ShareTabListFragment per tab. Each fragment's arguments carry a sort type with the tab, city and
 * label ids. With showOnlyOne the tab strip is hidden and a single tab is added; otherwise there
 * is a time tab and a popularity tab. doShare shares a scaled capture of the root view through
 * UmengLoginShare.
 */
package com.galbenia.activity.ui.share.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.bm.pollutionmap.activity.BaseTabActivity
import com.bm.pollutionmap.share.UmengLoginShare
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.spannable.SimpleText
import com.galbenia.activity.R

/**
 * Share lists of one share type (or city, or label) as tabs: by time and by popularity, or, with
 * showOnlyOne, only the tab named by showOnlyTag (time, distance, else popularity).
 */
class ShareTabListActivity : BaseTabActivity() {

    private var tabId: String? = null
    private var tabName: String = ""
    /**
     * The shorter createIntent passes "0". The value reaches every fragment unchanged as
     * ARG_CITY_ID.
     */
    private var cityId: String? = null
    private var showOnlyOne = false
    private var showOnlyTag: String? = null
    /**
     * Neither createIntent sets "typelabelid", so it stays null unless a caller adds that extra
     * itself.
     */
    private var typelabelid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are read first, because the base class builds the title and tabs in onCreate.
        tabId = intent.getStringExtra("tabId")
        tabName = intent.getStringExtra("tabName") ?: ""
        cityId = intent.getStringExtra("cityId")
        showOnlyOne = intent.getBooleanExtra("showOnlyOne", false)
        showOnlyTag = intent.getStringExtra("showOnlyTag")
        typelabelid = intent.getStringExtra("typelabelid")
        super.onCreate(savedInstanceState)
    }

    override fun initTitle() {
        super.initTitle()
        mTitleBarView.setTitleMainText(tabName)
        val city = PreferenceUtil.getLocalCity(mContext)
        // The nearby list names the stored street under its title.
        if (tabName == getString(R.string.nearby) && city != null && !TextUtils.isEmpty(city.street)) {
            // The location icon is applied over the whole subtitle, which begins with two spaces
            // before the street name.
            val street = SimpleText.from("  " + city.street)
            street.drawableIcon(R.mipmap.icon_title_location, 0, 1).all()
            // The 20 is in pixels, since setPadding takes raw pixel values.
            mTitleBarView.getTextView(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).setPadding(0, 0, 0, 20)
            mTitleBarView.setTitleSubText(street)
            mTitleBarView.setTitleSubTextColor(ContextCompat.getColor(this, R.color.color_white))
            mTitleBarView.setTitleSubTextSize(10f)
        }
    }

    override fun getTabList(): MutableList<Tab> {
        // Any tabs from the base class come first; the ones below are appended after them.
        val list = super.getTabList()
        if (showOnlyOne) {
            // Hiding the strip leaves the single tab's page showing without a header.
            mTabLayout.visibility = View.GONE
            when {
                TAG_TIME.equals(showOnlyTag, ignoreCase = true) -> list.add(tab(TAG_TIME, R.string.share_type_time, 2))
                // Example: showOnlyTag "tag_distance" matches because case is ignored and gives
                // one tab titled as popularity but sorted by distance (0). Any other or null tag
                // gives the popularity sort 1.
                TAG_DISTANCE.equals(showOnlyTag, ignoreCase = true) -> list.add(tab(TAG_DISTANCE, R.string.share_type_hot, 0))
                else -> list.add(tab(TAG_DISTANCE, R.string.share_type_hot, 1))
            }
        } else {
            list.add(tab(TAG_TIME, R.string.share_type_time, 2))
            list.add(tab(TAG_DISTANCE, R.string.share_type_hot, 1))
        }
        return list
    }

    /** sortType: 0 distance, 1 popularity, 2 time. */
    private fun tab(tag: String, title: Int, sortType: Int): Tab {
        // Each tab gets a fresh bundle, so tabs never share one arguments object.
        val args = Bundle()
        args.putInt(ShareTabListFragment.ARG_SORT_TYPE, sortType)
        args.putString(ShareTabListFragment.ARG_TAB_ID, tabId)
        args.putString(ShareTabListFragment.ARG_CITY_ID, cityId)
        args.putString(ShareTabListFragment.ARG_TAB_LABEL_ID, typelabelid)
        // The fragment is named by class name and comes with these arguments.
        return Tab(tag, getString(title), ShareTabListFragment::class.java.name, args)
    }

    override fun doShare() {
        val bitmap = UmengLoginShare.getScaleBitmap(mRootView, this)
        // shareContent comes from the base class; the bitmap is the capture made just above.
        UmengLoginShare.ShowShareBoard(this, bitmap, "", "", shareContent, 1, null)
    }

    companion object {
        const val TAG_TIME = "TAG_TIME"
        const val TAG_DISTANCE = "TAG_DISTANCE"

        @JvmStatic
        fun createIntent(context: Context?, tabId: String, tabName: String, showOnlyOne: Boolean, showOnlyTag: String?): Intent =
            createIntent(context, tabId, tabName, "0", showOnlyOne, showOnlyTag)

        @JvmStatic
        fun createIntent(
            context: Context?, tabId: String, tabName: String, cityId: String?, showOnlyOne: Boolean, showOnlyTag: String?,
        ): Intent {
            val intent = Intent(context, ShareTabListActivity::class.java)
            intent.putExtra("tabId", tabId)
            intent.putExtra("tabName", tabName)
            intent.putExtra("cityId", cityId)
            intent.putExtra("showOnlyOne", showOnlyOne)
            intent.putExtra("showOnlyTag", showOnlyTag)
            return intent
        }
    }
}
