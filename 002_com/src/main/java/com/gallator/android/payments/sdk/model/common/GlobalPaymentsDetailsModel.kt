/*
 * Carries a payment's estimated delivery time and transaction reference from snake_case JSON.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either value may arrive as JSON null.
 */
@IncludeSource
@Serializable
data class GlobalPaymentsDetailsModel(
    @SerialName("estimated_time_of_delivery")
    val estimatedTimeOfDelivery: String?,
    @SerialName("transaction_reference")
    val transactionReference: String?
)
