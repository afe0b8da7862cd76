/*
 * Holds an optional activation fee read from the JSON key activation, null when absent.
 */
package com.gallator.android.cards.sdk.model.common

import com.gallator.android.alcore.annotations.IncludeSource
import com.squareup.moshi.Json

@IncludeSource
data class ServiceFee(
    @Json(name = "activation")
    var activationFee: CardActivationFee? = null
)
