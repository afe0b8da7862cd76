/*
 * Holds one address as a kotlinx-serializable request body whose fields also fulfil the Address
 * contract, so the same value works wherever an Address is expected.
 */
package com.gallator.android.accounts.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.network.melissa.Address
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * externalId, line1, line2 and postalCode serialize under snake_case keys; externalId has no
 * default, so callers must pass it, even as null.
 */
@Serializable
@IncludeSource
data class AddressRequest(
    @SerialName("external_id")
    val externalId: String?,
    val label: String? = null,
    @SerialName("line_1")
    override val line1: String,
    @SerialName("line_2")
    override val line2: String? = null,
    @SerialName("postal_code")
    override val postalCode: String,
    override val city: String,
    override val state: String? = null,
    override val country: CountryModel
): Address
