/*
 * Wraps the address details list decoded by kotlinx.serialization.
 */
package com.gallator.android.accounts.sdk.model.core

import com.gallator.android.accounts.sdk.model.client.response.AddressDetailsModel
import kotlinx.serialization.Serializable

/**
 * If the input has no addresses key, decoding yields an empty list.
 */
@Serializable
data class ListAddressesResponse(
    val addresses: List<AddressDetailsModel> = emptyList()
)
