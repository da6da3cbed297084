/*
 * Immutable pair of a setting name and its on/off flag.
 */
package com.galbenia.activity.bean

data class PhotoSetupBean(val name:String,val isOn:Boolean)
