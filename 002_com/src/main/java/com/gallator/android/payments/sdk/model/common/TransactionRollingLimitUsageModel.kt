/*
 * Serializable holder for rolling transaction limit usage: available, period and used amounts.
 */
package com.gallator.android.payments.sdk.model.common

import kotlinx.serialization.Serializable

@Serializable
data class TransactionRollingLimitUsageModel(
    val available: Long,
    val period: Long,
    val used: Long,
)
