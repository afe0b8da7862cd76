/*
 * Serializable holder for one transaction fee, carried under the serialized key "value".
 */
package com.gallator.android.alcore.model

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
data class TransactionFeeModel(
    @SerialName("value")
    val value: ServiceFeeValueModel,
)
