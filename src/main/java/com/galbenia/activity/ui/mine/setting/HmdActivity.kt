/*
 * Shows the blacklist: loadData fetches the blocked users with fetchBlacklistUsers and puts them
 * in the adapter, and the cancel button on a row calls remove for that user. remove asks
 * setBlacklistStatus to clear the block and drops the row only after the server answers with S
 * equal to 1; otherwise it shows the server's M message or the failure text.
 */
package com.galbenia.activity.ui.mine.setting

import androidx.recyclerview.widget.LinearLayoutManager
import com.bm.pollutionmap.http.ApiUserUtils
import com.bm.pollutionmap.http.api.BaseApi
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.ActivityHmdBinding
import com.hjq.toast.ToastUtils
import org.json.JSONObject

/**
 * The user's blacklist: the blocked users, each with a button that takes them off it.
 */
class HmdActivity : BaseActivity<ActivityHmdBinding>() {

    private val adapter = object : BaseQuickAdapter<ApiUserUtils.HmdUser, BaseViewHolder>(R.layout.hmd_layout) {
        init {
            // Registers the cancel button so its taps reach the child click listener set in
            // initEvents, which maps the position back to the user.
            addChildClickViewIds(R.id.id_hmd_cancel)
        }

        override fun convert(holder: BaseViewHolder, item: ApiUserUtils.HmdUser) {
            holder.setText(R.id.hmd_user_name, item.name)
            ImageLoadManager.getInstance().displayHeadImage(context, item.img, holder.getView(R.id.hmd_user_image))
        }
    }

    override fun getViewBinding(): ActivityHmdBinding = ActivityHmdBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        mBinding.titlebar.titleBar.setTitleMainText(R.string.hmd_ins)
        mBinding.titlebar.titleBar.setOnLeftTextClickListener { finish() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initEvents() {
        super.initEvents()
        adapter.setOnItemChildClickListener { _, _, position -> remove(adapter.getItem(position)) }
    }

    override fun loadData() {
        ApiUserUtils.fetchBlacklistUsers(PreferenceUtil.getUserId(this), "", object : BaseApi.INetCallback<List<ApiUserUtils.HmdUser>> {
            override fun onSuccess(sign: String?, data: List<ApiUserUtils.HmdUser>?) {
                // The list is replaced whole on each load, and a null result clears it.
                adapter.setList(data)
            }

            override fun onFail(sign: String?, msg: String?) {
                ToastUtils.show(msg)
            }
        })
    }

    /** "0" takes the user off the blacklist (blocking sends "1"). */
    private fun remove(user: ApiUserUtils.HmdUser) {
        ApiUserUtils.setBlacklistStatus(PreferenceUtil.getUserId(this), user.userId, "0", object : BaseApi.INetCallback<String> {
            override fun onSuccess(sign: String?, json: String?) {
                // A null reply is parsed as "{}", whose missing S reads as 0, so it counts as a
                // failure and shows an empty toast.
                if (JSONObject(json ?: "{}").optInt("S") == 1) {
                    // The row is removed by the user object captured at tap time rather than by
                    // position, so the right row goes even if the list has shifted in the
                    // meantime.
                    adapter.remove(user)
                } else {
                    ToastUtils.show(JSONObject(json ?: "{}").optString("M"))
                }
            }

            override fun onFail(sign: String?, msg: String?) {
                ToastUtils.show(msg)
            }
        })
    }
}
