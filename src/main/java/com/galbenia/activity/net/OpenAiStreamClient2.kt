/*
 * Streams the body of a GET request through OkHttp and hands the text to a StreamCallback piece by
 * piece as it arrives. streamChat stores the callback in this singleton and starts a request, and
 * each new request first cancels the previous one. currentCall holds the one call whose events are
 * still wanted: when a failure or response arrives, it is compared with currentCall and ignored if
 * that call was stopped or replaced. The body is read in 1024-byte blocks and decoded as UTF-8
 * incrementally, so a character split across two reads is sent whole with the later block.
 */
package com.galbenia.activity.net

import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

object OpenAiStreamClient2 {

    private val client: OkHttpClient = OkHttpClient()
    private var currentCall: Call? = null // 当前正在进行的请求
    /**
     * Replaced by each streamChat call and read from OkHttp's background thread whenever an event
     * is delivered.
     */
    private var streamCallback: StreamCallback? = null

    fun streamChat(url: String, message: String, key: String, callback: StreamCallback) {
        streamCallback = callback
        executeStreamChat(url, message, key)
    }

    private fun executeStreamChat(url: String, message: String, key: String) {
        // 停止任何现有的请求
        stopStream()
        // The message is URL-encoded into the name parameter, so "a b" becomes "a+b"; the key is
        // then appended to the age parameter without encoding.
        val apiUrl = "$url/?name=${URLEncoder.encode(message, "UTF-8")}"
        val apiUrl1 = "$apiUrl&age=$key"
        Log.i("log_url", "streamChat: $apiUrl")
        val request: Request = Request.Builder()
            .header("content-type", "text/html; charset=utf-8")
            .header("Transfer-Encoding", "chunked")
            .url(apiUrl1)
            .build()

        // 创建新的OkHttpClient实例，并设置连接和读取超时
        client.newBuilder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS) // 设置读取超时为10秒
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()

        currentCall = client.newCall(request)
        currentCall?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Cancelling a call makes OkHttp report it here as a failure; stopStream has
                // already cleared currentCall by then, so the check returns before onError fires.
                if (call !== currentCall) {
                    return
                }
                e.printStackTrace()
                streamCallback?.onError("请求错误: ${e.message}")
                currentCall = null // 请求结束，清除引用
            }

            override fun onResponse(call: Call, response: Response) {
                // If stopStream cleared or replaced the reference before the response arrived, the
                // body is ignored and no callback fires.
                if (currentCall !== call) {
                    return
                }
                if (!response.isSuccessful) {
                    streamCallback?.onError("请求错误: ${response.code}")
                    response.close()
                    currentCall = null
                    return
                }
                val body: ResponseBody? = response.body
                if (body != null) {
                    val buffer = ByteArrayOutputStream()
                    val data = ByteArray(1024)
                    val decoder = Charset.forName("UTF-8").newDecoder()
                        .onMalformedInput(CodingErrorAction.REPLACE)
                        .onUnmappableCharacter(CodingErrorAction.REPLACE)
                    // The four extra bytes leave room for the bytes of an incomplete UTF-8
                    // sequence kept from the previous read, alongside a full block.
                    val bytesIn = ByteBuffer.allocate(data.size + 4)
                    val charsOut = CharBuffer.allocate(data.size + 4)
                    var count: Int
                    try {
                        val inputStream = body.byteStream()
                        while (inputStream.read(data).also { count = it } != -1) {
                            buffer.write(data, 0, count)
                            bytesIn.put(data, 0, count)
                            bytesIn.flip()
                            // With endOfInput false, a partial sequence at the end stays in
                            // bytesIn, and compact moves it to the front for the next read. For
                            // example, if a read ends after two of the three bytes of "中", the
                            // character is emitted only after the next read completes it.
                            decoder.decode(bytesIn, charsOut, false)
                            bytesIn.compact()
                            charsOut.flip()
                            val botReply = charsOut.toString()
                            charsOut.clear()
                            if (botReply.isNotEmpty()) {
                                // Only the text decoded from this read is sent, so the caller must
                                // join the pieces itself.
                                streamCallback?.onMessage(botReply)
                            }
                        }
                        streamCallback?.onComplete()
                        inputStream.close()


                    } catch (e: IOException) {
                        e.printStackTrace()
                        streamCallback?.onError(e.message ?: "Unknown error")
                    } finally {
                        body.close()
                        buffer.close()
                        // Cleared only while this call is still current, so a newer request
                        // started in the meantime keeps its reference.
                        if (currentCall === call) {
                            currentCall = null // 请求结束，清除引用
                        }
                    }
                }
            }
        })
    }

    /**
     * Cancelling makes any later callback for that call fail the identity checks above.
     */
    fun stopStream() {
        if (currentCall != null) {
            currentCall?.cancel()
        }
        currentCall = null // 停止请求，清除引用
    }

    /**
     * All three methods are called on OkHttp's worker thread, not the main thread.
     */
    interface StreamCallback {
        fun onMessage(message: String)
        fun onError(error: String)
        fun onComplete()
    }
}
