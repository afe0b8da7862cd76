/*
 * Maps a JSON spend budget entry with keys mcc_group and balance.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both keys are required, having no defaults.
 */
@IncludeSource
@Serializable
data class WalletSpendBudgetModel(
    @SerialName("mcc_group")
    val mccGroup: String,
    @SerialName("balance")
    val balance: Long
)
