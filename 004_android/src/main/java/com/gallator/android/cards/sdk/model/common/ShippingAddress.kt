/*
 * Holds a postal shipping address that Moshi maps to snake_case JSON keys. It implements the
 * Address interface, so code written against Address can use it.
 */
package com.gallator.android.cards.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.gallator.android.alcore.model.common.CountryModel
import com.gallator.android.alcore.network.melissa.Address
import com.squareup.moshi.Json

/**
 * Every field overrides a mutable, nullable Address property. Only line2 defaults to null, so
 * callers must pass the other five, even when a value is null.
 */
@IncludeSource
data class ShippingAddress(
    @Json(name = "line_1")      override var line1: String?,
    @Json(name = "line_2")      override var line2: String? = null,
    @Json(name = "postal_code") override var postalCode: String?,
    @Json(name = "city")        override var city: String?,
    @Json(name = "state")       override var state: String?,
    @Json(name = "country")     override var country: CountryModel?
):Address
