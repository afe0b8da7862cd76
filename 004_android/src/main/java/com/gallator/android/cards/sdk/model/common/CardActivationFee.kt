/*
 * Moshi-mapped card activation fee record; its text fields default to empty strings, while the
 * numeric value and cap default to null.
 */
package com.gallator.android.cards.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.squareup.moshi.Json

@IncludeSource
data class CardActivationFee(
    @Json(name = "type")
    var type: String = "",
    @Json(name = "calc_type")
    var calcType: String = "",
    @Json(name = "description")
    var description: String = "",
    @Json(name = "value")
    var value: Int? = null,
    @Json(name = "cap")
    var cap: Int? = null
)
