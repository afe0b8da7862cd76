/*
 * Wraps a single ServiceFeeValueModel, serialized under the key "value", with
 * kotlinx.serialization.
 */
package com.gallator.android.alcore.model

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
data class ReplacementReissuingFeeModel(
    @SerialName("value")
    val value: ServiceFeeValueModel
)
