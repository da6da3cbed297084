// Stand-in for Layer's dialog Kotlin extensions (per.goweii.layer.dialog.ktx), which no registry here serves: the
// form the app calls through the class name.
package per.goweii.layer.dialog.ktx

import per.goweii.layer.dialog.DialogLayer

object DialogLayerKt {
    @JvmStatic
    fun <T : DialogLayer> contentView(layer: T, layoutId: Int): T = layer.contentView(layoutId)
}
