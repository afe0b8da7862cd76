/*
 * Runs the payments check capture screen under Robolectric and Compose, with MiSnapView.handFrame
 * giving the camera its frames and the main looper's clock advanced to pass timed steps. A
 * listener set through PaymentsSdk collects the captured documents and event names, and
 * onCloseAction counts closes. The tests cover automatic capture of front then back, manual
 * capture with review, retake and accept, and the switch to manual after a minute without a
 * capture. Listener and customization are global in PaymentsSdk, so tearDown resets both after
 * every test.
 */
package com.gallator.android.payments.ui

import android.graphics.Bitmap
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.gallator.android.payments.R
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.gallator.android.payments.PaymentsSdk
import com.gallator.android.payments.customize.DocumentsCaptureCustomize
import com.gallator.android.payments.customize.PaymentsCustomize
import com.gallator.android.payments.sdk.callback.CheckCaptureSdkCallback
import com.gallator.android.payments.sdk.model.client.response.CheckCaptureDetailsModel
import com.gallator.android.payments.sdk.model.common.DocumentTypeModel
import com.gallator.android.payments.ui.client.CheckCaptureScreen
import com.miteksystems.misnap.workflow.view.MiSnapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class CheckCaptureScreenTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Resolves a string resource so the lookups follow the app's text rather than fixed English.
     */
    private fun text(id: Int) = ApplicationProvider.getApplicationContext<Context>().getString(id)

    private val documents = mutableListOf<CheckCaptureDetailsModel>()
    private val events = mutableListOf<String>()
    /**
     * Counts calls to onCloseAction; the tests only need it to be above zero.
     */
    private var closed = 0

    @After
    fun tearDown() {
        // PaymentsSdk keeps the listener and the customization between tests, so without these
        // resets one test's listener or forced manual mode would reach the next.
        PaymentsSdk.removeEventListener()
        PaymentsSdk.resetCustomization()
    }

    /**
     * Builds a 4×2 PNG filled with one colour, so different colours give different bytes and the
     * two sides can be told apart in the result.
     */
    private fun image(color: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    private fun start() {
        // The listener must be in place before setContent, or events sent while the screen opens
        // would be lost.
        PaymentsSdk.setEventListener(object : CheckCaptureSdkCallback {
            override fun onSuccess(documents: List<CheckCaptureDetailsModel>) {
                this@CheckCaptureScreenTest.documents += documents
            }

            override fun onEvent(event: String, metadata: Map<String, String>?) {
                events += event
            }
        })
        // Each close increments closed.
        rule.setContent { CheckCaptureScreen(onCloseAction = { closed++ }, cameraToken = "licence") }
        rule.waitForIdle()
    }

    private fun assertHanded(front: ByteArray, back: ByteArray) {
        assertEquals(
            listOf(DocumentTypeModel.CHECK_DEPOSIT_FRONT, DocumentTypeModel.CHECK_DEPOSIT_BACK),
            documents.map { it.documentType },
        )
        // The listener gets each side as standard Base64 of exactly the bytes handed to the
        // camera, front first.
        assertEquals(listOf(front, back).map { Base64.getEncoder().encodeToString(it) }, documents.map { it.file })
        assertEquals(true, closed > 0)
    }

    @Test
    fun automaticCaptureHandsBothSidesToListenerAndCloses() {
        // The literal is above Int.MAX_VALUE, so Kotlin types it as Long; toInt() keeps the same
        // 32 bits for the ARGB colour.
        val front = image(0xFF0000FF.toInt())
        val back = image(0xFF00FF00.toInt())
        start()
        rule.onNodeWithText(text(R.string.gallator_sdk_payments_documents_title_check_deposit_front)).assertExists()
        MiSnapView.handFrame(front)
        rule.waitForIdle()
        rule.onNodeWithText(text(R.string.gallator_sdk_payments_documents_success)).assertExists()
        // Advancing the main looper by 2000 ms lets the success state time out and the screen move
        // to the back side.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        rule.waitForIdle()
        rule.onNodeWithText(text(R.string.gallator_sdk_payments_documents_title_check_deposit_back)).assertExists()
        MiSnapView.handFrame(back)
        rule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        rule.waitForIdle()
        assertHanded(front, back)
        // One screen and one capture event per side, with a single open after the first screen.
        assertEquals(listOf("screen", "open", "capture", "screen", "capture"), events)
    }

    @Test
    fun manualCaptureReviewsEachSideAndRetakeDiscardsTheFrame() {
        // Forced manual mode shows the shutter and a review step after each capture.
        PaymentsSdk.setCustomize(PaymentsCustomize(DocumentsCaptureCustomize(forceManualCapture = true)))
        val blurred = image(0xFF777777.toInt())
        val front = image(0xFF0000FF.toInt())
        val back = image(0xFF00FF00.toInt())
        start()
        // Both frames are handed before the first shutter press and none before the second, yet
        // front is what the listener receives, so the blurred frame never reaches it.
        for (frame in listOf(blurred, front)) MiSnapView.handFrame(frame)
        rule.onNodeWithContentDescriptionShutter().performClick()
        // Retake rejects the shown capture, and the shutter is pressed again.
        rule.onNodeWithText(text(R.string.gallator_sdk_payments_documents_retake)).performClick()
        rule.waitForIdle()
        rule.onNodeWithContentDescriptionShutter().performClick()
        rule.onNodeWithText(text(R.string.gallator_sdk_payments_documents_accept_photo)).performClick()
        rule.waitForIdle()
        MiSnapView.handFrame(back)
        rule.onNodeWithContentDescriptionShutter().performClick()
        rule.onNodeWithText(text(R.string.gallator_sdk_payments_documents_accept_photo)).performClick()
        rule.waitForIdle()
        assertHanded(front, back)
    }

    @Test
    fun aMinuteWithoutCaptureSwitchesToManualCapture() {
        start()
        rule.onNodeWithContentDescriptionShutter().assertDoesNotExist()
        // Sixty seconds on the looper clock without a capture is needed before the screen switches
        // mode.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        rule.waitForIdle()
        // The switch is announced with a toast carrying the switch_manual text.
        assertEquals(text(R.string.gallator_sdk_payments_documents_switch_manual), ShadowToast.getTextOfLatestToast())
        rule.onNodeWithContentDescriptionShutter().assertExists()
    }

    /**
     * Finds the shutter by the literal content description "camera shutter", so a change to that
     * text on the screen breaks these lookups.
     */
    private fun androidx.compose.ui.test.junit4.ComposeContentTestRule.onNodeWithContentDescriptionShutter() =
        onNode(androidx.compose.ui.test.hasContentDescription("camera shutter"))
}
