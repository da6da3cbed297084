/*
 * Selects which classification of noise stations is requested and shown.
 */
package com.galbenia.activity.ui.map.noise

/** The two kinds of the noise layer: by standard (limit met or exceeded) and by measured value. */
enum class ShowMode {
    STANDARD,
    VALUE,
}
