/*
 * Feeds a ViewPager2 from a city list held by an AsyncListDiffer, and rebuilds pages only when a
 * city or its local flag differs, position by position, from what the pages last showed. An
 * adapter observer refreshes shown whenever the data set is reported changed or inserted, and
 * setCityList compares against it to decide on notifyDataSetChanged.
 */
package com.galbenia.activity.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bm.pollutionmap.db.entities.CityBean
import com.galbenia.activity.ui.home.HomeWeatherFragment

/**
 * Home pager: one HomeWeatherFragment per followed city, index 0 being the local or default city.
 * A page's id is made of its city and its position, so a city that moves gets a fresh page with
 * the right index.
 */
class MainViewPage2Adapter(private val host: Fragment) : FragmentStateAdapter(host) {

    val differ: AsyncListDiffer<CityBean> = AsyncListDiffer(this, CityDiff)

    val mDiffer: AsyncListDiffer<CityBean> get() = differ

    /** The cities as the pages last took them: callers change their list in place before handing it over. */
    private var shown: List<CityBean> = emptyList()

    init {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // A copy, so later in-place edits of the caller's list still differ from it.
                shown = differ.currentList.toList()
            }

            // The first list given to the differ is applied at once and reported as an insertion,
            // so shown is already filled when setCityList checks, and no rebuild follows.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
        })
    }

    /**
     * The list is kept by reference, so callers that change it in place follow with
     * notifyDataSetChanged. Pages are rebuilt only when a city changed: a rebuild while the
     * pager still animates its first page breaks FragmentStateAdapter.
     */
    fun setCityList(list: List<CityBean>) {
        differ.submitList(list)
        // Example: with [A, B] shown and [B, A] given, the size is the same but position 0 changed
        // city, so all pages are reset.
        if (list.size != shown.size || list.indices.any { !CityDiff.areContentsTheSame(shown[it], list[it]) }) notifyDataSetChanged()
    }

    fun setNewData(list: List<CityBean>) = setCityList(list)

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemId(position: Int): Long = pageId(differ.currentList[position], position)

    override fun containsItem(itemId: Long): Boolean =
        differ.currentList.withIndex().any { pageId(it.value, it.index) == itemId }

    override fun createFragment(position: Int): Fragment =
        HomeWeatherFragment.newInstance(differ.currentList[position], position)

    /** The page shown at [position], or null while it has not been created. */
    fun getCurrentFragment(position: Int): Fragment? {
        if (position < 0 || position >= itemCount) return null
        // FragmentStateAdapter tags each of its fragments with f followed by the item id.
        return host.childFragmentManager.findFragmentByTag("f" + getItemId(position))
    }

    /** Like getCurrentFragment, with a blank Fragment standing for a page not created yet. */
    fun getFragment(position: Int): Fragment = getCurrentFragment(position) ?: Fragment()

    /**
     * Puts the position in the high 32 bits and the cityId hash, masked, in the low 32, so a
     * negative hash cannot spill into the position; a null city or cityId gives 0 there. Example:
     * position 1 with hash -1 gives 0x1FFFFFFFF.
     */
    private fun pageId(city: CityBean?, position: Int): Long =
        (position.toLong() shl 32) or ((city?.cityId?.hashCode() ?: 0).toLong() and 0xffffffffL)

    private object CityDiff : DiffUtil.ItemCallback<CityBean>() {
        override fun areItemsTheSame(oldItem: CityBean, newItem: CityBean) = oldItem.cityId == newItem.cityId

        // Only cityId and isLocal count, so a change in any other field does not rebuild a page.
        override fun areContentsTheSame(oldItem: CityBean, newItem: CityBean) =
            areItemsTheSame(oldItem, newItem) && oldItem.isLocal == newItem.isLocal
    }
}
