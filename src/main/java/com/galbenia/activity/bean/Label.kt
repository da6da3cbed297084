package com.galbenia.activity.bean

/** A car fuel / type label: the same entry as [CarLabelBean.Label]. */
typealias Label = CarLabelBean.Label
