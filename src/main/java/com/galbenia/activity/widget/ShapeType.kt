package com.galbenia.activity.widget

import kotlin.annotation.AnnotationRetention

/**
 * 自定义控件支持的形状
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ShapeType
