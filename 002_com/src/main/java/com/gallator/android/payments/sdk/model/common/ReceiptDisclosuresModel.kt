/*
 * Receipt disclosure data, whose optional template text is carried in serialized form by
 * kotlinx.serialization.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the key template_text, so renaming the property leaves the format unchanged.
 */
@IncludeSource
@Serializable
data class ReceiptDisclosuresModel(
    @SerialName("template_text")
    val templateText: TemplateTextModel?,
)
