// Stand-in for Layer's Kotlin extensions (per.goweii.layer.core.ktx), which no registry here serves: the form the
// app calls through the class name.
package per.goweii.layer.core.ktx

import per.goweii.layer.core.Layer

object LayerKt {
    @JvmStatic
    fun <T : Layer> onBindData(layer: T, block: T.() -> Unit): T = layer.onBindData(block)
}
