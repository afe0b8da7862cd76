/*
 * Pairs a funding instrument's UUID with its full bank account details for JSON serialization
 * under snake_case keys.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.bank.BankAccountFullDetailsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either key is missing.
 */
@Serializable
@IncludeSource
data class FundingInstrumentDetailsModel(
    @SerialName("funding_instrument_uuid")
    val fundingInstrumentUuid: String,
    @SerialName("bank_account_details")
    val bankAccountDetails: BankAccountFullDetailsModel,
)
