package com.galbenia.activity.ui.map.menu

/**
 * One indicator of the global carbon map: its icons (plain and selected), one image per year and
 * the address of its legend image.
 */
data class MenuItem(
    var id: String = "",
    var name: String = "",
    var icon: String = "",
    var selectedIcon: String = "",
    var imageList: List<ImageList> = emptyList(),
    var legend: String = ""
)
