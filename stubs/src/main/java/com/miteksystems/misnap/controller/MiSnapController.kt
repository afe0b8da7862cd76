/*
 * Stand-in for the MiSnap camera SDK: the results a capture session delivers (the final frame, or
 * an error), with only the members the capture screens read.
 */
package com.miteksystems.misnap.controller

class MiSnapController private constructor() {
    sealed class FrameResult {
        class DocumentAnalysis(val frame: ByteArray, val barcode: Barcode?) : FrameResult()
        class FaceAnalysis(val frame: ByteArray) : FrameResult()
        class BarcodeAnalysis(val barcode: Barcode) : FrameResult()

        class Barcode(val encodedBarcode: String?)
    }

    sealed class ErrorResult {
        abstract val error: String

        class DocumentDetection(override val error: String) : ErrorResult()
        class DocumentAnalysis(override val error: String) : ErrorResult()
        class FaceAnalysis(override val error: String) : ErrorResult()
    }
}
