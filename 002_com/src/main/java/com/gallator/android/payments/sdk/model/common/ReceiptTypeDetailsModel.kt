/*
 * Holds a receipt's type-specific details as serializable data, reading each section from its
 * snake_case JSON key: issued card, global payments or cash loading.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.common.ReceiptCashLoadingModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three sections are nullable, so a receipt may carry any, all or none of them.
 */
@IncludeSource
@Serializable
data class ReceiptTypeDetailsModel(
    @SerialName("issued_card_details")
    val issuedCardDetails: ReceiptIssuedCardDetailsModel?,
    @SerialName("global_payments_details")
    val globalPaymentsDetails: GlobalPaymentsDetailsModel?,
    @SerialName("cash_loading")
    val cashLoading: ReceiptCashLoadingModel?
)
