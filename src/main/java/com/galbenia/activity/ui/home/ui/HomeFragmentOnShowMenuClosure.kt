/*
 * Builds the menu list inside the popup and routes taps on it. Every tap first requires login: a
 * logged-out user is sent to quick login and the popup stays open. For a logged-in user, the
 * tapped item's id picks the action. Some ids open an activity directly. Others check runtime
 * permissions and then either run the fragment's action or ask the fragment to request the missing
 * permissions.
 */
package com.galbenia.activity.ui.home.ui

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.galbenia.activity.R
import com.galbenia.activity.adapter.HomeMenu
import com.galbenia.activity.adapter.HomeMenuAdapter
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.ext.linear
import com.galbenia.activity.ui.climate.ClimateMainActivity
import com.galbenia.activity.ui.login.QuickLoginActivity
import com.galbenia.activity.ui.map.plastic.ShopPunchClockActivity
import com.galbenia.activity.ui.map.rubbish.SnapshotReportActivity
import com.hjq.permissions.XXPermissions
import per.goweii.layer.popup.PopupLayer

internal class HomeFragmentOnShowMenuClosure(
    private val menuItems: ArrayList<HomeMenu>,
    private val fragment: HomeFragment,
) : (PopupLayer) -> Unit {
    override fun invoke(layer: PopupLayer) {
        layer.requireViewById<RecyclerView>(R.id.rv_menu).apply {
            val adapter = HomeMenuAdapter()
            linear()
            this.adapter = adapter
            adapter.setList(menuItems)
            adapter.setOnItemClickListener { clickedAdapter, _, i ->
                if (!AppConfig.isLogin) {
                    fragment.startActivity(Intent(fragment.mContext, QuickLoginActivity::class.java))
                    return@setOnItemClickListener
                }
                // An id outside 1 to 6 matches no branch, so the tap only dismisses the popup.
                when ((clickedAdapter.getItem(i) as HomeMenu).id) {
                    1 -> {
                        // Camera and image-reading permissions must both be granted. If either is
                        // missing, both are requested with code 0.
                        if (XXPermissions.isGranted(fragment.mContext, "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES")) {
                            fragment.onPhotoAlbum()
                        } else {
                            fragment.requestPermission(0, "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES")
                        }
                    }
                    2 -> {
                        // 打开气候主页
                        fragment.startActivity(Intent(fragment.mContext, ClimateMainActivity::class.java))
                    }
                    3 -> {
                        fragment.startActivity(Intent(fragment.mContext, SnapshotReportActivity::class.java))
                    }
                    4 -> {
                        if (XXPermissions.isGranted(fragment.mContext, "android.permission.CAMERA")) {
                            fragment.onOpenCamera()
                        } else {
                            // Each permission-gated item uses its own request code (0, 3 and 5),
                            // so the fragment can tell which action asked for permissions.
                            fragment.requestPermission(3, "android.permission.CAMERA")
                        }
                    }
                    5 -> {
                        fragment.startActivity(Intent(fragment.mContext, ShopPunchClockActivity::class.java))
                    }
                    6 -> {
                        if (XXPermissions.isGranted(fragment.mContext, "android.permission.CAMERA")) {
                            fragment.onOpenSpeciesCamera()
                        } else {
                            fragment.requestPermission(5, "android.permission.CAMERA")
                        }
                    }
                }
                // Runs after every logged-in tap, including when a permission request was started
                // instead of the action.
                layer.dismiss()
            }
        }
    }

}
