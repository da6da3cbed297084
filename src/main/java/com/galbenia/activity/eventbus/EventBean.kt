/*
 * Serializable event carrying a tab index, a screen type and an optional payload that defaults to
 * null.
 */
package com.galbenia.activity.eventbus

import kotlinx.serialization.Serializable

@Serializable
data class EventBean<T>(
    /*对应TabLayout的index值*/
    val tabIndex: Int,
    /*界面类型，需要修改的界面对应的type值*/
    val type: Int,
    /*基本数据*/
    val params: T? = null
)
