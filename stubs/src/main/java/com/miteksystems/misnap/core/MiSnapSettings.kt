/*
 * Stand-in for the MiSnap camera SDK (a device SDK that can't be had here): the session settings,
 * with only the members the capture screens set. The licence string is kept as given; it is
 * neither checked nor made.
 */
package com.miteksystems.misnap.core

class MiSnapSettings(val useCase: UseCase, val license: String) {
    enum class UseCase { CHECK_FRONT, CHECK_BACK, ID_FRONT, ID_BACK, PASSPORT, GENERIC_DOCUMENT, FACE }

    val analysis = Analysis()

    class Analysis {
        val document = Document()
        val barcode = Barcode()
        val face = Face()

        class Document {
            var enableDocumentClassification = false
            var trigger = Trigger.AUTO
            var enableEnhancedManual = false
            var barcodeExtractionRequirement = ExtractionRequirement.OPTIONAL

            enum class Trigger { AUTO, MANUAL }
            enum class ExtractionRequirement { OPTIONAL }
        }

        class Barcode {
            var type: Int = 0
        }

        class Face {
            var trigger = Trigger.AUTO_SMILE

            enum class Trigger { MANUAL, AUTO_SMILE }
        }
    }
}
