package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data model holding the details specific to the type of a transaction.
 */

@IncludeSource
@Serializable
public data class TypeDetailsModel(
    @SerialName("global_payments_details")
    val globalPaymentsDetails: GlobalPaymentsDetailsModel?,
    @SerialName("issued_card_details")
    val issuedCardDetails: IssuedCardDetailsModel?,
    @SerialName("payments_details")
    val paymentsDetails: PaymentsDetailsModel?,
    @SerialName("wire_transfer_details")
    val wireTransferDetails: WireTransferDetailsModel?
)
