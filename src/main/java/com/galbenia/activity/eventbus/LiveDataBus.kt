package com.galbenia.activity.eventbus

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * App-wide event channels keyed by name. [BusLiveData.observe] only receives values posted after
 * it subscribed; [BusLiveData.observeStick] also receives the last value posted before.
 */
object LiveDataBus {

    private val bus = ConcurrentHashMap<String, BusLiveData<*>>()

    @JvmStatic
    fun with(key: String): BusLiveData<Any?> = with<Any?>(key)

    @JvmStatic
    @JvmName("withType")
    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String): BusLiveData<T> = bus.getOrPut(key) { BusLiveData<T>() } as BusLiveData<T>

    class BusLiveData<T> {
        private class Envelope<T>(val seq: Int, val value: T)

        private val liveData = MutableLiveData<Envelope<T>>()
        private val seq = AtomicInteger()

        fun postData(value: T) {
            val envelope = Envelope(seq.incrementAndGet(), value)
            if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = envelope else liveData.postValue(envelope)
        }

        fun postStickData(value: T) = postData(value)

        fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            val start = seq.get()
            liveData.observe(owner) { if (it.seq > start) observer.onChanged(it.value) }
        }

        @JvmName("observeAs")
        @Suppress("UNCHECKED_CAST")
        fun <R : T> observe(owner: LifecycleOwner, observer: Observer<R>) = observe(owner, Observer<T> { observer.onChanged(it as R) })

        fun observeStick(owner: LifecycleOwner, observer: Observer<in T>) {
            liveData.observe(owner) { observer.onChanged(it.value) }
        }

        /** [sticky] false behaves as [observe]. */
        fun observeStick(owner: LifecycleOwner, observer: Observer<in T>, sticky: Boolean) =
            if (sticky) observeStick(owner, observer) else observe(owner, observer)

        @JvmName("observeStickAs")
        @Suppress("UNCHECKED_CAST")
        fun <R : T> observeStick(owner: LifecycleOwner, observer: Observer<R>) = observeStick(owner, Observer<T> { observer.onChanged(it as R) })
    }
}
