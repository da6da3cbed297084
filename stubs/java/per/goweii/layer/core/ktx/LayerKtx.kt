// Stand-in for Layer's Kotlin extensions (per.goweii.layer.core.ktx), which no registry here serves.
@file:JvmName("LayerKtx")

package per.goweii.layer.core.ktx

import per.goweii.layer.core.Layer

/** Runs once, when the content view has been created. */
fun <T : Layer> T.onInitialize(block: T.() -> Unit): T = apply { addListener(Layer.INIT) { block(this) } }

/** Runs each time the layer is shown. */
fun <T : Layer> T.onBindData(block: T.() -> Unit): T = apply { addListener(Layer.BIND) { block(this) } }

fun <T : Layer> T.onPreDismiss(block: T.() -> Unit): T = apply { addListener(Layer.DISMISSING) { block(this) } }

fun <T : Layer> T.onClickToDismiss(vararg ids: Int): T = apply { ids.forEach { addDismissId(it) } }
