/*
 * Merchant allow-list used by authorization rules, given as numeric IDs, names or both; each list
 * defaults to null when not supplied.
 */
package com.gallator.android.cards.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.squareup.moshi.Json

@IncludeSource
data class AllowedMerchants(
    @Json(name = "allowed_merchant_ids")
    var allowedMerchantIds: List<Long>? = null,
    @Json(name = "allowed_merchant_names")
    var allowedMerchantNames: List<String>? = null
)
