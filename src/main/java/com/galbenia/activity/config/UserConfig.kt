/*
 * Keeps the user's login, cart cache, red-dot and profile data in a persisted key-value store;
 * each property reads or writes its stored value, falling back on the given default.
 */
package com.galbenia.activity.config

import com.bm.pollutionmap.bean.UserCenterBean
import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.serial
import com.drake.serialize.serialize.serialLazy
import com.galbenia.activity.bean.CacheCarData

/**
 * This mmapID keeps these values apart from AppConfig's "app_config" store, so the same-named
 * fields there hold separate values.
 */
@SerializeConfig(mmapID = "user_config")
object UserConfig {
    var userId by serialLazy("0")
    var isLogin by serial(false)
    var cacheCarData: CacheCarData by serial( CacheCarData())
    var isRedDot by serial(false)
    var redNum by serial(0)
    var userBean: UserCenterBean by serialLazy(UserCenterBean())
}
