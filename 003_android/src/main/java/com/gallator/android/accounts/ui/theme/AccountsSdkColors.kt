/*
 * Groups the SDK's color tokens into one immutable value; its only field is the document capture
 * token set.
 */
package com.gallator.android.accounts.ui.theme

import androidx.compose.runtime.Immutable
import com.gallator.android.accounts.ui.theme.schema.DocumentCaptureSchema
import com.gallator.android.alcore.annotations.IncludeSource

@IncludeSource
@Immutable
data class AccountsSdkColors(
    val documentCaptureTokens: DocumentCaptureSchema,
)
