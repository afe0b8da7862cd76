/*
 * Holds one address record decoded by kotlinx.serialization from snake_case JSON keys and exposes
 * it through the Address interface. The country field is not read from JSON but derived from
 * countryString when the object is built.
 */
package com.gallator.android.accounts.sdk.model.client.response

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.network.melissa.Address
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Because country is transient, encoding writes only countryString, and decoding derives country
 * again.
 */
@IncludeSource
@Serializable
data class AddressDetailsModel(
    @SerialName("address_uuid")
    val addressUuid: String,
    @SerialName("external_id")
    val externalId: String?,
    @SerialName("account_uuid")
    val accountUuid: String,
    @SerialName("primary")
    val primary: Boolean,
    @SerialName("label")
    val label: String,
    @SerialName("line_1")
    override val line1: String,
    @SerialName("line_2")
    override val line2: String?,
    @SerialName("postal_code")
    override val postalCode: String,
    @SerialName("city")
    override val city: String,
    @SerialName("state")
    override val state: String,
    @SerialName("country")
    val countryString: String,
    @Transient
    override val country: CountryModel? = try {
        /**
         * If the lookup throws for countryString, the error is logged and country becomes null, so
         * the decode does not fail.
         */
        CountryModel.valueOf(countryString)
    } catch (e: Throwable) { AlvLogger.e(e); null },
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("updated_at")
    val updatedAt: String,
): Address
