/*
 * Drives a document capture screen: it stores captured frames as Base64 results in the shared
 * CaptureState and publishes the preview, progress, hint and status values through state flows. A
 * capture either completes at once when manual capture applies, or shows the camera preview and
 * completes when a main-thread timer fires. captureState and currentCapture must be assigned
 * before any capture call. All timers share one handler, which is cleared when a capture starts
 * and in onCleared.
 */
package com.gallator.android.payments.impl

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.gallator.android.alcore.utils.Utils
import com.gallator.android.payments.PaymentsSdk
import com.miteksystems.misnap.core.UserAction
import kotlinx.coroutines.flow.MutableStateFlow

internal class DocumentCaptureViewModel : PaymentsViewModel(), DefaultLifecycleObserver {

    private companion object {
        var count = 0
        /**
         * The companion helpers take the view model as a parameter so the delayed handler
         * callbacks can reach its state; when the preview timeout fires, the capture finishes.
         */
        private fun onPreviewTimeout(vm: DocumentCaptureViewModel) {
            vm.finishCapture()
        }

        private fun onUserActionTimeout(vm: DocumentCaptureViewModel) {
            vm.userActionVisible.value = false
        }
    }

    internal val repository: PaymentsApiHolder = PaymentsApiHolder()

    /**
     * Zero means no hint has been shown yet, and onUserAction then back-dates this value by 1500
     * ms.
     */
    private var lastManualCaptureTime = 0L
    internal val mainHandler = Handler(Looper.getMainLooper())
    private val previewTimeout = Runnable { onPreviewTimeout(this) }

    internal var captureState: CaptureState? = null
    internal var currentCapture: CaptureConfig? = null

    internal val captureStateFlow = MutableStateFlow<PaymentsState>(CaptureStepState.Idle)
    internal val captureStateView = captureStateFlow

    private val cameraPreviewVisible = MutableStateFlow(false)
    internal val cameraPreviewVisibleFlow = cameraPreviewVisible

    internal val captureInProgress = MutableStateFlow(false)
    internal val captureInProgressFlow = captureInProgress

    private val userActionVisible = MutableStateFlow(false)
    internal val userActionVisibleFlow = userActionVisible

    private val lastUserAction = MutableStateFlow<UserAction?>(null)
    internal val lastUserActionFlow = lastUserAction

    internal fun getCaptureResults(): ArrayList<CaptureResult> = captureState!!.results

    /**
     * Each call stores at most one result, indexed and typed by the current result count. With
     * documentsToCapture set to [front, back], the first call adds index 0 as front, the second
     * adds index 1 as back, and later calls add nothing. The status becomes Done even when no
     * frame was stored.
     */
    private fun finishCapture() {
        val captureState = this.captureState!!
        // only store a result while documents are still missing and a frame is available
        if (captureState.results.size < captureState.documentsToCapture.size) {
            val frame = currentCapture!!.encodedImage
            if (frame != null) {
                captureState.results.add(
                    CaptureResult(
                        captureIndex = captureState.results.size,
                        encodedImage = Utils.encodeBase64(frame),
                        documentType = captureState.documentsToCapture[captureState.results.size]
                    )
                )

                // the session is expected to be a check deposit session
                session.value as CheckDepositEventTracker
                PaymentsSdk.eventListener?.onEvent("capture", null)
            }
        }
        captureState.manualCapture = false
        captureStateFlow.value = CaptureStepState.Done
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        mainHandler.removeCallbacks(previewTimeout)
        restartCapture(false)
    }

    override fun onCleared() {
        super.onCleared()
        mainHandler.removeCallbacksAndMessages(null)
    }

    internal fun shouldCaptureNow(): Boolean {
        return currentCapture!!.manual || PaymentsSdk.customize.documentsCaptureCustomize.forceManualCapture
    }


    /**
     * Only true is stored; false leaves manualCapture unchanged, and Done is published either way.
     */
    internal fun restartCapture(enable: Boolean) {
        if (enable)
            captureState!!.manualCapture = true
        captureStateFlow.value = CaptureStepState.Done
    }

    internal fun startCapture(context: Context) {
        // When manual capture applies, the capture completes at once with no preview and no timer.
        if (shouldCaptureNow()) {
            finishCapture()
            return
        }
        if (shouldCaptureNow())
            KeepScreenOnHelper.clearKeepScreenOn(context)
        KeepScreenOnHelper.setKeepScreenOn(context)
        cameraPreviewVisible.value = true
        // Dropping a pending preview timeout leaves only the new one queued; a hint timeout stays.
        mainHandler.removeCallbacks(previewTimeout)
        mainHandler.postDelayed(
            previewTimeout,
            PaymentsSdk.customize.documentsCaptureCustomize.cameraPreviewTimeoutMs
        )
    }

    internal fun onUserAction(userAction: UserAction) {
        if (lastManualCaptureTime == 0L)
            lastManualCaptureTime = System.currentTimeMillis() - 1500L

        val time = System.currentTimeMillis()
        // Because of the back-dated start, a first action at t=10000 sees a gap of 1500 and is
        // skipped. One at t=12100 sees a gap of 3600, so it is shown, resets the window and is
        // hidden 2000 ms later.
        if (time - lastManualCaptureTime > 3500L) {
            lastManualCaptureTime = time
            lastUserAction.value = userAction
            userActionVisible.value = true
            mainHandler.postDelayed({
                onUserActionTimeout(this)
            }, 2000L)
        }
    }

}
