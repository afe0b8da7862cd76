/*
 * Serializable request body for an address update, mapping snake_case JSON keys to Kotlin
 * properties and exposing the postal fields through the Address interface.
 */
package com.gallator.android.accounts.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.network.melissa.Address
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so callers can set only the parts they change; whether nulls are
 * written depends on the Json instance's encodeDefaults setting.
 */
@IncludeSource
@Serializable
data class AddressUpdateRequest(
    @SerialName("external_id")
    val externalId: String? = null,
    val label: String? = null,
    @SerialName("line_1")
    override val line1: String? = null,
    @SerialName("line_2")
    override val line2: String? = null,
    @SerialName("postal_code")
    override val postalCode: String? = null,
    override val city: String? = null,
    override val state: String? = null,
    override val country: CountryModel? = null,
): Address
