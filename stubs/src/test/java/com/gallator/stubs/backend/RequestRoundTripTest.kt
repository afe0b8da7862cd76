package com.gallator.stubs.backend

import androidx.test.core.app.ApplicationProvider
import com.gallator.android.alcore.network.NetworkBuilder
import com.gallator.android.alcore.network.response.Resource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestRoundTripTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = StandIn.start(ApplicationProvider.getApplicationContext())
    }

    @After
    fun stop() = server.close()

    @Test
    fun encryptedRequestReachesTheRouteAndTheReplyIsDecrypted() = runBlocking {
        val result = NetworkBuilder.request("session-1", """{"account_uuid":"acc-1"}""", "POST", "/sdk/auth/generate/image-scan/token", "2021-11-18")
        val text = (result as Resource.Success).data
        assertTrue(text, text.contains("scan-acc-1-"))
        val call = server.calls.last()
        assertEquals("session-1", call.token)
        assertEquals("2021-11-18", call.version)
    }
}
