package com.gallator.android.remit.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CountryModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Holds the details about a city for cash pickup
 */
@IncludeSource
@Serializable
data class CashPickupCityModel(
    /**
     * Unique ID for the city
     */
    @SerialName("city_uuid")
    val cityUuid: String,
    /**
     * Name of the city
     */
    @SerialName("city")
    val city: String,
    /**
     * State containing this city
     */
    @SerialName("state")
    val state: String,
    /**
     * Country containing the city, as a raw string
     */
    @SerialName("country")
    val countryString: String,
    /**
     * Country containing the city handled as an enum, or null if it cannot be parsed
     */
    @Transient
    val country: CountryModel? = try {
        /**
         * Computed from countryString whenever the model is built, including after decoding;
         * valueOf needs the exact constant name, case included.
         */
        CountryModel.valueOf(countryString)
    } catch (e: Throwable) {
        // Unknown names are logged rather than thrown, so one unrecognised country never fails
        // decoding.
        AlvLogger.e(e)
        null
    }
)
