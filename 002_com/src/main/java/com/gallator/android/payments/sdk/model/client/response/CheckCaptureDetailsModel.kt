/*
 * Holds a captured check image as a serializable pair of its document type and a file string.
 */
package com.gallator.android.payments.sdk.model.client.response

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.payments.sdk.model.common.DocumentTypeModel
import kotlinx.serialization.Serializable

/**
 * File is var, so it can be replaced after construction.
 */
@IncludeSource
@Serializable
data class CheckCaptureDetailsModel(
    val documentType: DocumentTypeModel,
    var file: String
)
