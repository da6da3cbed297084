/*
 * Valley id and name with reassignable latitude and longitude, all kept as strings.
 */
package com.galbenia.activity.bean

data class MenuBean(val valleyId:String,
                    val valleyName:String,
                    var latitude:String,
                    var longitude:String)
