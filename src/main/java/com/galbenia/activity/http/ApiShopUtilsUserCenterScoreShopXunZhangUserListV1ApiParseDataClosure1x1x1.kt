package com.galbenia.activity.http

import com.galbenia.activity.bean.MedalBean
import com.google.gson.reflect.TypeToken

/**
 * Gson 解析勋章用户列表所用的类型
 */
class ApiShopUtilsUserCenterScoreShopXunZhangUserListV1ApiParseDataClosure1x1x1 : TypeToken<List<MedalBean>>()
