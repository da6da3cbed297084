/*
 * Shows the living indexes for one city in a three-column grid and lets the user follow or
 * unfollow each one. loadData fetches the list for the city passed in the intent extras and fills
 * the adapter. A tap sends the opposite of the item's follow flag to the server and flips the
 * local flag only after success. Leaving by the title bar or by back both set RESULT_OK first.
 */
package com.galbenia.activity.ui.home.live

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback

import coil.Coil
import coil.request.ImageRequest

import com.bm.pollutionmap.bean.LivingBean
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.http.api.AddOrRemoveLivingIndexApi
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.http.api.GetLiveIndexListApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.serialize.intent.bundle
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.AcIndexListBinding
import com.galbenia.activity.ext.setGridManager
import com.galbenia.activity.widget.item.GridSpacingItemDecoration
import com.galbenia.activity.widget.powerspinner.internals.dpToPx

class LivingIndexListActivity:BaseActivity<AcIndexListBinding>() {
    override fun getViewBinding(): AcIndexListBinding {
       return AcIndexListBinding.inflate(layoutInflater)
    }

    /**
     * Read from the intent extras on first access; loadData dereferences it, so the activity must
     * be started with a CityBean in its extras.
     */
    private val currentCity:CityBean by bundle()

    inner class HomeLivingAdapter : BaseQuickAdapter<LivingBean, BaseViewHolder>(
        R.layout.item_home_living_index
    ) {
        override fun convert(holder: BaseViewHolder, item: LivingBean) {
            val img = holder.getView<ImageView>(R.id.image_view)
            Coil.imageLoader(img.context).enqueue(ImageRequest.Builder(img.context).data(item.image).target(img).build())
            holder.setText(R.id.title_view, item.name)
            // The marker shows only for followed items; isFocus is flipped by the click handler,
            // which then redraws this cell through notifyItemChanged.
            holder.getView<ImageView>(R.id.icon_view).visibility= if (item.isFocus)View.VISIBLE else View.GONE
        }
    }
    /**
     * Lazy because the inner class needs the activity instance; this one adapter is shared by the
     * grid, loadData and the click handler.
     */
    val adapter by lazy { HomeLivingAdapter() }

    override fun initViews() {
        super.initViews()
        initTitleView()
        initGridView()
        onCallback()
    }

    private fun initGridView() {
        mBinding.recyclerView.run {
            setGridManager(this, 3)
            // The decoration's span count must stay equal to the 3 columns set above; spacing is
            // 10dp converted to pixels.
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    this@LivingIndexListActivity.dpToPx(10),
                    true
                )
            )
            adapter = this@LivingIndexListActivity.adapter
        }
    }

    override fun initEvents() {
        super.initEvents()

        adapter.setOnItemClickListener { _, _, i ->
            val item = adapter.getItem(i)
            val state = item.isFocus
            // The request carries the inverse of the current state, e.g. an item with isFocus true
            // is sent false, while the local flag is left unchanged.
            val api = AddOrRemoveLivingIndexApi(item.id.toString(),!state )
            api.setCallback(object :BaseApi.INetCallback<BaseApi.Response>{
                // On failure the item keeps its previous state and icon.
                override fun onFail(sign: String, s: String?) {

                }

                override fun onSuccess(sign: String, response: BaseApi.Response) {
                    // Flipping the item in place and notifying only position i redraws just the
                    // tapped cell.
                    item.isFocus=!item.isFocus
                    adapter.notifyItemChanged(i)
                }

            })
            api.request()
        }
    }

    private fun initTitleView() {
        mBinding.titleBarBinding.titleBar.run {
            setTitleMainText(R.string.common_been)
            setDividerVisible(false)
            setOnLeftTextClickListener {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun onCallback() {
        val callback = object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                setResult(Activity.RESULT_OK)
                // Disabling itself before re-dispatching lets the dispatcher fall through to the
                // default handling, which finishes the activity; otherwise the call would re-enter
                // this callback.
                isEnabled=false
                onBackPressedDispatcher.onBackPressed()
            }

        }
        onBackPressedDispatcher.addCallback(this,callback)
    }


    override fun loadData() {
        showProgress()
        // Both onFail and onSuccess close the progress indicator, so it never stays up after the
        // request ends.
        val api = GetLiveIndexListApi(currentCity.cityId, "1",currentCity.monitoringPointId)
        api.setCallback(object :BaseApi.INetCallback<List<LivingBean>>{
            override fun onFail(sign: String, s: String?) {
                cancelProgress()
            }

            override fun onSuccess(sign: String, list: List<LivingBean>?) {
                cancelProgress()
                // A null list leaves the adapter untouched, so the grid stays empty.
                list?.let {
                    adapter.setList(it)
                }
            }
        })
        api.request()
    }
}
