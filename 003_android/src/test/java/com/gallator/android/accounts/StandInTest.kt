package com.gallator.android.accounts

import androidx.test.core.app.ApplicationProvider
import com.gallator.android.accounts.sdk.callback.AccountsSdkCallback
import com.gallator.android.accounts.sdk.service.AccountsService
import com.gallator.stubs.backend.BackendServer
import com.gallator.stubs.backend.StandIn
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The accounts service against the backend stand-in; callbacks are awaited (at most 10 s). */
@RunWith(RobolectricTestRunner::class)
abstract class StandInTest {
    protected lateinit var server: BackendServer
    protected val service: AccountsService get() = AccountsSdk.service
    protected val token = "session-1"

    @Before
    fun start() {
        server = StandIn.start(ApplicationProvider.getApplicationContext())
    }

    @After
    fun stop() = server.close()

    /** A callback that records its first result: the success value, or ("error", metadata) from onEvent. */
    abstract class Latch : AccountsSdkCallback {
        private val result = CompletableFuture<Any?>()
        override fun onEvent(event: String, metadata: Map<String, String>?) {
            result.complete(event to metadata)
        }
        fun done(value: Any?) {
            result.complete(value)
        }
        fun await(): Any? = result.get(10, TimeUnit.SECONDS)
    }
}
