/*
 * Pairs a year with the image name used for that year.
 */
package com.galbenia.activity.ui.map.menu

data class ImageList(var year: String = "", var imgName: String = "")
