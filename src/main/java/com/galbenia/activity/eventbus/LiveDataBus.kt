/*
 * Wraps LiveEventBus channels in a small typed handle. with(key) sets the key's lifecycle
 * behaviour and returns a BusLiveData that forwards posts and observers to that key's observable,
 * wrapping each observer before it is registered.
 */
package com.galbenia.activity.eventbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

/**
 * App-wide event channels keyed by name, handed on to [LiveEventBus] so that a key posted here and a key
 * observed there (or the other way round) are one channel. [BusLiveData.observe] only receives values posted
 * after it subscribed; [BusLiveData.observeStick] also receives the last value posted before.
 */
object LiveDataBus {

    @JvmStatic
    fun with(key: String): BusLiveData<Any?> = with<Any?>(key)

    /**
     * Renamed on the JVM because both with overloads take only a String and would otherwise
     * compile to the same signature.
     */
    @JvmStatic
    @JvmName("withType")
    fun <T> with(key: String): BusLiveData<T> {
        // Observers take values from STARTED on, as a LiveData's do, not from CREATED (LiveEventBus's default).
        LiveEventBus.config(key).lifecycleObserverAlwaysActive(false)
        return BusLiveData(LiveEventBus.get<T>(key))
    }

    class BusLiveData<T>(private val observable: Observable<T>) {

        fun postData(value: T) = observable.post(value)

        /**
         * Same post as postData: stickiness comes from observeStick reading the last value, not
         * from how it was posted.
         */
        fun postStickData(value: T) = postData(value)

        /**
         * Each call wraps the observer in a new Observer, so registering one observer twice
         * delivers each value to it twice.
         */
        fun observe(owner: LifecycleOwner, observer: Observer<in T>) =
            observable.observe(owner, Observer<T> { observer.onChanged(it) })

        /**
         * The cast to R is unchecked: a value of another type passes on and fails only where the
         * observer uses it as R.
         */
        @JvmName("observeAs")
        @Suppress("UNCHECKED_CAST")
        fun <R : T> observe(owner: LifecycleOwner, observer: Observer<R>) = observe(owner, Observer<T> { observer.onChanged(it as R) })

        fun observeStick(owner: LifecycleOwner, observer: Observer<in T>) =
            observable.observeSticky(owner, Observer<T> { observer.onChanged(it) })

        /** [sticky] false behaves as [observe]. */
        fun observeStick(owner: LifecycleOwner, observer: Observer<in T>, sticky: Boolean) =
            if (sticky) observeStick(owner, observer) else observe(owner, observer)

        @JvmName("observeStickAs")
        @Suppress("UNCHECKED_CAST")
        fun <R : T> observeStick(owner: LifecycleOwner, observer: Observer<R>) = observeStick(owner, Observer<T> { observer.onChanged(it as R) })
    }
}
