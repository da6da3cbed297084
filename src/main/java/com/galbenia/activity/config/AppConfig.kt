package com.galbenia.activity.config

import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.serial
import com.drake.serialize.serialize.serialLazy
import com.galbenia.activity.bean.CacheCarData

/**
 * Values persist under mmapID "app_config", separate from UserConfig's "user_config", so
 * same-named fields like userId and isLogin are stored twice and never sync.
 */
@SerializeConfig(mmapID = "app_config")
object AppConfig {
    /**
     * serialLazy caches the read value in memory after first access; serial reads storage each
     * time.
     */
    var userId by serialLazy("0")
    var userName by serialLazy("")
    var isLogin by serial(false)
    var cacheCarData: CacheCarData by serial( CacheCarData())
    var isRedDot by serial(false)
    var redNum by serial(0)
    var webBaseUrl: String by serialLazy("https://www.envmap.example")
    var tabIndex by serial(0)
    var isShare by serial(false)        //首页是否显示分享按钮
    var isCarbon by serial(false)        //首页是否显示碳地图标识
    var isRubbish by serial(false)        //首页是否显示垃圾地图标识
    var isClimate by serial(false)        //首页是否显示气候地图标识
    var isPlastic by serial(false)        //首页是否显示塑料地图标识
    var isSpecies by serial(false)        //首页是否显示生物多样性地图标识
    var isBlackRiver by serial(false)        //首页是否显示黑臭河地图标识
    /**
     * Defaults to 6 until overwritten.
     */
    var AppPageType by serial(6)     //首页类型
    var isFirstHomeGuide by serial(true)

    /** The picture shown for a user: the uploaded avatar, whatever its type (the caller falls back on empty). */
    fun userHead(avatarType: String?, avatarUrl: String?, thumbnail: Boolean): String = avatarUrl.orEmpty()
}
