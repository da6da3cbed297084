/*
 * Shows a PDF given by a URL in the intent. loadData downloads it on the IO dispatcher into a new
 * file in the cache directory, then, back on the main thread, opens that file in the binding's
 * pdfView at page 0. A failed download is only logged and leaves the view empty.
 */
package com.galbenia.activity.ui.common

import com.drake.serialize.delegate.lazyField
import com.galbenia.activity.base.BaseActivity
import com.galbenia.activity.databinding.IpePdfViewerLayoutBinding
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class PdfViewerActivity : BaseActivity<IpePdfViewerLayoutBinding>() {
    /**
     * Resolved from the intent extra named pdfUrl, or an empty string when that extra is absent.
     */
    private val  pdfUrl: String   by lazyField(IntentStringExtra(null,""))

    private fun initTitleBar() {
        mBinding.titlebar.titleBar.setOnLeftTextClickListener {
            finish()
        }
    }

    fun downloadPdf(url: String, saveFile: File, onResult: (Boolean) -> Unit) {
        val client = OkHttpClient()
        val request = Request.Builder().url(url).build()

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = client.newCall(request).execute()
                // Non-2xx responses and a missing body are thrown, so they reach the catch block
                // and report false.
                if (!response.isSuccessful) throw Exception("下载失败: ${response.code}")

                val inputStream = response.body?.byteStream() ?: throw Exception("返回内容为空")
                saveFile.outputStream().use { output ->
                    inputStream.copyTo(output)
                }

                // The callback touches views, so it runs on the main dispatcher.
                withContext(Dispatchers.Main) {
                    onResult(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    onResult(false)
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
    }

    override fun loadData() {
        super.loadData()

        // The millisecond timestamp gives each load its own file name.
        val localFile = File(cacheDir, "${System.currentTimeMillis()}.pdf")

        downloadPdf(pdfUrl, localFile) { success ->
            if (success) {
                mBinding.pdfView.fromFile(localFile)
                    .defaultPage(0)
                    .load()
            }
        }

    }


    override fun getViewBinding(): IpePdfViewerLayoutBinding {
        val binding = IpePdfViewerLayoutBinding.inflate(layoutInflater)
        return binding
    }
}
