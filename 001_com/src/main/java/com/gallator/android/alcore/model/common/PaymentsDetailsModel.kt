/*
 * Holds a payment details record that kotlinx.serialization reads and writes, mapping snake_case
 * JSON keys to these properties.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so callers must check each value before using it.
 */
@IncludeSource
@Serializable
data class PaymentsDetailsModel (
    @SerialName("company_identification")
    val companyIdentification: String?,
    @SerialName("company_name")
    val companyName: String?,
    @SerialName("card_processing")
    val cardProcessing: CardProcessingModel?,
    @SerialName("cash_loading")
    val cashLoading: CashLoadingModel?,
)
