/*
 * Authorization rules for a card, combining incentives with an optional merchant allow-list; both
 * parts default to null.
 */
package com.gallator.android.cards.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.squareup.moshi.Json

@IncludeSource
data class AuthRules(
    @Json(name = "incentives")
    var incentives: List<Incentive>? = null,
    @Json(name = "allowed_merchants")
    var allowedMerchants: AllowedMerchants? = null,
)
