package com.galbenia.activity.net

import com.google.gson.reflect.TypeToken
import java.util.HashMap

/**
 * 将Json转为Map
 */
class RiverUtilsJsonToMapClosure : TypeToken<HashMap<String, Any>>()
