/*
 * Implements the XXPermissions description hook. onShow adds a TextView to the activity's content
 * frame and keeps it in banner, and onDismiss removes it and clears the field. describe is also
 * used by PermissionInterceptor to list permanently denied permissions.
 */
package com.galbenia.activity.permission

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.hjq.permissions.OnPermissionDescription

/**
 * While the system permission dialog is up, a banner at the top of the screen says what each
 * requested permission is used for.
 */
class PermissionDescription : OnPermissionDescription {

    private var banner: TextView? = null

    override fun onShow(activity: Activity, permissions: List<String>) {
        // Without a content frame no banner is added, and onDismiss then finds nothing to remove.
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val density = activity.resources.displayMetrics.density
        // This is 16 dp in pixels, e.g. 48 px at density 3.0, and the same padding goes on all
        // four sides.
        val pad = (16 * density).toInt()
        banner = TextView(activity).apply {
            text = describe(permissions)
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#CC000000"))
            setPadding(pad, pad, pad, pad)
            // Gravity.TOP pins the banner to the top of the content frame, and MATCH_PARENT makes
            // it full width.
            content.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        }
    }

    override fun onDismiss(activity: Activity) {
        banner?.let { (it.parent as? ViewGroup)?.removeView(it) }
        banner = null
    }

    companion object {
        /** One line per kind of permission asked for. */
        fun describe(permissions: List<String>): String = permissions.map {
            // Matching is by substring, so fine and coarse location give the same line and
            // distinct keeps one. An unknown permission shows its last dotted segment, e.g.
            // android.permission.BODY_SENSORS gives BODY_SENSORS.
            when {
                it.contains("LOCATION") -> "定位权限：用于获取当前位置的天气、空气质量和周边信息"
                it.contains("CAMERA") -> "相机权限：用于拍照分享和识别"
                it.contains("RECORD_AUDIO") -> "麦克风权限：用于语音输入"
                it.contains("STORAGE") || it.contains("MEDIA_") -> "存储权限：用于读取和保存图片"
                it.contains("NOTIFICATION") -> "通知权限：用于接收预警和消息提醒"
                else -> it.substringAfterLast('.')
            }
        }.distinct().joinToString("\n")
    }
}
