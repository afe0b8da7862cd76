/*
 * Drives the Compose capture screens under Robolectric. Each test sets the content, waits for the
 * screen event naming a document page, then hands MiSnapView a PNG so the screen proceeds as if
 * the camera had captured it. Results arrive through the listener set on AccountsSdk: events are
 * recorded in order and successes complete futures, while awaitTrue pumps compose frames and the
 * main looper until a condition holds. Tests that upload then read the dossier back through
 * service or count the server's recorded calls.
 */
package com.gallator.android.accounts

import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.gallator.android.accounts.sdk.callback.DocumentCaptureSdkCallback
import com.gallator.android.accounts.sdk.callback.DossierUploadSdkCallback
import com.gallator.android.accounts.sdk.model.client.response.DocumentCaptureDetailsModel
import com.gallator.android.accounts.sdk.model.client.response.DossierDetailsModel
import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel
import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel.ID_DOCUMENT_BACK
import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel.ID_DOCUMENT_FRONT
import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel.PASSPORT
import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel.PROOF_OF_ADDRESS
import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel.SELFIE
import com.gallator.android.accounts.ui.client.CreateDossierScreen
import com.gallator.android.accounts.ui.client.DocumentCaptureScreen
import com.gallator.android.accounts.ui.client.ReplaceDossierScreen
import com.gallator.android.accounts.ui.client.UpdateDossierScreen
import com.gallator.android.alcore.response.AlResponse
import com.miteksystems.misnap.workflow.view.MiSnapView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.Base64
import java.util.concurrent.CompletableFuture

/**
 * The capture screens as a host composes them: the camera stand-in is handed the images, the
 * screens upload to the backend stand-in and report to AccountsSdk's listener.
 */
class CaptureScreensTest : StandInTest() {
    @get:Rule
    val compose = createComposeRule()

    private val account = "acc-consumer-1"
    /**
     * Every onEvent is appended here in order. Screen events carry a single metadata value naming
     * the page, and error events carry http_code.
     */
    private val events = mutableListOf<Pair<String, Map<String, String>?>>()
    /**
     * Completed by whichever of the three success callbacks fires first, tagged with its kind. A
     * later complete on the same future is ignored.
     */
    private val uploaded = CompletableFuture<Pair<String, DossierDetailsModel>>()
    /**
     * Counts onCloseAction calls. The screens are expected to close after a successful capture or
     * upload, but not after an upload error.
     */
    private var closed = 0

    private val uploadListener = object : DossierUploadSdkCallback {
        override fun onCreateSuccess(dossier: DossierDetailsModel) { uploaded.complete("create" to dossier) }
        override fun onUpdateSuccess(dossier: DossierDetailsModel) { uploaded.complete("update" to dossier) }
        override fun onReplaceSuccess(dossier: DossierDetailsModel) { uploaded.complete("replace" to dossier) }
        override fun onEvent(event: String, metadata: Map<String, String>?) { events += event to metadata }
    }

    /**
     * The listener is global on AccountsSdk, so it is removed after each test; otherwise one
     * test's callbacks could reach the next.
     */
    @After
    fun removeListener() = AccountsSdk.removeEventListener()

    @Test
    fun createDossierScreenUploadsTheCapturedFrontAndBack() {
        AccountsSdk.setEventListener(uploadListener)
        val front = image(4)
        val back = image(5)
        compose.setContent {
            CreateDossierScreen(
                onCloseAction = { closed++ }, documentsToCapture = listOf(ID_DOCUMENT_FRONT, ID_DOCUMENT_BACK),
                cameraToken = "camera-token", sessionToken = token, externalId = "ext-ana", accountUuid = account,
                manualAcceptance = true, realTimeVerification = false,
            )
        }
        // Only the front gets barcode text. The stored dossier must hold it Base64-encoded, while
        // the back's barcodeData stays null.
        handWhenShown(ID_DOCUMENT_FRONT, front, "PDF417-DATA")
        handWhenShown(ID_DOCUMENT_BACK, back)
        val (kind, dossier) = await(uploaded)
        assertEquals("create", kind)
        // CreateDossierScreen takes no primary flag, yet the new dossier is asserted to be
        // primary.
        assertTrue(dossier.primary)
        awaitTrue { closed > 0 }

        val stored = runBlocking { service.getDossier(token, account, dossier.dossierUuid) } as AlResponse.Success
        val documents = stored.data.userDocuments
        // Documents keep the capture order, and each file is the Base64 of the exact PNG bytes
        // handed over.
        assertEquals(listOf("ID_DOCUMENT_FRONT", "ID_DOCUMENT_BACK"), documents.map { it.documentTypeString })
        assertEquals(listOf(base64(front), base64(back)), documents.map { it.file })
        assertEquals(listOf(base64("PDF417-DATA".toByteArray()), null), documents.map { it.barcodeData })
        // The screen events follow the flow: one page per document, then the loading page while
        // the upload runs.
        assertEquals(
            listOf("account-document_id_document_front", "account-document_id_document_back", "account-document_loading"),
            events.filter { it.first == "screen" }.map { it.second!!.values.single() },
        )
    }

    @Test
    fun updateDossierScreenAddsTheCapturedDocument() {
        // The dossier is made before the listener is set, so only the screen's own upload can
        // complete uploaded.
        val dossierUuid = createDossier()
        AccountsSdk.setEventListener(uploadListener)
        compose.setContent {
            UpdateDossierScreen(
                onCloseAction = { closed++ }, documentsToCapture = listOf(PASSPORT), cameraToken = "camera-token",
                sessionToken = token, externalId = "ext-ana", accountUuid = account, dossierUuid = dossierUuid,
                realTimeVerification = false,
            )
        }
        handWhenShown(PASSPORT, image(5))
        val (kind, updated) = await(uploaded)
        assertEquals("update", kind)
        // Update keeps the existing ID front and appends the passport after it.
        assertEquals(listOf("ID_DOCUMENT_FRONT", "PASSPORT"), updated.userDocuments.map { it.documentTypeString })
    }

    @Test
    fun replaceDossierScreenReplacesTheDocuments() {
        val dossierUuid = createDossier()
        AccountsSdk.setEventListener(uploadListener)
        compose.setContent {
            ReplaceDossierScreen(
                onCloseAction = { closed++ }, documentsToCapture = listOf(SELFIE), cameraToken = "camera-token",
                sessionToken = token, externalId = "ext-ana", accountUuid = account, dossierUuid = dossierUuid,
                realTimeVerification = true,
            )
        }
        handWhenShown(SELFIE, image(5))
        val (kind, replaced) = await(uploaded)
        assertEquals("replace", kind)
        // Replace drops the ID front entirely. With realTimeVerification true, the returned status
        // reads VERIFIED.
        assertEquals(listOf("SELFIE"), replaced.userDocuments.map { it.documentTypeString })
        assertEquals("VERIFIED", replaced.statusString)
    }

    @Test
    fun uploadErrorShowsTryAgainWhichUploadsAgain() {
        AccountsSdk.setEventListener(uploadListener)
        compose.setContent {
            CreateDossierScreen(
                onCloseAction = { closed++ }, documentsToCapture = listOf(PASSPORT), cameraToken = "camera-token",
                sessionToken = token, externalId = "ext-x", accountUuid = "no-such-account",
                manualAcceptance = false, realTimeVerification = false,
            )
        }
        handWhenShown(PASSPORT, image(4))
        // The error page shows up as a screen event whose value is account-document_error. The
        // error event recorded before it carries the status code.
        awaitTrue { events.any { it.second?.values?.contains("account-document_error") == true } }
        assertEquals("404", events.first { it.first == "error" }.second!!["http_code"])
        compose.onNodeWithText("Try again").performClick()
        // Try again repeats the POST, so two POSTs to /dossiers are expected. The failed upload
        // neither closes the screen nor completes uploaded.
        awaitTrue { server.calls.count { it.method == "POST" && it.path.endsWith("/dossiers") } == 2 }
        assertEquals(0, closed)
        assertTrue(!uploaded.isDone)
    }

    @Test
    fun documentCaptureScreenHandsTheSelfieToTheListener() {
        val captured = CompletableFuture<List<DocumentCaptureDetailsModel>>()
        AccountsSdk.setEventListener(object : DocumentCaptureSdkCallback {
            override fun onSuccess(documents: List<DocumentCaptureDetailsModel>) { captured.complete(documents) }
            override fun onEvent(event: String, metadata: Map<String, String>?) { events += event to metadata }
        })
        val selfie = image(4)
        compose.setContent {
            // DocumentCaptureScreen takes no session token. The captures go only to onSuccess, and
            // the server records no call.
            DocumentCaptureScreen(onCloseAction = { closed++ }, documentsToCapture = listOf(SELFIE), cameraToken = "camera-token")
        }
        handWhenShown(SELFIE, selfie)
        val documents = await(captured)
        // The expected model holds the type, the Base64 of the handed bytes and a null barcode.
        assertEquals(listOf(DocumentCaptureDetailsModel(SELFIE, base64(selfie), null)), documents)
        awaitTrue { closed > 0 }
        assertEquals(0, server.calls.size)
    }

    @Test
    fun paperDocumentIsTakenWithTheShutterAndKeptOnlyWhenAccepted() {
        val captured = CompletableFuture<List<DocumentCaptureDetailsModel>>()
        AccountsSdk.setEventListener(object : DocumentCaptureSdkCallback {
            override fun onSuccess(documents: List<DocumentCaptureDetailsModel>) { captured.complete(documents) }
            override fun onEvent(event: String, metadata: Map<String, String>?) { events += event to metadata }
        })
        compose.setContent {
            DocumentCaptureScreen(onCloseAction = { closed++ }, documentsToCapture = listOf(PROOF_OF_ADDRESS), cameraToken = "camera-token")
        }
        // Counts how often the proof-of-address page has been shown. It reaches 2 once Retake
        // returns to the page.
        val pages = { events.count { it.second?.get("screen") == "account-document_proof_of_address" } }
        // a paper document is captured by hand: the image waits for the shutter (the second button)
        handWhenShown(PROOF_OF_ADDRESS, image(4))
        // Pressing the shutter shows the image for review, offering Retake or Use this photo.
        compose.onAllNodes(hasClickAction())[1].performClick()
        awaitTrue { compose.onAllNodesWithText("Retake").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Retake").performClick()
        awaitTrue { pages() == 2 }

        val kept = image(5)
        // Here the frame is handed straight away without waiting for a page event, because pages()
        // reaching 2 already shows the new page.
        MiSnapView.handFrame(kept)
        compose.onAllNodes(hasClickAction())[1].performClick()
        awaitTrue { compose.onAllNodesWithText("Use this photo").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Use this photo").performClick()
        // Only the accepted second image is delivered; the retaken first image is dropped.
        assertEquals(listOf(DocumentCaptureDetailsModel(PROOF_OF_ADDRESS, base64(kept), null)), await(captured))
    }

    /** A dossier with an ID front, made through the service. */
    private fun createDossier(): String = (runBlocking {
        // The call is positional up to isPrimary true. The omitted realTimeVerification and
        // country take the defaults of service.createDossier.
        service.createDossier(token, "ext-ana", account, true, filesToSend = listOf(
            DocumentCaptureDetailsModel(ID_DOCUMENT_FRONT, base64(image(4)), null),
        ))
    } as AlResponse.Success).data.dossierUuid

    /**
     * Hands [image] to the camera once the page for [type] shows: each page starts its own camera
     * session, which takes the image at once.
     */
    private fun handWhenShown(type: DocumentTypeModel, image: ByteArray, barcode: String? = null) {
        // The page name is account-document_ plus the enum name in lower case; PROOF_OF_ADDRESS,
        // for example, gives account-document_proof_of_address.
        awaitTrue { events.any { it.second?.get("screen") == "account-document_" + type.name.lowercase() } }
        MiSnapView.handFrame(image, barcode)
    }

    /**
     * Lets the screens run (compose frames, and the main looper's 2 s preview timeout and the
     * upload's return to the main thread) until [done], at most 10 s.
     */
    private fun awaitTrue(done: () -> Boolean) {
        // Each round idles compose, advances the main looper by 250 ms of virtual time and sleeps
        // 5 ms of real time. The 10 s limit is therefore wall-clock, and the 2 s preview timeout
        // passes after eight rounds.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            compose.waitForIdle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(5)
        }
        // done is checked once more so that a timeout fails with the message timed out instead of
        // returning quietly.
        assertTrue("timed out", done())
    }

    private fun <T> await(future: CompletableFuture<T>): T {
        // get is called only once isDone holds, so it returns at once rather than blocking the
        // thread that pumps the looper.
        awaitTrue { future.isDone }
        return future.get()
    }

    /** A small PNG, [width] pixels wide, as the camera would deliver it. */
    private fun image(width: Int): ByteArray =
        ByteArrayOutputStream().also {
            // The height is fixed at 3 and only the width varies, so images of width 4 and 5 have
            // different bytes and can be told apart in assertions.
            Bitmap.createBitmap(width, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()

    /**
     * Standard Base64 with padding, the same encoding as the file and barcodeData strings the
     * dossier is asserted to hold.
     */
    private fun base64(bytes: ByteArray) = Base64.getEncoder().encodeToString(bytes)
}

