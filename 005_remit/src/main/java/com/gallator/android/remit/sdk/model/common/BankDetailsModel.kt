/*
 * Holds a bank's uuid, name and raw country string under snake_case JSON keys; the typed country
 * is recomputed from that string whenever an instance is built, including when it is decoded.
 */
package com.gallator.android.remit.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CountryModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@IncludeSource
@Serializable
data class BankDetailsModel(
    @SerialName("bank_uuid")
    val bankUuid: String,
    @SerialName("bank_name")
    val bankName: String,
    @SerialName("country")
    val countryString: String,
    // Parsed from countryString; null when it names no known country.
    @Transient
    val country: CountryModel? =
        try {
            /**
             * valueOf only matches an exact constant name, and any other string throws.
             */
            CountryModel.valueOf(countryString)
        } catch (e: Throwable) {
            // Logging instead of rethrowing lets a bank with an unrecognised country still decode.
            AlvLogger.e(e)
            null
        },
)
