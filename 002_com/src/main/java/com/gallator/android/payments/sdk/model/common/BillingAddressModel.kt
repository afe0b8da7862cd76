/*
 * Serializable billing address that fills the Address interface from snake_case keys. The country
 * arrives as raw text, and the typed country is derived from it instead of being read from the
 * payload.
 */
package com.gallator.android.payments.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.logging.AlvLogger
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.network.melissa.Address
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@IncludeSource
@Serializable
data class BillingAddressModel(
    @SerialName("line_1")
    override val line1: String?,
    @SerialName("line_2")
    override val line2: String?,
    @SerialName("postal_code")
    override val postalCode: String,
    @SerialName("city")
    override val city: String?,
    @SerialName("state")
    override val state: String?,
    @SerialName("country")
    val countryString: String?,
    @Transient
    override val country: CountryModel? = countryString?.let {
        /**
         * valueOf needs an exact, case-sensitive constant name, so any unmatched or differently
         * cased text is logged and becomes null instead of failing deserialization.
         */
        try {
            CountryModel.valueOf(it)
        } catch (t: Throwable) {
            AlvLogger.e(t)
            null
        }
    },
) : Address
