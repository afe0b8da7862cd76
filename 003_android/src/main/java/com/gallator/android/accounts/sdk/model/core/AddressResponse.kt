/*
 * Wraps one address details object under the serialized key "address", with no other fields.
 */
package com.gallator.android.accounts.sdk.model.core

import com.gallator.android.accounts.sdk.model.client.response.AddressDetailsModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property has no default, so decoding input that lacks "address" fails.
 */
@Serializable
internal data class AddressResponse(
    @SerialName("address")
    val address: AddressDetailsModel,
)
