/*
 * Stand-in for the MiSnap camera SDK's camera view (the camera is a device that can't be had
 * here). Instead of a camera it delivers the images the host hands it with handFrame: an automatic
 * session delivers the next one as soon as it has one, a manual session on takePicture. Document
 * use cases deliver DocumentAnalysis (with the barcode handed along, if any), FACE delivers
 * FaceAnalysis. The torch only reports what it is told.
 */
package com.miteksystems.misnap.workflow.view

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miteksystems.misnap.controller.MiSnapController.ErrorResult
import com.miteksystems.misnap.controller.MiSnapController.FrameResult
import com.miteksystems.misnap.core.MiSnapSettings
import com.miteksystems.misnap.core.UserAction

class MiSnapView(context: Context) : View(context) {
    class Feedback(val userAction: UserAction)

    private val frames = MutableLiveData<FrameResult>()
    private val feedback = MutableLiveData<Feedback>()
    private val torch = MutableLiveData<Boolean>()
    private val errors = MutableLiveData<ErrorResult>()
    private var settings: MiSnapSettings? = null

    val finalFrame: LiveData<FrameResult> get() = frames
    val feedbackResult: LiveData<Feedback> get() = feedback
    val torchEvents: LiveData<Boolean> get() = torch
    val controllerErrors: LiveData<ErrorResult> get() = errors

    fun startMiSnapSession(settings: MiSnapSettings, lifecycleOwner: LifecycleOwner, onStarted: () -> Unit = {}) {
        this.settings = settings
        active = this
        onStarted()
        if (isAutomatic()) deliverNext()
    }

    fun takePicture() = deliverNext()

    fun setTorchEnabled(enabled: Boolean) = publish(torch, enabled)

    private fun isAutomatic(): Boolean = settings?.let {
        if (it.useCase == MiSnapSettings.UseCase.FACE) it.analysis.face.trigger == MiSnapSettings.Analysis.Face.Trigger.AUTO_SMILE
        else it.analysis.document.trigger == MiSnapSettings.Analysis.Document.Trigger.AUTO
    } ?: false

    private fun deliverNext() {
        val useCase = settings?.useCase ?: return
        val (image, barcode) = synchronized(handed) { handed.removeFirstOrNull() } ?: return
        publish(
            frames,
            if (useCase == MiSnapSettings.UseCase.FACE) FrameResult.FaceAnalysis(image)
            else FrameResult.DocumentAnalysis(image, barcode?.let { FrameResult.Barcode(it) }),
        )
    }

    private fun <T> publish(data: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
    }

    companion object {
        private val handed = ArrayDeque<Pair<ByteArray, String?>>()
        private var active: MiSnapView? = null

        /** The host hands the next image the "camera" sees (and the barcode read from it, if any). */
        @JvmStatic
        @JvmOverloads
        fun handFrame(image: ByteArray, encodedBarcode: String? = null) {
            synchronized(handed) { handed.addLast(image to encodedBarcode) }
            active?.takeIf { it.isAutomatic() }?.deliverNext()
        }
    }
}
