/*
 * Binds saved tracks to swipeable rows that show the track name, its formatted time, a rename
 * button and a delete button. Rename opens an input dialog prefilled with the current name and
 * sends the new name to the server. On success it updates the item and redraws its row. Delete is
 * only forwarded to onSwipeListener with the row's position, track and swipe layout, so the
 * removal itself is up to the listener. A list of open swipe layouts, kept up to date by each
 * row's delegate, makes opening one row's menu close the others.
 */
package com.galbenia.activity.adapter

import android.view.View
import android.widget.Button
import com.bm.pollutionmap.bean.TrackBean
import com.bm.pollutionmap.http.ApiWetlindUtils
import com.bm.pollutionmap.http.api.BaseV2Api
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.view.SwipeItemLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbenia.activity.R
import com.galbenia.activity.config.AppConfig
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.InputDialog
import org.json.JSONException
import org.json.JSONObject

class TrackListAdapter :
    BaseQuickAdapter<TrackBean, BaseViewHolder>(R.layout.item_track_list) {
    interface OnSwipeListener {
        fun onSwipeAction(position: Int, track: TrackBean?, layout: SwipeItemLayout?)
    }

    /**
     * Swipe layouts that are currently open. The delegate set in convert adds and removes them,
     * and closeOpenLayouts empties the list.
     */
    private val openLayouts: MutableList<SwipeItemLayout> = ArrayList()

    /**
     * 设置轨迹项的删除操作监听器
     */
    var onSwipeListener: OnSwipeListener? = null

    /**
     * Animates every tracked layout closed, then empties the list, so calling it again does
     * nothing until another row opens.
     */
    fun closeOpenLayouts() {
        for (l in openLayouts) {
            l.closeWithAnim()
        }
        openLayouts.clear()
    }

    protected override fun convert(holder: BaseViewHolder, item: TrackBean) {
        val swipeItemLayout = holder.getView<SwipeItemLayout>(R.id.swipeItemLayout)
        holder.setText(R.id.tvFileName, item.name)
        holder.setText(R.id.tvFileDate, DateUtils.formatTrackTime(item.time))
        val tvEdit = holder.getView<Button>(R.id.tvEdit)
        val tvDelete = holder.getView<Button>(R.id.tvDelete)

        // The dialog's input starts with the current item name, and the empty string is its
        // message text.
        tvEdit.setOnClickListener({ view ->
           InputDialog.show(context.getString(R.string.track_rename), "",
                context.getString(R.string.confirm), context.getString(R.string.cancel),item.name)
                .setOkButton { baseDialog: InputDialog?, v: View?, inputStr: String? ->
                    ApiWetlindUtils.updateTrackName(item.id, AppConfig.userId, inputStr, item.hc,
                        object : BaseV2Api.INetCallback<String?> {
                            // On failure the server message, if there is one, is toasted and the
                            // row's menu closes, but the dialog stays open so the user can retry
                            // or cancel.
                            override fun onFail(sign: String, msg: String?) {
                                msg?.let { ToastUtils.show(it) }
                                swipeItemLayout.closeWithAnim()
                            }

                            // The second argument carries the response body, which is parsed as
                            // JSON and its "M" field is toasted. Only after that parse succeeds
                            // does the local name change, the row redraw, the menu close and the
                            // dialog dismiss. A JSONException is only printed and leaves all of
                            // those undone.
                            override fun onSuccess(sign: String,userId:String?) {
                                userId?.let {
                                    try {
                                        val jsonObject = JSONObject(it)
                                        ToastUtils.show(jsonObject.getString("M"))
                                        item.name = inputStr
                                        // The position is read when the callback runs, not when
                                        // the row was bound, so it points at wherever this holder
                                        // sits now.
                                        notifyItemChanged(holder.bindingAdapterPosition)
                                        swipeItemLayout.closeWithAnim()
                                        baseDialog?.dismiss()
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }

                            }
                        })
                    // Returning true keeps the dialog from closing on its own, so it is dismissed
                    // only from onSuccess.
                    true
                }.setCancelable(false).setCancelButton { baseDialog: InputDialog?, v: View?, inputStr: String? -> swipeItemLayout.closeWithAnim()
                    baseDialog?.dismiss()
                    true
                }.show()

        })

        // The tap does nothing here beyond notifying onSwipeListener, so with no listener set it
        // has no effect.
        tvDelete.setOnClickListener({ view ->
            onSwipeListener?.onSwipeAction(
                holder.bindingAdapterPosition,
                item,
                swipeItemLayout
            )
        })
        // A new delegate is set on every bind and replaces the one left from the holder's previous
        // item.
        swipeItemLayout.setDelegate(object : SwipeItemLayout.SwipeItemLayoutDelegate {
            override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                // 关闭其他已经打开的侧滑菜单
                closeOpenLayouts()
                // 将当前侧滑菜单添加到已打开的侧滑菜单列表
                openLayouts.add(swipeItemLayout)
            }

            override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                // 将当前侧滑菜单从已打开的侧滑菜单列表中移除
                openLayouts.remove(swipeItemLayout)
            }

            // Closing every open menu as soon as a drag starts makes the previously opened row
            // collapse before the new one finishes opening.
            override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {
                // 关闭所有已打开的侧滑菜单
                closeOpenLayouts()
            }
        })
    }
}
