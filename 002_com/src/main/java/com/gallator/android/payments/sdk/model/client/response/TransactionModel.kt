package com.gallator.android.payments.sdk.model.client.response

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.TransactionDetailsModel
import com.gallator.android.payments.sdk.model.common.ValidationModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents transaction details.
 *
 * @property transaction Transaction details
 * @property validation Information about validity of these details
 */
@Serializable
@IncludeSource
data class TransactionModel(
    @SerialName("transaction")
    val transaction: TransactionDetailsModel,
    @SerialName("validation")
    val validation: ValidationModel?
)
