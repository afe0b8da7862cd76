/*
 * Holds the state of a document capture screen and drives it with timers on the main looper.
 * startCapture either completes at once when manual capture applies, or starts the camera and
 * schedules completeCapture after the configured preview timeout. completeCapture appends the next
 * required document, built from currentCapture's image, and moves screenState to Next.
 * captureState and currentCapture must be set before these methods run, because each is read with
 * a non-null assertion. State is exposed as MutableStateFlows, and stopping the lifecycle cancels
 * the pending timeout.
 */
package com.gallator.android.accounts2

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.gallator.android.accounts.AccountsSdk
import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel
import com.gallator.android.alcore.utils.Utils
import com.miteksystems.misnap.core.UserAction
import kotlinx.coroutines.flow.MutableStateFlow

internal class DocumentCaptureViewModel : ErrorEventViewModel(), DefaultLifecycleObserver {

    companion object {
        var instanceCount = 0
    }

    val repository = Repositories()
    var lastTapTime = 0L
    val documentTypes = arrayOf(
        DocumentTypeModel.PROOF_OF_ADDRESS, DocumentTypeModel.PROOF_OF_FUNDS,
        DocumentTypeModel.ARTICLES_OF_INCORPORATION,
        DocumentTypeModel.CERTIFICATE_OF_GOOD_STANDING,
        DocumentTypeModel.ORG_CHART, DocumentTypeModel.UBO_FORM, DocumentTypeModel.REG_GG_ATTESTATION
    )
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One shared Runnable, so removeCallbacks can cancel exactly the pending timeout that
     * startCapture posted.
     */
    private val captureTimeout = Runnable { completeCapture() }
    var captureState: CaptureState? = null
    var currentCapture: CaptureInfo? = null
    val screenState = MutableStateFlow<CaptureAction>(CaptureAction.Idle)
    /**
     * Same object as screenState, not a read-only view; the pairs below follow the same pattern.
     */
    val screenStateFlow = screenState
    private val overlayVisible = MutableStateFlow(false)
    val overlayVisibleFlow = overlayVisible
    val processing = MutableStateFlow(false)
    val processingFlow = processing
    private val hintVisible = MutableStateFlow(false)
    val hintVisibleFlow = hintVisible
    val lastUserAction = MutableStateFlow<UserAction?>(null)
    val lastUserActionFlow = lastUserAction

    fun getRequiredDocuments() = captureState!!.documentsToCapture

    fun getCapturedDocuments() = captureState!!.results

    fun completeCapture() {
        if (getCapturedDocuments().size < getRequiredDocuments().size) {
            if (currentCapture!!.imageBytes != null) {
                // The new result's index and type both come from the current captured count: with
                // 3 required and 1 captured, it gets index 1 and type required[1].
                val result = CaptureResult(
                    getCapturedDocuments().size,
                    Utils.encodeBase64(currentCapture!!.imageBytes!!),
                    currentCapture!!.imageName?.let { Utils.encodeBase64(it) },
                    getRequiredDocuments()[getCapturedDocuments().size]
                )
                getCapturedDocuments().add(result)
                tracker.value as DocumentScreenMapper
                AccountsSdk.eventListener?.onEvent("capture", null)
            }
        }
        captureState!!.manualCapture = false
        screenState.value = CaptureAction.Next
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        mainHandler.removeCallbacks(captureTimeout)
        restartCapture(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Passing null clears every callback on this handler, including pending hint-hide posts
        // from onUserAction.
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun restartCapture(manual: Boolean) {
        if (manual)
            captureState!!.manualCapture = true
        screenState.value = CaptureAction.Next
    }

    fun startCapture(context: Context) {
        if (isManualCaptureAllowed()) {
            completeCapture()
        } else {
            if (isManualCaptureAllowed())
                CameraHelper.release(context)
            CameraHelper.start(context)
            overlayVisible.value = true
            // Removing first keeps at most one timeout pending when capture is started again.
            mainHandler.removeCallbacks(captureTimeout)
            mainHandler.postDelayed(
                captureTimeout,
                AccountsSdk.customize.documentsCaptureCustomize.cameraPreviewTimeoutMs
            )
        }
    }

    /** Schedules the switch to manual capture for the state the page now shows. */
    suspend fun onScreenStateChanged(state: CaptureAction, context: Context, message: String) =
        CaptureTimeoutToast(this, state, context, message).execute()

    fun onUserAction(userAction: UserAction) {
        // The first call backdates the last tap by 1500 ms, so its gap is about 1500 ms, below the
        // 3500 ms threshold: no hint shows until a tap more than about 2000 ms after the first,
        // and after that at most one hint per 3.5 s.
        if (lastTapTime == 0L)
            lastTapTime = System.currentTimeMillis() - 1500
        val tapTime = System.currentTimeMillis()
        if (tapTime - lastTapTime > 3500) {
            lastTapTime = tapTime
            lastUserAction.value = userAction
            hintVisible.value = true
            mainHandler.postDelayed({ hintVisible.value = false }, 2000)
        }
    }

    fun isManualCaptureAllowed() = currentCapture!!.manualCapture ||
            (currentCapture!!.freeCapture || AccountsSdk.customize.documentsCaptureCustomize.forceManualCapture)
}
