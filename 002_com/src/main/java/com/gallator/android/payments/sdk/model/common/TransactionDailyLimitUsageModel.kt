/*
 * Daily transaction limit usage: available and used amounts, both Long, decoded from JSON.
 */
package com.gallator.android.payments.sdk.model.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionDailyLimitUsageModel(
    @SerialName("available") val available: Long,
    @SerialName("used") val used: Long
)
