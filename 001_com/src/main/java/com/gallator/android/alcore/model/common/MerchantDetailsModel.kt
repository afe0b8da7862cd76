/*
 * Describes a merchant as decoded from JSON with kotlinx serialization, mapping snake_case keys
 * such as merchant_id and email_address onto Kotlin properties.
 */
package com.gallator.android.alcore.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The email, phone and url fields accept JSON null, while name, merchantId and the nested address
 * must hold values.
 */
@IncludeSource
@Serializable
data class MerchantDetailsModel(
    // Name of the merchant.
    @SerialName("name")
    val name: String,
    // Identifier of the merchant.
    @SerialName("merchant_id")
    val merchantId: String,
    // Address of the merchant.
    @SerialName("address")
    val address: MerchantAddressModel,
    // Email address for the merchant.
    @SerialName("email_address")
    val emailAddress: String?,
    // Telephone number of the merchant.
    @SerialName("phone_number")
    val phoneNumber: String?,
    // Merchant website.
    @SerialName("url")
    val url: String?
)
