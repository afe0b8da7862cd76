package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @suppress
 */
@IncludeSource
@Serializable
data class TemplateTextModel(
    @SerialName("en") val en: String?,
    @SerialName("es") val es: String?,
)
