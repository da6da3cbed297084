/*
 * Shows push-notification switches fetched from the server, with an extra "open all" row on top.
 * initViews sets up the title, an empty adapter and a LiveDataBus observer. loadData requests a
 * PushBean; on success it rebuilds mPushItem as that summary row followed by the server's groups
 * and hands the list to the adapter. Posting 10 on the "notification" channel runs the load again.
 */
package com.galbenia.activity.ui.mine.setting

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.bean.PushBean
import com.bm.pollutionmap.http.StaticField
import com.bm.pollutionmap.http.api.BaseV2Api
import com.galbenia.activity.R
import com.bm.pollutionmap.adapter.NotificationAdapter
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpeNotificationSettingLayoutBinding
import com.galbenia.activity.eventbus.LiveDataBus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class NotificationSettingActivity : BaseActivity<IpeNotificationSettingLayoutBinding>() {

    private var mAdapter: NotificationAdapter? = null
    /**
     * Shared between every load: it is cleared at the start of loadData and refilled only in
     * onSuccess.
     */
    private val mPushItem = mutableListOf<PushBean.PushItem>()

    /**
     * 构造列表顶部的“全部”总开关条目，状态取自 total
     */
    private fun addData(data: PushBean): PushBean.PushItem {
        // The header row has an empty title and a single sub-item with the fixed id "70", whose
        // on-state mirrors data.getTotal().
        val pushItem = PushBean.PushItem()
        pushItem.setTitle("")

        val items = mutableListOf<PushBean.PushItem.SubListBean>()
        val subItem = PushBean.PushItem.SubListBean()
        subItem.setId("70")
        subItem.setName(getString(R.string.str_open_all))
        subItem.setIsOn(data.getTotal())
        items.add(subItem)
        pushItem.setSubList(items)
        return pushItem
    }

    /**
     * 初始化live date
     */
    private fun initLiveDate() {
        // Observing with this activity as owner ties the subscription to its lifecycle; any value
        // other than 10 is ignored.
        LiveDataBus.with<Int>("notification").observe(this) {
            if(it==10){
                loadData()
            }
        }
    }

    /**
     * 初始化recyclerView
     */
    private fun initRecyclerView() {
        mAdapter = NotificationAdapter()
        with(mBinding.recyclerView) {
            layoutManager = LinearLayoutManager(mContext)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
    }

    /**
     * 初始化title bar
     */
    private fun initTitleBar() {
        with(mBinding.titlebarLayout.titleBar) {
            setTitleMainText(getString(R.string.ipe_notification_setting))
            setOnLeftTextClickListener { finish() }
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        initRecyclerView()
        initLiveDate()
    }

    override fun loadData() {
        // Clearing before the request keeps a repeated load from appending a second header and
        // duplicate groups.
        mPushItem.clear()
        showProgress()
        val api = LoadDataApi(StaticField.B)
        api.setCallback(object :
            BaseV2Api.INetCallback<PushBean> {
            override fun onSuccess(sign: String, data: PushBean) {
                cancelProgress()
                // Inserted at index 0 so the summary switch heads the list; a null getData()
                // leaves it as the only row.
                mPushItem.add(0, addData(data))
                if (data.getData() != null) mPushItem.addAll(data.getData())
                mAdapter?.setList(mPushItem)
            }

            override fun onFailure(sign: String, message: String?) {
                cancelProgress()
            }


        })
        api.execute()
    }

    override fun getViewBinding(): IpeNotificationSettingLayoutBinding {
        return IpeNotificationSettingLayoutBinding.inflate(layoutInflater)
    }

    private class LoadDataApi(sign: String) : BaseV2Api<PushBean>(sign) {

        override fun parseData(data: String): PushBean {
            // Parses the whole response body into a single PushBean through Gson.
            return Gson().fromJson(data, object : TypeToken<PushBean>() {}.type)
        }
    }

}
