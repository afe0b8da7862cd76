package com.gallator.android.payments

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.sdk.callback.PaymentsSdkCallback
import com.gallator.stubs.backend.BackendServer
import com.gallator.stubs.backend.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/** Starts the backend stand-in for each test; runs the service's callback and suspend forms. */
abstract class StandInBase {
    protected lateinit var server: BackendServer
    protected val service get() = PaymentsSdk.service

    @Before
    fun startStandIn() {
        server = StandIn.start(ApplicationProvider.getApplicationContext())
    }

    @After
    fun stopStandIn() = server.close()

    /** What a callback received: the onSuccess value, or the onEvent name and metadata. */
    class Outcome {
        @Volatile var done = false
        var value: Any? = null
        var event: String? = null
        var metadata: Map<String, String>? = null
        var onMain = false
        fun ok(v: Any? = Unit) = finish { value = v }
        fun fail(e: String, m: Map<String, String>?) = finish { event = e; metadata = m }
        private fun finish(set: () -> Unit) { set(); onMain = Looper.myLooper() == Looper.getMainLooper(); done = true }
    }

    /** Starts a callback-form call and idles the main looper until the callback fires (at most 10 s). */
    protected fun callback(start: (Outcome) -> Unit): Outcome {
        val outcome = Outcome()
        start(outcome)
        val end = System.currentTimeMillis() + 10_000
        while (!outcome.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("callback not called", outcome.done)
        assertTrue("callback off the main thread", outcome.onMain)
        return outcome
    }

    /** Callback form that must succeed: the onSuccess value. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> success(start: (Outcome) -> Unit): T = callback(start).also {
        if (it.event != null) fail("onEvent(${it.event}, ${it.metadata})")
    }.value as T

    protected fun <T> suspended(block: suspend () -> AlResponse<T>): T =
        when (val r = runBlocking { block() }) {
            is AlResponse.Success -> r.data
            is AlResponse.Error -> throw AssertionError("AlResponse.Error(${r.metadata})")
        }

    protected fun <T> suspendedError(block: suspend () -> AlResponse<T>): Map<String, String?> =
        (runBlocking { block() } as? AlResponse.Error)?.metadata ?: throw AssertionError("expected AlResponse.Error")

    /** The callback's error event: name "error" and the API error code. */
    protected fun assertApiError(code: String, outcome: Outcome) {
        assertEquals("error", outcome.event)
        assertEquals(code, outcome.metadata?.get("network_error_code"))
    }

    protected fun assertApiError(code: String, metadata: Map<String, String?>) = assertEquals(code, metadata["network_error_code"])

    /** Forwards onEvent of any payments callback to [outcome]. */
    protected open class Events(val outcome: Outcome) : PaymentsSdkCallback {
        override fun onEvent(event: String, metadata: Map<String, String>?) = outcome.fail(event, metadata)
    }
}
