/*
 * Describes a merchant, its logo and icon links and its nested max-amount limits, decoded from
 * snake_case JSON keys.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only iconUrl accepts null; other fields must be non-null.
 */
@IncludeSource
@Serializable
data class MerchantInformationModel(
    @SerialName("merchant_network_id")
    val merchantNetworkId: String,
    @SerialName("merchant_name")
    val merchantName: String,
    @SerialName("logo_url")
    val logoUrl: String,
    @SerialName("icon_url")
    val iconUrl: String?,
    @SerialName("max_amounts")
    val maxAmounts: MerchantMaxAmountsModel

)
