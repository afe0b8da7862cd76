/*
 * Holds limit usage for daily and rolling periods, read from JSON.
 */
package com.gallator.android.payments.sdk.model.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either period may arrive as JSON null.
 */
@Serializable
data class TransactionLimitPeriodsModel(
    @SerialName("daily")
    val daily: TransactionDailyLimitUsageModel?,
    @SerialName("rolling")
    val rolling: TransactionRollingLimitUsageModel?
)
