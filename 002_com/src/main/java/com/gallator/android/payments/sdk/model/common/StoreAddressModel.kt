/*
 * Holds a store address decoded from snake_case JSON keys and exposes it through the Address
 * interface. The raw country text is what gets serialized. The typed country is computed from it
 * as a default value and is never written out, so a caller that passes country explicitly skips
 * the parsing.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.network.melissa.Address
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * @suppress
 */
@IncludeSource
@Serializable
data class StoreAddressModel(
    @SerialName("line_1") override val line1: String?,
    @SerialName("line_2") override val line2: String?,
    @SerialName("postal_code") override val postalCode: String?,
    @SerialName("city") override val city: String?,
    @SerialName("state") override val state: String?,
    @SerialName("country") val countryString: String?,
    // Parsed from countryString; an unknown value is logged and yields null.
    @Transient override val country: CountryModel? = countryString?.let {
        try {
            // valueOf accepts only an exact, case-sensitive enum constant name and throws for any
            // other text.
            CountryModel.valueOf(it)
        } catch (e: Throwable) {
            AlvLogger.e(e)
            null
        }
    },
) : Address
