/*
 * Pairs a remittance's transaction details with its validation result, decoded from the keys
 * transaction and validation; either field may be null, so callers must check both before use.
 */
package com.gallator.android.remit.sdk.model.client.response

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.TransactionDetailsModel
import com.gallator.android.remit.sdk.model.common.ValidationModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@IncludeSource
@Serializable
data class RemittanceModel(
    @SerialName("transaction") val transaction: TransactionDetailsModel?,
    @SerialName("validation") val validation: ValidationModel?
)
