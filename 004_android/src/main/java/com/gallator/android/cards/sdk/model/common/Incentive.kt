/*
 * A card incentive read from snake_case JSON through Moshi: type and percentage are required,
 * while cap and the merchant allow-lists are optional and default to null.
 */
package com.gallator.android.cards.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.squareup.moshi.Json

@IncludeSource
data class Incentive(
    @Json(name = "type")
    var type: IncentiveType,

    @Json(name = "percentage")
    var percentage: Double,

    @Json(name = "cap")
    var cap: Int? = null,

    @Json(name = "allowed_merchant_ids")
    var allowedMerchantIds: List<Long>? = null,

    @Json(name = "allowed_merchant_names")
    var allowedMerchantNames: List<String>? = null,
)
