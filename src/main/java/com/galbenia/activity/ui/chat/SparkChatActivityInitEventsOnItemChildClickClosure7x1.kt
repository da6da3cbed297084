/*
 * An iOS-style DialogX theme whose pop tips are centred and return 0 as both their enter and exit
 * animation resource IDs.
 */
package com.galbenia.activity.ui.chat

import com.kongzue.dialogx.interfaces.DialogXStyle
import com.kongzue.dialogx.style.IOSStyle

class SparkChatActivityInitEventsOnItemChildClickClosure7x1 internal constructor() : IOSStyle() {
    override fun popTipSettings(): DialogXStyle.PopTipSettings {
        return object : DefaultPopTipSettings() {
            override fun align(): DialogXStyle.PopTipSettings.ALIGN {
                return DialogXStyle.PopTipSettings.ALIGN.CENTER
            }

            override fun layout(light: Boolean): Int {
                // The light argument is ignored, and the parent layout is always requested with
                // false.
                return super.layout(false)
            }

            override fun enterAnimResId(light: Boolean): Int {
                //进入动画效果
                return 0
            }

            override fun exitAnimResId(light: Boolean): Int {
                //退出动画效果
                return 0
            }
        }
    }
}
