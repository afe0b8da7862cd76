/*
 * Wraps the document-capture color schema in an immutable holder, so Compose can treat a palette
 * as stable.
 */
package com.gallator.android.payments.ui.theme

import androidx.compose.runtime.Immutable

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.ui.theme.schema.DocumentCaptureSchema

@IncludeSource
@Immutable
data class PaymentsSdkColors(
    val documentCaptureTokens: DocumentCaptureSchema
)
