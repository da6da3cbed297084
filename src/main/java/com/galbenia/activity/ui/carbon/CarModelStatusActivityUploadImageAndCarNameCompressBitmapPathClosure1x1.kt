/*
 * Sets up a Compressor image compression so that the result is JPEG at quality 80, with a size
 * limit on the output file.
 */
package com.galbenia.activity.ui.carbon

import android.graphics.Bitmap
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.size

internal object CarModelStatusActivityUploadImageAndCarNameCompressBitmapPathClosure1x1 : (Compression) -> Unit {
    override fun invoke(compression: Compression) {
        compression.quality(80)
        compression.format(Bitmap.CompressFormat.JPEG)
        // The size limit is in bytes: 204800 is 200 × 1024, so 200 KiB.
        compression.size(204800L)
    }
}
