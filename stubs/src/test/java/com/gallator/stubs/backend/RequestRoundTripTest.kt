package com.gallator.stubs.backend

import androidx.test.core.app.ApplicationProvider
import com.gallator.android.alcore.error.data.InvalidAddress
import com.gallator.android.alcore.error.data.InvalidData
import com.gallator.android.alcore.error.network.ApiErrorResponse
import com.gallator.android.alcore.error.network.HttpErrorResponse
import com.gallator.android.alcore.error.network.MaintenanceError
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.network.NetworkBuilder
import com.gallator.android.alcore.network.melissa.Address
import com.gallator.android.alcore.network.melissa.MelissaRepository
import com.gallator.android.alcore.network.response.Resource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Gallator.init against the backend stand-in, then NetworkBuilder.request and the address check. */
@RunWith(RobolectricTestRunner::class)
class RequestRoundTripTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = StandIn.start(ApplicationProvider.getApplicationContext())
    }

    @After
    fun stop() = server.close()

    private fun request(path: String) = runBlocking { NetworkBuilder.request("session-1", "{}", "POST", path, "2021-11-18") }

    private fun errorOf(path: String) = (request(path) as Resource.Error).exception

    @Test
    fun encryptedRequestReachesTheRouteAndTheReplyIsDecrypted() = runBlocking {
        val result = NetworkBuilder.request("session-1", """{"account_uuid":"acc-1"}""", "POST", "/sdk/auth/generate/image-scan/token", "2021-11-18")
        val text = (result as Resource.Success).data
        assertTrue(text, text.contains("scan-acc-1-"))
        val call = server.calls.last()
        assertEquals("session-1", call.token)
        assertEquals("2021-11-18", call.version)
    }

    @Test
    fun errorRepliesMapToTheirErrors() {
        server.route("POST", "/api-error") { throw ApiException(422, "E42", "bad amount") }
        server.route("POST", "/maintenance") {
            Reply.raw(503, """{"start_time":"10:00","end_time":"11:00","description":"upgrade"}""")
        }
        server.route("POST", "/conflict") { Reply.raw(409, "already done") }
        server.route("POST", "/unauthorized") { Reply.raw(401, null) }
        server.route("POST", "/garbled") { Reply.raw(200, """{"p":"not base64!"}""") }

        val api = errorOf("/api-error") as ApiErrorResponse
        assertEquals(listOf(422, "E42", "bad amount"), listOf(api.httpCode, api.apiErrorCode, api.errorDescription))
        assertEquals("upgrade", (errorOf("/maintenance") as MaintenanceError).errorDescription)
        assertEquals(Resource.Success("already done"), request("/conflict"))
        assertEquals(401, (errorOf("/unauthorized") as HttpErrorResponse).httpCode)
        assertTrue(errorOf("/garbled") is InvalidData)
        assertEquals(404, (errorOf("/no/such/path") as ApiErrorResponse).httpCode)
    }

    @Test
    fun tooEarlyIsRetried() {
        var calls = 0
        server.route("POST", "/early") { if (++calls == 1) Reply.raw(425, null) else Reply.ok(kotlinx.serialization.json.JsonPrimitive("done")) }
        assertEquals(Resource.Success("\"done\""), request("/early"))
        assertEquals(2, calls)
    }

    private fun address(line1: String, postalCode: String) = object : Address {
        override val line1 = line1
        override val line2: String? = null
        override val postalCode = postalCode
        override val city = "Austin"
        override val state = "TX"
        override val country = CountryModel.US
    }

    @Test
    fun addressCheckAcceptsAValidAddressAndRefusesAnInvalidOne() = runBlocking {
        val valid = MelissaRepository().assertAddressValidity(address("500 Main St", "78701"))
        assertEquals("AS01", (valid as Resource.Success).data.records.single().results)
        val invalid = MelissaRepository().assertAddressValidity(address("Main St", "787"))
        assertEquals("AE01,AE02", ((invalid as Resource.Error).exception as InvalidAddress).description)
    }
}
