/*
 * Runs the payments check deposit screen end to end: it captures both sides through
 * MiSnapView.handFrame, uploads them to a local backend server started for each test, and reports
 * to a listener set through PaymentsSdk. Each test drives capture with captureBothSides, polls
 * with waitFor until the screen closes or reports an error, and then checks the deposit by reading
 * it back through PaymentsSdk.service.getCheck. Failure cases are built by changing the server
 * before capture, either by deleting the wallet from server.store or by replacing a route. The
 * server and the listener are torn down after every test.
 */
package com.gallator.android.payments.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.gallator.android.alcore.model.common.CurrencyModel
import com.gallator.android.alcore.response.AlResponse
import com.gallator.android.payments.PaymentsSdk
import com.gallator.android.payments.R
import com.gallator.android.payments.sdk.callback.DepositCheckSdkCallback
import com.gallator.android.payments.sdk.model.client.response.CheckDetailsModel
import com.gallator.android.payments.ui.client.DepositCheckScreen
import com.gallator.stubs.backend.ApiException
import com.gallator.stubs.backend.BackendServer
import com.gallator.stubs.backend.StandIn
import com.miteksystems.misnap.workflow.view.MiSnapView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class DepositCheckScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private lateinit var server: BackendServer
    private val deposited = mutableListOf<CheckDetailsModel>()
    /**
     * Each event is kept with its metadata, since the tests look up the screen and http_code keys.
     */
    private val events = mutableListOf<Pair<String, Map<String, String>?>>()
    private var closed = 0
    private val wallet = "wal-prepaid-1"

    @Before
    fun startStandIn() {
        // Starts a new server per test, so store changes such as the deleted wallet stay within
        // one test.
        server = StandIn.start(ApplicationProvider.getApplicationContext())
        PaymentsSdk.setEventListener(object : DepositCheckSdkCallback {
            override fun onSuccess(check: CheckDetailsModel) {
                deposited += check
            }

            override fun onEvent(event: String, metadata: Map<String, String>?) {
                events += event to metadata
            }
        })
    }

    @After
    fun stop() {
        PaymentsSdk.removeEventListener()
        server.close()
    }

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<Context>().getString(id)

    private fun image(color: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** Shows the screen and lets the camera stand-in see the front and then the back. */
    private fun captureBothSides(front: ByteArray, back: ByteArray) {
        // Amount 1500 and the wallet given here are what the tests later read back from the
        // server.
        rule.setContent {
            DepositCheckScreen(
                onCloseAction = { closed++ }, cameraToken = "licence", sessionToken = "t", externalId = "chk-ui-1",
                walletUuid = wallet, currency = CurrencyModel.USD, amount = 1500, fees = null,
            )
        }
        for (frame in listOf(front, back)) {
            // Waiting first lets the screen for the current side compose before its frame arrives.
            rule.waitForIdle()
            MiSnapView.handFrame(frame)
            rule.waitForIdle()
            // The 2000 ms advance lets the capture preview time out before the next side or the
            // upload.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        }
    }

    /**
     * Polls for up to 10 seconds of real time, waiting for Compose idle and sleeping 10 ms between
     * checks; on timeout it returns quietly, and the assertions after it report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            rule.waitForIdle()
            Thread.sleep(10)
        }
    }

    private fun assertDepositedAndReadable(front: ByteArray, back: ByteArray) {
        // single() fails on zero or several deposits, so a retry must not add a second check.
        val check = deposited.single()
        val read = runBlocking { PaymentsSdk.service.getCheck("t", wallet, check.checkUuid) }
        // The cast fails with ClassCastException on any other response; on success it smart-casts
        // read for the lines below.
        read as AlResponse.Success
        assertEquals(1500L, read.data.amount)
        // The stored images must be standard Base64 of the captured bytes, front and back.
        assertEquals(listOf(front, back).map { Base64.getEncoder().encodeToString(it) }, listOf(read.data.frontImage, read.data.backImage))
        assertTrue(closed > 0)
    }

    @Test
    fun depositsBothCapturedSidesAndCloses() {
        val front = image(0xFF0000FF.toInt())
        val back = image(0xFF00FF00.toInt())
        captureBothSides(front, back)
        waitFor { closed > 0 }
        assertDepositedAndReadable(front, back)
        // Exactly one submit event, however many other events came first.
        assertEquals(listOf("submit"), events.map { it.first }.filter { it == "submit" })
    }

    @Test
    fun failedUploadShowsTryAgainAndRetryDeposits() {
        val front = image(0xFF0000FF.toInt())
        val back = image(0xFF00FF00.toInt())
        // With the wallet removed from the store, the upload fails; removed keeps the record so it
        // can be put back.
        val removed = server.store.delete("wallets", wallet)
        captureBothSides(front, back)
        val retry = text(R.string.gallator_sdk_payments_try_again_error_button_text)
        // The error screen is recognised from event metadata rather than from the UI.
        waitFor { events.any { it.second?.values?.contains("payments-check-deposit_error") == true } }
        rule.onNodeWithText(text(R.string.gallator_sdk_payments_try_again_error_message)).assertExists()
        // A failed upload keeps the screen open, offering a retry.
        assertEquals(0, closed)

        // Restoring the same wallet record makes the retried upload succeed.
        server.store.put("wallets", wallet, removed)
        rule.onNodeWithText(retry).performClick()
        waitFor { closed > 0 }
        assertDepositedAndReadable(front, back)
    }

    @Test
    fun unauthorizedUploadClosesWithoutTryAgain() {
        // Every deposit upload now fails with HTTP 401.
        server.route("POST", "/wallets/{wallet}/check-deposits") { throw ApiException(401, "unauthorized", "Session expired") }
        captureBothSides(image(0xFF0000FF.toInt()), image(0xFF00FF00.toInt()))
        waitFor { closed > 0 }
        assertTrue(closed > 0)
        // The listener's onSuccess was never called.
        assertEquals(emptyList<CheckDetailsModel>(), deposited)
        // The error event carries the status code as the string "401".
        assertEquals(listOf("401"), events.filter { it.first == "error" }.map { it.second?.get("http_code") })
        // No event names the error screen, so the screen closed instead of offering a retry.
        assertTrue(events.none { it.second?.get("screen") == "payments-check-deposit_error" })
    }
}
