package com.galbenia.activity.bean

//保护物种的数据类
data class ProtectionZone(
    var animal: MutableList<SpeciesCategory> = mutableListOf(),
    var plant: MutableList<SpeciesCategory> = mutableListOf(),
    var type: MutableList<Species> = mutableListOf()
)
