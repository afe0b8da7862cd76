/*
 * Models a fund-transfer response as optional transaction details plus an optional validation
 * result, mapped to the JSON keys "transaction" and "validation" by kotlinx.serialization.
 */
package com.gallator.android.payments.sdk.model.client.response

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.TransactionDetailsModel
import com.gallator.android.payments.sdk.model.common.ValidationResultModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both properties are nullable, so callers must handle a missing transaction or validation result.
 */
@Serializable
@IncludeSource
data class TransferFundModel(
    @SerialName("transaction")
    val transaction: TransactionDetailsModel?,
    @SerialName("validation")
    val validation: ValidationResultModel?
)
