/*
 * Callback that starts the image upload chain at index 0.
 */
package com.galbenia.activity.ui.map.plastic

internal class InformationProvidedActivitySetListenerClosure2x4(private val activity: InformationProvidedActivity) : () -> Unit {
        override fun invoke() {
            activity.uploadImage(0)
        }
    }
