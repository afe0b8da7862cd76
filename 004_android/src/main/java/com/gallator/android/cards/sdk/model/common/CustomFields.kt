/*
 * Card custom fields mapped to snake_case JSON keys through Moshi, each defaulting to an empty
 * string.
 */
package com.gallator.android.cards.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.squareup.moshi.Json

@IncludeSource
data class CustomFields(
    @Json(name = "emboss_id")
    var embossId: String = "",
    @Json(name = "shipping_method")
    var shippingMethod: String = "",
)
