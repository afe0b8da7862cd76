/*
 * Holds a card transaction's issued-card details as a kotlinx.serialization data class that maps
 * snake_case JSON keys onto properties; only issuedCardUuid must be non-null.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the nullable properties has a default value, so decoding expects every key to be
 * present, even if its value is null, unless the Json configuration relaxes this.
 */
@IncludeSource
@Serializable
data class IssuedCardDetailsModel(
    @SerialName("issued_card_uuid")
    val issuedCardUuid: String,
    @SerialName("merchant_name")
    val merchantName: String?,
    @SerialName("merchant_id")
    val merchantId: String?,
    @SerialName("merchant_category_code")
    val merchantCategoryCode: String?,
    @SerialName("terminal_id")
    val terminalId: String?,
    @SerialName("network")
    val network: String?,
    @SerialName("subnetwork")
    val subNetwork: String?,
    @SerialName("is_international")
    val isInternational: Boolean?,
    @SerialName("dispute_details")
    val disputeDetails: IssuedCardDisputeDetailsModel?,
    @SerialName("is_pin")
    val isPin: Boolean?,
    @SerialName("cashback_amount")
    val cashbackAmount: Long?
)
