// Stand-in for LaunchDarkly's Android SDK (config, futures, stores, connectivity), which no registry here serves.
package com.launchdarkly.sdk.android

import android.app.Application
import com.launchdarkly.sdk.LDContext
import events.EventProcessor
import logchannel.LDLogAdapter
import logchannel.LDLogger
import java.net.URI
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger

class LDConfig(
    val a: Map<String, String>,
    val serviceEndpoints: p_2,
    val dataSource: q_2,
    val events: n_2,
    val http: o_2,
    val diagnosticOptOut: Boolean,
    val logAdapter: LDLogAdapter
)

/** Streaming, polling and events endpoints. */
class p_2(val streaming: URI, val polling: URI, val events: URI)

object N_2 {
    @JvmField val a: URI = URI.create("https://clientstream.launchdarkly.com")
    @JvmField val b: URI = URI.create("https://clientsdk.launchdarkly.com")
    @JvmField val c: URI = URI.create("https://mobile.launchdarkly.com")
}

/** Data source: background poll interval and reconnect delay, ms. */
class q_2 {
    var a = 0
    var b = 0
}

/** Events: inbox capacity, diagnostic interval and flush interval (ms). */
class n_2 {
    var a = 0
    var b = 0
    var c = 0
}

/** HTTP connect timeout, ms. */
class o_2 {
    var a = 0
}

class LaunchDarklyException(message: String) : Exception(message)

/** The init future: c(e) fails it, C_2 completes it with the primary client. */
class B_2 : CompletableFuture<LDClient?>() {
    fun c(e: Throwable) {
        completeExceptionally(e)
    }
}

/** An already finished future: kind 0 failed with `value`, 1 succeeded with it. */
class G(kind: Int, value: Any?) : CompletableFuture<Any?>() {
    init {
        if (kind == 0) completeExceptionally(value as Throwable) else complete(value)
    }
}

/** Counts started clients down and completes the init future with the primary client at zero. */
class C_2(val counter: AtomicInteger, val future: B_2, val primary: LDClient?) {
    fun onSuccess() {
        if (counter.decrementAndGet() == 0) future.complete(primary)
    }
}

interface ContextModifier {
    fun modifyContext(context: LDContext): LDContext
}

class ConnectivityManager {
    // There is no network and so no flag source to wait for: a start completes at once, as LaunchDarkly's offline start does.
    fun d(onCompletion: C_2): Boolean {
        onCompletion.onSuccess()
        return true
    }
}

/**
 * No flush here; LaunchDarkly's processor sends queued events on an interval.
 */
class DefaultEventProcessor(val z: EventProcessor)

class f_2(val logger: LDLogger)

class d_2(val application: Application, val connectionInfo: f_2, val logger: LDLogger)

/** The persistent store over the application, or (second constructor) one environment's part of it. */
class K_2 private constructor(val application: Application?, val parent: L_2?, val mobileKey: String?) {
    constructor(application: Application, logger: LDLogger) : this(application, null, null)
    constructor(parent: L_2, mobileKey: String) : this(null, parent, mobileKey)
}

class L_2(val store: K_2, val logger: LDLogger)
