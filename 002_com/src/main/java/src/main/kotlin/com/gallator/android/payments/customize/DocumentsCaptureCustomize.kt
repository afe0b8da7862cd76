/*
 * Bundles the settings for a check document-capture screen into one immutable data class: text
 * resource IDs, text styles, icons and three behaviour values. Each default comes from the
 * payments module's string resources, the shared theme's text styles or Material icons. There are
 * no methods. A caller builds one instance and overrides only the parameters it names. The nested
 * TryAgainCustomize and LoadingCustomize defaults are also built from payments string resources,
 * so the error and loading texts come from the same resource set.
 */
package com.gallator.android.payments.customize

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.WbSunny
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.customize.ButtonCustomize
import com.gallator.android.alcore.customize.LoadingCustomize
import com.gallator.android.alcore.customize.TopAppBarCustomize
import com.gallator.android.alcore.customize.TryAgainCustomize
import com.gallator.android.alcore.ui.theme.GallatorTitleMRegular
import com.gallator.android.alcore.ui.theme.GallatorTitleSRegular
import com.gallator.android.alcore.ui.theme.GallatorTitleXLRegular
import com.gallator.android.payments.R

@IncludeSource
data class DocumentsCaptureCustomize(
    val tryAgainCustomize: TryAgainCustomize = TryAgainCustomize(
        TopAppBarCustomize(),
        ButtonCustomize(R.string.gallator_sdk_payments_try_again_error_button_text),
        R.string.gallator_sdk_payments_try_again_error_message,
    ),
    val loadingCustomize: LoadingCustomize = LoadingCustomize(
        R.string.gallator_sdk_payments_loading_message,
    ),
    @StringRes val checkFrontTitle: Int = R.string.gallator_sdk_payments_documents_title_check_deposit_front,
    @StringRes val checkBackTitle: Int = R.string.gallator_sdk_payments_documents_title_check_deposit_back,
    @StringRes val previewTitle: Int = R.string.gallator_sdk_payments_documents_title_preview,
    @StringRes val steps: Int = R.string.gallator_sdk_payments_documents_step,
    @StringRes val retake: Int = R.string.gallator_sdk_payments_documents_retake,
    @StringRes val acceptPhoto: Int = R.string.gallator_sdk_payments_documents_accept_photo,
    @StringRes val looksGood: Int = R.string.gallator_sdk_payments_documents_is_photo_ok,
    @StringRes val success: Int = R.string.gallator_sdk_payments_documents_success,
    @StringRes val switchManual: Int = R.string.gallator_sdk_payments_documents_switch_manual,

    @StringRes val hintTooDark: Int = R.string.gallator_sdk_payments_capture_hint_too_dark,
    @StringRes val hintTooBright: Int = R.string.gallator_sdk_payments_capture_hint_too_bright,
    @StringRes val hintHoldStill: Int = R.string.gallator_sdk_payments_capture_hint_hold_still,
    @StringRes val hintTooFar: Int = R.string.gallator_sdk_payments_capture_hint_too_far,
    @StringRes val hintTooClose: Int = R.string.gallator_sdk_payments_capture_hint_too_close,
    @StringRes val hintReduceGlare: Int = R.string.gallator_sdk_payments_capture_hint_reduce_glare,
    @StringRes val hintUsePlainBackground: Int = R.string.gallator_sdk_payments_capture_hint_use_plain_background,
    @StringRes val hintUseDarkBackground: Int = R.string.gallator_sdk_payments_capture_hint_use_dark_background,
    @StringRes val hintWrongDocumentCheckFront: Int = R.string.gallator_sdk_payments_capture_hint_wrong_check_front,
    @StringRes val hintWrongDocumentCheckBack: Int = R.string.gallator_sdk_payments_capture_hint_wrong_check_back,
    @StringRes val hintNotFound: Int = R.string.gallator_sdk_payments_capture_hint_not_found,
    @StringRes val hintMrzNotFound: Int = R.string.gallator_sdk_payments_capture_hint_mrz_not_found,
    @StringRes val hintPressManualButton: Int = R.string.gallator_sdk_payments_capture_hint_press_manual_button,
    @StringRes val hintStraighten: Int = R.string.gallator_sdk_payments_capture_hint_straighten,
    val titleTextStyle: TextStyle = GallatorTitleXLRegular,
    val hintTextStyle: TextStyle = GallatorTitleSRegular,
    val successCaptureTextStyle: TextStyle = GallatorTitleSRegular,
    val stepsTextStyle: TextStyle = GallatorTitleSRegular,
    val acceptCaptureTitleTextStyle: TextStyle = GallatorTitleXLRegular,
    val acceptCaptureOptionTextStyle: TextStyle = GallatorTitleMRegular,
    val closeIcon: ImageVector = Icons.Outlined.Close,
    val torchEnableIcon: ImageVector = Icons.Filled.WbSunny,
    val torchDisableIcon: ImageVector = Icons.Outlined.WbSunny,
    val cameraPreviewTimeoutMs: Long = 2000L,
    val manualAcceptancePreview: Boolean = true,
    val forceManualCapture: Boolean = false,
)
