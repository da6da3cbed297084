/*
 * isSelect is a var, so selection can be toggled without copying.
 */
package com.galbenia.activity.bean

data class Species(val name: String, val id: String,val imgUrl:String,var isSelect:Boolean=false)
