/*
 * Bundles the settings for the accounts document and selfie capture screens into one immutable
 * data class: text resource IDs, text styles, icons and three behaviour values, on the model of
 * the payments DocumentsCaptureCustomize. A caller builds one instance and overrides only the
 * parameters it names.
 */
package com.gallator.android.accounts.customize

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.material.icons.outlined.WbSunny
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle

import com.gallator.android.accounts.R
import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.customize.ButtonCustomize
import com.gallator.android.alcore.customize.LoadingCustomize
import com.gallator.android.alcore.customize.TopAppBarCustomize
import com.gallator.android.alcore.customize.TryAgainCustomize
import com.gallator.android.alcore.ui.theme.GallatorTitleMRegular
import com.gallator.android.alcore.ui.theme.GallatorTitleSRegular
import com.gallator.android.alcore.ui.theme.GallatorTitleXLRegular

/**
 * Each text default is an accounts R.string id, and the type carries no payments ids. Titles and
 * the accept-capture title use the XL style, the accept-capture options use M, and the other four
 * styles use S. The torch icons are the filled and outlined WbSunny. By default
 * cameraPreviewTimeoutMs is 2000, manual acceptance preview is on and manual capture is not
 * forced. Kotlin evaluates the default expressions on each construction, so every default instance
 * gets new TryAgainCustomize and LoadingCustomize objects. Because it is a data class,
 * copy(forceManualCapture = true) changes only that value, and two instances with equal values
 * compare equal.
 */
@IncludeSource
data class DocumentsCaptureCustomize(
    val tryAgainCustomize: TryAgainCustomize = TryAgainCustomize(
        TopAppBarCustomize(),
        ButtonCustomize(R.string.gallator_sdk_accounts_try_again_error_button_text),
        R.string.gallator_sdk_accounts_try_again_error_message,
    ),
    val loadingCustomize: LoadingCustomize = LoadingCustomize(
        R.string.gallator_sdk_accounts_loading_message,
    ),
    @StringRes val idDocumentFrontTitle: Int = R.string.gallator_sdk_accounts_documents_title_id_document_front,
    @StringRes val idDocumentBackTitle: Int = R.string.gallator_sdk_accounts_documents_title_id_document_back,
    @StringRes val driverLicenseFrontTitle: Int = R.string.gallator_sdk_accounts_documents_title_driver_license_front,
    @StringRes val driverLicenseBackTitle: Int = R.string.gallator_sdk_accounts_documents_title_driver_license_back,
    @StringRes val mcDocumentFrontTitle: Int = R.string.gallator_sdk_accounts_documents_title_mc_document_front,
    @StringRes val mcDocumentBackTitle: Int = R.string.gallator_sdk_accounts_documents_title_mc_document_back,
    @StringRes val ineDocumentFrontTitle: Int = R.string.gallator_sdk_accounts_documents_title_ine_document_front,
    @StringRes val ineDocumentBackTitle: Int = R.string.gallator_sdk_accounts_documents_title_ine_document_back,
    @StringRes val passportTitle: Int = R.string.gallator_sdk_accounts_documents_title_passport,
    @StringRes val proofOfAddressTitle: Int = R.string.gallator_sdk_accounts_documents_title_proof_of_address,
    @StringRes val proofOfFundsTitle: Int = R.string.gallator_sdk_accounts_documents_title_proof_of_funds,
    @StringRes val articlesOfIncorporationTitle: Int = R.string.gallator_sdk_accounts_documents_title_articles_of_incorporation,
    @StringRes val certificateOfGoodStandingTitle: Int = R.string.gallator_sdk_accounts_documents_title_certificate_of_good_standing,
    @StringRes val orgChartTitle: Int = R.string.gallator_sdk_accounts_documents_title_org_chart,
    @StringRes val uboFormTitle: Int = R.string.gallator_sdk_accounts_documents_title_ubo_form,
    @StringRes val regGgAttestationTitle: Int = R.string.gallator_sdk_accounts_documents_title_reg_gg_attestation,
    @StringRes val selfieTitle: Int = R.string.gallator_sdk_accounts_documents_title_selfie,
    @StringRes val idDocumentFrontMessage: Int = R.string.gallator_sdk_accounts_documents_message_id_document_front,
    @StringRes val idDocumentBackMessage: Int = R.string.gallator_sdk_accounts_documents_message_id_document_back,
    @StringRes val driverLicenseFrontMessage: Int = R.string.gallator_sdk_accounts_documents_message_driver_license_front,
    @StringRes val driverLicenseBackMessage: Int = R.string.gallator_sdk_accounts_documents_message_driver_license_back,
    @StringRes val mcDocumentFrontMessage: Int = R.string.gallator_sdk_accounts_documents_message_mc_document_front,
    @StringRes val mcDocumentBackMessage: Int = R.string.gallator_sdk_accounts_documents_message_mc_document_back,
    @StringRes val ineDocumentFrontMessage: Int = R.string.gallator_sdk_accounts_documents_message_ine_document_front,
    @StringRes val ineDocumentBackMessage: Int = R.string.gallator_sdk_accounts_documents_message_ine_document_back,
    @StringRes val passportMessage: Int = R.string.gallator_sdk_accounts_documents_message_passport,
    @StringRes val proofOfAddressMessage: Int = R.string.gallator_sdk_accounts_documents_message_proof_of_address,
    @StringRes val proofOfFundsMessage: Int = R.string.gallator_sdk_accounts_documents_message_proof_of_funds,
    @StringRes val articlesOfIncorporationMessage: Int = R.string.gallator_sdk_accounts_documents_message_articles_of_incorporation,
    @StringRes val certificateOfGoodStandingMessage: Int = R.string.gallator_sdk_accounts_documents_message_certificate_of_good_standing,
    @StringRes val orgChartMessage: Int = R.string.gallator_sdk_accounts_documents_message_org_chart,
    @StringRes val uboFormMessage: Int = R.string.gallator_sdk_accounts_documents_message_ubo_form,
    @StringRes val regGgAttestationMessage: Int = R.string.gallator_sdk_accounts_documents_message_reg_gg_attestation,
    @StringRes val selfieMessage: Int = R.string.gallator_sdk_accounts_documents_message_selfie,
    @StringRes val selfieMessageManual: Int = R.string.gallator_sdk_accounts_documents_message_selfie_manual,
    @StringRes val previewTitle: Int = R.string.gallator_sdk_accounts_documents_title_preview,
    @StringRes val steps: Int = R.string.gallator_sdk_accounts_documents_step,
    @StringRes val retake: Int = R.string.gallator_sdk_accounts_documents_retake,
    @StringRes val acceptPhoto: Int = R.string.gallator_sdk_accounts_documents_accept_photo,
    @StringRes val looksGood: Int = R.string.gallator_sdk_accounts_documents_is_photo_ok,
    @StringRes val success: Int = R.string.gallator_sdk_accounts_documents_success,
    @StringRes val switchManual: Int = R.string.gallator_sdk_accounts_documents_switch_manual,

    @StringRes val hintTooDark: Int = R.string.gallator_sdk_accounts_capture_hint_too_dark,
    @StringRes val hintTooBright: Int = R.string.gallator_sdk_accounts_capture_hint_too_bright,
    @StringRes val hintHoldStill: Int = R.string.gallator_sdk_accounts_capture_hint_hold_still,
    @StringRes val hintTooFar: Int = R.string.gallator_sdk_accounts_capture_hint_too_far,
    @StringRes val hintTooClose: Int = R.string.gallator_sdk_accounts_capture_hint_too_close,
    @StringRes val hintReduceGlare: Int = R.string.gallator_sdk_accounts_capture_hint_reduce_glare,
    @StringRes val hintUsePlainBackground: Int = R.string.gallator_sdk_accounts_capture_hint_use_plain_background,
    @StringRes val hintUseDarkBackground: Int = R.string.gallator_sdk_accounts_capture_hint_use_dark_background,
    @StringRes val hintNotFound: Int = R.string.gallator_sdk_accounts_capture_hint_not_found,
    @StringRes val hintMrzNotFound: Int = R.string.gallator_sdk_accounts_capture_hint_mrz_not_found,
    @StringRes val hintPressManualButton: Int = R.string.gallator_sdk_accounts_capture_hint_press_manual_button,
    @StringRes val hintStraighten: Int = R.string.gallator_sdk_accounts_capture_hint_straighten,
    @StringRes val hintWrongDocumentFront: Int = R.string.gallator_sdk_accounts_capture_hint_wrong_document_front,
    @StringRes val hintWrongDocumentBack: Int = R.string.gallator_sdk_accounts_capture_hint_wrong_document_back,
    @StringRes val hintWrongDocumentPassport: Int = R.string.gallator_sdk_accounts_capture_hint_wrong_document_passport,
    @StringRes val hintWrongDocumentOther: Int = R.string.gallator_sdk_accounts_capture_hint_wrong_document_other,
    @StringRes val hintFacialHoldStill: Int = R.string.gallator_sdk_accounts_capture_hint_facial_hold_still,
    @StringRes val hintMultipleFaces: Int = R.string.gallator_sdk_accounts_capture_hint_multiple_faces,
    @StringRes val hintNoFace: Int = R.string.gallator_sdk_accounts_capture_hint_no_face,
    @StringRes val hintOpenEyes: Int = R.string.gallator_sdk_accounts_capture_hint_open_eyes,
    @StringRes val hintFacialPressManualButton: Int = R.string.gallator_sdk_accounts_capture_hint_facial_press_manual_button,
    @StringRes val hintSmile: Int = R.string.gallator_sdk_accounts_capture_hint_smile,
    @StringRes val hintStopSmiling: Int = R.string.gallator_sdk_accounts_capture_hint_stop_smiling,
    @StringRes val hintFaceCenter: Int = R.string.gallator_sdk_accounts_capture_hint_face_center,
    @StringRes val hintGetFarther: Int = R.string.gallator_sdk_accounts_capture_hint_get_farther,
    @StringRes val hintGetCloser: Int = R.string.gallator_sdk_accounts_capture_hint_get_closer,
    val titleTextStyle: TextStyle = GallatorTitleXLRegular,
    val subTitleTextStyle: TextStyle = GallatorTitleSRegular,
    val hintTextStyle: TextStyle = GallatorTitleSRegular,
    val successCaptureTextStyle: TextStyle = GallatorTitleSRegular,
    val stepsTextStyle: TextStyle = GallatorTitleSRegular,
    val acceptCaptureTitleTextStyle: TextStyle = GallatorTitleXLRegular,
    val acceptCaptureOptionTextStyle: TextStyle = GallatorTitleMRegular,
    val torchEnableIcon: ImageVector = Icons.Filled.WbSunny,
    val torchDisableIcon: ImageVector = Icons.Outlined.WbSunny,
    val cameraPreviewTimeoutMs: Long = 2000L,
    val manualAcceptancePreview: Boolean = true,
    val forceManualCapture: Boolean = false,
)
