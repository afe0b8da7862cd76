/*
 * Carries a beneficiary's postal address as a kotlinx-serializable request body that also
 * satisfies the shared Address interface, mapping each field to a snake_case JSON key.
 */
package com.gallator.android.remit.sdk.model.client.request

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.network.melissa.Address
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The internal constructor limits creation to this module, and every field may be left null.
 */
@IncludeSource
@Serializable
data class BeneficiaryAddressRequest internal constructor(
    @SerialName("line_1")
    override val line1: String? = null,
    @SerialName("line_2")
    override val line2: String? = null,
    @SerialName("postal_code")
    override val postalCode: String? = null,
    @SerialName("city")
    override val city: String? = null,
    @SerialName("state")
    override val state: String? = null,
    @SerialName("country")
    override val country: CountryModel? = null
) : Address
