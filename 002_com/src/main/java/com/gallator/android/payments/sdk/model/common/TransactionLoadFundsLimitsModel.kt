/*
 * Wraps the funds-source load limits read from the JSON key funds_source.
 */
package com.gallator.android.payments.sdk.model.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails without a non-null funds_source value.
 */
@Serializable
data class TransactionLoadFundsLimitsModel(
    @SerialName("funds_source")
    val fundsSource: TransactionFundsSourceLimitsModel
)
