/*
 * Holds a beneficiary's address as read from and written to JSON, exposing it through the Address
 * interface. The country arrives as a plain string and is turned into a CountryModel when the
 * object is built, so it is never serialized itself.
 */
package com.gallator.android.remit.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.network.melissa.Address
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@IncludeSource
@Serializable
data class BeneficiaryAddressModel constructor(
    @SerialName("line_1") override val line1: String?,
    @SerialName("line_2") override val line2: String?,
    @SerialName("postal_code") override val postalCode: String?,
    @SerialName("city") override val city: String?,
    @SerialName("state") override val state: String?,
    @SerialName("country") val countryString: String,
    // Resolved from countryString; unknown values are logged and yield null
    @Transient override val country: CountryModel? = try {
        /**
         * Matches the exact enum constant name, so a string differing in case or spelling throws.
         */
        enumValueOf<CountryModel>(countryString)
    } catch (e: Throwable) {
        AlvLogger.e(e)
        // Returning null here lets construction and deserialization still succeed with a bad
        // country.
        null
    }
) : Address
