package com.gallator.android.accounts2

import com.gallator.android.accounts.AccountsSdk
import com.gallator.android.accounts.sdk.model.common.DocumentTypeModel
import com.miteksystems.misnap.core.MiSnapSettings
import com.miteksystems.misnap.core.UserAction

import kotlin.NoWhenBranchMatchedException

/**
 * Maps capture feedback to hint values set in AccountsSdk.customize.
 */
internal object UserActionHints {

    /**
     * This when has no else, so it must cover every UserAction. A new action type added to the
     * library stops this from compiling until it is mapped. Barcode feedback and NONE yield null.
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
            // The hint depends on the expected document. useCaseFor throws on unlisted types, so
            // this branch can throw too.
            UserAction.Document.WRONG_DOCUMENT -> {
                val useCase = useCaseFor(type)
                // GENERIC_DOCUMENT and FACE both fall through to the generic wrong-document hint.
                when (useCase) {
                    MiSnapSettings.UseCase.ID_FRONT -> AccountsSdk.customize.documentsCaptureCustomize.hintWrongDocumentFront
                    MiSnapSettings.UseCase.ID_BACK -> AccountsSdk.customize.documentsCaptureCustomize.hintWrongDocumentBack
                    MiSnapSettings.UseCase.PASSPORT -> AccountsSdk.customize.documentsCaptureCustomize.hintWrongDocumentPassport
                    else -> AccountsSdk.customize.documentsCaptureCustomize.hintWrongDocumentOther
                }
            }

            UserAction.Face.HOLD_STILL -> AccountsSdk.customize.documentsCaptureCustomize.hintFacialHoldStill
            UserAction.Face.MULTIPLE_FACES -> AccountsSdk.customize.documentsCaptureCustomize.hintMultipleFaces
            UserAction.Face.NOT_FOUND -> AccountsSdk.customize.documentsCaptureCustomize.hintNoFace
            UserAction.Face.OPEN_EYES -> AccountsSdk.customize.documentsCaptureCustomize.hintOpenEyes
            UserAction.Face.PRESS_MANUAL_BUTTON -> AccountsSdk.customize.documentsCaptureCustomize.hintFacialPressManualButton
            UserAction.Face.SMILE -> AccountsSdk.customize.documentsCaptureCustomize.hintSmile
            UserAction.Face.STOP_SMILE -> AccountsSdk.customize.documentsCaptureCustomize.hintStopSmiling
            // The face hints state the fix, not the problem: TOO_CLOSE asks the user to get
            // farther, and TOO_FAR to get closer.
            UserAction.Face.STRAIGHTEN -> AccountsSdk.customize.documentsCaptureCustomize.hintFaceCenter
            UserAction.Face.TOO_CLOSE -> AccountsSdk.customize.documentsCaptureCustomize.hintGetFarther
            UserAction.Face.TOO_FAR -> AccountsSdk.customize.documentsCaptureCustomize.hintGetCloser
            UserAction.Barcode.NOT_FOUND -> null
            UserAction.NONE -> null
        }
    }

    /**
     * Types with no side are captured as fronts. For example, DriverLicense maps to ID_FRONT, the
     * same as DriverLicenseFront. Any type not listed throws NoWhenBranchMatchedException.
     */
    fun useCaseFor(type: DocumentTypeModel) = when (type) {
        DocumentTypeModel.DriverLicense -> MiSnapSettings.UseCase.ID_FRONT
        DocumentTypeModel.DriverLicenseFront -> MiSnapSettings.UseCase.ID_FRONT
        DocumentTypeModel.DriverLicenseBack -> MiSnapSettings.UseCase.ID_BACK
        DocumentTypeModel.NationalID -> MiSnapSettings.UseCase.ID_FRONT
        DocumentTypeModel.NationalIDFront -> MiSnapSettings.UseCase.ID_FRONT
        DocumentTypeModel.NationalIDBack -> MiSnapSettings.UseCase.ID_BACK
        DocumentTypeModel.Residence -> MiSnapSettings.UseCase.ID_FRONT
        DocumentTypeModel.ResidenceFront -> MiSnapSettings.UseCase.ID_FRONT
        DocumentTypeModel.ResidenceBack -> MiSnapSettings.UseCase.ID_BACK
        DocumentTypeModel.Passport -> MiSnapSettings.UseCase.PASSPORT
        DocumentTypeModel.Other -> MiSnapSettings.UseCase.GENERIC_DOCUMENT
        DocumentTypeModel.CriminalRecords -> MiSnapSettings.UseCase.GENERIC_DOCUMENT
        DocumentTypeModel.ElectricityBill -> MiSnapSettings.UseCase.GENERIC_DOCUMENT
        DocumentTypeModel.JobCertificate -> MiSnapSettings.UseCase.GENERIC_DOCUMENT
        DocumentTypeModel.SignedLetter -> MiSnapSettings.UseCase.GENERIC_DOCUMENT
        DocumentTypeModel.UtilityBill -> MiSnapSettings.UseCase.GENERIC_DOCUMENT
        DocumentTypeModel.WaterBill -> MiSnapSettings.UseCase.GENERIC_DOCUMENT
        // SelfIdentity is the only type mapped to face capture.
        DocumentTypeModel.SelfIdentity -> MiSnapSettings.UseCase.FACE
        // Types without a capture use case are rejected
        else -> throw NoWhenBranchMatchedException()
    }
}
