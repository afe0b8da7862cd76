/*
 * Translates capture feedback from the MiSnap SDK into hint values taken from the SDK's document
 * capture customization, and maps each document type to the MiSnap use case used to capture it.
 * hintFor covers document and face actions directly and calls useCaseFor only for WRONG_DOCUMENT,
 * where the message depends on which side or kind of document was expected. Hint values are read
 * from AccountsSdk.customize on every call rather than stored here.
 */
package com.gallator.android.accounts2

import com.gallator.android.accounts.AccountsSdk
import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel
import com.miteksystems.misnap.core.MiSnapSettings
import com.miteksystems.misnap.core.UserAction

internal object UserActionHints {

    /**
     * Returns null when there is nothing to show, which is the case for a barcode that is not
     * found and for no action. The when is used as an expression with no else branch, so the
     * compiler requires every UserAction case to be listed, and a new action type must be added
     * here before the code builds.
     */
    fun hintFor(userAction: UserAction, type: DocumentTypeModel): Int? {
        return when (userAction) {
            UserAction.Document.HOLD_STILL -> AccountsSdk.customize.documentsCaptureCustomize.hintHoldStill
            UserAction.Document.MRZ_NOT_FOUND -> AccountsSdk.customize.documentsCaptureCustomize.hintMrzNotFound
            UserAction.Document.NOT_FOUND -> AccountsSdk.customize.documentsCaptureCustomize.hintNotFound
            UserAction.Document.PRESS_MANUAL_BUTTON -> AccountsSdk.customize.documentsCaptureCustomize.hintPressManualButton
            UserAction.Document.REDUCE_GLARE -> AccountsSdk.customize.documentsCaptureCustomize.hintReduceGlare
            UserAction.Document.STRAIGHTEN -> AccountsSdk.customize.documentsCaptureCustomize.hintStraighten
            UserAction.Document.TOO_BRIGHT -> AccountsSdk.customize.documentsCaptureCustomize.hintTooBright
            UserAction.Document.TOO_CLOSE -> AccountsSdk.customize.documentsCaptureCustomize.hintTooClose
            UserAction.Document.TOO_DARK -> AccountsSdk.customize.documentsCaptureCustomize.hintTooDark
            UserAction.Document.TOO_FAR -> AccountsSdk.customize.documentsCaptureCustomize.hintTooFar
            UserAction.Document.USE_DARK_BACKGROUND -> AccountsSdk.customize.documentsCaptureCustomize.hintUseDarkBackground
            UserAction.Document.USE_PLAIN_BACKGROUND -> AccountsSdk.customize.documentsCaptureCustomize.hintUsePlainBackground
            // The hint depends on the expected document.
            UserAction.Document.WRONG_DOCUMENT -> {
                // Example: DRIVER_LICENSE_BACK maps to ID_BACK and yields hintWrongDocumentBack.
                // PROOF_OF_ADDRESS maps to GENERIC_DOCUMENT and SELFIE maps to FACE, and both fall
                // through to hintWrongDocumentOther.
                val useCase = useCaseFor(type)
                when (useCase) {
                    MiSnapSettings.UseCase.ID_FRONT -> AccountsSdk.customize.documentsCaptureCustomize.hintWrongDocumentFront
                    MiSnapSettings.UseCase.ID_BACK -> AccountsSdk.customize.documentsCaptureCustomize.hintWrongDocumentBack
                    MiSnapSettings.UseCase.PASSPORT -> AccountsSdk.customize.documentsCaptureCustomize.hintWrongDocumentPassport
                    else -> AccountsSdk.customize.documentsCaptureCustomize.hintWrongDocumentOther
                }
            }

            // Face actions read from the same documentsCaptureCustomize object as document
            // actions. Where a document hint of the same kind exists, they use a separate key,
            // such as hintFacialHoldStill.
            UserAction.Face.HOLD_STILL -> AccountsSdk.customize.documentsCaptureCustomize.hintFacialHoldStill
            UserAction.Face.MULTIPLE_FACES -> AccountsSdk.customize.documentsCaptureCustomize.hintMultipleFaces
            UserAction.Face.NOT_FOUND -> AccountsSdk.customize.documentsCaptureCustomize.hintNoFace
            UserAction.Face.OPEN_EYES -> AccountsSdk.customize.documentsCaptureCustomize.hintOpenEyes
            UserAction.Face.PRESS_MANUAL_BUTTON -> AccountsSdk.customize.documentsCaptureCustomize.hintFacialPressManualButton
            UserAction.Face.SMILE -> AccountsSdk.customize.documentsCaptureCustomize.hintSmile
            UserAction.Face.STOP_SMILE -> AccountsSdk.customize.documentsCaptureCustomize.hintStopSmiling
            // These face hints are named for the remedy rather than the problem: STRAIGHTEN shows
            // hintFaceCenter, TOO_CLOSE shows hintGetFarther and TOO_FAR shows hintGetCloser.
            UserAction.Face.STRAIGHTEN -> AccountsSdk.customize.documentsCaptureCustomize.hintFaceCenter
            UserAction.Face.TOO_CLOSE -> AccountsSdk.customize.documentsCaptureCustomize.hintGetFarther
            UserAction.Face.TOO_FAR -> AccountsSdk.customize.documentsCaptureCustomize.hintGetCloser
            UserAction.Barcode.NOT_FOUND -> null
            UserAction.NONE -> null
        }
    }

    /**
     * Card fronts are captured as ID fronts and card backs as ID backs, the selfie as a face and
     * the paper documents as generic documents.
     */
    fun useCaseFor(type: DocumentTypeModel) = when (type) {
        // Every document type is listed with no else branch, so adding a DocumentTypeModel value
        // will not compile until it is mapped here. hintFor relies on this mapping for
        // WRONG_DOCUMENT.
        DocumentTypeModel.ID_DOCUMENT_FRONT -> MiSnapSettings.UseCase.ID_FRONT
        DocumentTypeModel.ID_DOCUMENT_BACK -> MiSnapSettings.UseCase.ID_BACK
        DocumentTypeModel.DRIVER_LICENSE_FRONT -> MiSnapSettings.UseCase.ID_FRONT
        DocumentTypeModel.DRIVER_LICENSE_BACK -> MiSnapSettings.UseCase.ID_BACK
        DocumentTypeModel.MC_DOCUMENT_FRONT -> MiSnapSettings.UseCase.ID_FRONT
        DocumentTypeModel.MC_DOCUMENT_BACK -> MiSnapSettings.UseCase.ID_BACK
        DocumentTypeModel.INE_FRONT -> MiSnapSettings.UseCase.ID_FRONT
        DocumentTypeModel.INE_BACK -> MiSnapSettings.UseCase.ID_BACK
        DocumentTypeModel.PASSPORT -> MiSnapSettings.UseCase.PASSPORT
        // The business and address papers all share GENERIC_DOCUMENT, so hintFor cannot tell them
        // apart and shows hintWrongDocumentOther for any of them.
        DocumentTypeModel.PROOF_OF_ADDRESS -> MiSnapSettings.UseCase.GENERIC_DOCUMENT
        DocumentTypeModel.PROOF_OF_FUNDS -> MiSnapSettings.UseCase.GENERIC_DOCUMENT
        DocumentTypeModel.ARTICLES_OF_INCORPORATION -> MiSnapSettings.UseCase.GENERIC_DOCUMENT
        DocumentTypeModel.CERTIFICATE_OF_GOOD_STANDING -> MiSnapSettings.UseCase.GENERIC_DOCUMENT
        DocumentTypeModel.ORG_CHART -> MiSnapSettings.UseCase.GENERIC_DOCUMENT
        DocumentTypeModel.UBO_FORM -> MiSnapSettings.UseCase.GENERIC_DOCUMENT
        DocumentTypeModel.REG_GG_ATTESTATION -> MiSnapSettings.UseCase.GENERIC_DOCUMENT
        // SELFIE is the only type mapped to face capture.
        DocumentTypeModel.SELFIE -> MiSnapSettings.UseCase.FACE
    }
}
