/*
 * Binds each video URL to a player view with its own standard controller, then loads the video's
 * thumbnail into that controller's thumb view.
 */
package com.galbenia.activity.adapter

import com.bm.pollutionmap.view.glide.ImageLoadManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dueeeke.videocontroller.StandardVideoController
import com.dueeeke.videoplayer.player.VideoView
import com.galbenia.activity.R

class VideoBannerAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_player_view) {
    /**
     * Reassigned on every bind, so it refers to the controller of the most recently bound row, not
     * necessarily a visible one.
     */
    lateinit var controller: StandardVideoController<*>

    override fun convert(holder: BaseViewHolder, item: String) {
        controller = StandardVideoController(context)
        val videoView = holder.getView<VideoView>(R.id.video_view_item)
        videoView.setUrl(item)
        videoView.setVideoController(controller)
        ImageLoadManager.getInstance().loadVideoThumb(context, item, controller.getThumb())
    }

}
