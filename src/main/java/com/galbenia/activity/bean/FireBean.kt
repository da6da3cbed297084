/*
 * One map point with an impact value, which is sorted into five bands (below 5, 20, 50, 100, then
 * the rest) and shown as an icon or a rank.
 */
package com.galbenia.activity.bean

import com.galbenia.activity.R

data class FireBean(
    val lat: Double,  //纬度
    val lng: Double,   //经度
    val dataId: String,  //数据id
    val value:Double  //影响值
){
    // 根据影响值显示不同的图标
    fun getIcon(): Int {
        // Each bound is exclusive, so a value of 20 gives rank 3, not 2. NaN fails every
        // comparison and falls to the top band.
        return if(value<5) R.mipmap.ic_fire_rank1     //小于5从无
        else if(value<20){
            R.mipmap.ic_fire_rank2
        }else if (value<50){
            R.mipmap.ic_fire_rank3
        }else if (value<100){
            R.mipmap.ic_fire_rank4
        }else{
            R.mipmap.ic_fire_rank5
        }
    }



    //根据影响值显示不同的图标(类似排序)
    fun getIndex(): Int {
        // Uses the same thresholds as getIcon, so the rank matches the icon shown; for example,
        // 4.9 gives 1 and 100 gives 5.
        return if(value<5) 1     //小于5从无
        else if(value<20){
            2
        }else if (value<50){
            3
        }else if (value<100){
            4
        }else{
            5
        }
    }

}
