/*
 * Takes the result of an image compression run and passes the compressed file's absolute path to
 * the activity's upLoadImage.
 */
package com.galbenia.activity.ui.map.rubbish

import java.io.File
import top.zibin.luban.OnCompressListener

class GarbageSearchActivityOpenCameraClosure1x1(
    private val activity: GarbageSearchActivity
) : OnCompressListener {
    override fun onStart() {
    }

    override fun onSuccess(index: Int, compressFile: File) {
        //压缩成功后调用，返回压缩后的图片文件
        val path = compressFile.absolutePath
        activity.upLoadImage(path)
    }

    /**
     * Failures are dropped, so nothing is uploaded and the user sees no message.
     */
    override fun onError(index: Int, e: Throwable) {
    }
}
