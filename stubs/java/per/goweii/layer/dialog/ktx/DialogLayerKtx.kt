// Stand-in for Layer's dialog Kotlin extensions (per.goweii.layer.dialog.ktx), which no registry here serves.
@file:JvmName("DialogLayerKtx")

package per.goweii.layer.dialog.ktx

import per.goweii.layer.core.anim.AnimStyle
import per.goweii.layer.dialog.DialogLayer

fun <T : DialogLayer> T.contentView(layoutId: Int): T = apply { setContentLayout(layoutId) }

/** Dims what lies behind the content. */
fun <T : DialogLayer> T.backgroundDimDefault(): T = apply { setDim(true) }

fun <T : DialogLayer> T.cancelableOnTouchOutside(cancelable: Boolean): T = apply { setCancelOutside(cancelable) }

fun <T : DialogLayer> T.cancelableOnClickKeyBack(cancelable: Boolean): T = apply { setCancelBack(cancelable) }

fun <T : DialogLayer> T.animStyle(style: AnimStyle): T = apply { setSlideFromRight(style == AnimStyle.RIGHT) }
